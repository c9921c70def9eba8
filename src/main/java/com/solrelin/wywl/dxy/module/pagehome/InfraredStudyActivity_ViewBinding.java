/*
 * Wires the study screen's device name, key-name input, study button and the inherited key grid to
 * their layout views, and nulls all four on unbind so the activity keeps no views after teardown.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

/**
 * Binds the views of InfraredStudyActivity that carry @BindView. A missing id or a wrong view type throws
 * IllegalStateException naming the field.
 */
public class InfraredStudyActivity_ViewBinding implements Unbinder {
  private InfraredStudyActivity target;

  @UiThread
  public InfraredStudyActivity_ViewBinding(InfraredStudyActivity target) {
    // Uses the decor view as the search root, so binding must follow setting the content view; any
    // of the four ids missing from the layout throws here.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfraredStudyActivity_ViewBinding(InfraredStudyActivity target, View source) {
    this.target = target;

    target.tvDevname = Utils.findRequiredViewAsType(source, R.id.tv_devname, "field 'tvDevname'", TextView.class);
    target.etKeyname = Utils.findRequiredViewAsType(source, R.id.et_keyname, "field 'etKeyname'", EditText.class);
    target.btStudy = Utils.findRequiredViewAsType(source, R.id.bt_study, "field 'btStudy'", TextView.class);
    // The inherited grid is bound here too, because initKeys attaches the key adapter to it.
    target.gvGridview = Utils.findRequiredViewAsType(source, R.id.gv_gridview, "field 'gvGridview'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfraredStudyActivity target = this.target;
    // A second unbind throws instead of nulling the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDevname = null;
    target.etKeyname = null;
    target.btStudy = null;
    target.gvGridview = null;
  }
}
