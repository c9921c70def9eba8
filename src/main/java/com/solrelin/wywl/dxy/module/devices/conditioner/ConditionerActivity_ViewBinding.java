/*
 * Binds the views of a ConditionerActivity's window into the activity's fields and sends clicks on
 * fifteen of them to the activity's single onClick. It implements ButterKnife's Unbinder so these
 * links can be dropped later. The constructor looks up each view by id, checks its type, stores it
 * in the activity and in a private field here, and gives it a debounced click listener; tv_online
 * is bound but gets no listener. unbind may run once, after construction, and clears both the
 * activity's fields and the listeners.
 */
package com.solrelin.wywl.dxy.module.devices.conditioner;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class ConditionerActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null marks the bindings as cleared, and the check at the top
   * of unbind relies on that.
   */
  private ConditionerActivity target;

  /**
   * Each of these fields keeps a view that got a click listener, so unbind can remove that
   * listener even after the activity's own field has been set to null.
   */
  private View colorClick;
  private View llClick;
  private View imDownClick;
  private View tvStateClick;
  private View imUpClick;
  private View tvDingshiClick;
  private View tvElectricityClick;
  private View tvRizhiClick;
  private View imageOffClick;
  private View imageCmodeClick;
  private View imageCwindClick;
  private View tvOffClick;
  private View tvCmodeClick;
  private View tvCwindClick;
  private View tvCmodesClick;

  @UiThread
  public ConditionerActivity_ViewBinding(ConditionerActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConditionerActivity_ViewBinding(final ConditionerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, and the description string names the
    // field and method in that error. castView then throws if the view is not of the field's
    // class.
    view = Utils.findRequiredView(source, R.id.tv_color, "field 'tvColor' and method 'onClick'");
    target.tvColor = Utils.castView(view, R.id.tv_color, "field 'tvColor'", TextView.class);
    colorClick = view;
    // DebouncingOnClickListener ignores a click that follows an accepted one too closely; that
    // state is shared by all such listeners, so a near-simultaneous tap on a second view here is
    // also dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All fifteen handlers call the same method with the clicked view, so the activity must
        // tell them apart by v's id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll, "field 'll' and method 'onClick'");
    target.ll = Utils.castView(view, R.id.ll, "field 'll'", LinearLayout.class);
    llClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_down, "field 'imDown' and method 'onClick'");
    target.imDown = Utils.castView(view, R.id.im_down, "field 'imDown'", ImageView.class);
    imDownClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onClick'");
    target.tvState = Utils.castView(view, R.id.tv_state, "field 'tvState'", TextView.class);
    tvStateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_up, "field 'imUp' and method 'onClick'");
    target.imUp = Utils.castView(view, R.id.im_up, "field 'imUp'", ImageView.class);
    imUpClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dingshi, "field 'tvDingshi' and method 'onClick'");
    target.tvDingshi = Utils.castView(view, R.id.tv_dingshi, "field 'tvDingshi'", TextView.class);
    tvDingshiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_electricity, "field 'tvElectricity' and method 'onClick'");
    target.tvElectricity = Utils.castView(view, R.id.tv_electricity, "field 'tvElectricity'", TextView.class);
    tvElectricityClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rizhi, "field 'tvRizhi' and method 'onClick'");
    target.tvRizhi = Utils.castView(view, R.id.tv_rizhi, "field 'tvRizhi'", TextView.class);
    tvRizhiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_off, "field 'imageOff' and method 'onClick'");
    target.imageOff = Utils.castView(view, R.id.image_off, "field 'imageOff'", ImageView.class);
    imageOffClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Here the layout id is cmode while the field is imageCmode, so the id and the description
    // strings must be kept in step when either is renamed.
    view = Utils.findRequiredView(source, R.id.cmode, "field 'imageCmode' and method 'onClick'");
    target.imageCmode = Utils.castView(view, R.id.cmode, "field 'imageCmode'", ImageView.class);
    imageCmodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cwind, "field 'imageCwind' and method 'onClick'");
    target.imageCwind = Utils.castView(view, R.id.cwind, "field 'imageCwind'", ImageView.class);
    imageCwindClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_off, "field 'tvOff' and method 'onClick'");
    target.tvOff = Utils.castView(view, R.id.tv_off, "field 'tvOff'", TextView.class);
    tvOffClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cmode, "field 'tvCmode' and method 'onClick'");
    target.tvCmode = Utils.castView(view, R.id.tv_cmode, "field 'tvCmode'", TextView.class);
    tvCmodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cwind, "field 'tvCwind' and method 'onClick'");
    target.tvCwind = Utils.castView(view, R.id.tv_cwind, "field 'tvCwind'", TextView.class);
    tvCwindClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cmodes, "field 'tvCmodes' and method 'onClick'");
    target.tvCmodes = Utils.castView(view, R.id.tv_cmodes, "field 'tvCmodes'", TextView.class);
    tvCmodesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Combines lookup and cast in one call; since no listener is set, tv_online has no click field
    // and is skipped in the listener clearing in unbind.
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConditionerActivity target = this.target;
    // A second call to unbind, or a call after a failed construction, ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes any repeated call fail at the check above instead of
    // touching nulled fields.
    this.target = null;

    // Drops the activity's references to its views, so the activity no longer holds them once
    // unbind has run.
    target.tvColor = null;
    target.ll = null;
    target.imDown = null;
    target.tvState = null;
    target.imUp = null;
    target.tvDingshi = null;
    target.tvElectricity = null;
    target.tvRizhi = null;
    target.imageOff = null;
    target.imageCmode = null;
    target.imageCwind = null;
    target.tvOff = null;
    target.tvCmode = null;
    target.tvCwind = null;
    target.tvCmodes = null;
    target.tvOnline = null;

    // Each listener captures target, so removing it breaks the link from the view back to the
    // activity; the field is then nulled so this binding holds no views either.
    colorClick.setOnClickListener(null);
    colorClick = null;
    llClick.setOnClickListener(null);
    llClick = null;
    imDownClick.setOnClickListener(null);
    imDownClick = null;
    tvStateClick.setOnClickListener(null);
    tvStateClick = null;
    imUpClick.setOnClickListener(null);
    imUpClick = null;
    tvDingshiClick.setOnClickListener(null);
    tvDingshiClick = null;
    tvElectricityClick.setOnClickListener(null);
    tvElectricityClick = null;
    tvRizhiClick.setOnClickListener(null);
    tvRizhiClick = null;
    imageOffClick.setOnClickListener(null);
    imageOffClick = null;
    imageCmodeClick.setOnClickListener(null);
    imageCmodeClick = null;
    imageCwindClick.setOnClickListener(null);
    imageCwindClick = null;
    tvOffClick.setOnClickListener(null);
    tvOffClick = null;
    tvCmodeClick.setOnClickListener(null);
    tvCmodeClick = null;
    tvCwindClick.setOnClickListener(null);
    tvCwindClick = null;
    tvCmodesClick.setOnClickListener(null);
    tvCmodesClick = null;
  }
}
