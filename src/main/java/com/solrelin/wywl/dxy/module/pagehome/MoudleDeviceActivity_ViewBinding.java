/*
 * Binds MoudleDeviceActivity's recycler view, back button and add icon from the layout. It routes
 * clicks on the two buttons to the activity's onClick through debouncing listeners. It keeps the
 * clickable views so unbind can detach their listeners and null the activity's fields.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class MoudleDeviceActivity_ViewBinding implements Unbinder {
  private MoudleDeviceActivity target;

  private View btnBackClick;

  private View titleImageRightClick;

  @UiThread
  public MoudleDeviceActivity_ViewBinding(MoudleDeviceActivity target) {
    // Uses the window's decor view as root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoudleDeviceActivity_ViewBinding(final MoudleDeviceActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not of the requested type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RadioButton.class);
    btnBackClick = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_image_right, "field 'titleImageRight' and method 'onClick'");
    target.titleImageRight = Utils.castView(view, R.id.title_image_right, "field 'titleImageRight'", ImageView.class);
    titleImageRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoudleDeviceActivity target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.btnBack = null;
    target.titleImageRight = null;

    // Detaching listeners releases the references they hold to the activity.
    btnBackClick.setOnClickListener(null);
    btnBackClick = null;
    titleImageRightClick.setOnClickListener(null);
    titleImageRightClick = null;
  }
}
