/*
 * Finds the key-panel views of a SwitchPADNewActivity in a view tree, writes them into the
 * activity's fields, and nulls those fields again on unbind. All lookups run in the constructor,
 * so the activity's layout must already be in place when the binding is built. The panel is
 * grouped into a one-, two-, three-, four- and six-key row: each row has a RelativeLayout
 * container and one TextView per key, so the six-key row has six labels. A help label and an
 * included outline view complete the set. unbind may run only once per binding.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

/**
 * Binds the views of SwitchPADNewActivity that carry @BindView. A missing id or a wrong view type throws
 * IllegalStateException naming the field.
 */
public class SwitchPADNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads null here as a sign the bindings were
   * already cleared.
   */
  private SwitchPADNewActivity target;

  @UiThread
  public SwitchPADNewActivity_ViewBinding(SwitchPADNewActivity target) {
    // Roots the search at the window's decor view, so ids are looked up across the whole window;
    // if the content view is not set yet, the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchPADNewActivity_ViewBinding(SwitchPADNewActivity target, View source) {
    this.target = target;

    // Each lookup is required and runs in order, so if one id fails, the fields assigned above it
    // stay set on the activity and those below it stay unassigned; the quoted field name only
    // feeds the error message.
    target.rtOnekey = Utils.findRequiredViewAsType(source, R.id.rt_onekey, "field 'rtOnekey'", RelativeLayout.class);
    target.tvOnekeyOne = Utils.findRequiredViewAsType(source, R.id.tv_onekey_one, "field 'tvOnekeyOne'", TextView.class);
    target.rtTwokey = Utils.findRequiredViewAsType(source, R.id.rt_twokey, "field 'rtTwokey'", RelativeLayout.class);
    target.tvTwokeyOne = Utils.findRequiredViewAsType(source, R.id.tv_twokey_one, "field 'tvTwokeyOne'", TextView.class);
    target.tvTwokeyTwo = Utils.findRequiredViewAsType(source, R.id.tv_twokey_two, "field 'tvTwokeyTwo'", TextView.class);
    target.rtThreekey = Utils.findRequiredViewAsType(source, R.id.rt_threekey, "field 'rtThreekey'", RelativeLayout.class);
    target.tvThreekeyOne = Utils.findRequiredViewAsType(source, R.id.tv_threekey_one, "field 'tvThreekeyOne'", TextView.class);
    target.tvThreekeyTwo = Utils.findRequiredViewAsType(source, R.id.tv_threekey_two, "field 'tvThreekeyTwo'", TextView.class);
    target.tvThreekeyThree = Utils.findRequiredViewAsType(source, R.id.tv_threekey_three, "field 'tvThreekeyThree'", TextView.class);
    target.rtFourkey = Utils.findRequiredViewAsType(source, R.id.rt_fourkey, "field 'rtFourkey'", RelativeLayout.class);
    target.tvFourkeyOne = Utils.findRequiredViewAsType(source, R.id.tv_fourkey_one, "field 'tvFourkeyOne'", TextView.class);
    target.tvFourkeyTwo = Utils.findRequiredViewAsType(source, R.id.tv_fourkey_two, "field 'tvFourkeyTwo'", TextView.class);
    target.tvFourkeyThree = Utils.findRequiredViewAsType(source, R.id.tv_fourkey_three, "field 'tvFourkeyThree'", TextView.class);
    target.tvFourkeyFour = Utils.findRequiredViewAsType(source, R.id.tv_fourkey_four, "field 'tvFourkeyFour'", TextView.class);
    target.rtSixkey = Utils.findRequiredViewAsType(source, R.id.rt_sixkey, "field 'rtSixkey'", RelativeLayout.class);
    target.tvSixkeyOne = Utils.findRequiredViewAsType(source, R.id.tv_sixkey_one, "field 'tvSixkeyOne'", TextView.class);
    target.tvSixkeyTwo = Utils.findRequiredViewAsType(source, R.id.tv_sixkey_two, "field 'tvSixkeyTwo'", TextView.class);
    target.tvSixkeyThree = Utils.findRequiredViewAsType(source, R.id.tv_sixkey_three, "field 'tvSixkeyThree'", TextView.class);
    target.tvSixkeyFour = Utils.findRequiredViewAsType(source, R.id.tv_sixkey_four, "field 'tvSixkeyFour'", TextView.class);
    target.tvSixkeyFive = Utils.findRequiredViewAsType(source, R.id.tv_sixkey_five, "field 'tvSixkeyFive'", TextView.class);
    target.tvSixkeySix = Utils.findRequiredViewAsType(source, R.id.tv_sixkey_six, "field 'tvSixkeySix'", TextView.class);
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
    // Fetched without a type check, so the included layout's root may be any View subclass; the
    // field is a plain View.
    target.includeOutline = Utils.findRequiredView(source, R.id.include_outline, "field 'includeOutline'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The member is read into a local and nulled before the fields are cleared, so a second call
    // meets null and throws instead of clearing twice.
    SwitchPADNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, in the same order, so the activity keeps no view
    // references afterwards; any activity code that touches these fields after unbind will see
    // null.
    target.rtOnekey = null;
    target.tvOnekeyOne = null;
    target.rtTwokey = null;
    target.tvTwokeyOne = null;
    target.tvTwokeyTwo = null;
    target.rtThreekey = null;
    target.tvThreekeyOne = null;
    target.tvThreekeyTwo = null;
    target.tvThreekeyThree = null;
    target.rtFourkey = null;
    target.tvFourkeyOne = null;
    target.tvFourkeyTwo = null;
    target.tvFourkeyThree = null;
    target.tvFourkeyFour = null;
    target.rtSixkey = null;
    target.tvSixkeyOne = null;
    target.tvSixkeyTwo = null;
    target.tvSixkeyThree = null;
    target.tvSixkeyFour = null;
    target.tvSixkeyFive = null;
    target.tvSixkeySix = null;
    target.tvHelp = null;
    target.includeOutline = null;
  }
}
