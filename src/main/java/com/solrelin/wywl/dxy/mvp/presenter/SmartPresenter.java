/*
 * Drives the gateway screens. Each public method shows the loading indicator, passes its argument
 * to a SmartModel built in the constructor, and routes the model's callbacks back to the view it
 * was given. Success results reach view.onSuccess tagged with an HttpConstants code per request,
 * so one view callback can serve all three queries.
 */
package com.solrelin.wywl.dxy.mvp.presenter;

import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPPresenter;
import com.solrelin.wywl.dxy.mvp.callback.MvpCallback;
import com.solrelin.wywl.dxy.mvp.contract.SmartContract;
import com.solrelin.wywl.dxy.mvp.model.SmartModel;

public class SmartPresenter extends BaseMVPPresenter<SmartContract.View> implements SmartContract.Presenter {

    /**
     * Created in the constructor, so each presenter owns its own SmartModel instance.
     */
    private SmartContract.Model model;
    /**
     * The view from the constructor, which every callback below calls with no null check.
     */
    private SmartContract.View view;

    public SmartPresenter(SmartContract.View view) {
        this.view = view;
        this.model = new SmartModel();
    }


    /**
     * 获取用户可用网关
     *
     * @param homeId
     */
    @Override
    public void applicablegateways(int homeId) {
        // A zero homeId is dropped silently: no loading shown and no view callback at all.
        if (homeId == 0) {
            return;
        }
        view.showLoading();
        // The loader is hidden only in onComplete, never in onFailure or onSuccess, so hiding it
        // depends on the model calling onComplete.
        model.applicablegateways(homeId, new MvpCallback<Object>() {
            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String str) {
                view.onfailed(code, str);
            }

            @Override
            public void onSuccess(Object data) {

                // The CODE_APPLICABLEGATEWAYS tag tells the shared view callback that this result
                // is the gateway list, passed as an untyped Object.
                view.onSuccess(HttpConstants.CODE_APPLICABLEGATEWAYS, data);
            }
        });

    }


    /**
     * 查询替换网关
     *
     * @param homeId
     */
    @Override
    public void getReplaceGateway(int homeId) {
        // This uses the same zero guard as applicablegateways: homeId 0 returns before
        // showLoading.
        if (homeId == 0) {
            return;
        }
        view.showLoading();
        model.getReplaceGateway(homeId, new MvpCallback<Object>() {
            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String str) {
                view.onfailed(code, str);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.getReplaceGateway, data);
            }
        });
    }


    /**
     * 提交替换网关
     *
     * @param json
     */
    @Override
    public void getputReplaceGateway(String json) {
        // There is no guard here, so the json string goes to the model as given, even when it is
        // null or empty.
        view.showLoading();
        model.getputReplaceGateway(json, new MvpCallback<Object>() {
            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String str) {
                view.onfailed(code, str);
            }

            @Override
            public void onSuccess(Object data) {
                // This uses its own tag, distinct from the query above, so the view can tell a
                // submitted replacement from a replacement lookup.
                view.onSuccess(HttpConstants.getputReplaceGateway, data);
            }
        });
    }


}
