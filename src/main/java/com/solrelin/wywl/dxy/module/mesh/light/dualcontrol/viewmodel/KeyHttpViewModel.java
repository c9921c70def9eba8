/*
 * Fetches panel records from the server into a map keyed by device number, asks for a free group
 * address, and saves a record. Each outcome is posted as an integer code on the inherited http
 * live data, for the page to react to. A pending counter lets one success code cover one fetch or
 * two: getSinglePanelList waits for both devices, and getLightGroupParams waits for one. Calling
 * init before a new round keeps old records, the old address and the old count from carrying over.
 */
package com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.viewmodel;

import com.solrelin.wywl.dxy.bean.CommonBean;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.PostBody;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.bean.PanelKeyBean;
import com.solrelin.wywl.dxy.module.mesh.light.group.bean.GroupLightBean;
import com.solrelin.wywl.dxy.module.mesh.light.group.bean.HttpData;
import com.solrelin.wywl.dxy.module.mesh.viewmodel.HttpCodeViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The server side of panel keys (dual control and light panels): the panel records of a device,
 * a free group address, and saving a record. Outcomes are posted as result codes.
 */
public class KeyHttpViewModel extends HttpCodeViewModel {
    public final static int GET_PANEL_SUCCESS = 258;
    public final static int HTTP_FAIL = 259;
    public final static int GET_ADDRESS_SUCCESS = 260;
    public final static int SET_KEY_FAIL = 263;
    public final static int UPDATE_PANEL_SUCCESS = 264;
    public final static int UPDATE_PANEL_FAIL = 265;

    /**
     * A device's entry is replaced on each successful fetch for it; getPanelKeyList reads from
     * here.
     */
    private final Map<String, List<PanelKeyBean>> panelKeyMap = new HashMap<>();
    /**
     * Set only when the server reports a usable address; null before that or after init.
     */
    private String address;
    /**
     * The number of fetches still owed before GET_PANEL_SUCCESS is posted.
     */
    private int pending;

    public void init() {
        panelKeyMap.clear();
        address = null;
        pending = 0;
    }

    private String homeId() {
        return "" + SPutils.getInt("homeid2");
    }

    public String getAddress() {
        return address;
    }

    public List<PanelKeyBean> getPanelKeyList(String devNo) {
        List<PanelKeyBean> list = panelKeyMap.get(devNo);
        // An unknown device gets a new empty list that is not stored. A known device gets the
        // stored list itself, not a copy.
        return list == null ? new ArrayList<>() : list;
    }

    //两个面板的联控数据，都取到后回调258
    public void getSinglePanelList(String configDevNo, String devNo) {
        // The count is set before either request goes out, so the first reply can't reach zero
        // early. For example, the replies take it from 2 to 1, then from 1 to 0, and only the
        // second reply posts success. If both numbers are the same, the second reply overwrites
        // the first under the one key.
        pending = 2;
        loadPanels(1, configDevNo, null);
        loadPanels(1, devNo, null);
    }

    //灯面板/面板数据
    public void getLightGroupParams(int type, String devNo, Integer keyIndex) {
        pending = 1;
        loadPanels(type, devNo, keyIndex);
    }

    private void loadPanels(int type, String devNo, Integer keyIndex) {
        RetrofitManager.getInstance().getPanelOrLightList(homeId(), type, devNo, keyIndex).enqueue(new MyCallback<HttpData<List<PanelKeyBean>>>() {
            @Override
            public void onSuccess(HttpData<List<PanelKeyBean>> data) {
                // A null data field is stored as an empty list, so readers of the map needn't
                // check for null.
                panelKeyMap.put(devNo, data.getData() == null ? new ArrayList<>() : data.getData());
                pending--;
                // With <=, a reply that arrives after the count has already reached zero still
                // posts success.
                if (pending <= 0) {
                    getHttpLiveData().setValue(GET_PANEL_SUCCESS);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure doesn't lower the count. So if one of two fetches fails, the other's
                // success leaves the count at 1 and posts nothing; the page sees only HTTP_FAIL.
                getHttpLiveData().setValue(HTTP_FAIL);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //获取一个可用的面板组地址
    public void getUsePanelAddress() {
        RetrofitManager.getInstance().switchGroupAdress(homeId()).enqueue(new MyCallback<HttpData<GroupLightBean>>() {
            @Override
            public void onSuccess(HttpData<GroupLightBean> data) {
                // A reply without data, or without a usable address, counts as a failure, and
                // address keeps its previous value.
                if (data.getData() != null && data.getData().isHasUsable()) {
                    address = data.getData().getAddress();
                    getHttpLiveData().setValue(GET_ADDRESS_SUCCESS);
                } else {
                    getHttpLiveData().setValue(HTTP_FAIL);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                getHttpLiveData().setValue(HTTP_FAIL);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //新增或更新面板记录
    public void addOrUpdatePanelBody(String body) {
        // The body goes out as ready-built JSON. Only success or failure of the reply is used, not
        // its content.
        RetrofitManager.getInstance().addAndPanelGroups(PostBody.toBody(body)).enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean data) {
                getHttpLiveData().setValue(UPDATE_PANEL_SUCCESS);
            }

            @Override
            public void onFailure(int code, String msg) {
                getHttpLiveData().setValue(UPDATE_PANEL_FAIL);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
