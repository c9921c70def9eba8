/*
 * Fills thirty view fields of a SwitchMPADNewActivity from a root view and nulls them again on
 * unbind. The fields cover three key arrangements, with two, four and six keys. Each arrangement
 * has a plain container and a _1 container, and each variant has one label per key. unbind clears
 * the target first, so a second call throws IllegalStateException.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.view.TextViewVertical;
import com.solrelin.wywl.dxy.R;

/**
 * Binds the views of SwitchMPADNewActivity that carry @BindView. A missing id or a wrong view type throws
 * IllegalStateException naming the field.
 */
public class SwitchMPADNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null.
   */
  private SwitchMPADNewActivity target;

  @UiThread
  public SwitchMPADNewActivity_ViewBinding(SwitchMPADNewActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchMPADNewActivity_ViewBinding(SwitchMPADNewActivity target, View source) {
    this.target = target;

    // Six containers: for each of the two-, four- and six-key arrangements, one plain version and
    // one _1 version.
    target.rtTwokey = Utils.findRequiredViewAsType(source, R.id.rt_twokey, "field 'rtTwokey'", RelativeLayout.class);
    target.rtTwokey1 = Utils.findRequiredViewAsType(source, R.id.rt_twokey_1, "field 'rtTwokey1'", RelativeLayout.class);
    target.rtFourkey = Utils.findRequiredViewAsType(source, R.id.rt_fourkey, "field 'rtFourkey'", RelativeLayout.class);
    target.rtFourkey1 = Utils.findRequiredViewAsType(source, R.id.rt_fourkey_1, "field 'rtFourkey1'", RelativeLayout.class);
    target.rtSixkey = Utils.findRequiredViewAsType(source, R.id.rt_sixkey, "field 'rtSixkey'", RelativeLayout.class);
    target.rtSixkey1 = Utils.findRequiredViewAsType(source, R.id.rt_sixkey_1, "field 'rtSixkey1'", RelativeLayout.class);
    // Twelve plain TextView labels: two, four and six for the three arrangements.
    target.tvTwokeyOne = Utils.findRequiredViewAsType(source, R.id.tv_twokey_one, "field 'tvTwokeyOne'", TextView.class);
    target.tvTwokeyTwo = Utils.findRequiredViewAsType(source, R.id.tv_twokey_two, "field 'tvTwokeyTwo'", TextView.class);
    target.tvFourkeyOne = Utils.findRequiredViewAsType(source, R.id.tv_fourkey_one, "field 'tvFourkeyOne'", TextView.class);
    target.tvFourkeyTwo = Utils.findRequiredViewAsType(source, R.id.tv_fourkey_two, "field 'tvFourkeyTwo'", TextView.class);
    target.tvFourkeyThree = Utils.findRequiredViewAsType(source, R.id.tv_fourkey_three, "field 'tvFourkeyThree'", TextView.class);
    target.tvFourkeyFour = Utils.findRequiredViewAsType(source, R.id.tv_fourkey_four, "field 'tvFourkeyFour'", TextView.class);
    target.tvSixkeyOne = Utils.findRequiredViewAsType(source, R.id.tv_sixkey_one, "field 'tvSixkeyOne'", TextView.class);
    target.tvSixkeyTwo = Utils.findRequiredViewAsType(source, R.id.tv_sixkey_two, "field 'tvSixkeyTwo'", TextView.class);
    target.tvSixkeyThree = Utils.findRequiredViewAsType(source, R.id.tv_sixkey_three, "field 'tvSixkeyThree'", TextView.class);
    target.tvSixkeyFour = Utils.findRequiredViewAsType(source, R.id.tv_sixkey_four, "field 'tvSixkeyFour'", TextView.class);
    target.tvSixkeyFive = Utils.findRequiredViewAsType(source, R.id.tv_sixkey_five, "field 'tvSixkeyFive'", TextView.class);
    target.tvSixkeySix = Utils.findRequiredViewAsType(source, R.id.tv_sixkey_six, "field 'tvSixkeySix'", TextView.class);
    // Twelve _1 labels. Each declared type must match the layout's view, or the lookup throws
    // IllegalStateException naming the field.
    target.tvTwokeyOne1 = Utils.findRequiredViewAsType(source, R.id.tv_twokey_one_1, "field 'tvTwokeyOne1'", TextViewVertical.class);
    // tvTwokeyTwo1 is bound as TextView, unlike the other _1 labels, so the view at
    // tv_twokey_two_1 must be a TextView or a subclass.
    target.tvTwokeyTwo1 = Utils.findRequiredViewAsType(source, R.id.tv_twokey_two_1, "field 'tvTwokeyTwo1'", TextView.class);
    target.tvFourkeyOne1 = Utils.findRequiredViewAsType(source, R.id.tv_fourkey_one_1, "field 'tvFourkeyOne1'", TextViewVertical.class);
    target.tvFourkeyTwo1 = Utils.findRequiredViewAsType(source, R.id.tv_fourkey_two_1, "field 'tvFourkeyTwo1'", TextViewVertical.class);
    target.tvFourkeyThree1 = Utils.findRequiredViewAsType(source, R.id.tv_fourkey_three_1, "field 'tvFourkeyThree1'", TextViewVertical.class);
    target.tvFourkeyFour1 = Utils.findRequiredViewAsType(source, R.id.tv_fourkey_four_1, "field 'tvFourkeyFour1'", TextViewVertical.class);
    target.tvSixkeyOne1 = Utils.findRequiredViewAsType(source, R.id.tv_sixkey_one_1, "field 'tvSixkeyOne1'", TextViewVertical.class);
    target.tvSixkeyTwo1 = Utils.findRequiredViewAsType(source, R.id.tv_sixkey_two_1, "field 'tvSixkeyTwo1'", TextViewVertical.class);
    target.tvSixkeyThree1 = Utils.findRequiredViewAsType(source, R.id.tv_sixkey_three_1, "field 'tvSixkeyThree1'", TextViewVertical.class);
    target.tvSixkeyFour1 = Utils.findRequiredViewAsType(source, R.id.tv_sixkey_four_1, "field 'tvSixkeyFour1'", TextViewVertical.class);
    target.tvSixkeyFive1 = Utils.findRequiredViewAsType(source, R.id.tv_sixkey_five_1, "field 'tvSixkeyFive1'", TextViewVertical.class);
    target.tvSixkeySix1 = Utils.findRequiredViewAsType(source, R.id.tv_sixkey_six_1, "field 'tvSixkeySix1'", TextViewVertical.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchMPADNewActivity target = this.target;
    // A repeated unbind fails here because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the state reads as unbound from here on.
    this.target = null;

    // Clears the same thirty fields set in the constructor; a field added there needs a matching
    // line here.
    target.rtTwokey = null;
    target.rtTwokey1 = null;
    target.rtFourkey = null;
    target.rtFourkey1 = null;
    target.rtSixkey = null;
    target.rtSixkey1 = null;
    target.tvTwokeyOne = null;
    target.tvTwokeyTwo = null;
    target.tvFourkeyOne = null;
    target.tvFourkeyTwo = null;
    target.tvFourkeyThree = null;
    target.tvFourkeyFour = null;
    target.tvSixkeyOne = null;
    target.tvSixkeyTwo = null;
    target.tvSixkeyThree = null;
    target.tvSixkeyFour = null;
    target.tvSixkeyFive = null;
    target.tvSixkeySix = null;
    target.tvTwokeyOne1 = null;
    target.tvTwokeyTwo1 = null;
    target.tvFourkeyOne1 = null;
    target.tvFourkeyTwo1 = null;
    target.tvFourkeyThree1 = null;
    target.tvFourkeyFour1 = null;
    target.tvSixkeyOne1 = null;
    target.tvSixkeyTwo1 = null;
    target.tvSixkeyThree1 = null;
    target.tvSixkeyFour1 = null;
    target.tvSixkeyFive1 = null;
    target.tvSixkeySix1 = null;
  }
}
