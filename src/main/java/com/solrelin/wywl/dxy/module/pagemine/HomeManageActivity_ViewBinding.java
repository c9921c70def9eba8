/*
 * Fills the activity's view fields from the layout by id, and clears them again. The one-argument
 * constructor searches the activity window's decor view; the two-argument one searches any given
 * source view. Utils.findRequiredViewAsType fails when an id is absent or the view has a different
 * type, so every listed field is set once construction completes. unbind nulls each bound field
 * and drops the target, so a second call throws.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class HomeManageActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is null after unbind, which is how a repeated
     * unbind is detected.
     */
    private HomeManageActivity target;

    @UiThread
    public HomeManageActivity_ViewBinding(HomeManageActivity target) {
        // Searching the decor view finds ids anywhere in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeManageActivity_ViewBinding(HomeManageActivity target, View source) {
        this.target = target;

        // Each field name is passed along so a failed lookup can name the field it was for.
        target.ltHomename = Utils.findRequiredViewAsType(source, R.id.lt_homename, "field 'ltHomename'", LinearLayout.class);
        target.tvHomename = Utils.findRequiredViewAsType(source, R.id.tv_homename, "field 'tvHomename'", TextView.class);
        target.ivHomeqrcode = Utils.findRequiredViewAsType(source, R.id.iv_homeqrcode, "field 'ivHomeqrcode'", ImageView.class);
        target.ltHomeqrcode = Utils.findRequiredViewAsType(source, R.id.lt_homeqrcode, "field 'ltHomeqrcode'", LinearLayout.class);
        target.tvPeopleqx = Utils.findRequiredViewAsType(source, R.id.tv_peopleqx, "field 'tvPeopleqx'", TextView.class);
        target.ltMyqx = Utils.findRequiredViewAsType(source, R.id.lt_myqx, "field 'ltMyqx'", LinearLayout.class);
        target.ltPeoplemanage = Utils.findRequiredViewAsType(source, R.id.lt_peoplemanage, "field 'ltPeoplemanage'", LinearLayout.class);
        target.ltHomemanage = Utils.findRequiredViewAsType(source, R.id.lt_homemanage, "field 'ltHomemanage'", LinearLayout.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
        target.ltContainer = Utils.findRequiredViewAsType(source, R.id.lt_container, "field 'ltContainer'", LinearLayout.class);
        target.tvHomelocation = Utils.findRequiredViewAsType(source, R.id.tv_homelocation, "field 'tvHomelocation'", TextView.class);
        target.ltHomelocation = Utils.findRequiredViewAsType(source, R.id.lt_homelocation, "field 'ltHomelocation'", LinearLayout.class);
        target.tvManagedetail = Utils.findRequiredViewAsType(source, R.id.tv_managedetail, "field 'tvManagedetail'", TextView.class);
        target.ltHomegiveother = Utils.findRequiredViewAsType(source, R.id.lt_homegiveother, "field 'ltHomegiveother'", LinearLayout.class);
        target.ltCommon = Utils.findRequiredViewAsType(source, R.id.lt_common, "field 'ltCommon'", LinearLayout.class);
        target.tvPeoplenum = Utils.findRequiredViewAsType(source, R.id.tv_peoplenum, "field 'tvPeoplenum'", TextView.class);
        target.tvRoomnum = Utils.findRequiredViewAsType(source, R.id.tv_roomnum, "field 'tvRoomnum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeManageActivity target = this.target;
        // Guards against unbinding twice; the target is cleared before the fields so the guard
        // holds even if a later step fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views, so they can be released
        // with the layout.
        target.ltHomename = null;
        target.tvHomename = null;
        target.ivHomeqrcode = null;
        target.ltHomeqrcode = null;
        target.tvPeopleqx = null;
        target.ltMyqx = null;
        target.ltPeoplemanage = null;
        target.ltHomemanage = null;
        target.tvDelete = null;
        target.iv1 = null;
        target.iv2 = null;
        target.ltContainer = null;
        target.tvHomelocation = null;
        target.ltHomelocation = null;
        target.tvManagedetail = null;
        target.ltHomegiveother = null;
        target.ltCommon = null;
        target.tvPeoplenum = null;
        target.tvRoomnum = null;
    }
}
