/*
 * Declares empty View, Model and Presenter roles; View only inherits BaseMVPView.
 */
package com.solrelin.wywl.dxy.mvp.contract;

import com.solrelin.wywl.dxy.mvp.base.BaseMVPView;

public interface WorkOrderContract {
    interface View extends BaseMVPView {
    }

    interface Model {
    }

    interface Presenter {
    }

}
