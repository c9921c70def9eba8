/*
 * Binds the five view fields of CreateGongDanActivity from a view tree and clears them again,
 * through ButterKnife's Unbinder contract. The one-argument constructor searches the activity's
 * decor view, and the two-argument constructor searches the given source. Each lookup fails if an
 * id is missing or its view has the wrong type.
 */
package com.solrelin.wywl.dxy.module.region;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class CreateGongDanActivity_ViewBinding implements Unbinder {
  private CreateGongDanActivity target;

  @UiThread
  public CreateGongDanActivity_ViewBinding(CreateGongDanActivity target) {
    // Passes on the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateGongDanActivity_ViewBinding(CreateGongDanActivity target, View source) {
    this.target = target;

    target.gongdan_type_ll = Utils.findRequiredViewAsType(source, R.id.gongdan_type_ll, "field 'gongdan_type_ll'", LinearLayout.class);
    target.gongdan_level_ll = Utils.findRequiredViewAsType(source, R.id.gongdan_level_ll, "field 'gongdan_level_ll'", LinearLayout.class);
    target.gongdan_chuliren = Utils.findRequiredViewAsType(source, R.id.gongdan_chuliren, "field 'gongdan_chuliren'", FrameLayout.class);
    target.gongdan_chuliren_tv = Utils.findRequiredViewAsType(source, R.id.gongdan_chuliren_tv, "field 'gongdan_chuliren_tv'", TextView.class);
    target.create_gongdan_button = Utils.findRequiredViewAsType(source, R.id.create_gongdan_button, "field 'create_gongdan_button'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateGongDanActivity target = this.target;
    // unbind may run only once. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gongdan_type_ll = null;
    target.gongdan_level_ll = null;
    target.gongdan_chuliren = null;
    target.gongdan_chuliren_tv = null;
    target.create_gongdan_button = null;
  }
}
