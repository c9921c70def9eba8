package com.solrelin.wywl.dxy.mvp.contract;

import com.solrelin.wywl.dxy.mvp.base.BaseMVPView;
import com.solrelin.wywl.dxy.mvp.callback.MvpCallback;

public interface WarnDataContract {
    interface View extends BaseMVPView {
    }

    interface Model {
        void getWarningListByIds(int mAreaId, String ids, MvpCallback<String> mvpCallback);

        /**
         * Two page sizes are passed, one as a String and one as an int. Arguments must keep this
         * exact order.
         */
        void getWarnsHomewtp(int homeId, int opStatus, String startDay, String stopDay, int pageSize, int pageIndex, MvpCallback<String> mvpCallback);

    }

    interface Presenter {
        void getWarningListByIds(int id, String ids);

        void getWarnsHomewtp(int id, int start, String start1, String pageSize, int page, int pageSize1);

    }

}
