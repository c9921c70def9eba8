/*
 * Binds AddFireDeviceActivity's annotated view fields by looking up each id under a root view and
 * casting it to the field's type. The three clickable views, tv_history, image_state and
 * silencing, also get a click listener that forwards to target.onClick. Those views are kept in
 * fields so that unbind can detach their listeners. unbind clears every field and listener, and it
 * may run only once.
 */
package com.solrelin.wywl.dxy.module.alarmdevice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solrelin.wywl.dxy.R;

public class AddFireDeviceActivity_ViewBinding implements Unbinder {
  private AddFireDeviceActivity target;

  /**
   * Holds the image_state view; view7f09092b holds tv_history and view7f090744 holds silencing,
   * all kept for unbind.
   */
  private View view7f0902fb;

  private View view7f09092b;

  private View view7f090744;

  @UiThread
  public AddFireDeviceActivity_ViewBinding(AddFireDeviceActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFireDeviceActivity_ViewBinding(final AddFireDeviceActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description when the id is missing or the view is of another type.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_history, "field 'tvHistory' and method 'onClick'");
    target.tvHistory = Utils.castView(view, R.id.tv_history, "field 'tvHistory'", TextView.class);
    view7f09092b = view;
    // The debouncing listener filters rapid repeat clicks before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_state, "field 'imageState' and method 'onClick'");
    target.imageState = Utils.castView(view, R.id.image_state, "field 'imageState'", ImageView.class);
    view7f0902fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFire = Utils.findRequiredViewAsType(source, R.id.tv_fire, "field 'tvFire'", TextView.class);
    target.ltBg = Utils.findRequiredViewAsType(source, R.id.ltBg, "field 'ltBg'", LinearLayout.class);
    target.imageWifi = Utils.findRequiredViewAsType(source, R.id.image_wifi, "field 'imageWifi'", ImageView.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.tvUpdatatime = Utils.findRequiredViewAsType(source, R.id.tv_updatatime, "field 'tvUpdatatime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.silencing, "field 'silencing' and method 'onClick'");
    target.silencing = Utils.castView(view, R.id.silencing, "field 'silencing'", TextView.class);
    view7f090744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFireDeviceActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.tvHistory = null;
    target.imageState = null;
    target.tvFire = null;
    target.ltBg = null;
    target.imageWifi = null;
    target.tvWifi = null;
    target.tvUpdatatime = null;
    target.silencing = null;
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.ll = null;

    // The listeners are removed so that the views no longer reference the activity after
    // unbinding.
    view7f09092b.setOnClickListener(null);
    view7f09092b = null;
    view7f0902fb.setOnClickListener(null);
    view7f0902fb = null;
    view7f090744.setOnClickListener(null);
    view7f090744 = null;
  }
}
