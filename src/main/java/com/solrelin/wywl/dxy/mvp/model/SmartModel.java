/*
 * Sends three gateway requests for a home and relays each reply to a presenter's MvpCallback. Each
 * method builds its request through the RetrofitManager singleton, enqueues it and passes
 * MyCallback's onComplete, onFailure and onSuccess on one to one. The class holds no state and
 * returns before any reply arrives. All three callbacks are typed MvpCallback<Object>, so the
 * receiver must cast the result to ApplicableGatewayBean, ReplaceGatewayBean or CommonBean
 * according to the call it made.
 */
package com.solrelin.wywl.dxy.mvp.model;

import com.solrelin.wywl.dxy.bean.ApplicableGatewayBean;
import com.solrelin.wywl.dxy.bean.CommonBean;
import com.solrelin.wywl.dxy.bean.ReplaceGatewayBean;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.PostBody;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.mvp.callback.MvpCallback;
import com.solrelin.wywl.dxy.mvp.contract.SmartContract;

public class SmartModel implements SmartContract.Model {

    @Override
    public void applicablegateways(int homeId, final MvpCallback<Object> callback) {
        // homeId goes through unchanged, and the typed ApplicableGatewayBean is widened to Object
        // on its way to the caller.
        RetrofitManager.getInstance().applicablegateways(homeId).enqueue(new MyCallback<ApplicableGatewayBean>() {
            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int code, String s) {
                callback.onFailure(code, s);
            }

            @Override
            public void onSuccess(ApplicableGatewayBean applicableGatewayBean) {
                callback.onSuccess(applicableGatewayBean);
            }
        });
    }


    @Override
    public void getReplaceGateway(int homeId, final MvpCallback<Object> callback) {
        // This is the same shape as applicablegateways, with only the endpoint and the
        // ReplaceGatewayBean reply type differing.
        RetrofitManager.getInstance().getReplaceGateway(homeId).enqueue(new MyCallback<ReplaceGatewayBean>() {
            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int code, String s) {
                callback.onFailure(code, s);
            }

            @Override
            public void onSuccess(ReplaceGatewayBean replaceGatewayBean) {
                callback.onSuccess(replaceGatewayBean);
            }
        });
    }

    @Override
    public void getputReplaceGateway(String param, final MvpCallback<Object> callback) {
        // param is a ready-made body string that PostBody.toBody wraps for the request, so the
        // caller builds its whole content. The reply is a CommonBean, not a gateway bean.
        RetrofitManager.getInstance()
                .getputReplaceGateway(PostBody.toBody(param)).enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int code, String s) {
                callback.onFailure(code, s);
            }

            @Override
            public void onSuccess(CommonBean commonBean) {
                callback.onSuccess(commonBean);
            }
        });
    }

}
