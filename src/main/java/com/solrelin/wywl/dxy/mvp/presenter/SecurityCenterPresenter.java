package com.solrelin.wywl.dxy.mvp.presenter;

import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPPresenter;
import com.solrelin.wywl.dxy.mvp.callback.MvpCallback;
import com.solrelin.wywl.dxy.mvp.contract.SecurityCenterContract;
import com.solrelin.wywl.dxy.mvp.model.SecurityCenterModel;

/**
 * Presenter for the security center screens. Every request except setmarkread shows the loading
 * indicator first and hides it in onComplete.
 */
public class SecurityCenterPresenter extends BaseMVPPresenter<SecurityCenterContract.View> implements SecurityCenterContract.Presenter {
    private SecurityCenterContract.View view;
    private SecurityCenterContract.Model model;

    public SecurityCenterPresenter(SecurityCenterContract.View view) {
        this.view = view;
        model = new SecurityCenterModel();

    }

    /**
     * homeId and deviceId are passed as strings unchanged. The detail arrives under 127.
     */
    @Override
    public void devicedetail(String homeId, String deviceId) {
        view.showLoading();
        model.devicedetail(homeId, deviceId, new MvpCallback<Object>() {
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

    /**
     * Evaluation arrives under 221 and statistics under 220; each number is used by one method
     * only.
     */
    @Override
    public void evaluation(int id) {
        view.showLoading();
        model.evaluation(id, new MvpCallback<Object>() {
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
    public void securitystatistics(int id) {
        view.showLoading();
        model.securitystatistics(id, new MvpCallback<Object>() {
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

    /**
     * securitywarningLog and securitywarningdevice take the same arguments but call different
     * model methods. Both deliver under 218, so the view handles them through one branch.
     */
    @Override
    public void securitywarningLog(int id, String the_uuid, int the_minor, int state) {
        view.showLoading();
        model.securitywarningLog(id, the_uuid, the_minor, state, new MvpCallback<Object>() {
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
    public void securitywarningdevice(int id, String the_uuid, int the_minor, int state) {
        view.showLoading();
        model.securitywarningdevice(id, the_uuid, the_minor, state, new MvpCallback<Object>() {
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

    /**
     * Sensor devices arrive under 217.
     */
    @Override
    public void sensordevice(int id) {
        view.showLoading();
        model.sensordevice(id, new MvpCallback<Object>() {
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

    /**
     * No showLoading here, but onComplete calls hideLoading, so hideLoading must be harmless when
     * no indicator is shown. The result arrives under 219.
     */
    @Override
    public void setmarkread(int id, int id1) {
        model.setmarkread(id, id1, new MvpCallback<Object>() {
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
