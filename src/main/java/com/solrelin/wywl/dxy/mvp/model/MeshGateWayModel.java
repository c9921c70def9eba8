/*
 * Sends gateway requests: linking a gateway, creating one from a configuration string, fetching
 * the gateways tied to a device number and fetching product-type icons. Each method enqueues one
 * call on the RetrofitManager singleton and passes the result, the error code and message, and
 * completion to an Object-typed MvpCallback, so the receiver must cast to the bean named in that
 * method's MyCallback. productsTypeicons is the only method that picks between two endpoints,
 * depending on whether protoInfo is empty.
 */
package com.solrelin.wywl.dxy.mvp.model;

import android.text.TextUtils;

import com.solrelin.wywl.dxy.bean.CommonBean;
import com.solrelin.wywl.dxy.bean.DeviceData;
import com.solrelin.wywl.dxy.bean.GatewaysOfHome;
import com.solrelin.wywl.dxy.bean.SelectDeviceClassBean;
import com.solrelin.wywl.dxy.bean.mesh.LinkGateWayBean;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.PostBody;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.mvp.callback.MvpCallback;
import com.solrelin.wywl.dxy.mvp.contract.MeshGateWayContract;
import com.solrelin.wywl.dxy.utils.JsonUtils;

import retrofit2.Call;

public class MeshGateWayModel implements MeshGateWayContract.Model {


    @Override
    public void linkGateWays(LinkGateWayBean gateWayBean, final MvpCallback<Object> callback) {

        // The bean is serialised to JSON by JsonUtils and wrapped as the request body. The reply
        // is parsed as DeviceData rather than a plain status bean.
        RetrofitManager.getInstance()
                .linkGateway(PostBody.toBody(JsonUtils.parseBeantojson(gateWayBean)))
                .enqueue(new MyCallback<DeviceData>() {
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
                });
    }

    /**
     * 新增网关
     * @param deviceConfig
     * @param callback
     */
    @Override
    public void createlnk(String deviceConfig, final MvpCallback<Object> callback) {
        // Unlike linkGateWays, the configuration arrives as a string and goes into the body
        // unchanged. The reply is only a CommonBean status.
        RetrofitManager.getInstance()
                .createlnk(PostBody.toBody(deviceConfig))
                .enqueue(new MyCallback<CommonBean>() {
                    @Override
                    public void onSuccess(CommonBean data) {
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
     * 获取现有的网关
     * @param homeId
     * @param callback
     */
    @Override
    public void getBelongGateway(String deviceNo, final MvpCallback<Object> callback) {
        // deviceNo is a String for this request.
        RetrofitManager.getInstance().getBelongGateways(deviceNo).enqueue(new MyCallback<GatewaysOfHome>() {
            @Override
            public void onSuccess(GatewaysOfHome data) {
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
    public void productsTypeicons(String category,String protoInfo,final MvpCallback<Object> callback) {

        // Only the call is chosen by branch. Both endpoints return SelectDeviceClassBean, so the
        // single enqueue and callback below serve either one.
        Call<SelectDeviceClassBean> call;

        // TextUtils.isEmpty treats both null and "" as empty, and then only category is sent.
        // Whitespace such as " " counts as non-empty and selects productsTypeicons2.
        if(!TextUtils.isEmpty(protoInfo))
        {
            // For example, category "light" with protoInfo "ble" calls productsTypeicons2("light",
            // "ble"), while the same category with protoInfo null or "" calls
            // productsTypeicons("light").
            call =RetrofitManager.getInstance().productsTypeicons2(category,protoInfo);
        }else
        {
            call = RetrofitManager.getInstance().productsTypeicons(category);
        }

        call.enqueue(new MyCallback<SelectDeviceClassBean>() {
            @Override
            public void onSuccess(SelectDeviceClassBean data) {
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
}
