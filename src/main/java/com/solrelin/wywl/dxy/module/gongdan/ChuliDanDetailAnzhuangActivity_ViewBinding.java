/*
 * Binds each annotated view field of ChuliDanDetailAnzhuangActivity by looking up its id in a
 * source view and checking its type, and clears those fields again on unbind. The one-argument
 * constructor uses the activity's window decor view as that source. Unbind may run only once per
 * binding: it nulls target and throws IllegalStateException if called again.
 */
package com.solrelin.wywl.dxy.module.gongdan;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class ChuliDanDetailAnzhuangActivity_ViewBinding implements Unbinder {
  private ChuliDanDetailAnzhuangActivity target;

  /**
   * Searches the whole window, so this form must run after the activity's content view has been
   * set.
   */
  @UiThread
  public ChuliDanDetailAnzhuangActivity_ViewBinding(ChuliDanDetailAnzhuangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChuliDanDetailAnzhuangActivity_ViewBinding(ChuliDanDetailAnzhuangActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is of another class, and the
    // quoted field name goes into that error message.
    target.rb_xiangchangchuli = Utils.findRequiredViewAsType(source, R.id.rb_xiangchangchuli, "field 'rb_xiangchangchuli'", RadioButton.class);
    target.rb_yuanchengzhenduan = Utils.findRequiredViewAsType(source, R.id.rb_yuanchengzhenduan, "field 'rb_yuanchengzhenduan'", RadioButton.class);
    target.handle_save = Utils.findRequiredViewAsType(source, R.id.handle_save, "field 'handle_save'", TextView.class);
    target.handle_wancheng = Utils.findRequiredViewAsType(source, R.id.handle_wancheng, "field 'handle_wancheng'", TextView.class);
    target.gongdan_update_save = Utils.findRequiredViewAsType(source, R.id.gongdan_update_save, "field 'gongdan_update_save'", TextView.class);
    target.text_anzhuangqian = Utils.findRequiredViewAsType(source, R.id.text_anzhuangqian, "field 'text_anzhuangqian'", TextView.class);
    target.text_anzhuanghou = Utils.findRequiredViewAsType(source, R.id.text_anzhuanghou, "field 'text_anzhuanghou'", TextView.class);
    // The radio group field is bound from the chulifangshi_rp id; here the field name does not
    // match the id.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.chulifangshi_rp, "field 'radioGroup'", RadioGroup.class);
    target.editText3 = Utils.findRequiredViewAsType(source, R.id.edittext_3, "field 'editText3'", EditText.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerview_1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerview_2, "field 'recyclerView2'", RecyclerView.class);
    target.chuligongdan_ll = Utils.findRequiredViewAsType(source, R.id.chuligongdan_ll, "field 'chuligongdan_ll'", LinearLayout.class);
    target.gongdan_update_ll = Utils.findRequiredViewAsType(source, R.id.gongdan_update_ll, "field 'gongdan_update_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChuliDanDetailAnzhuangActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, which releases the activity's references
    // to its views.
    target.rb_xiangchangchuli = null;
    target.rb_yuanchengzhenduan = null;
    target.handle_save = null;
    target.handle_wancheng = null;
    target.gongdan_update_save = null;
    target.text_anzhuangqian = null;
    target.text_anzhuanghou = null;
    target.radioGroup = null;
    target.editText3 = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.chuligongdan_ll = null;
    target.gongdan_update_ll = null;
  }
}
