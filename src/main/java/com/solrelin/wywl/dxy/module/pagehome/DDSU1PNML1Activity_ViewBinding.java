/*
 * Connects eleven fields of DDSU1PNML1Activity to views in its window: one ImageView, nine
 * TextViews and one ColumnChartView. The same fields are set to null on unbind. Every lookup is
 * required, so each id must exist in the activity's layout with a matching view type, or
 * construction throws an error that names the field. The binding holds the activity until the
 * first unbind, and calling unbind a second time throws.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

import lecho.lib.hellocharts.view.ColumnChartView;

public class DDSU1PNML1Activity_ViewBinding implements Unbinder {
  private DDSU1PNML1Activity target;

  @UiThread
  public DDSU1PNML1Activity_ViewBinding(DDSU1PNML1Activity target) {
    // Searching from the decor view lets the lookups reach any view in the activity's content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DDSU1PNML1Activity_ViewBinding(DDSU1PNML1Activity target, View source) {
    this.target = target;

    target.device_icon = Utils.findRequiredViewAsType(source, R.id.device_icon, "field 'device_icon'", ImageView.class);
    target.tvUpdatatime = Utils.findRequiredViewAsType(source, R.id.tv_updatatime, "field 'tvUpdatatime'", TextView.class);
    target.tv_data_num1 = Utils.findRequiredViewAsType(source, R.id.tv_data_num1, "field 'tv_data_num1'", TextView.class);
    target.tv_data_num2 = Utils.findRequiredViewAsType(source, R.id.tv_data_num2, "field 'tv_data_num2'", TextView.class);
    target.tv_data_num3 = Utils.findRequiredViewAsType(source, R.id.tv_data_num3, "field 'tv_data_num3'", TextView.class);
    target.tv_data_num4 = Utils.findRequiredViewAsType(source, R.id.tv_data_num4, "field 'tv_data_num4'", TextView.class);
    target.tv_see_all = Utils.findRequiredViewAsType(source, R.id.tv_see_all, "field 'tv_see_all'", TextView.class);
    target.device_state = Utils.findRequiredViewAsType(source, R.id.device_state, "field 'device_state'", TextView.class);
    // The field name differs from the id here. The id chart is what gets looked up, and the quoted
    // name is used only in the error message.
    target.columnChartView = Utils.findRequiredViewAsType(source, R.id.chart, "field 'columnChartView'", ColumnChartView.class);
    target.today_all_power = Utils.findRequiredViewAsType(source, R.id.today_all_power, "field 'today_all_power'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DDSU1PNML1Activity target = this.target;
    // Guards against a double unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, the activity's view fields are null, so code that runs later and reads them
    // sees null instead of the old views.
    target.device_icon = null;
    target.tvUpdatatime = null;
    target.tv_data_num1 = null;
    target.tv_data_num2 = null;
    target.tv_data_num3 = null;
    target.tv_data_num4 = null;
    target.tv_see_all = null;
    target.device_state = null;
    target.columnChartView = null;
    target.today_all_power = null;
    target.tvMore = null;
  }
}
