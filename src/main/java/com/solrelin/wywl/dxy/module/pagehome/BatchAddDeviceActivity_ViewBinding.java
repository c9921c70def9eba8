/*
 * Binds eight views of BatchAddDeviceActivity and gives five of them a debounced click listener.
 * Each of those listeners calls the activity's onClick with the tapped view, so one method handles
 * the room name, select image, cancel, confirm and mould taps. Each clickable view is also kept in
 * its own field, so unbind can detach its listener after the activity's fields are nulled.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.solrelin.wywl.dxy.R;

/**
 * ButterKnife binding for BatchAddDeviceActivity, written from its @BindView and @OnClick annotations. Each lookup
 * throws if its id is absent or of another type.
 */
public class BatchAddDeviceActivity_ViewBinding implements Unbinder {
  private BatchAddDeviceActivity target;
  /**
   * These views are held apart from the target's fields so their listeners can still be removed
   * once unbind has nulled those fields.
   */
  private View view_image_select;
  private View view_tv_room_name;
  private View view_tv_cancle;
  private View view_tv_confirm;
  private View view_tv_mould;

  @UiThread
  public BatchAddDeviceActivity_ViewBinding(BatchAddDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatchAddDeviceActivity_ViewBinding(final BatchAddDeviceActivity target, View source) {
    this.target = target;

    // A temporary reused for each clickable view: it is found once, cast into its field,
    // remembered in its view_ field, and then given its listener.
    View view;
    target.imageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'imageRight'", ImageView.class);
    target.imageRight2 = Utils.findRequiredViewAsType(source, R.id.image_right2, "field 'imageRight2'", ImageView.class);
    // The description names both the field and the method, so a missing id reports which binding
    // needs it.
    view = Utils.findRequiredView(source, R.id.tv_room_name, "field 'tvRoomName' and method 'onClick'");
    target.tvRoomName = Utils.castView(view, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    view_tv_room_name = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until a re-enable it posted
    // to the main thread has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick receives the tapped view and tells the five sources apart by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_select, "field 'imageSelect' and method 'onClick'");
    target.imageSelect = Utils.castView(view, R.id.image_select, "field 'imageSelect'", ImageView.class);
    view_image_select = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list gets no listener; only tv_room_name, image_select, tv_cancle, tv_confirm and
    // tv_mould do.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onClick'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    view_tv_cancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view_tv_confirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mould, "field 'tvMould' and method 'onClick'");
    target.tvMould = Utils.castView(view, R.id.tv_mould, "field 'tvMould'", TextView.class);
    view_tv_mould = view;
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
    BatchAddDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a second unbind throws instead of detaching
    // listeners again.
    this.target = null;

    target.imageRight = null;
    target.imageRight2 = null;
    target.tvRoomName = null;
    target.imageSelect = null;
    target.recyclerview = null;
    target.tvCancle = null;
    target.tvConfirm = null;
    target.tvMould = null;

    // The views come from the view_ fields, not the target's, which are already null by this
    // point. Setting null removes the forwarding to onClick.
    view_image_select.setOnClickListener(null);
    view_image_select = null;

    view_tv_room_name.setOnClickListener(null);
    view_tv_room_name = null;

    view_tv_cancle.setOnClickListener(null);
    view_tv_cancle = null;

    view_tv_confirm.setOnClickListener(null);
    view_tv_confirm = null;

    view_tv_mould.setOnClickListener(null);
    view_tv_mould = null;
  }
}
