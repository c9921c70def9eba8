/*
 * Binds MBQrcodeResultActivity's nine view fields to the views in its window and clears them
 * again. The one-argument constructor searches the activity's decor view. The two-argument one
 * looks up each id in the given view, checks it against the field's type (ImageView, TextView or
 * LinearLayout) and stores it. Its quoted field name is used in the error raised when a view is
 * missing.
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

public class MBQrcodeResultActivity_ViewBinding implements Unbinder {
  private MBQrcodeResultActivity target;

  @UiThread
  public MBQrcodeResultActivity_ViewBinding(MBQrcodeResultActivity target) {
    // Uses the whole window, so every id must exist somewhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MBQrcodeResultActivity_ViewBinding(MBQrcodeResultActivity target, View source) {
    this.target = target;

    target.ivDevimage = Utils.findRequiredViewAsType(source, R.id.iv_devimage, "field 'ivDevimage'", ImageView.class);
    target.tvDevname = Utils.findRequiredViewAsType(source, R.id.tv_devname, "field 'tvDevname'", TextView.class);
    target.tvDevno = Utils.findRequiredViewAsType(source, R.id.tv_devno, "field 'tvDevno'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ltDevicename = Utils.findRequiredViewAsType(source, R.id.lt_devicename, "field 'ltDevicename'", LinearLayout.class);
    target.tvRooms = Utils.findRequiredViewAsType(source, R.id.tv_rooms, "field 'tvRooms'", TextView.class);
    target.ltDeviceroom = Utils.findRequiredViewAsType(source, R.id.lt_deviceroom, "field 'ltDeviceroom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MBQrcodeResultActivity target = this.target;
    // unbind may run only once. The target is cleared first, so a later call finds null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDevimage = null;
    target.tvDevname = null;
    target.tvDevno = null;
    target.tvStatus = null;
    target.tvCommit = null;
    target.tvName = null;
    target.ltDevicename = null;
    target.tvRooms = null;
    target.ltDeviceroom = null;
  }
}
