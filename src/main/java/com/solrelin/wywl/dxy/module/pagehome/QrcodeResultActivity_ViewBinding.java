/*
 * Binds the five views of the scan-result activity. Each is found by id under the root view,
 * checked against its widget class and assigned to the activity's field, and unbind clears all of
 * them. The one-argument constructor uses the window's decor view as the root, and calling unbind
 * twice throws.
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

public class QrcodeResultActivity_ViewBinding implements Unbinder {
    private QrcodeResultActivity target;

    @UiThread
    public QrcodeResultActivity_ViewBinding(QrcodeResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QrcodeResultActivity_ViewBinding(QrcodeResultActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class throws at once, with the field name in the
        // message.
        target.ivDevimage = Utils.findRequiredViewAsType(source, R.id.iv_devimage, "field 'ivDevimage'", ImageView.class);
        target.tvDevname = Utils.findRequiredViewAsType(source, R.id.tv_devname, "field 'tvDevname'", TextView.class);
        target.tvDescripe = Utils.findRequiredViewAsType(source, R.id.tv_descripe, "field 'tvDescripe'", TextView.class);
        target.tvDevno = Utils.findRequiredViewAsType(source, R.id.tv_devno, "field 'tvDevno'", TextView.class);
        target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QrcodeResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a repeated unbind fails fast at the check above.
        this.target = null;

        // After this, the activity no longer refers to any of the bound views.
        target.ivDevimage = null;
        target.tvDevname = null;
        target.tvDescripe = null;
        target.tvDevno = null;
        target.tvCommit = null;
    }
}
