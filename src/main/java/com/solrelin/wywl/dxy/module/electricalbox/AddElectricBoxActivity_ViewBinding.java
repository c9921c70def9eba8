/*
 * Connects the eight fields of AddElectricBoxActivity to views of its layout through Butter Knife.
 * Each view is looked up by resource id and cast to its declared type. unbind later clears all of
 * them. The binding holds the activity until unbind, which must run only once.
 */
package com.solrelin.wywl.dxy.module.electricalbox;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class AddElectricBoxActivity_ViewBinding implements Unbinder {
  private AddElectricBoxActivity target;

  @UiThread
  public AddElectricBoxActivity_ViewBinding(AddElectricBoxActivity target) {
    // Defaults the search root to the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddElectricBoxActivity_ViewBinding(AddElectricBoxActivity target, View source) {
    this.target = target;

    target.etBoxname = Utils.findRequiredViewAsType(source, R.id.et_boxname, "field 'etBoxname'", EditText.class);
    target.ltBoxtype = Utils.findRequiredViewAsType(source, R.id.lt_boxtype, "field 'ltBoxtype'", LinearLayout.class);
    target.ltUpbox = Utils.findRequiredViewAsType(source, R.id.lt_upbox, "field 'ltUpbox'", LinearLayout.class);
    target.ltUpboxroad = Utils.findRequiredViewAsType(source, R.id.lt_upboxroad, "field 'ltUpboxroad'", LinearLayout.class);
    target.tvBoxtype = Utils.findRequiredViewAsType(source, R.id.tv_boxtype, "field 'tvBoxtype'", TextView.class);
    target.tvUpbox = Utils.findRequiredViewAsType(source, R.id.tv_upbox, "field 'tvUpbox'", TextView.class);
    target.tvUpboxroad = Utils.findRequiredViewAsType(source, R.id.tv_upboxroad, "field 'tvUpboxroad'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddElectricBoxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind fail at the check above.
    this.target = null;

    target.etBoxname = null;
    target.ltBoxtype = null;
    target.ltUpbox = null;
    target.ltUpboxroad = null;
    target.tvBoxtype = null;
    target.tvUpbox = null;
    target.tvUpboxroad = null;
    target.tvDelete = null;
  }
}
