/*
 * Binds the fragment's views: the constructor looks up each view by id in source and assigns it to
 * the matching fragment field, and unbind clears those fields again.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.CountdownButtonNumber;

public class FindGatewayFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks bindings already released.
   */
  private FindGatewayFragment target;

  @UiThread
  public FindGatewayFragment_ViewBinding(FindGatewayFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // field name is used in that message.
    target.rtFinddoing = Utils.findRequiredViewAsType(source, R.id.rt_finddoing, "field 'rtFinddoing'", RelativeLayout.class);
    target.ltNofind = Utils.findRequiredViewAsType(source, R.id.lt_nofind, "field 'ltNofind'", LinearLayout.class);
    target.tvAgainfind = Utils.findRequiredViewAsType(source, R.id.tv_againfind, "field 'tvAgainfind'", TextView.class);
    target.ivAnimation = Utils.findRequiredViewAsType(source, R.id.iv_animation, "field 'ivAnimation'", ImageView.class);
    target.tvNofind = Utils.findRequiredViewAsType(source, R.id.tv_nofind, "field 'tvNofind'", TextView.class);
    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", ListView.class);
    target.rtNowifi = Utils.findRequiredViewAsType(source, R.id.rt_nowifi, "field 'rtNowifi'", LinearLayout.class);
    target.cbtTime = Utils.findRequiredViewAsType(source, R.id.cbt_time, "field 'cbtTime'", CountdownButtonNumber.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindGatewayFragment target = this.target;
    // A second unbind call throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rtFinddoing = null;
    target.ltNofind = null;
    target.tvAgainfind = null;
    target.ivAnimation = null;
    target.tvNofind = null;
    target.lvListview = null;
    target.rtNowifi = null;
    target.cbtTime = null;
  }
}
