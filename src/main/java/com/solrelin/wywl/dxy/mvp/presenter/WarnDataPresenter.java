package com.solrelin.wywl.dxy.mvp.presenter;

import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPPresenter;
import com.solrelin.wywl.dxy.mvp.callback.MvpCallback;
import com.solrelin.wywl.dxy.mvp.contract.WarnDataContract;
import com.solrelin.wywl.dxy.mvp.model.WarnDataModel;

/**
 * Results come back as raw Strings and are passed to the view unparsed, tagged with a request
 * code.
 */
public class WarnDataPresenter extends BaseMVPPresenter<WarnDataContract.View> implements WarnDataContract.Presenter {

    private WarnDataContract.Model model;
    private WarnDataContract.View view;

    public WarnDataPresenter(WarnDataContract.View view) {
        this.view = view;
        this.model = new WarnDataModel();
    }


    /**
     * 按ID查询报警
     * @param uid
     * @param addrs
     */
    @Override
    public void getWarningListByIds(int uid, String addrs) {
        // No check on uid or addrs; the request is always sent.
        view.showLoading();
        model.getWarningListByIds(uid, addrs, new MvpCallback<String>() {
            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String str) {
                view.onfailed(code, str);
            }

            @Override
            public void onSuccess(String data) {
                view.onSuccess(HttpConstants.getWarningListByIds, data);
            }
        });
    }



    /**
     * 按类型和时间分页获取预警数据
     * @param uid
     * @param wtp
     * @param start
     * @param end
     * @param pageNum
     * @param pageSize
     */
    @Override
    public void getWarnsHomewtp(int uid, int wtp, String start, String end, int pageNum, int pageSize) {
        // Paging values are forwarded as given; nothing here checks that pageNum or pageSize are
        // positive.
        view.showLoading();
        model.getWarnsHomewtp(uid, wtp, start, end, pageNum, pageSize, new MvpCallback<String>() {
            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String str) {
                view.onfailed(code, str);
            }

            @Override
            public void onSuccess(String data) {
                view.onSuccess(HttpConstants.getWarnsHomewtp, data);
            }
        });
    }



}
