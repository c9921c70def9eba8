/*
 * Loads a device's capture list for a screen. It shows a loading indicator, asks CaptureModle for
 * the requested page, then hides the indicator and passes either the failure or the result, tagged
 * HttpConstants.getCaptureList, to the view.
 */
package com.solrelin.wywl.dxy.mvp.presenter;

import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPPresenter;
import com.solrelin.wywl.dxy.mvp.callback.MvpCallback;
import com.solrelin.wywl.dxy.mvp.contract.CaptureContract;
import com.solrelin.wywl.dxy.mvp.model.CaptureModle;

public class CapturePresenter extends BaseMVPPresenter<CaptureContract.View> implements CaptureContract.Presenter {
    private CaptureContract.View view;
    private CaptureContract.Model model;

    public CapturePresenter(CaptureContract.View view) {
        this.view = view;
        model = new CaptureModle();
    }

    @Override
    public void getCaptureList(String devNo, String start, String stop, int pageIndex, int pageSize) {
        // The indicator is hidden in onFailure and in onSuccess rather than in onComplete, which
        // is empty, so each outcome clears it on its own.
        view.showLoading();
        model.getCaptureList(devNo, start, stop, pageIndex, pageSize, new MvpCallback<Object>() {
            @Override
            public void onFailure(int code, String s) {
                view.hideLoading();
                view.onfailed(code, s);
            }

            @Override
            public void onSuccess(Object o) {
                view.hideLoading();
                view.onSuccess(HttpConstants.getCaptureList, o);
            }

            @Override
            public void onComplete() {
            }
        });
    }

}
