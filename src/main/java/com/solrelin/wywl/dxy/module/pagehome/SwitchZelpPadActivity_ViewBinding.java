/*
 * Finds the views of a SwitchZelpPadActivity in a view tree, writes them into the activity's
 * fields in the constructor, and nulls them again on unbind. The bound set is four text labels
 * (tvSwitchOpen, tvTimes, tvCountdown, tvSwitchClose), four ImageButtons, the tvDis label and four
 * ConstraintLayouts. It also binds an included outline view, a help label, and eight name labels
 * in pairs, tvName1/tvName11 through tvName4/tvName44. The layout must be set before construction,
 * and unbind may run once per binding.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

/**
 * Binds the views of SwitchZelpPadActivity that carry @BindView. A missing id or a wrong view type throws
 * IllegalStateException naming the field.
 */
public class SwitchZelpPadActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here makes a later unbind throw.
   */
  private SwitchZelpPadActivity target;

  @UiThread
  public SwitchZelpPadActivity_ViewBinding(SwitchZelpPadActivity target) {
    // Searches the whole window from its decor view, so this form only works once the activity's
    // content view exists.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchZelpPadActivity_ViewBinding(SwitchZelpPadActivity target, View source) {
    this.target = target;

    target.tvSwitchOpen = Utils.findRequiredViewAsType(source, R.id.tv_switch_open, "field 'tvSwitchOpen'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
    target.tvSwitchClose = Utils.findRequiredViewAsType(source, R.id.tv_switch_close, "field 'tvSwitchClose'", TextView.class);
    // The bt_1 to bt_4 ids must resolve to ImageButtons; a view of any other type at one of them
    // throws, naming the field.
    target.bt1 = Utils.findRequiredViewAsType(source, R.id.bt_1, "field 'bt1'", ImageButton.class);
    target.bt2 = Utils.findRequiredViewAsType(source, R.id.bt_2, "field 'bt2'", ImageButton.class);
    target.bt3 = Utils.findRequiredViewAsType(source, R.id.bt_3, "field 'bt3'", ImageButton.class);
    target.bt4 = Utils.findRequiredViewAsType(source, R.id.bt_4, "field 'bt4'", ImageButton.class);
    target.tvDis = Utils.findRequiredViewAsType(source, R.id.tv_dis, "field 'tvDis'", TextView.class);
    // These four containers are type-checked as ConstraintLayout, so changing a layout's root tag
    // for rt_1 to rt_4 to another layout class breaks binding.
    target.rt1 = Utils.findRequiredViewAsType(source, R.id.rt_1, "field 'rt1'", ConstraintLayout.class);
    target.rt2 = Utils.findRequiredViewAsType(source, R.id.rt_2, "field 'rt2'", ConstraintLayout.class);
    target.rt3 = Utils.findRequiredViewAsType(source, R.id.rt_3, "field 'rt3'", ConstraintLayout.class);
    target.rt4 = Utils.findRequiredViewAsType(source, R.id.rt_4, "field 'rt4'", ConstraintLayout.class);
    // Plain findRequiredView with no class check: the outline include can be any View, but its id
    // must still exist.
    target.includeOutline = Utils.findRequiredView(source, R.id.include_outline, "field 'includeOutline'");
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
    // Each name label has a doubled-digit partner (tvName1 and tvName11, and so on), and all eight
    // must exist in the layout.
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvName11 = Utils.findRequiredViewAsType(source, R.id.tv_name11, "field 'tvName11'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvName22 = Utils.findRequiredViewAsType(source, R.id.tv_name22, "field 'tvName22'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.tvName33 = Utils.findRequiredViewAsType(source, R.id.tv_name33, "field 'tvName33'", TextView.class);
    target.tvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'tvName4'", TextView.class);
    target.tvName44 = Utils.findRequiredViewAsType(source, R.id.tv_name44, "field 'tvName44'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the field into a local and nulling it first makes unbind one-shot: a repeat call
    // throws "Bindings already cleared."
    SwitchZelpPadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is cleared here, so the activity holds no views after unbind and any
    // code that runs later must not touch them.
    target.tvSwitchOpen = null;
    target.tvTimes = null;
    target.tvCountdown = null;
    target.tvSwitchClose = null;
    target.bt1 = null;
    target.bt2 = null;
    target.bt3 = null;
    target.bt4 = null;
    target.tvDis = null;
    target.rt1 = null;
    target.rt2 = null;
    target.rt3 = null;
    target.rt4 = null;
    target.includeOutline = null;
    target.tvHelp = null;
    target.tvName1 = null;
    target.tvName11 = null;
    target.tvName2 = null;
    target.tvName22 = null;
    target.tvName3 = null;
    target.tvName33 = null;
    target.tvName4 = null;
    target.tvName44 = null;
  }
}
