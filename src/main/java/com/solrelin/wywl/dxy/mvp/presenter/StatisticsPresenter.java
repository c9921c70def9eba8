/*
 * Runs the statistics and warning queries for home, area and device dashboards. Most methods first
 * drop a zero home or area id without any view call. They then show the loading indicator, hand
 * their arguments and an MvpCallback to a StatisticsModel built in the constructor, and relay the
 * result. onComplete hides the loader, onFailure forwards code and message to view.onfailed, and
 * onSuccess calls view.onSuccess with an HttpConstants code naming the query. Several queries
 * share one code, so the view cannot tell them apart by code alone.
 */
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

public class StatisticsPresenter extends BaseMVPPresenter<StatisticsContract.View> implements StatisticsContract.Presenter {

    /**
     * This model is created once in the constructor and shared by every query method.
     */
    private StatisticsContract.Model model;
    /**
     * This view is stored from the constructor and used by every callback without a null check.
     */
    private StatisticsContract.View view;

    /**
     * The constructor passes nothing to super, so the base presenter is initialised through its
     * no-argument constructor.
     */
    public StatisticsPresenter(StatisticsContract.View view) {
        this.view = view;
        this.model = new StatisticsModel();
    }


    /**
     * 统计数据
     *
     * @param homeId
     * @param dateType
     * @param day
     */
    @Override
    public void statistics(int homeId, String dateType, int day) {
        // A zero homeId returns at once: no loading indicator and no onfailed, so the view gets no
        // signal that nothing was sent.
        if (homeId == 0) {
            return;
        }
        view.showLoading();
        // The dateType and day values are passed on without checks; only homeId is
        // guarded.
        model.statistics(homeId, dateType, day, new MvpCallback<Object>() {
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
                // The callback is MvpCallback<Object>, so the view receives untyped data under
                // CODE_STATISTICS and must cast it itself.
                view.onSuccess(HttpConstants.CODE_STATISTICS, data);
            }
        });
    }


    /**
     * 区域预警统计
     */
    @Override
    public void getareawarnstatis(int areaId) {
        // Zero areaId is skipped silently, as in the other area queries.
        if (areaId == 0) {
            return;
        }
        view.showLoading();
        // Unlike statistics, this callback is typed, so onSuccess receives a GetareawarnstatisBean
        // rather than a raw Object.
        model.getareawarnstatis(areaId, new MvpCallback<GetareawarnstatisBean>() {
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
                // This result is tagged CODE_getareawarnstatis, which belongs to this query alone.
                view.onSuccess(HttpConstants.CODE_getareawarnstatis, data);
            }
        });
    }


    /**
     * 按类型和时间查询预警统计
     */
    @Override
    public void WarnStatisLines(int areaid, String dtype, String date) {
        // Only areaid is checked; dtype and date may be null or empty and are still sent.
        if (areaid == 0) {
            return;
        }
        view.showLoading();
        model.WarnStatisLines(areaid, dtype, date, new MvpCallback<WarnStatisLinesBean>() {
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
    public void homegrouppowerstatistics(int areaid, String starttime, String datetype) {
        // Like the other area queries, this one is skipped when areaid is 0.
        if (areaid == 0) {
            return;
        }
        view.showLoading();
        // The model receives starttime before datetype. Both are Strings, so swapping them would
        // still compile.
        model.homegrouppowerstatistics(areaid, starttime, datetype, new MvpCallback<Powertop>() {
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
                // This reuses CODE_pcpowerroomtop and the Powertop type from pcpowerroomtop, so
                // the view sees home-group statistics and room rankings under the same code.
                view.onSuccess(HttpConstants.CODE_pcpowerroomtop, data);
            }
        });
    }


    /**
     * 按类型和时间查询能耗走势
     */
    @Override
    public void apppowerLines(int homeid, String starttime, String datetype) {
        // This is guarded on the home id. pcpowerLinesbyarea below has the same shape but is keyed
        // by area.
        if (homeid == 0) {
            return;
        }
        view.showLoading();
        // The trend data arrives as ApppowerLines, the same type used by the area and device trend
        // queries.
        model.apppowerLines(homeid, starttime, datetype, new MvpCallback<ApppowerLines>() {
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
                // CODE_apppowerLines is also sent by pcpowerLinesbyarea and devicepowerline, each
                // with ApppowerLines data.
                view.onSuccess(HttpConstants.CODE_apppowerLines, data);
            }
        });
    }


    /**
     * 按区域查询能耗走势
     */
    @Override
    public void pcpowerLinesbyarea(int areaid, String starttime, String datetype) {
        // A zero areaid returns without showing the loader.
        if (areaid == 0) {
            return;
        }
        view.showLoading();
        model.pcpowerLinesbyarea(areaid, starttime, datetype, new MvpCallback<ApppowerLines>() {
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
                // This shares the home trend's code, so a view that shows both must track which
                // request it made.
                view.onSuccess(HttpConstants.CODE_apppowerLines, data);
            }
        });
    }

    /**
     * 根据设备获取能耗数据
     */
    @Override
    public void devicepowerline(String devno, String starttime, String datetype) {
        // No guard: this query is keyed by a device number, not by a home or area id, so it is
        // always sent.
        view.showLoading();
        // devno, starttime and datetype all reach the model unchecked.
        model.devicepowerline(devno, starttime, datetype, new MvpCallback<ApppowerLines>() {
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
                // This is the third query reported under CODE_apppowerLines.
                view.onSuccess(HttpConstants.CODE_apppowerLines, data);
            }
        });
    }


    /**
     * 查询设备同环比数据
     */
    @Override
    public void devicepowerqoq(String devNo) {
        // Always sent, even for a null or empty devNo. It reports under code 230, shared with
        // pcpowerqoqbyarea and pcpowerqoq.
        view.showLoading();
        model.devicepowerqoq(devNo, new MvpCallback<PcpowerqoqBean>() {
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
                // CODE_pcpowerqoq is also used by pcpowerqoqbyarea and pcpowerqoq, all with
                // PcpowerqoqBean data.
                view.onSuccess(HttpConstants.CODE_pcpowerqoq, data);
            }
        });
    }


    /**
     * 按区域查询用能统计同环比数据
     */
    @Override
    public void pcpowerqoqbyarea(int areaid) {

        // Here the zero check is on the area id; areaid 0 sends nothing.
        if (areaid == 0) {
            return;
        }
        view.showLoading();
        // The area comparison uses the same callback type as the home and device comparisons.
        model.pcpowerqoqbyarea(areaid, new MvpCallback<PcpowerqoqBean>() {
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
                // The area comparison is tagged CODE_pcpowerqoq, the same as the device and home
                // versions.
                view.onSuccess(HttpConstants.CODE_pcpowerqoq, data);
            }
        });
    }


    /**
     * 查询用能统计同环比数据
     */
    @Override
    public void pcpowerqoq(int homeId) {
        // A homeId of 0 is dropped without any view callback.
        if (homeId == 0) {
            return;
        }
        view.showLoading();
        // Only homeId selects the data; no time range is passed for this comparison.
        model.pcpowerqoq(homeId, new MvpCallback<PcpowerqoqBean>() {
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
                // This code is shared with the area and device comparisons.
                view.onSuccess(HttpConstants.CODE_pcpowerqoq, data);
            }
        });
    }


    /**
     * 查询房间能耗排行
     */
    @Override
    public void pcpowerroomtop(int homeid, String starttime, String datetype) {
        // Parameter order is starttime then datetype, as in the line queries above.
        if (homeid == 0) {
            return;
        }
        view.showLoading();

        // The result is a Powertop ranking, the same type used for the circuit ranking and
        // home-group statistics.
        model.pcpowerroomtop(homeid, starttime, datetype, new MvpCallback<Powertop>() {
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
                // This tag is also sent by homegrouppowerstatistics.
                view.onSuccess(HttpConstants.CODE_pcpowerroomtop, data);
            }
        });
    }


    /**
     * 回路能耗排行
     *
     * @param homeid
     * @param starttime
     * @param datetype
     */
    @Override
    public void pcpowercircuittop(int homeid, String starttime, String datetype) {
        // Unlike the other homeid queries, there is no zero check, so the request goes out even
        // for homeid 0. It reports as 233, while the room ranking uses 232.
        view.showLoading();
        // This takes the same arguments and result type as pcpowerroomtop.
        model.pcpowercircuittop(homeid, starttime, datetype, new MvpCallback<Powertop>() {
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
                // Its own CODE_pcpowercircuittop tag lets the view tell circuit rankings from room
                // rankings.
                view.onSuccess(HttpConstants.CODE_pcpowercircuittop, data);
            }
        });
    }


    /**
     * 按时间段获取首页预警数据
     *
     * @param areaid
     * @param date
     * @param dtype
     */
    @Override
    public void getHomesWarn(int areaid, String date, String dtype) {
        // getHomesWarn takes date before dtype, the reverse of WarnStatisLines, which takes dtype
        // before date. Both are Strings, so a swapped call compiles without complaint.
        if (areaid == 0) {
            return;
        }
        view.showLoading();
        // The warning data is typed as HomesWarnBean, not the WarnStatisLinesBean used by the
        // type-and-time warning query.
        model.getHomesWarn(areaid, date, dtype, new MvpCallback<HomesWarnBean>() {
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
                // This result is tagged CODE_HOMEWARN, which no other method here sends.
                view.onSuccess(HttpConstants.CODE_HOMEWARN, data);
            }
        });

    }
}
