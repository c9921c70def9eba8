/*
 * Keeps one client per server URL and forwards each request method unchanged to the Retrofit proxy
 * built for that URL, returning a Call that has not yet run.
 */
package com.solrelin.wywl.dxy.httpretrofit;

import com.solrelin.wywl.dxy.bean.ConditionerIotkrBean;
import com.solrelin.wywl.dxy.bean.IotIrConditionerKeyListBean;
import com.solrelin.wywl.dxy.bean.IotIrConditionerListBean;
import com.solrelin.wywl.dxy.bean.IotIrConditionerModeBean;

import retrofit2.Call;

/**
 * A second client, separate from RetrofitManager, for the infrared facade calls (brands, models,
 * keys and key events of air conditioners). Same server setting and token as RetrofitManager.
 */
public class RetrofitManager2 {

    private static RetrofitManager2 instance;

    private final String baseUrl;
    private final RetrofitApi api;

    private RetrofitManager2(String baseUrl) {
        this.baseUrl = baseUrl;
        // The proxy is built once per instance; baseUrl is kept only so getInstance can compare it
        // with the current server setting.
        this.api = RetrofitManager.newRetrofit(baseUrl).create(RetrofitApi.class);
    }

    public static synchronized RetrofitManager2 getInstance() {
        String url = RetrofitManager.serverUrl();
        // A changed server URL makes a new client on the next call, so callers should fetch the
        // instance each time rather than keep it; synchronized stops two threads building clients
        // at once.
        if (instance == null || !instance.baseUrl.equals(url)) {
            instance = new RetrofitManager2(url);
        }
        return instance;
    }

    /**
     * The returned Call must still be enqueued or executed by the caller, and each Call can run
     * only once.
     */
    public Call<IotIrConditionerModeBean> getmodellist(String device_id, String brand_id, String mac) {
        return api.getmodellist(device_id, brand_id, mac);
    }

    public Call<IotIrConditionerListBean> getbrandlist(String mac, String device_id) {
        return api.getbrandlist(mac, device_id);
    }

    public Call<IotIrConditionerKeyListBean> getkeylist(String mac, String kfid) {
        return api.getkeylist(mac, kfid);
    }

    public Call<ConditionerIotkrBean> getkeyeventPhP(String mac, String par, String kfid) {
        return api.getkeyeventPhP(mac, par, kfid);
    }
}
