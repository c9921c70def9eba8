/*
 * Turns log-page requests from a view into calls on a LogModel and sends each outcome back to that
 * view. Each public method passes its arguments unchanged to the model method of the same name,
 * along with an anonymous MvpCallback. Successful results go to view.onSuccess with an
 * HttpConstants code for the request, so one view can tell several kinds of log apart. Failures go
 * to view.onfailed with the model's own code and message. Most requests show a loading indicator
 * before the call and hide it from the callback's onComplete.
 */
package com.solrelin.wywl.dxy.mvp.presenter;

import com.solrelin.wywl.dxy.bean.OperationtoareaLogBean;
import com.solrelin.wywl.dxy.bean.WarnLogData;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPPresenter;
import com.solrelin.wywl.dxy.mvp.callback.MvpCallback;
import com.solrelin.wywl.dxy.mvp.contract.LogContract;
import com.solrelin.wywl.dxy.mvp.model.LogModel;

public class LogPresenter extends BaseMVPPresenter<LogContract.View> implements LogContract.Presenter {
    /**
     * Receives every callback below; it is set once in the constructor and never replaced.
     */
    private LogContract.View view;
    private LogContract.Model model;

    public LogPresenter(LogContract.View view) {
        this.view = view;
        // Each presenter builds its own LogModel, so no model instance is shared between
        // presenters.
        model = new LogModel();

    }

    @Override
    public void devicestate(int pageindex, int pageSize, int homeid, String startTime, String endTime, String devNo) {
        // The indicator shown here is hidden only through onComplete, so it stays visible until
        // the model calls onComplete after success or failure.
        view.showLoading();
        model.devicestate(pageindex, pageSize, homeid, startTime, endTime, devNo, new MvpCallback<OperationtoareaLogBean>() {
            @Override
            public void onSuccess(OperationtoareaLogBean operationtoareaLogBean) {
                view.onSuccess(HttpConstants.CODE_devicestatelog, operationtoareaLogBean);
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
    public void getWarnlist(int pageindex, int pagesize, String devno, String category) {
        // No loading indicator is shown for the warning list, and onComplete does nothing, so this
        // request runs with no visible progress.
        model.getWarnlist(pageindex, pagesize, devno, category, new MvpCallback<Object>() {
            @Override
            public void onSuccess(Object obj) {
                view.onSuccess(HttpConstants.CODE_getWarnlist, obj);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void loginlog(int pageindex, int pagesize) {
        view.showLoading();
        // Login logs are paged by index and size only; there is no home, device or time filter.
        model.loginlog(pageindex, pagesize, new MvpCallback<Object>() {
            @Override
            public void onSuccess(Object obj) {
                view.onSuccess(HttpConstants.CODE_LOGINLOG, obj);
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
    public void operation(int pageindex, int pageSize, int homeid, String startTime, String endTime, String devNo) {
        view.showLoading();
        // Operation logs use the same OperationtoareaLogBean type as device-state logs, so the
        // view can separate the two only by the result code.
        model.operation(pageindex, pageSize, homeid, startTime, endTime, devNo, new MvpCallback<OperationtoareaLogBean>() {
            @Override
            public void onSuccess(OperationtoareaLogBean operationtoareaLogBean) {
                view.onSuccess(HttpConstants.CODE_OPERATIONLOG, operationtoareaLogBean);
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
    public void warninglog(int pageindex, int pagesize, String devno, String startTime, String endTime) {
        // Unlike the other requests that hide the indicator, this one does not show it first, yet
        // onComplete still calls hideLoading.
        model.warninglog( pageindex, pagesize, devno, startTime, endTime, new MvpCallback<WarnLogData>() {
            @Override
            public void onSuccess(WarnLogData warnLogData) {
                view.onSuccess(HttpConstants.CODE_ALARMLOG, warnLogData);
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
