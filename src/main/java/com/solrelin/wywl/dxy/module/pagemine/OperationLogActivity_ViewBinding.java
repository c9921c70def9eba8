/*
 * Wires the TextView fields of OperationLogActivity to views in a layout and releases them again.
 * The one-argument constructor uses the activity window's decor view as the search root. The
 * two-argument constructor takes any root view and assigns each of the sixteen fields directly,
 * which is why those fields are package-private. unbind must be called at most once: it clears the
 * stored activity first, then nulls every field, so a second call finds no activity and fails.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class OperationLogActivity_ViewBinding implements Unbinder {
  private OperationLogActivity target;

  @UiThread
  public OperationLogActivity_ViewBinding(OperationLogActivity target) {
    // The decor view is the window's top view, so this constructor only works once the activity's
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperationLogActivity_ViewBinding(OperationLogActivity target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing or the view is not a TextView, Utils raises an
    // error whose message uses the quoted field description.
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.invitationId1 = Utils.findRequiredViewAsType(source, R.id.invitationId1, "field 'invitationId1'", TextView.class);
    target.areapath1 = Utils.findRequiredViewAsType(source, R.id.areapath1, "field 'areapath1'", TextView.class);
    target.homename1 = Utils.findRequiredViewAsType(source, R.id.homename1, "field 'homename1'", TextView.class);
    target.homeroom1 = Utils.findRequiredViewAsType(source, R.id.homeroom1, "field 'homeroom1'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.datecontent = Utils.findRequiredViewAsType(source, R.id.datecontent, "field 'datecontent'", TextView.class);
    target.dateTime = Utils.findRequiredViewAsType(source, R.id.date_time, "field 'dateTime'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.invitationId = Utils.findRequiredViewAsType(source, R.id.invitationId, "field 'invitationId'", TextView.class);
    target.areapath = Utils.findRequiredViewAsType(source, R.id.areapath, "field 'areapath'", TextView.class);
    target.homename = Utils.findRequiredViewAsType(source, R.id.homename, "field 'homename'", TextView.class);
    target.homeroom = Utils.findRequiredViewAsType(source, R.id.homeroom, "field 'homeroom'", TextView.class);
    target.datetime = Utils.findRequiredViewAsType(source, R.id.datetime, "field 'datetime'", TextView.class);
    target.datecontent1 = Utils.findRequiredViewAsType(source, R.id.datecontent1, "field 'datecontent1'", TextView.class);
    target.dateTime1 = Utils.findRequiredViewAsType(source, R.id.date_time1, "field 'dateTime1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationLogActivity target = this.target;
    // A second unbind finds the activity already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity is cleared before the fields, so even a partly finished unbind is seen as done.
    this.target = null;

    target.title1 = null;
    target.invitationId1 = null;
    target.areapath1 = null;
    target.homename1 = null;
    target.homeroom1 = null;
    target.tvType = null;
    target.datecontent = null;
    target.dateTime = null;
    target.title = null;
    target.invitationId = null;
    target.areapath = null;
    target.homename = null;
    target.homeroom = null;
    target.datetime = null;
    target.datecontent1 = null;
    target.dateTime1 = null;
  }
}
