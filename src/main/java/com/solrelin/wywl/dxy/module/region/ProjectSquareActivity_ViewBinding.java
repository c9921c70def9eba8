/*
 * Binds the project screen's view fields to the views with matching ids under a root view and
 * clears them again. The constructors fill every field at once. unbind nulls each field and
 * refuses a second call.
 */
package com.solrelin.wywl.dxy.module.region;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.ViewPagerSlide;

public class ProjectSquareActivity_ViewBinding implements Unbinder {
  private ProjectSquareActivity target;

  @UiThread
  public ProjectSquareActivity_ViewBinding(ProjectSquareActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectSquareActivity_ViewBinding(ProjectSquareActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    // The quoted text names the field in that error.
    target.tvDeviceNum = Utils.findRequiredViewAsType(source, R.id.tv_device_num, "field 'tvDeviceNum'", TextView.class);
    target.tvFaultNum = Utils.findRequiredViewAsType(source, R.id.tv_fault_num, "field 'tvFaultNum'", TextView.class);
    target.tvWarnNum = Utils.findRequiredViewAsType(source, R.id.tv_warn_num, "field 'tvWarnNum'", TextView.class);
    target.tvOffineNum = Utils.findRequiredViewAsType(source, R.id.tv_offine_num, "field 'tvOffineNum'", TextView.class);
    target.tvScene = Utils.findRequiredViewAsType(source, R.id.tv_scene, "field 'tvScene'", TextView.class);
    target.tvElectric = Utils.findRequiredViewAsType(source, R.id.tv_electric, "field 'tvElectric'", TextView.class);
    target.tvBaojingjilu = Utils.findRequiredViewAsType(source, R.id.baojingjilu, "field 'tvBaojingjilu'", TextView.class);
    target.tvGateway = Utils.findRequiredViewAsType(source, R.id.tv_gateway, "field 'tvGateway'", TextView.class);
    target.ltData = Utils.findRequiredViewAsType(source, R.id.lt_data, "field 'ltData'", LinearLayout.class);
    target.projectTablayout = Utils.findRequiredViewAsType(source, R.id.project_tablayout, "field 'projectTablayout'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPagerSlide.class);
    target.title_image_right2 = Utils.findRequiredViewAsType(source, R.id.title_image_right2, "field 'title_image_right2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectSquareActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind fails here with
    // IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeviceNum = null;
    target.tvFaultNum = null;
    target.tvWarnNum = null;
    target.tvOffineNum = null;
    target.tvScene = null;
    target.tvElectric = null;
    target.tvBaojingjilu = null;
    target.tvGateway = null;
    target.ltData = null;
    target.projectTablayout = null;
    target.vpContent = null;
    target.title_image_right2 = null;
  }
}
