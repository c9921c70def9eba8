/*
 * Connects the four view fields of SceneLimitsActivity to the "all" label, the "all" checkbox, the
 * list and the description text. Lookups start from the decor view unless a root is given. unbind
 * clears them and can run only once.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class SceneLimitsActivity_ViewBinding implements Unbinder {

    private SceneLimitsActivity target;
    @UiThread
    public SceneLimitsActivity_ViewBinding(SceneLimitsActivity target) {
        // This delegates to the two-argument constructor with the window's decor view as the
        // search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SceneLimitsActivity_ViewBinding(SceneLimitsActivity target, View source) {
        this.target=target;


        target.tvAllscene=Utils.findRequiredViewAsType(source,R.id.tv_allscene,"field 'tvAllscene'",TextView.class);
        // check_view must be a CheckBox here. The activity reads its checked state when saving.
        target.checkView=Utils.findRequiredViewAsType(source,R.id.check_view,"field 'checkView'",CheckBox.class);
        target.lvListview=Utils.findRequiredViewAsType(source,R.id.lv_listview,"field 'lvListview'",ListView.class);
        target.tvDescripe=Utils.findRequiredViewAsType(source,R.id.tv_descripe,"field 'tvDescripe'",TextView.class);
    }
    /**
     * Unbind target
     */
    @Override
    @CallSuper
    public void unbind() {
        SceneLimitsActivity target = this.target;
        // target is cleared before the fields, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAllscene=null;
        target.checkView=null;
        target.lvListview=null;
        target.tvDescripe=null;
    }

}
