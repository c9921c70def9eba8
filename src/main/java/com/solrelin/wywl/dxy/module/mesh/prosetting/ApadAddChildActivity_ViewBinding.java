/*
 * Binds the activity's annotated view fields by looking up each id in a source view, and clears
 * them again on unbind.
 */
package com.solrelin.wywl.dxy.module.mesh.prosetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class ApadAddChildActivity_ViewBinding implements Unbinder {
  private ApadAddChildActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set when
   * this runs.
   */
  @UiThread
  public ApadAddChildActivity_ViewBinding(ApadAddChildActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApadAddChildActivity_ViewBinding(ApadAddChildActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type makes binding fail instead
    // of leaving a null field.
    target.apadChildList = Utils.findRequiredViewAsType(source, R.id.apadChildList, "field 'apadChildList'", RecyclerView.class);
    target.apadChildContainer = Utils.findRequiredView(source, R.id.apadChildContainer, "field 'apadChildContainer'");
    target.apadName = Utils.findRequiredViewAsType(source, R.id.apadName, "field 'apadName'", TextView.class);
    target.apadId = Utils.findRequiredViewAsType(source, R.id.apadId, "field 'apadId'", TextView.class);
    target.apadAddBtn = Utils.findRequiredView(source, R.id.apadAddBtn, "field 'apadAddBtn'");
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApadAddChildActivity target = this.target;
    // unbind works once; a second call throws because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apadChildList = null;
    target.apadChildContainer = null;
    target.apadName = null;
    target.apadId = null;
    target.apadAddBtn = null;
    target.ivImage = null;
  }
}
