/*
 * Connects each @BindView field of NewGongDanActivity to its view. The constructor looks up every
 * id under a root view and assigns the result to the activity's matching field. unbind clears
 * those fields again and can be called only once. The ids and types here must match the annotated
 * fields in the activity.
 */
package com.solrelin.wywl.dxy.module.gongdan;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class NewGongDanActivity_ViewBinding implements Unbinder {
  private NewGongDanActivity target;

  @UiThread
  public NewGongDanActivity_ViewBinding(NewGongDanActivity target) {
    // Uses the window's decor view as the root, so every id is searched for across the whole
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewGongDanActivity_ViewBinding(NewGongDanActivity target, View source) {
    this.target = target;

    // A missing id or a view of a different class throws, and the quoted field name appears in the
    // error message.
    target.gongdan_type_tv = Utils.findRequiredViewAsType(source, R.id.gongdan_type_tv, "field 'gongdan_type_tv'", TextView.class);
    target.gongdan_dengji_tv = Utils.findRequiredViewAsType(source, R.id.gongdan_dengji_tv, "field 'gongdan_dengji_tv'", TextView.class);
    target.gongdan_chuliren_tv = Utils.findRequiredViewAsType(source, R.id.gongdan_chuliren_tv, "field 'gongdan_chuliren_tv'", TextView.class);
    target.tijiao_gongdan = Utils.findRequiredViewAsType(source, R.id.tijiao_gongdan, "field 'tijiao_gongdan'", Button.class);
    target.show_anzhuang = Utils.findRequiredViewAsType(source, R.id.show_anzhuang, "field 'show_anzhuang'", LinearLayout.class);
    target.gongdan_xiangqing = Utils.findRequiredViewAsType(source, R.id.gongdan_xiangqing, "field 'gongdan_xiangqing'", LinearLayout.class);
    target.beizhu_info = Utils.findRequiredViewAsType(source, R.id.beizhu_info, "field 'beizhu_info'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.add_device = Utils.findRequiredViewAsType(source, R.id.add_device, "field 'add_device'", TextView.class);
    target.changsuo_pic_count = Utils.findRequiredViewAsType(source, R.id.changsuo_pic_count, "field 'changsuo_pic_count'", TextView.class);
    target.kancha_pic_count = Utils.findRequiredViewAsType(source, R.id.kancha_pic_count, "field 'kancha_pic_count'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.changsuo_pic = Utils.findRequiredViewAsType(source, R.id.changsuo_pic, "field 'changsuo_pic'", ImageView.class);
    target.kancha_pic = Utils.findRequiredViewAsType(source, R.id.kancha_pic, "field 'kancha_pic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGongDanActivity target = this.target;
    // A second call to unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so the binding no longer points at the
    // activity afterwards.
    this.target = null;

    target.gongdan_type_tv = null;
    target.gongdan_dengji_tv = null;
    target.gongdan_chuliren_tv = null;
    target.tijiao_gongdan = null;
    target.show_anzhuang = null;
    target.gongdan_xiangqing = null;
    target.beizhu_info = null;
    target.content = null;
    target.add_device = null;
    target.changsuo_pic_count = null;
    target.kancha_pic_count = null;
    target.recyclerView = null;
    target.changsuo_pic = null;
    target.kancha_pic = null;
  }
}
