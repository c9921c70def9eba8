/*
 * Finds each view AddScenseActivity uses by id under a root view and stores it in the activity's
 * fields, and unbind clears those fields again. It must run after the layout is inflated, or a
 * missing id fails at once. Calling unbind twice on one binding is rejected.
 */
package com.solrelin.wywl.dxy.module.pagesmart;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class AddScenseActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind.
     */
    private AddScenseActivity target;

    @UiThread
    public AddScenseActivity_ViewBinding(AddScenseActivity target) {
        // The default root is the window's decor view, so ids anywhere in the activity's content
        // are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddScenseActivity_ViewBinding(AddScenseActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException, quoting the field name, if the id is
        // missing or the view has another class, so layout and field types must stay in step.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.etScenename = Utils.findRequiredViewAsType(source, R.id.et_scenename, "field 'etScenename'", EditText.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.ltImage = Utils.findRequiredViewAsType(source, R.id.lt_image, "field 'ltImage'", LinearLayout.class);
        target.tvAddshebei = Utils.findRequiredViewAsType(source, R.id.tv_addshebei, "field 'tvAddshebei'", TextView.class);
        target.mMyStationList = Utils.findRequiredViewAsType(source, R.id.my_station_list, "field 'mMyStationList'", RecyclerView.class);
        // The field name differs from the id: tvNum is looked up under tv_allreadyadd, so renaming
        // either side breaks this lookup.
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_allreadyadd, "field 'tvNum'", TextView.class);
        target.tvAddsport = Utils.findRequiredViewAsType(source, R.id.tv_addsport, "field 'tvAddsport'", TextView.class);
        target.tvLostsport = Utils.findRequiredViewAsType(source, R.id.tv_lostsport, "field 'tvLostsport'", TextView.class);
        target.ltTime = Utils.findRequiredViewAsType(source, R.id.lt_time, "field 'ltTime'", LinearLayout.class);
        target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
        target.tvAddpicture = Utils.findRequiredViewAsType(source, R.id.tv_addpicture, "field 'tvAddpicture'", TextView.class);
        target.checkViewNotify = Utils.findRequiredViewAsType(source, R.id.check_view_notify, "field 'checkViewNotify'", CheckBox.class);
        target.ltSmartcenter = Utils.findRequiredViewAsType(source, R.id.lt_smartcenter, "field 'ltSmartcenter'", LinearLayout.class);
        target.tvLocalcentercontent = Utils.findRequiredViewAsType(source, R.id.tv_localcentercontent, "field 'tvLocalcentercontent'", TextView.class);
        target.tvSmartcenter = Utils.findRequiredViewAsType(source, R.id.tv_smartcenter, "field 'tvSmartcenter'", TextView.class);
        target.ivSmartcenter = Utils.findRequiredViewAsType(source, R.id.iv_smartcenter, "field 'ivSmartcenter'", ImageView.class);
        target.tvAvail = Utils.findRequiredViewAsType(source, R.id.tv_avail, "field 'tvAvail'", TextView.class);
        target.tvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tvTask'", TextView.class);
        target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
        target.btDelete = Utils.findRequiredViewAsType(source, R.id.bt_delete, "field 'btDelete'", Button.class);
        // This one is typed as RelativeLayout, unlike the LinearLayout containers around it;
        // changing the layout's container class makes this lookup throw.
        target.rlAdddevice = Utils.findRequiredViewAsType(source, R.id.rl_adddevice, "field 'rlAdddevice'", RelativeLayout.class);
        target.imAdd = Utils.findRequiredViewAsType(source, R.id.im_add, "field 'imAdd'", ImageView.class);
        target.llAddText = Utils.findRequiredViewAsType(source, R.id.ll_add_text, "field 'llAddText'", LinearLayout.class);
        target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddScenseActivity target = this.target;
        // Guards against a second unbind, which would otherwise quietly null fields a newer
        // binding may have set.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Released before the fields are cleared, so this binding no longer points at the
        // activity.
        this.target = null;

        // Every field assigned in the constructor is reset here; add a matching line when binding
        // a new view.
        target.scrollView = null;
        target.etScenename = null;
        target.ivImage = null;
        target.ltImage = null;
        target.tvAddshebei = null;
        target.mMyStationList = null;
        target.tvNum = null;
        target.tvAddsport = null;
        target.tvLostsport = null;
        target.ltTime = null;
        target.tvTimes = null;
        target.tvAddpicture = null;
        target.checkViewNotify = null;
        target.ltSmartcenter = null;
        target.tvLocalcentercontent = null;
        target.tvSmartcenter = null;
        target.ivSmartcenter = null;
        target.tvAvail = null;
        target.tvTask = null;
        target.tvAction = null;
        target.btDelete = null;
        target.rlAdddevice = null;
        target.imAdd = null;
        target.llAddText = null;
        target.llImage = null;
    }
}
