/*
 * Binds MoudleDeviceAddActivity's back button, save text, name field, recycler view and add-row
 * button from the layout. Clicks on the back button, save text and add-row button go to the
 * activity's single onClick through debouncing listeners. The name field and recycler view are
 * only assigned to fields. Those three clickable views are kept so unbind can detach their
 * listeners after nulling the activity's view fields.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class MoudleDeviceAddActivity_ViewBinding implements Unbinder {
  private MoudleDeviceAddActivity target;

  private View btnBackClick;

  private View titleRightClick;

  private View addMoudleClick;

  @UiThread
  public MoudleDeviceAddActivity_ViewBinding(MoudleDeviceAddActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoudleDeviceAddActivity_ViewBinding(final MoudleDeviceAddActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field and method if the view is absent from the layout.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RadioButton.class);
    btnBackClick = view;
    // The debouncing listener ignores rapid repeat taps, so saving cannot be triggered twice by a
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    titleRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The name field and recycler view have no click handler, so they are only looked up and cast.
    target.edMoudleName = Utils.findRequiredViewAsType(source, R.id.ed_moudle_name, "field 'edMoudleName'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_addmoudle, "field 'tvAddmoudle' and method 'onClick'");
    target.tvAddmoudle = Utils.castView(view, R.id.tv_addmoudle, "field 'tvAddmoudle'", TextView.class);
    addMoudleClick = view;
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
    MoudleDeviceAddActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.titleRight = null;
    target.edMoudleName = null;
    target.recyclerview = null;
    target.tvAddmoudle = null;

    // Removing listeners drops their references to the activity, letting it be released after
    // unbinding.
    btnBackClick.setOnClickListener(null);
    btnBackClick = null;
    titleRightClick.setOnClickListener(null);
    titleRightClick = null;
    addMoudleClick.setOnClickListener(null);
    addMoudleClick = null;
  }
}
