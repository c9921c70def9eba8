/*
 * Binds the message settings screen's title bar and its four option icons to fields on the
 * activity, and sends each icon tap to the activity's shared onClick(View). The constructor fills
 * the target's fields from the source view. For each clickable icon it also keeps a private
 * reference to the view. unbind() uses those references to clear the activity's fields and remove
 * every listener, and it can run only once per binding.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class MessageSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind() runs; once it is null, the bindings count as cleared.
   */
  private MessageSettingsActivity target;

  /**
   * Kept only so unbind() can detach this view's click listener. The next three View fields serve
   * the same purpose for their icons.
   */
  private View imEarlywarningView;

  private View faultView;

  private View deviceOfflineView;

  private View deviceStateView;

  @UiThread
  public MessageSettingsActivity_ViewBinding(MessageSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageSettingsActivity_ViewBinding(final MessageSettingsActivity target, View source) {
    this.target = target;

    View view;
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", RadioButton.class);
    target.titleMiddle = Utils.findRequiredViewAsType(source, R.id.title_middle, "field 'titleMiddle'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleImageRight = Utils.findRequiredViewAsType(source, R.id.title_image_right, "field 'titleImageRight'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", ConstraintLayout.class);
    // The view is found once as a plain View and then cast, so the same reference fills the field,
    // is kept for unbind() and receives the listener.
    view = Utils.findRequiredView(source, R.id.im_earlywarning, "field 'imEarlywarning' and method 'onClick'");
    target.imEarlywarning = Utils.castView(view, R.id.im_earlywarning, "field 'imEarlywarning'", ImageView.class);
    imEarlywarningView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before its reset runs on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fault, "field 'fault' and method 'onClick'");
    target.fault = Utils.castView(view, R.id.fault, "field 'fault'", ImageView.class);
    faultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_offline, "field 'deviceOffline' and method 'onClick'");
    target.deviceOffline = Utils.castView(view, R.id.device_offline, "field 'deviceOffline'", ImageView.class);
    deviceOfflineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_state, "field 'deviceState' and method 'onClick'");
    target.deviceState = Utils.castView(view, R.id.device_state, "field 'deviceState'", ImageView.class);
    deviceStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSettingsActivity target = this.target;
    // A second unbind() on the same binding throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.titleMiddle = null;
    target.titleRight = null;
    target.titleImageRight = null;
    target.commonTitle = null;
    target.imEarlywarning = null;
    target.fault = null;
    target.deviceOffline = null;
    target.deviceState = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity, so
    // the views no longer reach the old screen.
    imEarlywarningView.setOnClickListener(null);
    imEarlywarningView = null;
    faultView.setOnClickListener(null);
    faultView = null;
    deviceOfflineView.setOnClickListener(null);
    deviceOfflineView = null;
    deviceStateView.setOnClickListener(null);
    deviceStateView = null;
  }
}
