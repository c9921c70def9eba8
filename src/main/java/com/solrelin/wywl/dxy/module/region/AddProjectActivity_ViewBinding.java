/*
 * Looks up each view that AddProjectActivity needs from a root view, stores it in the activity's
 * fields, and clears those fields again on unbind. The one-argument constructor uses the activity
 * window's decor view as the root. The two-argument constructor accepts any root holding the same
 * ids. Both are marked for the UI thread. Every lookup is required, so a layout that lacks one of
 * the ids, or holds a view of another class, fails construction instead of leaving a null field.
 * Each binding can be unbound once.
 */
package com.solrelin.wywl.dxy.module.region;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class AddProjectActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null by unbind, which uses that null to detect
   * a second call.
   */
  private AddProjectActivity target;

  @UiThread
  public AddProjectActivity_ViewBinding(AddProjectActivity target) {
    // Delegates with the window's decor view, so the activity's content view must already be set
    // before this runs, or the ids are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddProjectActivity_ViewBinding(AddProjectActivity target, View source) {
    this.target = target;

    // The string argument names the field in the error raised when the id is missing or the view
    // has the wrong class. The four RecyclerViews at the end hold the picture lists.
    target.etProjectname = Utils.findRequiredViewAsType(source, R.id.et_projectname, "field 'etProjectname'", EditText.class);
    target.et_projectaddr = Utils.findRequiredViewAsType(source, R.id.et_projectaddr, "field 'et_projectaddr'", EditText.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.ltLocation = Utils.findRequiredViewAsType(source, R.id.lt_location, "field 'ltLocation'", LinearLayout.class);
    target.lt_region = Utils.findRequiredViewAsType(source, R.id.lt_region, "field 'lt_region'", LinearLayout.class);
    target.etPhonename1 = Utils.findRequiredViewAsType(source, R.id.et_phonename1, "field 'etPhonename1'", EditText.class);
    target.etPhoneno1 = Utils.findRequiredViewAsType(source, R.id.et_phoneno1, "field 'etPhoneno1'", EditText.class);
    target.etOwner = Utils.findRequiredViewAsType(source, R.id.et_owner, "field 'etOwner'", EditText.class);
    target.btConfirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    target.ltContainer = Utils.findRequiredViewAsType(source, R.id.lt_container, "field 'ltContainer'", LinearLayout.class);
    target.cbCheckbox = Utils.findRequiredViewAsType(source, R.id.cb_checkbox, "field 'cbCheckbox'", CheckBox.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.project_environment_pic_list = Utils.findRequiredViewAsType(source, R.id.project_environment_pic_list, "field 'project_environment_pic_list'", RecyclerView.class);
    target.project_beforeImgs_pic_list = Utils.findRequiredViewAsType(source, R.id.project_beforeImgs_pic_list, "field 'project_beforeImgs_pic_list'", RecyclerView.class);
    target.pic_construction_list = Utils.findRequiredViewAsType(source, R.id.pic_construction_list, "field 'pic_construction_list'", RecyclerView.class);
    target.pic_completedImgs_list = Utils.findRequiredViewAsType(source, R.id.pic_completedImgs_list, "field 'pic_completedImgs_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddProjectActivity target = this.target;
    // Throwing on a null target rejects a repeated unbind, because the target is cleared on the
    // next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so any later access to
    // these fields in the activity sees null.
    target.etProjectname = null;
    target.et_projectaddr = null;
    target.tvLocation = null;
    target.ltLocation = null;
    target.lt_region = null;
    target.etPhonename1 = null;
    target.etPhoneno1 = null;
    target.etOwner = null;
    target.btConfirm = null;
    target.ltContainer = null;
    target.cbCheckbox = null;
    target.tvRegion = null;
    target.project_environment_pic_list = null;
    target.project_beforeImgs_pic_list = null;
    target.pic_construction_list = null;
    target.pic_completedImgs_list = null;
  }
}
