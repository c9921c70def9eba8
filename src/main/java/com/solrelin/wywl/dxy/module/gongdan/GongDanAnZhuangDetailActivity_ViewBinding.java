/*
 * Connects a GongDanAnZhuangDetailActivity to its layout in the ButterKnife style. The constructor
 * looks up each required view by resource id under one root view, checks it against the declared
 * widget type and writes it into a field of the activity. unbind later sets every one of those
 * fields back to null. The only state here is the target reference: construction sets it and the
 * first unbind clears it, so the binding must be created after the layout is in place and unbound
 * at most once.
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

public class GongDanAnZhuangDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written. It is non-null from construction until unbind, and null
   * marks that the bindings were already cleared.
   */
  private GongDanAnZhuangDetailActivity target;

  /**
   * This form searches the whole window, so it must run after the activity's content view is set;
   * before that, the first required lookup finds nothing and throws.
   */
  @UiThread
  public GongDanAnZhuangDetailActivity_ViewBinding(GongDanAnZhuangDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written against source. The first id that is absent or of the wrong
   * widget type aborts the constructor, so earlier fields stay assigned and later ones stay
   * untouched.
   */
  @UiThread
  public GongDanAnZhuangDetailActivity_ViewBinding(GongDanAnZhuangDetailActivity target,
      View source) {
    // Stored before any lookup so that unbind knows which activity to clear.
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException when the id is missing or the view is
    // not of the requested class, and the quoted field description goes into its message. A
    // subclass of the requested type passes the check.
    target.detail_more_ll = Utils.findRequiredViewAsType(source, R.id.detail_more_ll, "field 'detail_more_ll'", LinearLayout.class);
    target.detail_more_tv = Utils.findRequiredViewAsType(source, R.id.detail_more_tv, "field 'detail_more_tv'", TextView.class);
    target.beizhu_info = Utils.findRequiredViewAsType(source, R.id.beizhu_info, "field 'beizhu_info'", TextView.class);
    // The field name and the id differ here: the view comes from R.id.recyclerview, so renaming
    // that id in the layout breaks this lookup.
    target.lvRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'lvRecyclerview'", RecyclerView.class);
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
    // From here the *_ll lookups bind LinearLayout containers, so the layout has to declare each
    // of these ids as a LinearLayout or a subclass, or the type check fails.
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
    target.other_info_ll = Utils.findRequiredViewAsType(source, R.id.other_info_ll, "field 'other_info_ll'", LinearLayout.class);
    target.anzhuang_info_ll = Utils.findRequiredViewAsType(source, R.id.anzhuang_info_ll, "field 'anzhuang_info_ll'", LinearLayout.class);
    target.item_info = Utils.findRequiredViewAsType(source, R.id.item_info, "field 'item_info'", TextView.class);
    target.cancel_reason = Utils.findRequiredViewAsType(source, R.id.cancel_reason, "field 'cancel_reason'", TextView.class);
    // The pictures come in pairs: each ImageView has a matching TextView id ending in _count, and
    // both must exist in the layout.
    target.changsuo_pic = Utils.findRequiredViewAsType(source, R.id.changsuo_pic, "field 'changsuo_pic'", ImageView.class);
    target.kancha_pic = Utils.findRequiredViewAsType(source, R.id.kancha_pic, "field 'kancha_pic'", ImageView.class);
    target.changsuo_pic_count = Utils.findRequiredViewAsType(source, R.id.changsuo_pic_count, "field 'changsuo_pic_count'", TextView.class);
    target.kancha_pic_count = Utils.findRequiredViewAsType(source, R.id.kancha_pic_count, "field 'kancha_pic_count'", TextView.class);
    target.anzhuang_pic = Utils.findRequiredViewAsType(source, R.id.anzhuang_pic, "field 'anzhuang_pic'", ImageView.class);
    target.anzhuang_hou_pic = Utils.findRequiredViewAsType(source, R.id.anzhuang_hou_pic, "field 'anzhuang_hou_pic'", ImageView.class);
    target.anzhuang_pic_count = Utils.findRequiredViewAsType(source, R.id.anzhuang_pic_count, "field 'anzhuang_pic_count'", TextView.class);
    target.anzhuang_hou_pic_count = Utils.findRequiredViewAsType(source, R.id.anzhuang_hou_pic_count, "field 'anzhuang_hou_pic_count'", TextView.class);
    // This is the last lookup. Once the constructor returns without throwing, every field assigned
    // above holds a non-null view.
    target.handle_log = Utils.findRequiredViewAsType(source, R.id.handle_log, "field 'handle_log'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GongDanAnZhuangDetailActivity target = this.target;
    // A second call ends here, because the first call nulled the target; callers that might unbind
    // twice have to guard against this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer refers to the activity. The fields are then reset
    // through the local copy.
    this.target = null;

    // Each field set in the constructor is reset here in the same order, so activity code that
    // runs after unbind sees null in every one of them. A lookup added to the constructor needs a
    // matching line here.
    target.detail_more_ll = null;
    target.detail_more_tv = null;
    target.beizhu_info = null;
    target.lvRecyclerview = null;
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
    target.other_info_ll = null;
    target.anzhuang_info_ll = null;
    target.item_info = null;
    target.cancel_reason = null;
    target.changsuo_pic = null;
    target.kancha_pic = null;
    target.changsuo_pic_count = null;
    target.kancha_pic_count = null;
    target.anzhuang_pic = null;
    target.anzhuang_hou_pic = null;
    target.anzhuang_pic_count = null;
    target.anzhuang_hou_pic_count = null;
    target.handle_log = null;
  }
}
