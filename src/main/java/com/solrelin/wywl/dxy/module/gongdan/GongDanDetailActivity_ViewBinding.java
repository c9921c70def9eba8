/*
 * Binds the views of a GongDanDetailActivity in the ButterKnife style. Construction resolves each
 * required id under a root view, checks it against the field's widget type and assigns it to the
 * activity, and unbind nulls the same fields along with the held target. The target reference is
 * the only state and shows whether the bindings are live. Construction must follow the activity's
 * layout setup, and unbind may run only once.
 */
package com.solrelin.wywl.dxy.module.gongdan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class GongDanDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. It is non-null while bound, and unbind resets it to null
   * to mark that the bindings are cleared.
   */
  private GongDanDetailActivity target;

  /**
   * This form searches the window's decor view, so the content view must already be set or the
   * first required lookup throws.
   */
  @UiThread
  public GongDanDetailActivity_ViewBinding(GongDanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are resolved one by one in the order written. A missing id or wrong type stops the
   * constructor at that field, with earlier assignments already made.
   */
  @UiThread
  public GongDanDetailActivity_ViewBinding(GongDanDetailActivity target, View source) {
    // Recorded before the lookups so that unbind can reach the same activity later.
    this.target = target;

    // The helper throws an IllegalStateException naming the quoted field when the id is absent or
    // the view does not match the requested class.
    target.detail_more_ll = Utils.findRequiredViewAsType(source, R.id.detail_more_ll, "field 'detail_more_ll'", LinearLayout.class);
    target.detail_more_tv = Utils.findRequiredViewAsType(source, R.id.detail_more_tv, "field 'detail_more_tv'", TextView.class);
    // Field lv_recyclerview receives R.id.recyclerview. The quoted text only feeds the error
    // message and does not decide which view is bound.
    target.lv_recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'lvRecyclerview'", RecyclerView.class);
    target.image_head = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'image_head'", ImageView.class);
    target.project_name = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'project_name'", TextView.class);
    target.level_text = Utils.findRequiredViewAsType(source, R.id.level_text, "field 'level_text'", TextView.class);
    target.area_name = Utils.findRequiredViewAsType(source, R.id.area_name, "field 'area_name'", TextView.class);
    target.project_detail_addr = Utils.findRequiredViewAsType(source, R.id.project_detail_addr, "field 'project_detail_addr'", TextView.class);
    target.ticket_type = Utils.findRequiredViewAsType(source, R.id.ticket_type, "field 'ticket_type'", TextView.class);
    target.chuliren = Utils.findRequiredViewAsType(source, R.id.chuliren, "field 'chuliren'", TextView.class);
    target.ticket_time = Utils.findRequiredViewAsType(source, R.id.ticket_time, "field 'ticket_time'", TextView.class);
    target.paifa_gongdan = Utils.findRequiredViewAsType(source, R.id.paifa_gongdan, "field 'paifa_gongdan'", TextView.class);
    target.chuligongdan = Utils.findRequiredViewAsType(source, R.id.chuligongdan, "field 'chuligongdan'", TextView.class);
    target.quxiaogongdan = Utils.findRequiredViewAsType(source, R.id.quxiaogongdan, "field 'quxiaogongdan'", TextView.class);
    target.paifa_gongdan_ll = Utils.findRequiredViewAsType(source, R.id.paifa_gongdan_ll, "field 'paifa_gongdan_ll'", LinearLayout.class);
    target.chuligongdan_ll = Utils.findRequiredViewAsType(source, R.id.chuligongdan_ll, "field 'chuligongdan_ll'", LinearLayout.class);
    target.daishenhe_ll = Utils.findRequiredViewAsType(source, R.id.daishenhe_ll, "field 'daishenhe_ll'", LinearLayout.class);
    target.shenhewancheng_ll = Utils.findRequiredViewAsType(source, R.id.shenhewancheng_ll, "field 'shenhewancheng_ll'", LinearLayout.class);
    target.daishebhe_chuli_ll = Utils.findRequiredViewAsType(source, R.id.daishebhe_chuli_ll, "field 'daishebhe_chuli_ll'", LinearLayout.class);
    target.shenhewancheng_chuli_ll = Utils.findRequiredViewAsType(source, R.id.shenhewancheng_chuli_ll, "field 'shenhewancheng_chuli_ll'", LinearLayout.class);
    target.cancel_reason_ll = Utils.findRequiredViewAsType(source, R.id.cancel_reason_ll, "field 'cancel_reason_ll'", LinearLayout.class);
    target.yiquxiao_ll = Utils.findRequiredViewAsType(source, R.id.yiquxiao_ll, "field 'yiquxiao_ll'", LinearLayout.class);
    target.gongdan_chuli_ll = Utils.findRequiredViewAsType(source, R.id.gongdan_chuli_ll, "field 'gongdan_chuli_ll'", LinearLayout.class);
    target.paifa_gongdan_time = Utils.findRequiredViewAsType(source, R.id.paifa_gongdan_time, "field 'paifa_gongdan_time'", TextView.class);
    target.chuligongdan_time = Utils.findRequiredViewAsType(source, R.id.chuligongdan_time, "field 'chuligongdan_time'", TextView.class);
    target.daishenhe_time = Utils.findRequiredViewAsType(source, R.id.daishenhe_time, "field 'daishenhe_time'", TextView.class);
    target.shenhewancheng_time = Utils.findRequiredViewAsType(source, R.id.shenhewancheng_time, "field 'shenhewancheng_time'", TextView.class);
    target.yiquxiao_time = Utils.findRequiredViewAsType(source, R.id.yiquxiao_time, "field 'yiquxiao_time'", TextView.class);
    target.shenhetongguo_tv = Utils.findRequiredViewAsType(source, R.id.shenhetongguo_tv, "field 'shenhetongguo_tv'", TextView.class);
    target.xiugaigongdan_tv = Utils.findRequiredViewAsType(source, R.id.xiugaigongdan_tv, "field 'xiugaigongdan_tv'", TextView.class);
    target.shenhebutongguo_tv = Utils.findRequiredViewAsType(source, R.id.shenhebutongguo_tv, "field 'shenhebutongguo_tv'", TextView.class);
    target.shenhewan_chongxinpaidan_tv = Utils.findRequiredViewAsType(source, R.id.shenhewan_chongxinpaidan_tv, "field 'shenhewan_chongxinpaidan_tv'", TextView.class);
    target.chexiaoshenhe_tv = Utils.findRequiredViewAsType(source, R.id.chexiaoshenhe_tv, "field 'chexiaoshenhe_tv'", TextView.class);
    // These three ids must be present in this layout, the last one as a LinearLayout, or
    // construction fails at this point.
    target.gongdanbaogao_tv = Utils.findRequiredViewAsType(source, R.id.gongdanbaogao_tv, "field 'gongdanbaogao_tv'", TextView.class);
    target.gaojingliebiao_tv = Utils.findRequiredViewAsType(source, R.id.gaojingliebiao_tv, "field 'gaojingliebiao_tv'", TextView.class);
    target.gongdanbao_ll = Utils.findRequiredViewAsType(source, R.id.gongdanbao_ll, "field 'gongdanbao_ll'", LinearLayout.class);
    // editText1 to editText3 are typed as TextView, so a view of any TextView subclass with ids
    // edittext_1 to edittext_3 satisfies the check, including an EditText. Code reading these
    // fields sees only the TextView API.
    target.editText1 = Utils.findRequiredViewAsType(source, R.id.edittext_1, "field 'editText1'", TextView.class);
    target.editText2 = Utils.findRequiredViewAsType(source, R.id.edittext_2, "field 'editText2'", TextView.class);
    target.editText3 = Utils.findRequiredViewAsType(source, R.id.edittext_3, "field 'editText3'", TextView.class);
    // These three RecyclerViews use ids recyclerview_1 to recyclerview_3, which are separate from
    // R.id.recyclerview bound to lv_recyclerview above.
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerview_1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerview_2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerview_3, "field 'recyclerView3'", RecyclerView.class);
    // This is the final lookup. After it, every field above holds a non-null view until unbind.
    target.cancel_reason = Utils.findRequiredViewAsType(source, R.id.cancel_reason, "field 'cancel_reason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GongDanDetailActivity target = this.target;
    // A repeated unbind fails here, since the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its reference to the activity even while the
    // local copy is used below.
    this.target = null;

    // Each field assigned in the constructor is reset in the same order. A new lookup added there
    // needs a matching null assignment here.
    target.detail_more_ll = null;
    target.detail_more_tv = null;
    target.lv_recyclerview = null;
    target.image_head = null;
    target.project_name = null;
    target.level_text = null;
    target.area_name = null;
    target.project_detail_addr = null;
    target.ticket_type = null;
    target.chuliren = null;
    target.ticket_time = null;
    target.paifa_gongdan = null;
    target.chuligongdan = null;
    target.quxiaogongdan = null;
    target.paifa_gongdan_ll = null;
    target.chuligongdan_ll = null;
    target.daishenhe_ll = null;
    target.shenhewancheng_ll = null;
    target.daishebhe_chuli_ll = null;
    target.shenhewancheng_chuli_ll = null;
    target.cancel_reason_ll = null;
    target.yiquxiao_ll = null;
    target.gongdan_chuli_ll = null;
    target.paifa_gongdan_time = null;
    target.chuligongdan_time = null;
    target.daishenhe_time = null;
    target.shenhewancheng_time = null;
    target.yiquxiao_time = null;
    target.shenhetongguo_tv = null;
    target.xiugaigongdan_tv = null;
    target.shenhebutongguo_tv = null;
    target.shenhewan_chongxinpaidan_tv = null;
    target.chexiaoshenhe_tv = null;
    target.gongdanbaogao_tv = null;
    target.gaojingliebiao_tv = null;
    target.gongdanbao_ll = null;
    target.editText1 = null;
    target.editText2 = null;
    target.editText3 = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;
    target.cancel_reason = null;
  }
}
