/*
 * Declares the security center contract. The Model fetches evaluations, statistics, sensor
 * devices, warning devices, warning logs and device details, and sets read marks. Each call
 * answers through an MvpCallback<Object>. The Presenter takes the same arguments without the
 * callback.
 */
package com.solrelin.wywl.dxy.mvp.contract;

import com.solrelin.wywl.dxy.mvp.base.BaseMVPView;
import com.solrelin.wywl.dxy.mvp.callback.MvpCallback;

public interface SecurityCenterContract {
    interface View extends BaseMVPView {
    }

    interface Model {
        void evaluation(int homeId, MvpCallback<Object> mvpCallback);

        void securitystatistics(int homeId, MvpCallback<Object> mvpCallback);

        void sensordevice(int homeId, MvpCallback<Object> mvpCallback);

        /**
         * The warning device and warning log calls share one signature: home id, a warningtype
         * string, then page index before page size.
         */
        void securitywarningdevice(int homeId, String warningtype, int pageindex, int pageSize, MvpCallback<Object> mvpCallback);

        void securitywarningLog(int homeId, String warningtype, int pageindex, int pageSize, MvpCallback<Object> mvpCallback);

        void devicedetail(String category, String devNo, MvpCallback<Object> mvpCallback);

        /**
         * Both ints go to the Model unchanged, recordid first and maxid second.
         */
        void setmarkread(int recordid, int maxid, MvpCallback<Object> mvpCallback);
    }

    interface Presenter {
        void evaluation(int homeId);

        void securitystatistics(int homeId);

        void sensordevice(int homeId);

        void securitywarningdevice(int homeId, String warningtype, int pageindex, int pageSize);

        void securitywarningLog(int homeId, String warningtype, int pageindex, int pageSize);

        void devicedetail(String category, String devNo);

        void setmarkread(int recordid, int maxid);
    }

}
