/*
 * Binds the sixteen view fields of MeshVoltageActivity to their layout ids through ButterKnife and
 * clears them again in unbind. The one-argument constructor searches the activity's window decor
 * view, so it has to run after the activity's layout is in place, or the required lookups throw.
 * unbind can be called only once, because it nulls the stored target and a second call throws.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.MeshDataSetView;

public class MeshVoltageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private MeshVoltageActivity target;

  @UiThread
  public MeshVoltageActivity_ViewBinding(MeshVoltageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeshVoltageActivity_ViewBinding(MeshVoltageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not a
    // MeshDataSetView. A layout that drops one of these rows therefore fails here rather than
    // later in the activity.
    target.guoyaFault = Utils.findRequiredViewAsType(source, R.id.guoyaFault, "field 'guoyaFault'", MeshDataSetView.class);
    target.guoyaWarning = Utils.findRequiredViewAsType(source, R.id.guoyaWarning, "field 'guoyaWarning'", MeshDataSetView.class);
    target.guoyaRecover = Utils.findRequiredViewAsType(source, R.id.guoyaRecover, "field 'guoyaRecover'", MeshDataSetView.class);
    target.guoyaDelay = Utils.findRequiredViewAsType(source, R.id.guoyaDelay, "field 'guoyaDelay'", MeshDataSetView.class);
    target.guoyaRecoverDelay = Utils.findRequiredViewAsType(source, R.id.guoyaRecoverDelay, "field 'guoyaRecoverDelay'", MeshDataSetView.class);
    // The divider lines are bound as plain View with no type check, since the activity only
    // changes their visibility.
    target.guoyaDelayLine = Utils.findRequiredView(source, R.id.guoyaDelayLine, "field 'guoyaDelayLine'");
    target.guoyaRecoverDelayLine = Utils.findRequiredView(source, R.id.guoyaRecoverDelayLine, "field 'guoyaRecoverDelayLine'");
    target.guoyaRecoverLine = Utils.findRequiredView(source, R.id.guoyaRecoverLine, "field 'guoyaRecoverLine'");
    target.qianyaFault = Utils.findRequiredViewAsType(source, R.id.qianyaFault, "field 'qianyaFault'", MeshDataSetView.class);
    target.qianyaWarning = Utils.findRequiredViewAsType(source, R.id.qianyaWarning, "field 'qianyaWarning'", MeshDataSetView.class);
    target.qianyaRecover = Utils.findRequiredViewAsType(source, R.id.qianyaRecover, "field 'qianyaRecover'", MeshDataSetView.class);
    target.qianyaDelay = Utils.findRequiredViewAsType(source, R.id.qianyaDelay, "field 'qianyaDelay'", MeshDataSetView.class);
    target.qianyaRecoverDelay = Utils.findRequiredViewAsType(source, R.id.qianyaRecoverDelay, "field 'qianyaRecoverDelay'", MeshDataSetView.class);
    target.qianyaDelayLine = Utils.findRequiredView(source, R.id.qianyaDelayLine, "field 'qianyaDelayLine'");
    target.qianyaRecoverDelayLine = Utils.findRequiredView(source, R.id.qianyaRecoverDelayLine, "field 'qianyaRecoverDelayLine'");
    target.qianyaRecoverLine = Utils.findRequiredView(source, R.id.qianyaRecoverLine, "field 'qianyaRecoverLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MeshVoltageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so any later unbind call hits
    // the guard above. After the fields below are nulled, the activity no longer holds its views.
    this.target = null;

    target.guoyaFault = null;
    target.guoyaWarning = null;
    target.guoyaRecover = null;
    target.guoyaDelay = null;
    target.guoyaRecoverDelay = null;
    target.guoyaDelayLine = null;
    target.guoyaRecoverDelayLine = null;
    target.guoyaRecoverLine = null;
    target.qianyaFault = null;
    target.qianyaWarning = null;
    target.qianyaRecover = null;
    target.qianyaDelay = null;
    target.qianyaRecoverDelay = null;
    target.qianyaDelayLine = null;
    target.qianyaRecoverDelayLine = null;
    target.qianyaRecoverLine = null;
  }
}
