/*
 * Connects ChuliDanDetailActivity's annotated view fields to the views of its layout and clears
 * them again. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one searches any given root. unbind nulls all fourteen fields and can succeed only
 * once per binding.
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

public class ChuliDanDetailActivity_ViewBinding implements Unbinder {
  private ChuliDanDetailActivity target;

  @UiThread
  public ChuliDanDetailActivity_ViewBinding(ChuliDanDetailActivity target) {
    // The whole window serves as the search root, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChuliDanDetailActivity_ViewBinding(ChuliDanDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the tree or the
    // view has another type, so layout ids and field types must stay in step.
    target.rb_xiangchangchuli = Utils.findRequiredViewAsType(source, R.id.rb_xiangchangchuli, "field 'rb_xiangchangchuli'", RadioButton.class);
    target.rb_yuanchengzhenduan = Utils.findRequiredViewAsType(source, R.id.rb_yuanchengzhenduan, "field 'rb_yuanchengzhenduan'", RadioButton.class);
    target.handle_save = Utils.findRequiredViewAsType(source, R.id.handle_save, "field 'handle_save'", TextView.class);
    target.handle_wancheng = Utils.findRequiredViewAsType(source, R.id.handle_wancheng, "field 'handle_wancheng'", TextView.class);
    target.gongdan_update_save = Utils.findRequiredViewAsType(source, R.id.gongdan_update_save, "field 'gongdan_update_save'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.chulifangshi_rp, "field 'radioGroup'", RadioGroup.class);
    target.editText1 = Utils.findRequiredViewAsType(source, R.id.edittext_1, "field 'editText1'", EditText.class);
    target.editText2 = Utils.findRequiredViewAsType(source, R.id.edittext_2, "field 'editText2'", EditText.class);
    target.editText3 = Utils.findRequiredViewAsType(source, R.id.edittext_3, "field 'editText3'", EditText.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerview_1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerview_2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerview_3, "field 'recyclerView3'", RecyclerView.class);
    target.chuligongdan_ll = Utils.findRequiredViewAsType(source, R.id.chuligongdan_ll, "field 'chuligongdan_ll'", LinearLayout.class);
    target.gongdan_update_ll = Utils.findRequiredViewAsType(source, R.id.gongdan_update_ll, "field 'gongdan_update_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChuliDanDetailActivity target = this.target;
    // A second unbind call fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before its fields are reset, which marks this binding as used.
    this.target = null;

    // After this the activity's view fields are null, so any callback that still touches them
    // afterwards gets null.
    target.rb_xiangchangchuli = null;
    target.rb_yuanchengzhenduan = null;
    target.handle_save = null;
    target.handle_wancheng = null;
    target.gongdan_update_save = null;
    target.radioGroup = null;
    target.editText1 = null;
    target.editText2 = null;
    target.editText3 = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;
    target.chuligongdan_ll = null;
    target.gongdan_update_ll = null;
  }
}
