/*
 * Binds the five views of the AddInfraredActivity layout onto its fields, and clears them again
 * later. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches a given root. Each ButterKnife findRequiredViewAsType call throws if
 * its id is missing or the view has the wrong type. unbind works once; after that, it throws.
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

public class AddInfraredActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value means the bindings are already
   * cleared.
   */
  private AddInfraredActivity target;

  @UiThread
  public AddInfraredActivity_ViewBinding(AddInfraredActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddInfraredActivity_ViewBinding(AddInfraredActivity target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvDevname = Utils.findRequiredViewAsType(source, R.id.tv_devname, "field 'tvDevname'", TextView.class);
    target.tvDevroom = Utils.findRequiredViewAsType(source, R.id.tv_devroom, "field 'tvDevroom'", TextView.class);
    target.ltDevtype = Utils.findRequiredViewAsType(source, R.id.lt_devtype, "field 'ltDevtype'", LinearLayout.class);
    target.ltRoom = Utils.findRequiredViewAsType(source, R.id.lt_room, "field 'ltRoom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddInfraredActivity target = this.target;
    // Guards against a second unbind, which would otherwise find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvDevname = null;
    target.tvDevroom = null;
    target.ltDevtype = null;
    target.ltRoom = null;
  }
}
