/*
 * Binds ZhongjiActivity's four view fields to views found by id under a root view, and unbind()
 * nulls them again. Each lookup throws if the id is missing or if the view has a different type.
 * unbind() may be called only once.
 */
package com.solrelin.wywl.dxy.module.mesh.socket;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class ZhongjiActivity_ViewBinding implements Unbinder {
  private ZhongjiActivity target;

  @UiThread
  public ZhongjiActivity_ViewBinding(ZhongjiActivity target) {
    // Uses the activity's decor view as the default search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhongjiActivity_ViewBinding(ZhongjiActivity target, View source) {
    this.target = target;

    target.xinhao = Utils.findRequiredViewAsType(source, R.id.xinhao_pic, "field 'xinhao'", ImageView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    target.device_name = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'device_name'", TextView.class);
    target.device_id = Utils.findRequiredViewAsType(source, R.id.device_id, "field 'device_id'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhongjiActivity target = this.target;
    // A second call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same four fields that the constructor assigned.
    target.xinhao = null;
    target.tvOnline = null;
    target.device_name = null;
    target.device_id = null;
  }
}
