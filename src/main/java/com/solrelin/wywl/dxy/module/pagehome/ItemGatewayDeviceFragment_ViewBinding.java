package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.solrelin.wywl.dxy.R;

/**
 * ButterKnife binding for ItemGatewayDeviceFragment, written from its @BindView annotations. Each lookup
 * throws if its id is absent or of another type.
 */
public class ItemGatewayDeviceFragment_ViewBinding implements Unbinder {
  private ItemGatewayDeviceFragment target;

  @UiThread
  public ItemGatewayDeviceFragment_ViewBinding(final ItemGatewayDeviceFragment target, View source) {
    this.target = target;

    target.homeRecycleview = Utils.findRequiredViewAsType(source, R.id.home_recycleview, "field 'homeRecycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemGatewayDeviceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeRecycleview = null;
  }
}
