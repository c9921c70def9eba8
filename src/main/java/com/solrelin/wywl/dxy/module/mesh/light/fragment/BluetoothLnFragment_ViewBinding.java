/*
 * Connects the fragment's eight view fields to views found by id in the inflated layout. The
 * constructor fills them, and unbind clears them, working only once.
 */
package com.solrelin.wywl.dxy.module.mesh.light.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class BluetoothLnFragment_ViewBinding implements Unbinder {
  private BluetoothLnFragment target;

  @UiThread
  public BluetoothLnFragment_ViewBinding(BluetoothLnFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // in the message.
    target.ln1 = Utils.findRequiredViewAsType(source, R.id.ln1, "field 'ln1'", ImageView.class);
    target.ln2 = Utils.findRequiredViewAsType(source, R.id.ln2, "field 'ln2'", ImageView.class);
    target.ln3 = Utils.findRequiredViewAsType(source, R.id.ln3, "field 'ln3'", ImageView.class);
    target.ln1Text = Utils.findRequiredViewAsType(source, R.id.ln1Text, "field 'ln1Text'", TextView.class);
    target.ln2Text = Utils.findRequiredViewAsType(source, R.id.ln2Text, "field 'ln2Text'", TextView.class);
    target.ln3Text = Utils.findRequiredViewAsType(source, R.id.ln3Text, "field 'ln3Text'", TextView.class);
    target.lnAllOff = Utils.findRequiredView(source, R.id.lnAllOff, "field 'lnAllOff'");
    target.lnAllOn = Utils.findRequiredView(source, R.id.lnAllOn, "field 'lnAllOn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BluetoothLnFragment target = this.target;
    // A second unbind call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ln1 = null;
    target.ln2 = null;
    target.ln3 = null;
    target.ln1Text = null;
    target.ln2Text = null;
    target.ln3Text = null;
    target.lnAllOff = null;
    target.lnAllOn = null;
  }
}
