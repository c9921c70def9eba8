/*
 * Binds the fifteen views of the AddGatewayActivity layout onto its fields, and clears them again
 * later. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches a given root. Each lookup uses ButterKnife's
 * Utils.findRequiredViewAsType, which throws an exception naming the field if the id is absent or
 * the view has another type. unbind can succeed only once; after that, a second call throws.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class AddGatewayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. The null value is what marks the bindings as cleared.
   */
  private AddGatewayActivity target;

  @UiThread
  public AddGatewayActivity_ViewBinding(AddGatewayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGatewayActivity_ViewBinding(AddGatewayActivity target, View source) {
    this.target = target;

    // Every id listed here must exist in the activity's layout, or construction fails at that
    // lookup.
    target.ltName = Utils.findRequiredViewAsType(source, R.id.lt_name, "field 'ltName'", LinearLayout.class);
    target.ivGateway = Utils.findRequiredViewAsType(source, R.id.iv_gateway, "field 'ivGateway'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ltGujian = Utils.findRequiredViewAsType(source, R.id.lt_gujian, "field 'ltGujian'", LinearLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.tvPname = Utils.findRequiredViewAsType(source, R.id.tv_pname, "field 'tvPname'", TextView.class);
    target.tvIp = Utils.findRequiredViewAsType(source, R.id.tv_ip, "field 'tvIp'", TextView.class);
    target.tvDevno = Utils.findRequiredViewAsType(source, R.id.tv_devno, "field 'tvDevno'", TextView.class);
    // The field name differs from its id: tvVersion is bound to R.id.tv_shengji.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_shengji, "field 'tvVersion'", TextView.class);
    target.tvDescripe = Utils.findRequiredViewAsType(source, R.id.tv_descripe, "field 'tvDescripe'", TextView.class);
    target.tvHomename = Utils.findRequiredViewAsType(source, R.id.tv_homename, "field 'tvHomename'", TextView.class);
    target.ivSetname = Utils.findRequiredViewAsType(source, R.id.iv_setname, "field 'ivSetname'", ImageView.class);
    target.ltW3 = Utils.findRequiredViewAsType(source, R.id.lt_w3, "field 'ltW3'", LinearLayout.class);
    target.ltYjsz = Utils.findRequiredViewAsType(source, R.id.lt_yjsz, "field 'ltYjsz'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGatewayActivity target = this.target;
    // Rejects a repeated unbind, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the activity holds no view references after unbinding.
    target.ltName = null;
    target.ivGateway = null;
    target.tvName = null;
    target.ltGujian = null;
    target.tvDelete = null;
    target.tvCopy = null;
    target.tvPname = null;
    target.tvIp = null;
    target.tvDevno = null;
    target.tvVersion = null;
    target.tvDescripe = null;
    target.tvHomename = null;
    target.ivSetname = null;
    target.ltW3 = null;
    target.ltYjsz = null;
  }
}
