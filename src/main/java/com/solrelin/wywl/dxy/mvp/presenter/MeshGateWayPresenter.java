/*
 * Sends gateway requests from a view to MeshGateWayModel: creating a link from a device config
 * string, looking up the gateways a device belongs to, linking gateways and fetching product type
 * icons. Successful results reach view.onSuccess under a per-request HttpConstants code. In three
 * of the four failure paths the view gets that same request code instead of the model's code. The
 * view can then match a failure to its request, but it never sees the server's code.
 */
package com.solrelin.wywl.dxy.mvp.presenter;

import com.solrelin.wywl.dxy.bean.mesh.LinkGateWayBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPPresenter;
import com.solrelin.wywl.dxy.mvp.callback.MvpCallback;
import com.solrelin.wywl.dxy.mvp.contract.MeshGateWayContract;
import com.solrelin.wywl.dxy.mvp.model.MeshGateWayModel;

public class MeshGateWayPresenter extends BaseMVPPresenter<MeshGateWayContract.View> implements MeshGateWayContract.Presenter {
    /**
     * The tag text is the same as MeshDataPresenter's, and no method here uses it.
     */
    private static final String TAG = "MeshDataPresenter ";
    private MeshGateWayContract.View view;
    private MeshGateWayContract.Model model;

    public MeshGateWayPresenter(MeshGateWayContract.View view) {
        this.view = view;
        model = new MeshGateWayModel();
    }

    @Override
    public void createlnk(String deviceConfig) {
        view.showLoading();
        model.createlnk(deviceConfig,  new MvpCallback<Object>() {
            @Override
            public void onSuccess(Object obj) {
                view.onSuccess(HttpConstants.CODE_CREATELINK, obj);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The view gets CODE_CREATELINK in place of the model's failure code, together
                // with the model's message.
                view.onfailed(HttpConstants.CODE_CREATELINK, msg);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void getBelongGateways(String deviceNo) {
        // No loading indicator is shown and onComplete does nothing, so this lookup is silent on
        // the view.
        model.getBelongGateway(deviceNo, new MvpCallback<Object>() {
            @Override
            public void onSuccess(Object obj) {
                view.onSuccess(HttpConstants.CODE_GATEWAYS, obj);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(HttpConstants.CODE_GATEWAYS, msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void linkGateWays(LinkGateWayBean linkGateWayBean) {
        model.linkGateWays(linkGateWayBean, new MvpCallback<Object>() {
            @Override
            public void onSuccess(Object obj) {
                // The model's result is dropped and the view gets null, so only CODE_LINKWAY tells
                // it the link succeeded. Failures here, unlike in the other methods, keep the
                // model's code.
                view.onSuccess(HttpConstants.CODE_LINKWAY, null);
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
    public void productsTypeicons(String category, String protoInfo) {
        view.showLoading();
        // category and protoInfo are passed through unchanged; the indicator shown just above is
        // hidden in onComplete.
        model.productsTypeicons(category,protoInfo, new MvpCallback<Object>() {
            @Override
            public void onSuccess(Object obj) {
                view.onSuccess(HttpConstants.CODE_PRODUCTSTYPEICONS, obj);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(HttpConstants.CODE_PRODUCTSTYPEICONS, msg);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }
}
