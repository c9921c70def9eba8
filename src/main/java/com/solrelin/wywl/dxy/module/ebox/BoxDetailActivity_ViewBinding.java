/*
 * Finds three required views of a BoxDetailActivity (list, confirm button, title text) and stores
 * them in its fields, then clears those fields on unbind. The one-argument constructor searches
 * the whole window's decor view.
 */
package com.solrelin.wywl.dxy.module.ebox;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class BoxDetailActivity_ViewBinding implements Unbinder {
  private BoxDetailActivity target;

  @UiThread
  public BoxDetailActivity_ViewBinding(BoxDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoxDetailActivity_ViewBinding(BoxDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not the given class; the quoted text
    // names the field in that error.
    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", ListView.class);
    target.btConfirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    target.titleMiddle = Utils.findRequiredViewAsType(source, R.id.title_middle, "field 'titleMiddle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoxDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second unbind call throw above.
    this.target = null;

    target.lvListview = null;
    target.btConfirm = null;
    target.titleMiddle = null;
  }
}
