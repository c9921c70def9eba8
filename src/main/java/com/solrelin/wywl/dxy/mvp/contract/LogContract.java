/*
 * Declares the contract for a log screen: an empty View, a Model whose five void methods hand back
 * results only through a trailing MvpCallback, and a Presenter with matching callback-free
 * methods. Every signature starts with a page index and a page size.
 */
package com.solrelin.wywl.dxy.mvp.contract;

import com.solrelin.wywl.dxy.bean.OperationtoareaLogBean;
import com.solrelin.wywl.dxy.bean.WarnLogData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPView;
import com.solrelin.wywl.dxy.mvp.callback.MvpCallback;

public interface LogContract {

    interface View extends BaseMVPView {

    }

    interface Model {

        /**
         * devicestate and operation have identical parameter lists and both deliver an
         * OperationtoareaLogBean, so the compiler cannot tell a call to one from a mistaken call
         * to the other.
         */
        void devicestate(int pageindex, int pageSize, int homeid, String startTime, String endTime, String devNo, MvpCallback<OperationtoareaLogBean> callbackRequest);

        /**
         * Unlike the typed log calls, its callback is typed Object, so the receiver must cast.
         */
        void loginlog(int pageindex, int pagesize, MvpCallback<Object> callbackRequest);

        void operation(int pageindex, int pageSize, int homeid, String startTime, String endTime, String devNo, MvpCallback<OperationtoareaLogBean> callbackRequest);

        //获取告警日志
        void warninglog(int pageindex, int pagesize, String devno, String startTime, String endTime, MvpCallback<WarnLogData> callbackRequest);

        //获取告警列表
        void getWarnlist(int pageindex, int pagesize, String devno, String category, MvpCallback<Object> callbackRequest);;
    }

    /**
     * Each method drops the callback but keeps the Model's parameters, in the Model's order.
     */
    interface Presenter {
        void devicestate(int pageindex, int pageSize, int homeid, String startTime, String endTime, String devNo);

        void loginlog(int pageindex, int pagesize);

        void operation(int pageindex, int pageSize, int homeid, String startTime, String endTime, String devNo);

        //告警日志
        void warninglog(int pageindex, int pagesize, String devno, String startTime, String endTime);

        void getWarnlist(int pageindex, int pagesize, String devno, String category);
    }
}
