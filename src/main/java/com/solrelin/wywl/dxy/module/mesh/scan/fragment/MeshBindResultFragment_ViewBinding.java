/*
 * Fills eight view fields of a MeshBindResultFragment from a given view and sets them to null on
 * unbind; a binding can be unbound only once.
 */
package com.solrelin.wywl.dxy.module.mesh.scan.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.solrelin.wywl.dxy.R;

/**
 * Binds the views of MeshBindResultFragment by id (what ButterKnife generates for its @BindView fields). Each lookup
 * throws if the view is absent or has the wrong type.
 */
public class MeshBindResultFragment_ViewBinding implements Unbinder {
  private MeshBindResultFragment target;

  /**
   * There is no one-argument form: the caller passes the view to search, such as the fragment's
   * inflated root, and every id must lie under it.
   */
  @UiThread
  public MeshBindResultFragment_ViewBinding(MeshBindResultFragment target, View source) {
    this.target = target;

    target.titleMiddle = Utils.findRequiredViewAsType(source, R.id.title_middle, "field 'titleMiddle'", TextView.class);
    target.rlvBindSuccess = Utils.findRequiredViewAsType(source, R.id.rlv_bind_success, "field 'rlvBindSuccess'", RecyclerView.class);
    target.rlvBindFailed = Utils.findRequiredViewAsType(source, R.id.rlv_bind_failed, "field 'rlvBindFailed'", RecyclerView.class);
    target.llFailed = Utils.findRequiredViewAsType(source, R.id.ll_failed, "field 'llFailed'", LinearLayout.class);
    // The view with id rl_link_gateway must be a LinearLayout, otherwise this lookup throws.
    target.linkGateway = Utils.findRequiredViewAsType(source, R.id.rl_link_gateway, "field 'linkGateway'", LinearLayout.class);
    target.btBindResultSure = Utils.findRequiredViewAsType(source, R.id.bt_bind_success, "field 'btBindResultSure'", Button.class);
    target.btNotLink = Utils.findRequiredViewAsType(source, R.id.bt_not_link, "field 'btNotLink'", Button.class);
    target.btLink = Utils.findRequiredViewAsType(source, R.id.bt_link, "field 'btLink'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeshBindResultFragment target = this.target;
    // Calling unbind a second time throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's fields hold no views, so code touching them must not run after
    // unbind.
    target.titleMiddle = null;
    target.rlvBindSuccess = null;
    target.rlvBindFailed = null;
    target.llFailed = null;
    target.linkGateway = null;
    target.btBindResultSure = null;
    target.btNotLink = null;
    target.btLink = null;
  }
}
