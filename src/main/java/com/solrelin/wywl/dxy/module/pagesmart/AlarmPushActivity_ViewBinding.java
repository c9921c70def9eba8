/*
 * Connects AlarmPushActivity to its layout for ButterKnife: the constructor looks up the
 * et_content view under a root view and stores it in the activity's etContent field, and unbind()
 * clears that field once.
 */
package com.solrelin.wywl.dxy.module.pagesmart;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class AlarmPushActivity_ViewBinding implements Unbinder {
  private AlarmPushActivity target;

  @UiThread
  public AlarmPushActivity_ViewBinding(AlarmPushActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmPushActivity_ViewBinding(AlarmPushActivity target, View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmPushActivity target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
  }
}
