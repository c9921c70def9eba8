/*
 * Wires the views of DefaultBoxsActivity's layout into that activity's fields and later clears
 * them, as a ButterKnife Unbinder. The constructor looks up each id in a source view and assigns
 * the typed result to the matching field. unbind() sets each of those fields back to null and
 * drops the stored activity. The two calls pair up: construct once after the layout is in place,
 * then unbind once when the views are no longer needed, because a second unbind throws.
 */
package com.solrelin.wywl.dxy.module.ebox;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.CustomListview;

public class DefaultBoxsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null once unbind() has run, which is how a
   * repeated unbind is detected.
   */
  private DefaultBoxsActivity target;

  @UiThread
  public DefaultBoxsActivity_ViewBinding(DefaultBoxsActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be reachable from
    // the activity's whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefaultBoxsActivity_ViewBinding(DefaultBoxsActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing or the view is
    // not of the given class. A layout edit that drops or retypes one of these views therefore
    // breaks construction instead of leaving a null field.
    target.tvZonglu = Utils.findRequiredViewAsType(source, R.id.tv_zonglu, "field 'tvZonglu'", TextView.class);
    target.lt1 = Utils.findRequiredViewAsType(source, R.id.lt1, "field 'lt1'", LinearLayout.class);
    target.ivZlimage = Utils.findRequiredViewAsType(source, R.id.iv_zlimage, "field 'ivZlimage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDevnozl = Utils.findRequiredViewAsType(source, R.id.tv_devnozl, "field 'tvDevnozl'", TextView.class);
    target.ivMoreZl = Utils.findRequiredViewAsType(source, R.id.iv_more_zl, "field 'ivMoreZl'", ImageView.class);
    target.ltZlDevice = Utils.findRequiredViewAsType(source, R.id.lt_zl_device, "field 'ltZlDevice'", LinearLayout.class);
    target.lt2 = Utils.findRequiredViewAsType(source, R.id.lt2, "field 'lt2'", LinearLayout.class);
    target.ivSjimage = Utils.findRequiredViewAsType(source, R.id.iv_sjimage, "field 'ivSjimage'", ImageView.class);
    target.tvSjName = Utils.findRequiredViewAsType(source, R.id.tv_sj_name, "field 'tvSjName'", TextView.class);
    target.tvDevnosj = Utils.findRequiredViewAsType(source, R.id.tv_devnosj, "field 'tvDevnosj'", TextView.class);
    target.ivMoreSj = Utils.findRequiredViewAsType(source, R.id.iv_more_sj, "field 'ivMoreSj'", ImageView.class);
    target.ltSjDevice = Utils.findRequiredViewAsType(source, R.id.lt_sj_device, "field 'ltSjDevice'", LinearLayout.class);
    target.lt3 = Utils.findRequiredViewAsType(source, R.id.lt3, "field 'lt3'", LinearLayout.class);
    target.clvListview = Utils.findRequiredViewAsType(source, R.id.clv_listview, "field 'clvListview'", CustomListview.class);
    target.btConfirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    target.tvAddzl = Utils.findRequiredViewAsType(source, R.id.tv_addzl, "field 'tvAddzl'", TextView.class);
    target.tvAddsj = Utils.findRequiredViewAsType(source, R.id.tv_addsj, "field 'tvAddsj'", TextView.class);
    target.tvAddxj = Utils.findRequiredViewAsType(source, R.id.tv_addxj, "field 'tvAddxj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultBoxsActivity target = this.target;
    // A second unbind fails here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the references lets the detached views be collected even while the activity object
    // is still alive.
    target.tvZonglu = null;
    target.lt1 = null;
    target.ivZlimage = null;
    target.tvName = null;
    target.tvDevnozl = null;
    target.ivMoreZl = null;
    target.ltZlDevice = null;
    target.lt2 = null;
    target.ivSjimage = null;
    target.tvSjName = null;
    target.tvDevnosj = null;
    target.ivMoreSj = null;
    target.ltSjDevice = null;
    target.lt3 = null;
    target.clvListview = null;
    target.btConfirm = null;
    target.tvAddzl = null;
    target.tvAddsj = null;
    target.tvAddxj = null;
  }
}
