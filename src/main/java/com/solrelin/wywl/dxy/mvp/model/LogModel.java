package com.solrelin.wywl.dxy.mvp.model;

import com.solrelin.wywl.dxy.bean.HistoryDataBean;
import com.solrelin.wywl.dxy.bean.LoginLogBean;
import com.solrelin.wywl.dxy.bean.OperationtoareaLogBean;
import com.solrelin.wywl.dxy.bean.WarnLogData;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.mvp.callback.MvpCallback;
import com.solrelin.wywl.dxy.mvp.contract.LogContract;

/**
 * Each method queues one Retrofit request and returns at once; the result arrives later through
 * MyCallback, and onSuccess, onFailure and onComplete are passed on to the MvpCallback unchanged.
 * This class adds no retry, caching or argument checks.
 */
public class LogModel implements LogContract.Model {

    /**
     * 设备状态日志
     * @param pageindex
     * @param pageSize
     * @param homeid
     * @param startTime
     * @param endTime
     * @param devNo
     * @param callback
     */
    @Override
    public void devicestate(int pageindex, int pageSize, int homeid, String startTime, String endTime,String devNo, final MvpCallback<OperationtoareaLogBean> callback)
    {
        // pageSize, homeid, the time range and devNo go out exactly as given. Ranges, empty
        // strings and null are not checked here, so the request as built by RetrofitManager
        // decides how they are handled.
        RetrofitManager.getInstance()
                .devicestate(pageindex,pageSize, homeid, startTime, endTime, devNo)
                .enqueue(new MyCallback<OperationtoareaLogBean>() {
                    @Override
                    public void onSuccess(OperationtoareaLogBean data)
                    {
                        // The bean is handed on as received, with no null check.
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg)
                    {
                        callback.onFailure(errorCode,msg);
                    }

                    // onComplete is relayed as its own signal. Any ordering against onSuccess or
                    // onFailure comes from MyCallback, not from this class.
                    @Override
                    public void onComplete()
                    {
                        callback.onComplete();
                    }
                });
    }

    /**
     * 告警日志
     * @param pageindex
     * @param pagesize
     * @param devno
     * @param category
     * @param callback
     */
    @Override
    public void getWarnlist(int pageindex, int pagesize, String devno, String category, final MvpCallback<Object> callback) {

        // The callback is typed Object but always receives a HistoryDataBean on success, so the
        // caller has to cast. Unlike devicestate, there is no time range; a category is sent
        // instead.
        RetrofitManager.getInstance()
                .getWarnlist(pageindex, pagesize, devno, category)
                .enqueue(new MyCallback<HistoryDataBean>() {
                    @Override
                    public void onSuccess(HistoryDataBean data)
                    {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg)
                    {
                        callback.onFailure(errorCode,msg);
                    }

                    @Override
                    public void onComplete()
                    {
                        callback.onComplete();
                    }
                });
    }

    /**
     * 登陆日志
     * @param pageindex
     * @param pagesize
     * @param callback
     */
    @Override
    public void loginlog(int pageindex, int pagesize, final MvpCallback<Object> callback)
    {
        // Only pageindex and pagesize are sent, with no time range. Success delivers a LoginLogBean
        // through an Object-typed callback.
        RetrofitManager.getInstance()
                .loginlog(pageindex,pagesize)
                .enqueue(new MyCallback<LoginLogBean>() {
                    @Override
                    public void onSuccess(LoginLogBean data)
                    {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg)
                    {
                        callback.onFailure(errorCode,msg);
                    }

                    @Override
                    public void onComplete()
                    {
                        callback.onComplete();
                    }
                });
    }

    /**
     *  操作日志
     * @param pageindex
     * @param pageSize
     * @param homeid
     * @param startTime
     * @param endTime
     * @param devNo
     * @param callback
     */
    @Override
    public void operation(int pageindex,int pageSize, int homeid, String startTime, String endTime,String devNo, final MvpCallback<OperationtoareaLogBean> callback)
    {
        // This returns the same OperationtoareaLogBean type as devicestate, so a shared handler
        // cannot tell from the type which of the two requests answered.
        RetrofitManager.getInstance()
                .operation(pageindex, pageSize, homeid, startTime, endTime, devNo)
                .enqueue(new MyCallback<OperationtoareaLogBean>() {
                    @Override
                    public void onSuccess(OperationtoareaLogBean data)
                    {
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
     *  报警日志
     * @param pageindex
     * @param pagesize
     * @param devno
     * @param startTime
     * @param endTime
     * @param callback
     */
    @Override
    public void warninglog(int pageindex, int pagesize, String devno, String startTime,String endTime, final MvpCallback<WarnLogData> callback) {
        // devno, startTime and endTime are Strings passed as given. Empty or null filters are
        // not dropped here.
        RetrofitManager.getInstance()
                .warninglog(pageindex, pagesize, devno, startTime, endTime)
                .enqueue(new MyCallback<WarnLogData>() {
                    @Override
                    public void onSuccess(WarnLogData data) {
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
