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
     * @param mAreaId
     * @param ids
     */
    @Override
    public void getWarningListByIds(int mAreaId, String ids) {
        // No check on mAreaId or ids; the request is always sent.
        view.showLoading();
        model.getWarningListByIds(mAreaId, ids, new MvpCallback<String>() {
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
     * @param homeId
     * @param opStatus
     * @param startDay
     * @param stopDay
     * @param pageSize
     * @param pageIndex
     */
    @Override
    public void getWarnsHomewtp(int homeId, int opStatus, String startDay, String stopDay, int pageSize, int pageIndex) {
        // Paging values are forwarded as given; nothing here checks that pageSize or pageIndex are
        // positive.
        view.showLoading();
        model.getWarnsHomewtp(homeId, opStatus, startDay, stopDay, pageSize, pageIndex, new MvpCallback<String>() {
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
