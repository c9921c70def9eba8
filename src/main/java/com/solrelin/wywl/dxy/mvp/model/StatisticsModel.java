/*
 * Fetches power and warning statistics for a home, a device or an area and relays each parsed
 * reply to a caller-supplied MvpCallback. Every method calls the same-named RetrofitManager
 * method, enqueues the request and forwards onComplete, onFailure and onSuccess one to one without
 * changing the data. No state is shared, and each method returns before its reply arrives. The
 * callbacks are typed to the reply bean, except in statistics. Three calls return ApppowerLines,
 * three return PcpowerqoqBean and three return Powertop, so handlers for those types can serve
 * several calls.
 */
package com.solrelin.wywl.dxy.mvp.model;

import com.solrelin.wywl.dxy.bean.ApppowerLines;
import com.solrelin.wywl.dxy.bean.GetareawarnstatisBean;
import com.solrelin.wywl.dxy.bean.HomesWarnBean;
import com.solrelin.wywl.dxy.bean.PcpowerqoqBean;
import com.solrelin.wywl.dxy.bean.Powertop;
import com.solrelin.wywl.dxy.bean.StatisticsData;
import com.solrelin.wywl.dxy.bean.WarnStatisLinesBean;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.mvp.callback.MvpCallback;
import com.solrelin.wywl.dxy.mvp.contract.StatisticsContract;

public class StatisticsModel implements StatisticsContract.Model {
    /**
     * Example: WarnStatisLines(3, dtype, date, cb) sends areaid 3, then date, then dtype.
     * getHomesWarn below already receives date before dtype, so no reordering happens there.
     */
    @Override
    public void WarnStatisLines(int areaid, String dtype, String date, final MvpCallback<WarnStatisLinesBean> callback) {
        // The contract hands the period type first (dtype) and the date second (date); the
        // API takes the date first.
        RetrofitManager.getInstance().WarnStatisLines(areaid, date, dtype).enqueue(new MyCallback<WarnStatisLinesBean>() {
            @Override
            public void onComplete() {
                // Each event is passed on unchanged and in the order MyCallback raises it. This
                // method adds no retry, timeout or error mapping of its own.
                callback.onComplete();
            }

            @Override
            public void onFailure(int code, String s) {
                // code and s reach the caller exactly as MyCallback produced them, so any
                // code-to-message handling belongs to the presenter.
                callback.onFailure(code, s);
            }

            @Override
            public void onSuccess(WarnStatisLinesBean warnStatisLinesBean) {
                callback.onSuccess(warnStatisLinesBean);
            }
        });
    }

    /**
     * homeid, starttime and datetype go through unchanged. apppowerLines, devicepowerline and
     * pcpowerLinesbyarea all return ApppowerLines, so one reader on the caller side can handle any
     * of them.
     */
    @Override
    public void apppowerLines(int homeid, String starttime, String datetype, final MvpCallback<ApppowerLines> callback) {
        RetrofitManager.getInstance().apppowerLines(homeid, starttime, datetype).enqueue(new MyCallback<ApppowerLines>() {
            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int code, String s) {
                callback.onFailure(code, s);
            }

            @Override
            public void onSuccess(ApppowerLines apppowerLines) {
                callback.onSuccess(apppowerLines);
            }
        });
    }

    /**
     * devno is a String here, while the other calls take int ids, so the caller supplies it
     * already as text.
     */
    @Override
    public void devicepowerline(String devno, String starttime, String datetype, final MvpCallback<ApppowerLines> callback) {
        // starttime and datetype go through unchanged in the same positions as in apppowerLines,
        // so a caller can switch between a home series and a device series by changing only the
        // first argument.
        RetrofitManager.getInstance().devicepowerline(devno, starttime, datetype).enqueue(new MyCallback<ApppowerLines>() {
            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int code, String s) {
                callback.onFailure(code, s);
            }

            @Override
            public void onSuccess(ApppowerLines apppowerLines) {
                callback.onSuccess(apppowerLines);
            }
        });
    }

    /**
     * Takes a String device number and yields PcpowerqoqBean, the same type pcpowerqoq and
     * pcpowerqoqbyarea return, so one handler can read all three replies.
     */
    @Override
    public void devicepowerqoq(String devNo, final MvpCallback<PcpowerqoqBean> callback) {
        RetrofitManager.getInstance().devicepowerqoq(devNo).enqueue(new MyCallback<PcpowerqoqBean>() {
            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int code, String s) {
                callback.onFailure(code, s);
            }

            @Override
            public void onSuccess(PcpowerqoqBean apppowerLines) {
                callback.onSuccess(apppowerLines);
            }
        });
    }

    /**
     * Unlike WarnStatisLines, the contract here already lists date before dtype, so the arguments
     * pass straight through in the order received.
     */
    @Override
    public void getHomesWarn(int areaid, String date, String dtype, final MvpCallback<HomesWarnBean> callback) {
        RetrofitManager.getInstance().getHomesWarn(areaid, date, dtype).enqueue(new MyCallback<HomesWarnBean>() {
            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int code, String s) {
                callback.onFailure(code, s);
            }

            @Override
            public void onSuccess(HomesWarnBean homesWarnBean) {
                callback.onSuccess(homesWarnBean);
            }
        });
    }

    /**
     * Only an areaId is sent, with no date or period type, unlike WarnStatisLines and
     * getHomesWarn, which take both.
     */
    @Override
    public void getareawarnstatis(int areaId, final MvpCallback<GetareawarnstatisBean> callback) {
        RetrofitManager.getInstance().getareawarnstatis(areaId).enqueue(new MyCallback<GetareawarnstatisBean>() {
            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int code, String s) {
                callback.onFailure(code, s);
            }

            @Override
            public void onSuccess(GetareawarnstatisBean warnStatisLinesBean) {
                callback.onSuccess(warnStatisLinesBean);
            }
        });
    }

    /**
     * Takes an areaid yet returns Powertop, the type that pcpowercircuittop and pcpowerroomtop
     * return for a homeid.
     */
    @Override
    public void homegrouppowerstatistics(int areaid, String starttime, String datetype, final MvpCallback<Powertop> callback) {
        RetrofitManager.getInstance().homegrouppowerstatistics(areaid, starttime, datetype).enqueue(new MyCallback<Powertop>() {
            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int code, String s) {
                callback.onFailure(code, s);
            }

            @Override
            public void onSuccess(Powertop o) {
                callback.onSuccess(o);
            }
        });
    }

    /**
     * This call takes an areaid where apppowerLines takes a homeid. Otherwise it has
     * the same starttime and datetype shape and the same ApppowerLines result.
     */
    @Override
    public void pcpowerLinesbyarea(int areaid, String starttime, String datetype, final MvpCallback<ApppowerLines> callback) {
        RetrofitManager.getInstance().pcpowerLinesbyarea(areaid, starttime, datetype).enqueue(new MyCallback<ApppowerLines>() {
            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int code, String s) {
                callback.onFailure(code, s);
            }

            @Override
            public void onSuccess(ApppowerLines apppowerLines) {
                callback.onSuccess(apppowerLines);
            }
        });
    }

    /**
     * Shares the homeid, starttime and datetype shape with pcpowerroomtop and apppowerLines. Only
     * the endpoint and the Powertop reply set it apart from apppowerLines.
     */
    @Override
    public void pcpowercircuittop(int homeid, String starttime, String datetype, final MvpCallback<Powertop> callback) {
        RetrofitManager.getInstance().pcpowercircuittop(homeid, starttime, datetype).enqueue(new MyCallback<Powertop>() {
            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int code, String s) {
                callback.onFailure(code, s);
            }

            @Override
            public void onSuccess(Powertop apppowerLines) {
                callback.onSuccess(apppowerLines);
            }
        });
    }

    @Override
    public void pcpowerqoq(int homeId, final MvpCallback<PcpowerqoqBean> callback) {
        // Only homeId is sent, with no start time or period type, so the time window is not chosen
        // by the caller here.
        RetrofitManager.getInstance().pcpowerqoq(homeId).enqueue(new MyCallback<PcpowerqoqBean>() {
            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int code, String s) {
                callback.onFailure(code, s);
            }

            @Override
            public void onSuccess(PcpowerqoqBean warnStatisLinesBean) {
                callback.onSuccess(warnStatisLinesBean);
            }
        });
    }

    /**
     * This is the area-level counterpart of pcpowerqoq. It takes an areaid, not a homeId.
     */
    @Override
    public void pcpowerqoqbyarea(int areaid, final MvpCallback<PcpowerqoqBean> callback) {
        // areaid is passed through with no time arguments, just as pcpowerqoq passes its homeId.
        RetrofitManager.getInstance().pcpowerqoqbyarea(areaid).enqueue(new MyCallback<PcpowerqoqBean>() {
            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int code, String s) {
                callback.onFailure(code, s);
            }

            @Override
            public void onSuccess(PcpowerqoqBean warnStatisLinesBean) {
                callback.onSuccess(warnStatisLinesBean);
            }
        });
    }

    @Override
    public void pcpowerroomtop(int homeid, String starttime, String datetype, final MvpCallback<Powertop> callback) {
        // This has the same argument order and Powertop reply as pcpowercircuittop, so the two can
        // share one result handler on the caller side.
        RetrofitManager.getInstance().pcpowerroomtop(homeid, starttime, datetype).enqueue(new MyCallback<Powertop>() {
            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int code, String s) {
                callback.onFailure(code, s);
            }

            @Override
            public void onSuccess(Powertop apppowerLines) {
                callback.onSuccess(apppowerLines);
            }
        });
    }

    /**
     * Here day is an int, not a String as in the other time-based calls. The reply is parsed as
     * StatisticsData but delivered to an Object callback, so the caller must cast it.
     */
    @Override
    public void statistics(int homeId, String dateType, int day, final MvpCallback<Object> callback) {
        // The arguments go to RetrofitManager.statistics in the order received: homeId, dateType,
        // then the int day.
        RetrofitManager.getInstance().statistics(homeId, dateType, day).enqueue(new MyCallback<StatisticsData>() {
            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int code, String s) {
                callback.onFailure(code, s);
            }

            @Override
            public void onSuccess(StatisticsData o) {
                // o is the parsed StatisticsData, handed on as a plain Object.
                callback.onSuccess(o);
            }
        });
    }

}
