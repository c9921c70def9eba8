/*
 * Fetches security-sensor data for a home: statistics, an evaluation, warning logs and warning
 * devices, sensor devices, a single device's detail, and marking records as read. Each method
 * enqueues one call on the RetrofitManager singleton and passes the parsed bean, or the error code
 * and message, and then completion to an Object-typed MvpCallback, so the receiver must cast to
 * the bean named in that method's MyCallback. securitywarningLog and securitywarningdevice take
 * the same arguments and both yield SecurityWarmLogBean, so one handler can read either result;
 * they differ only in the endpoint called.
 */
package com.solrelin.wywl.dxy.mvp.model;

import com.solrelin.wywl.dxy.bean.CommonBean;
import com.solrelin.wywl.dxy.bean.DeviceData;
import com.solrelin.wywl.dxy.bean.securitysensor.SecurityEvaluateBean;
import com.solrelin.wywl.dxy.bean.securitysensor.SecurityWarmLogBean;
import com.solrelin.wywl.dxy.bean.securitysensor.SecuritystatistisBean;
import com.solrelin.wywl.dxy.bean.securitysensor.SensorBean;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.mvp.callback.MvpCallback;
import com.solrelin.wywl.dxy.mvp.contract.SecurityCenterContract;

public class SecurityCenterModel implements SecurityCenterContract.Model {
    /**
     * homeId is the only input, and the reply is parsed as SecuritystatistisBean before it reaches
     * the callback.
     */
    @Override
    public void securitystatistics(int homeId, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().securitystatistics(homeId).enqueue(new MyCallback<SecuritystatistisBean>() {
            @Override
            public void onSuccess(SecuritystatistisBean data)
            {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(int errorCode, String msg)
            {
                callback.onFailure(errorCode,msg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * The request has the same single-homeId shape as securitystatistics but returns a
     * SecurityEvaluateBean, so a receiver sharing one callback for both must check the type before
     * casting.
     */
    @Override
    public void evaluation(int homeId, final MvpCallback<Object> callback) {

        RetrofitManager.getInstance().evaluation(homeId).enqueue(new MyCallback<SecurityEvaluateBean>() {
            @Override
            public void onSuccess(SecurityEvaluateBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(int errorCode, String msg)
            {
                callback.onFailure(errorCode,msg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    @Override
    public void securitywarningLog(int homeId, String warningtype,int pageindex,int pageSize, final MvpCallback<Object> callback) {

        // warningtype goes out as given, with no format or null check. pageindex and pageSize are
        // sent unchecked.
        RetrofitManager.getInstance().securitywarningLog(homeId,warningtype,pageindex,pageSize).enqueue(new MyCallback<SecurityWarmLogBean>() {
            @Override
            public void onSuccess(SecurityWarmLogBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode,msg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    @Override
    public void devicedetail(String category, String devNo, final MvpCallback<Object> callback)
    {
        // category and devNo are passed as given.
        RetrofitManager.getInstance().devicedetail(category, devNo).enqueue(
                new MyCallback<DeviceData>() {
                    // The DeviceData bean is handed over as Object, so the receiver must cast it
                    // back before reading device fields.
                    @Override
                    public void onSuccess(DeviceData data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        callback.onFailure(errorCode,msg);
                    }

                    @Override
                    public void onComplete() {
                        callback.onComplete();
                    }
                }
        );

    }

    /**
     * Only homeId is sent, and the reply is parsed as SensorBean.
     */
    @Override
    public void sensordevice(int homeId, final MvpCallback<Object> callback)
    {
        RetrofitManager.getInstance().sensordevice(homeId).enqueue(new MyCallback<SensorBean>() {
            @Override
            public void onSuccess(SensorBean data)
            {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode,msg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });

    }

    /**
     * Arguments go out in the order homeId, warningtype, pageindex, pageSize, the same order as
     * securitywarningLog. Because the last two are both int, swapping them still compiles. The
     * result is the same SecurityWarmLogBean as the warning log.
     */
    @Override
    public void securitywarningdevice(int homeId, String warningtype, int pageindex, int pageSize,final MvpCallback<Object> callback)
    {
        RetrofitManager.getInstance().securitywarningdevice(homeId, warningtype, pageindex, pageSize).enqueue(new MyCallback<SecurityWarmLogBean>() {
            @Override
            public void onSuccess(SecurityWarmLogBean data)
            {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode,msg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    @Override
    public void setmarkread(int recordid, int maxid, final MvpCallback<Object> callback) {
        // maxid is an int here. The CommonBean result reports only the server's status for the
        // mark-read request.
        RetrofitManager.getInstance().setmarkread(recordid, maxid).enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean data)
            {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(int errorCode, String msg)
            {
                callback.onFailure(errorCode,msg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }
}
