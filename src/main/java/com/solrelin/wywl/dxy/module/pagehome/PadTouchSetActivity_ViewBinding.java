/*
 * Fills PadTouchSetActivity's eight bound view fields by looking up each id under a root view and
 * casting it to the field's type, and sets them back to null on unbind.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class PadTouchSetActivity_ViewBinding implements Unbinder {
  private PadTouchSetActivity target;

  @UiThread
  public PadTouchSetActivity_ViewBinding(PadTouchSetActivity target) {
    // With only the activity given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PadTouchSetActivity_ViewBinding(PadTouchSetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when an id is absent or of the wrong
    // type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ltName = Utils.findRequiredViewAsType(source, R.id.lt_name, "field 'ltName'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ltType = Utils.findRequiredViewAsType(source, R.id.lt_type, "field 'ltType'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ltTouchcontent = Utils.findRequiredViewAsType(source, R.id.lt_touchcontent, "field 'ltTouchcontent'", LinearLayout.class);
    target.ltTouchsport = Utils.findRequiredViewAsType(source, R.id.lt_touchsport, "field 'ltTouchsport'", LinearLayout.class);
    target.tvSport = Utils.findRequiredViewAsType(source, R.id.tv_sport, "field 'tvSport'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PadTouchSetActivity target = this.target;
    // The target is set to null before the fields are cleared, so a second unbind throws instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ltName = null;
    target.tvType = null;
    target.ltType = null;
    target.tvContent = null;
    target.ltTouchcontent = null;
    target.ltTouchsport = null;
    target.tvSport = null;
  }
}
