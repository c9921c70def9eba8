/*
 * Binds EditMoudleActivity's view fields by id from a source view and sends clicks on the back,
 * save and add views to the activity's onClick. Each clickable view is also kept in a field of its
 * own so that unbind can detach its listener. unbind clears every field it set and may run only
 * once.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class EditMoudleActivity_ViewBinding implements Unbinder {
  private EditMoudleActivity target;

  /**
   * These are kept only so unbind can remove their click listeners.
   */
  private View btnBackView;

  private View titleRightView;

  private View tvAddmoudleView;

  @UiThread
  public EditMoudleActivity_ViewBinding(EditMoudleActivity target) {
    // Searches for the views in the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMoudleActivity_ViewBinding(final EditMoudleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RadioButton.class);
    btnBackView = view;
    // The debouncing listener drops rapid repeated taps before it calls target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same sequence as the back view: find, cast, keep the view, then attach the click listener.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edMoudleName = Utils.findRequiredViewAsType(source, R.id.ed_moudle_name, "field 'edMoudleName'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_addmoudle, "field 'tvAddmoudle' and method 'onClick'");
    target.tvAddmoudle = Utils.castView(view, R.id.tv_addmoudle, "field 'tvAddmoudle'", TextView.class);
    tvAddmoudleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMoudleActivity target = this.target;
    // The target is nulled first, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.titleRight = null;
    target.edMoudleName = null;
    target.recyclerview = null;
    target.tvAddmoudle = null;

    // Removing the listeners lets the views stop referencing the activity through their click
    // handlers.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    tvAddmoudleView.setOnClickListener(null);
    tvAddmoudleView = null;
  }
}
