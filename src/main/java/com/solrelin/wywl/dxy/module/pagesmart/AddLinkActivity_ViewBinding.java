/*
 * Finds each view AddLinkActivity needs by id under a root view and assigns it to the activity's
 * fields, then nulls those same fields on unbind. It must be built after the activity's layout is
 * inflated, so that every id resolves. Each binding can be unbound exactly once.
 */
package com.solrelin.wywl.dxy.module.pagesmart;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class AddLinkActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards marks the binding as cleared.
     */
    private AddLinkActivity target;

    @UiThread
    public AddLinkActivity_ViewBinding(AddLinkActivity target) {
        // With no root given, the search covers the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddLinkActivity_ViewBinding(AddLinkActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the quoted field in its message, when
        // the id is absent or the view is not of the stated class. A layout missing any of these
        // views therefore fails here at bind time, not later on first use.
        target.etLinkname = Utils.findRequiredViewAsType(source, R.id.et_linkname, "field 'etLinkname'", EditText.class);
        target.tvSelectif = Utils.findRequiredViewAsType(source, R.id.tv_selectif, "field 'tvSelectif'", TextView.class);
        target.tvAddout = Utils.findRequiredViewAsType(source, R.id.tv_addout, "field 'tvAddout'", TextView.class);
        target.tvAddsmartdevice = Utils.findRequiredViewAsType(source, R.id.tv_addsmartdevice, "field 'tvAddsmartdevice'", TextView.class);
        target.tv_addsmartdeviceevent = Utils.findRequiredViewAsType(source, R.id.tv_addsmartdeviceevent, "field 'tv_addsmartdeviceevent'", TextView.class);
        target.ltWorktime = Utils.findRequiredViewAsType(source, R.id.lt_worktime, "field 'ltWorktime'", LinearLayout.class);
        target.tvWorktime = Utils.findRequiredViewAsType(source, R.id.tv_worktime, "field 'tvWorktime'", TextView.class);
        target.tvAdddo = Utils.findRequiredViewAsType(source, R.id.tv_adddo, "field 'tvAdddo'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        // Bound as a plain View with no type check, so a view of any class with this id is
        // accepted.
        target.lineView1 = Utils.findRequiredView(source, R.id.line_view1, "field 'lineView1'");
        target.checkViewNotify = Utils.findRequiredViewAsType(source, R.id.check_view_notify, "field 'checkViewNotify'", CheckBox.class);
        target.tvAllreadyadd = Utils.findRequiredViewAsType(source, R.id.tv_allreadyadd, "field 'tvAllreadyadd'", TextView.class);
        target.tvAddsport = Utils.findRequiredViewAsType(source, R.id.tv_addsport, "field 'tvAddsport'", TextView.class);
        target.viewWbline = Utils.findRequiredView(source, R.id.view_wbline, "field 'viewWbline'");
        // Two separate RecyclerViews with distinct ids are bound to two separate fields.
        target.mMyStationList0 = Utils.findRequiredViewAsType(source, R.id.my_station_list0, "field 'mMyStationList0'", RecyclerView.class);
        target.mMyStationList = Utils.findRequiredViewAsType(source, R.id.my_station_list, "field 'mMyStationList'", RecyclerView.class);
        target.ltSmartcenter = Utils.findRequiredViewAsType(source, R.id.lt_smartcenter, "field 'ltSmartcenter'", LinearLayout.class);
        target.tvLocalcentercontent = Utils.findRequiredViewAsType(source, R.id.tv_localcentercontent, "field 'tvLocalcentercontent'", TextView.class);
        target.tvSmartcenter = Utils.findRequiredViewAsType(source, R.id.tv_smartcenter, "field 'tvSmartcenter'", TextView.class);
        target.ivSmartcenter = Utils.findRequiredViewAsType(source, R.id.iv_smartcenter, "field 'ivSmartcenter'", ImageView.class);
        target.tvAvail = Utils.findRequiredViewAsType(source, R.id.tv_avail, "field 'tvAvail'", TextView.class);
        target.tvLostsport = Utils.findRequiredViewAsType(source, R.id.tv_lostsport, "field 'tvLostsport'", TextView.class);
        target.btDelete = Utils.findRequiredViewAsType(source, R.id.bt_delete, "field 'btDelete'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddLinkActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the binding stops holding the activity
        // whatever happens below.
        this.target = null;

        // Drops every view reference set in the constructor, so the activity no longer holds its
        // views after unbinding; each field added above needs a matching line here.
        target.etLinkname = null;
        target.tvSelectif = null;
        target.tvAddout = null;
        target.tvAddsmartdevice = null;
        target.tv_addsmartdeviceevent = null;
        target.ltWorktime = null;
        target.tvWorktime = null;
        target.tvAdddo = null;
        target.scrollView = null;
        target.lineView1 = null;
        target.checkViewNotify = null;
        target.tvAllreadyadd = null;
        target.tvAddsport = null;
        target.viewWbline = null;
        target.mMyStationList0 = null;
        target.mMyStationList = null;
        target.ltSmartcenter = null;
        target.tvLocalcentercontent = null;
        target.tvSmartcenter = null;
        target.ivSmartcenter = null;
        target.tvAvail = null;
        target.tvLostsport = null;
        target.btDelete = null;
    }
}
