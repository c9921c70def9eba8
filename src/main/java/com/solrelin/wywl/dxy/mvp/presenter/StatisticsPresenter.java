package com.solrelin.wywl.dxy.mvp.presenter;

import com.solrelin.wywl.dxy.bean.ApppowerLines;
import com.solrelin.wywl.dxy.bean.GetareawarnstatisBean;
import com.solrelin.wywl.dxy.bean.HomesWarnBean;
import com.solrelin.wywl.dxy.bean.PcpowerqoqBean;
import com.solrelin.wywl.dxy.bean.Powertop;
import com.solrelin.wywl.dxy.bean.WarnStatisLinesBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPPresenter;
import com.solrelin.wywl.dxy.mvp.callback.MvpCallback;
import com.solrelin.wywl.dxy.mvp.contract.StatisticsContract;
import com.solrelin.wywl.dxy.mvp.model.StatisticsModel;

/**
 * Each request reports back through view.onSuccess with a numeric code. Several requests share a
 * code, so the view must look at the data's type to tell them apart.
 */
public class StatisticsPresenter extends BaseMVPPresenter<StatisticsContract.View> implements StatisticsContract.Presenter {

    private StatisticsContract.Model model;
    private StatisticsContract.View view;

    public StatisticsPresenter(StatisticsContract.View view) {
        this.view = view;
        this.model = new StatisticsModel();
    }


    /**
     * 统计数据
     *
     * @param uId
     * @param gwIds
     * @param statisticsModerType
     */
    @Override
    public void statistics(int uId, String gwIds, int statisticsModerType) {
        // A zero uId returns at once: no loading indicator and no onfailed, so the view gets no
        // signal that nothing was sent.
        if (uId == 0) {
            return;
        }
        view.showLoading();
        // The gwIds and statisticsModerType values are passed on without checks; only uId is
        // guarded.
        model.statistics(uId, gwIds, statisticsModerType, new MvpCallback<Object>() {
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
                view.onSuccess(HttpConstants.CODE_STATISTICS, data);
            }
        });
    }


    /**
     * 区域预警统计
     */
    @Override
    public void getareawarnstatis(int uId) {
        // Zero uId is skipped silently, as in the other area queries.
        if (uId == 0) {
            return;
        }
        view.showLoading();
        model.getareawarnstatis(uId, new MvpCallback<GetareawarnstatisBean>() {
            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String str) {
                view.onfailed(code, str);
            }

            @Override
            public void onSuccess(GetareawarnstatisBean data) {
                view.onSuccess(HttpConstants.CODE_getareawarnstatis, data);
            }
        });
    }


    /**
     * 按类型和时间查询预警统计
     */
    @Override
    public void WarnStatisLines(int uId, String type, String saveTime) {
        // Only uId is checked; type and saveTime may be null or empty and are still sent.
        if (uId == 0) {
            return;
        }
        view.showLoading();
        model.WarnStatisLines(uId, type, saveTime, new MvpCallback<WarnStatisLinesBean>() {
            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String str) {
                view.onfailed(code, str);
            }

            @Override
            public void onSuccess(WarnStatisLinesBean data) {
                view.onSuccess(HttpConstants.CODE_WarnStatisLines, data);
            }
        });
    }

    /**
     * 按类型和时间查询用能统计
     */
    @Override
    public void homegrouppowerstatistics(int uId, String type, String saveTime) {
        if (uId == 0) {
            return;
        }
        view.showLoading();
        model.homegrouppowerstatistics(uId, type, saveTime, new MvpCallback<Powertop>() {
            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String str) {
                view.onfailed(code, str);
            }

            @Override
            public void onSuccess(Powertop data) {
                view.onSuccess(HttpConstants.CODE_pcpowerroomtop, data);
            }
        });
    }


    /**
     * 按类型和时间查询能耗走势
     */
    @Override
    public void apppowerLines(int uId, String type, String saveTime) {
        // Reports under code 231, the same as the other power-line queries.
        if (uId == 0) {
            return;
        }
        view.showLoading();
        model.apppowerLines(uId, type, saveTime, new MvpCallback<ApppowerLines>() {
            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String str) {
                view.onfailed(code, str);
            }

            @Override
            public void onSuccess(ApppowerLines data) {
                view.onSuccess(HttpConstants.CODE_apppowerLines, data);
            }
        });
    }


    /**
     * 按区域查询能耗走势
     */
    @Override
    public void pcpowerLinesbyarea(int uId, String type, String saveTime) {
        // Same result type and code as apppowerLines, so the view sees both identically.
        if (uId == 0) {
            return;
        }
        view.showLoading();
        model.pcpowerLinesbyarea(uId, type, saveTime, new MvpCallback<ApppowerLines>() {
            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String str) {
                view.onfailed(code, str);
            }

            @Override
            public void onSuccess(ApppowerLines data) {
                view.onSuccess(HttpConstants.CODE_apppowerLines, data);
            }
        });
    }

    /**
     * 根据设备获取能耗数据
     */
    @Override
    public void devicepowerline(String type, String saveTime, String addrs) {
        // No guard: this query is keyed by device addresses, not by a user id, so it is always
        // sent.
        view.showLoading();
        model.devicepowerline(type, saveTime, addrs, new MvpCallback<ApppowerLines>() {
            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String str) {
                view.onfailed(code, str);
            }

            @Override
            public void onSuccess(ApppowerLines data) {
                view.onSuccess(HttpConstants.CODE_apppowerLines, data);
            }
        });
    }


    /**
     * 查询设备同环比数据
     */
    @Override
    public void devicepowerqoq(String saveTime) {
        // Always sent, even for a null or empty saveTime. It reports under code 230, shared with
        // pcpowerqoqbyarea and pcpowerqoq.
        view.showLoading();
        model.devicepowerqoq(saveTime, new MvpCallback<PcpowerqoqBean>() {
            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String str) {
                view.onfailed(code, str);
            }

            @Override
            public void onSuccess(PcpowerqoqBean data) {
                view.onSuccess(HttpConstants.CODE_pcpowerqoq, data);
            }
        });
    }


    /**
     * 按区域查询用能统计同环比数据
     */
    @Override
    public void pcpowerqoqbyarea(int type) {

        // Here the zero check is on type, not a user id; type 0 sends nothing.
        if (type == 0) {
            return;
        }
        view.showLoading();
        model.pcpowerqoqbyarea(type, new MvpCallback<PcpowerqoqBean>() {
            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String str) {
                view.onfailed(code, str);
            }

            @Override
            public void onSuccess(PcpowerqoqBean data) {
                view.onSuccess(HttpConstants.CODE_pcpowerqoq, data);
            }
        });
    }


    /**
     * 查询用能统计同环比数据
     */
    @Override
    public void pcpowerqoq(int save) {
        // A save value of 0 is dropped without any view callback.
        if (save == 0) {
            return;
        }
        view.showLoading();
        model.pcpowerqoq(save, new MvpCallback<PcpowerqoqBean>() {
            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String str) {
                view.onfailed(code, str);
            }

            @Override
            public void onSuccess(PcpowerqoqBean data) {
                view.onSuccess(HttpConstants.CODE_pcpowerqoq, data);
            }
        });
    }


    /**
     * 查询房间能耗排行
     */
    @Override
    public void pcpowerroomtop(int uId, String saveTime, String type) {
        // Parameter order is saveTime then type, the reverse of the line queries above.
        if (uId == 0) {
            return;
        }
        view.showLoading();

        model.pcpowerroomtop(uId, saveTime, type, new MvpCallback<Powertop>() {
            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String str) {
                view.onfailed(code, str);
            }

            @Override
            public void onSuccess(Powertop data) {
                view.onSuccess(HttpConstants.CODE_pcpowerroomtop, data);
            }
        });
    }


    /**
     * 回路能耗排行
     *
     * @param uId
     * @param todayStartYear
     * @param todayStartMonth
     */
    @Override
    public void pcpowercircuittop(int uId, String todayStartYear, String todayStartMonth) {
        // Unlike the other uId queries, there is no zero check, so the request goes out even for
        // uId 0. It reports as 233, while the room ranking uses 232.
        view.showLoading();
        model.pcpowercircuittop(uId, todayStartYear, todayStartMonth, new MvpCallback<Powertop>() {
            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String str) {
                view.onfailed(code, str);
            }

            @Override
            public void onSuccess(Powertop data) {
                view.onSuccess(HttpConstants.CODE_pcpowercircuittop, data);
            }
        });
    }


    /**
     * 按时间段获取首页预警数据
     *
     * @param areaid
     * @param start
     * @param end
     */
    @Override
    public void getHomesWarn(int areaid, String start, String end) {
        // An areaid of 0 sends nothing and leaves the view untouched.
        if (areaid == 0) {
            return;
        }
        view.showLoading();
        model.getHomesWarn(areaid, start, end, new MvpCallback<HomesWarnBean>() {
            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String str) {
                view.onfailed(code, str);
            }

            @Override
            public void onSuccess(HomesWarnBean data) {
                view.onSuccess(HttpConstants.CODE_HOMEWARN, data);
            }
        });

    }
}
