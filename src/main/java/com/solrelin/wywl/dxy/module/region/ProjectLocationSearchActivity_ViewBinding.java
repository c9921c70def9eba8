/*
 * Binds the search activity's view fields to the views in its layout, and clears them again. A
 * constructor looks up each view by id under a root view and stores it in the matching field of
 * the activity. unbind then sets every one of those fields to null and drops the reference to the
 * activity, so the same binding cannot be unbound a second time.
 */
package com.solrelin.wywl.dxy.module.region;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.solrelin.wywl.dxy.R;

public class ProjectLocationSearchActivity_ViewBinding implements Unbinder {
  private ProjectLocationSearchActivity target;

  @UiThread
  public ProjectLocationSearchActivity_ViewBinding(ProjectLocationSearchActivity target) {
    // Uses the window's decor view as the root, so all nine ids are searched across the activity's
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectLocationSearchActivity_ViewBinding(ProjectLocationSearchActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted field name goes into that error message.
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ltSearch = Utils.findRequiredViewAsType(source, R.id.lt_search, "field 'ltSearch'", LinearLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    target.ivMylocation = Utils.findRequiredViewAsType(source, R.id.iv_mylocation, "field 'ivMylocation'", ImageView.class);
    target.tvMyhomelableText = Utils.findRequiredViewAsType(source, R.id.tv_myhomelable_text, "field 'tvMyhomelableText'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", ListView.class);
    target.lvListviews = Utils.findRequiredViewAsType(source, R.id.lv_listviews, "field 'lvListviews'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectLocationSearchActivity target = this.target;
    // Because target is cleared before the fields, a second call lands here and throws instead of
    // silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocation = null;
    target.etSearch = null;
    target.ltSearch = null;
    target.mMapView = null;
    target.ivMylocation = null;
    target.tvMyhomelableText = null;
    target.tvSearch = null;
    target.lvListview = null;
    target.lvListviews = null;
  }
}
