/*
 * Binds the view fields of `BreakerDataActivity` by id and clears them again. The single-argument
 * constructor uses the window's decor view as the search root. `findRequiredViewAsType` throws if
 * a view is missing or of another type. `unbind` nulls the target first, so a second call fails
 * with `IllegalStateException` instead of touching fields twice.
 */
package com.solrelin.wywl.dxy.module.mesh.socket;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class BreakerDataActivity_ViewBinding implements Unbinder {
    private BreakerDataActivity target;

    @UiThread
    public BreakerDataActivity_ViewBinding(BreakerDataActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BreakerDataActivity_ViewBinding(BreakerDataActivity target, View source) {
        this.target = target;

        // The description strings name the field for the exception message when lookup fails.
        target.meshDataList = Utils.findRequiredViewAsType(source, R.id.meshDataList, "field 'meshDataList'", RecyclerView.class);
        target.meshDataName = Utils.findRequiredViewAsType(source, R.id.meshDataName, "field 'meshDataName'", TextView.class);
        target.meshDataType = Utils.findRequiredViewAsType(source, R.id.meshDataType, "field 'meshDataType'", TextView.class);
        target.meshDataTypeIcon = Utils.findRequiredViewAsType(source, R.id.meshDataTypeIcon, "field 'meshDataTypeIcon'", ImageView.class);
        target.meshDataGroup = Utils.findRequiredViewAsType(source, R.id.meshDataGroup, "field 'meshDataGroup'", RadioGroup.class);
        target.meshDataFault = Utils.findRequiredViewAsType(source, R.id.meshDataFault, "field 'meshDataFault'", RadioButton.class);
        target.meshDataAll = Utils.findRequiredViewAsType(source, R.id.meshDataAll, "field 'meshDataAll'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BreakerDataActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to its views after unbinding.
        target.meshDataList = null;
        target.meshDataName = null;
        target.meshDataType = null;
        target.meshDataTypeIcon = null;
        target.meshDataGroup = null;
        target.meshDataFault = null;
        target.meshDataAll = null;
    }
}
