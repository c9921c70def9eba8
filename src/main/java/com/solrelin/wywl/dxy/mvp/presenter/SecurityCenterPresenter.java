/*
 * Drives a home security screen through SecurityCenterModel, covering device detail, home
 * evaluation, security statistics, warning logs and warning devices, sensor devices and marking
 * records as read. Each method passes its arguments unchanged to the model with an anonymous
 * MvpCallback. Successful results go to view.onSuccess under a request code, and failures go to
 * view.onfailed with the model's code and message. Every method except setmarkread shows the
 * loading indicator first, and every callback hides it in onComplete.
 */
package com.solrelin.wywl.dxy.mvp.presenter;

import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPPresenter;
import com.solrelin.wywl.dxy.mvp.callback.MvpCallback;
import com.solrelin.wywl.dxy.mvp.contract.SecurityCenterContract;
import com.solrelin.wywl.dxy.mvp.model.SecurityCenterModel;

public class SecurityCenterPresenter extends BaseMVPPresenter<SecurityCenterContract.View> implements SecurityCenterContract.Presenter {
    private SecurityCenterContract.View view;
    /**
     * The model is built once in the constructor and is not shared with other presenters.
     */
    private SecurityCenterContract.Model model;

    public SecurityCenterPresenter(SecurityCenterContract.View view) {
        this.view = view;
        model = new SecurityCenterModel();

    }

    /**
     * category and devNo are passed as strings unchanged. The detail arrives under 127.
     */
    @Override
    public void devicedetail(String category, String devNo) {
        view.showLoading();
        // Both strings go to the model as they are; the presenter does not check them for null or
        // empty values.
        model.devicedetail(category, devNo, new MvpCallback<Object>() {
            @Override
            public void onSuccess(Object obj) {
                view.onSuccess(HttpConstants.CODE_DEVICEDETAIL, obj);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void evaluation(int homeId) {
        view.showLoading();
        // homeId alone selects the home to evaluate; the result is reported under CODE_EVALUATE.
        model.evaluation(homeId, new MvpCallback<Object>() {
            @Override
            public void onSuccess(Object obj) {
                view.onSuccess(HttpConstants.CODE_EVALUATE, obj);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void securitystatistics(int homeId) {
        view.showLoading();
        // The statistics come back as a plain Object, so the view decides how to read them.
        model.securitystatistics(homeId, new MvpCallback<Object>() {
            @Override
            public void onSuccess(Object obj) {
                view.onSuccess(HttpConstants.CODE_SECURITYSTATISTICS, obj);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }


        });
    }

    @Override
    public void securitywarningLog(int homeId, String warningtype, int pageindex, int pageSize) {
        view.showLoading();
        // warningtype is passed as a string, and pageindex and pageSize choose the page; all four
        // values go to the model unchanged.
        model.securitywarningLog(homeId, warningtype, pageindex, pageSize, new MvpCallback<Object>() {
            @Override
            public void onSuccess(Object obj) {
                view.onSuccess(HttpConstants.CODE_SECURITYWARNINGLOG, obj);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }


        });
    }

    @Override
    public void securitywarningdevice(int homeId, String warningtype, int pageindex, int pageSize) {
        view.showLoading();
        model.securitywarningdevice(homeId, warningtype, pageindex, pageSize, new MvpCallback<Object>() {
            @Override
            public void onSuccess(Object obj) {
                // This reuses CODE_SECURITYWARNINGLOG, so a view that sends both warning requests
                // cannot tell their results apart by code. It has to use the payload or remember
                // which request it sent.
                view.onSuccess(HttpConstants.CODE_SECURITYWARNINGLOG, obj);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void sensordevice(int homeId) {
        view.showLoading();
        // The sensor device list for the home arrives under CODE_SENSORDEVICE.
        model.sensordevice(homeId, new MvpCallback<Object>() {
            @Override
            public void onSuccess(Object obj) {
                view.onSuccess(HttpConstants.CODE_SENSORDEVICE, obj);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void setmarkread(int recordid, int maxid) {
        // recordid and maxid go to the model unchanged. No indicator is shown for this call, but
        // onComplete still calls hideLoading.
        model.setmarkread(recordid, maxid, new MvpCallback<Object>() {
            @Override
            public void onSuccess(Object obj) {
                view.onSuccess(HttpConstants.CODE_SETMARKREAD, obj);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

        });
    }

}
