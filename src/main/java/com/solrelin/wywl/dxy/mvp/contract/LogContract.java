package com.solrelin.wywl.dxy.mvp.contract;

import com.solrelin.wywl.dxy.bean.OperationtoareaLogBean;
import com.solrelin.wywl.dxy.bean.WarnLogData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPView;
import com.solrelin.wywl.dxy.mvp.callback.MvpCallback;

/**
 * Same three-role layout as HomeDataContract. View adds nothing to BaseMVPView.
 */
public interface LogContract {

    interface View extends BaseMVPView {

    }

    /**
     * Results return only through the callback. devicestate, operation and warninglog deliver
     * beans, while the others deliver Object.
     */
    interface Model {

        void devicestate(int deviceid, int androidUid, int apnNumber, String pageNumber, String fromWhereScan, String path, MvpCallback<OperationtoareaLogBean> callbackRequest);

        void loginlog(int good, int actionItems, MvpCallback<Object> callbackRequest);

        void operation(int homeid, int regionCode, int tvModel, String tvCloudUsername, String android_uid, String path, MvpCallback<OperationtoareaLogBean> callbackRequest);

        //获取告警日志
        void warninglog(int p, int iditems, String catsfilename, String path, String user_name, MvpCallback<WarnLogData> callbackRequest);

        //获取告警列表
        void getWarnlist(int homeid, int regionCode, String tvCloudSubtype, String tvCloudOsversion, MvpCallback<Object> callbackRequest);;
    }

    /**
     * Each method drops the callback but keeps the Model's type order. Names differ, so match
     * arguments by position.
     */
    interface Presenter {
        void devicestate(int deviceid, int androidUid, int apnNumber, String pageNumber, String fromWhereScan, String path);

        void loginlog(int good, int actionItems);

        void operation(int homeid, int regionCode, int tvModel, String tvCloudUsername, String android_uid, String path);

        //告警日志
        void warninglog(int homeid, int regionCode, String tvCloudUsername, String android_uid, String path);

        void getWarnlist(int homeid, int regionCode, String tvCloudUsername, String android_uid);
    }
}
