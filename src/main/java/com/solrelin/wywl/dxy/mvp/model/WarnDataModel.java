/*
 * Requests warning data for a home and relays each reply as a raw, unparsed String to the caller's
 * MvpCallback<String>. One call posts a body built from a map. The other passes paging and date
 * filters as separate arguments. Nothing is cached, and results arrive asynchronously after
 * enqueue.
 */
package com.solrelin.wywl.dxy.mvp.model;

import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.PostBody;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.mvp.callback.MvpCallback;
import com.solrelin.wywl.dxy.mvp.contract.WarnDataContract;

import java.util.HashMap;
import java.util.Map;

public class WarnDataModel implements WarnDataContract.Model {

    @Override
    public void getWarningListByIds(int mAreaId, String ids, final MvpCallback<String> callback) {
        Map<String, String> maps = new HashMap<>();
        // mAreaId is sent under the key homeId, converted to text, so 12 becomes "12". ids is put
        // in unchanged under warningIds.
        maps.put("homeId", mAreaId + "");
        maps.put("warningIds", ids);
        RetrofitManager.getInstance().getWarningListByIds(PostBody.toBody(maps)).enqueue(new MyCallback<String>() {
            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int code, String s) {
                callback.onFailure(code, s);
            }

            @Override
            public void onSuccess(String s) {
                callback.onSuccess(s);
            }
        });
    }

    @Override
    public void getWarnsHomewtp(int homeId, int opStatus, String startDay, String stopDay, int pageSize, final int pageIndex, final MvpCallback<String> callback) {
        // All six filters go through in the order received, so pageSize comes before pageIndex
        // here as well.
        RetrofitManager.getInstance().getWarnsHomewtp(homeId, opStatus, startDay, stopDay, pageSize, pageIndex).enqueue(new MyCallback<String>() {
            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int code, String s) {
                callback.onFailure(code, s);
            }

            @Override
            public void onSuccess(String s) {
                callback.onSuccess(s);
            }
        });
    }

}
