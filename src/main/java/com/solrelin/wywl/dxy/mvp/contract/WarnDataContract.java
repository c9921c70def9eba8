/*
 * Declares the warning list contract. Both Model calls deliver their result as a String through
 * MvpCallback, and the Presenter mirrors them without the callback.
 */
package com.solrelin.wywl.dxy.mvp.contract;

import com.solrelin.wywl.dxy.mvp.base.BaseMVPView;
import com.solrelin.wywl.dxy.mvp.callback.MvpCallback;

public interface WarnDataContract {
    interface View extends BaseMVPView {
    }

    interface Model {
        /**
         * All ids arrive as one string argument, not as a list.
         */
        void getWarningListByIds(int mAreaId, String ids, MvpCallback<String> mvpCallback);

        /**
         * pageSize comes before pageIndex, both as ints. Arguments must keep this exact
         * order.
         */
        void getWarnsHomewtp(int homeId, int opStatus, String startDay, String stopDay, int pageSize, int pageIndex, MvpCallback<String> mvpCallback);

    }

    interface Presenter {
        void getWarningListByIds(int mAreaId, String ids);

        void getWarnsHomewtp(int homeId, int opStatus, String startDay, String stopDay, int pageSize, int pageIndex);

    }

}
