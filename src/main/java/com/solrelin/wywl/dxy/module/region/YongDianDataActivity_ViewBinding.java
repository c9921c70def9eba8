/*
 * Looks up the seven @BindView fields of YongDianDataActivity by resource id and nulls them on
 * unbind. The one-argument constructor searches from the window's decor view and hands off to the
 * two-argument constructor. In that constructor Utils.findRequiredViewAsType fills each field and
 * reports the quoted field name if a view is missing.
 */
package com.solrelin.wywl.dxy.module.region;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.solrelin.wywl.dxy.R;

public class YongDianDataActivity_ViewBinding implements Unbinder {
  private YongDianDataActivity target;

  @UiThread
  public YongDianDataActivity_ViewBinding(YongDianDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YongDianDataActivity_ViewBinding(YongDianDataActivity target, View source) {
    this.target = target;

    // r_butt binds to the field named back, so the id and the field name differ.
    target.back = Utils.findRequiredViewAsType(source, R.id.r_butt, "field 'back'", RadioButton.class);
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", RadioButton.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.smart_tablayout, "field 'tablayout'", CommonTabLayout.class);
    target.flMainContainer = Utils.findRequiredViewAsType(source, R.id.fl_main_container, "field 'flMainContainer'", FrameLayout.class);
    target.rtTitle = Utils.findRequiredViewAsType(source, R.id.rt_title, "field 'rtTitle'", RelativeLayout.class);
    // commonTitle is bound here, although the activity's shown code never reads it.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", ConstraintLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YongDianDataActivity target = this.target;
    // A repeat call throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first drops the binding's hold on the activity before its view fields are
    // released.
    this.target = null;

    target.back = null;
    target.btn_back = null;
    target.tablayout = null;
    target.flMainContainer = null;
    target.rtTitle = null;
    target.commonTitle = null;
    target.viewpager = null;
  }
}
