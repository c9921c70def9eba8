/*
 * Fetches the captured pictures of one device for a start-to-stop range, one page at a time, and
 * relays the outcome to the caller.
 */
package com.solrelin.wywl.dxy.mvp.model;

import com.solrelin.wywl.dxy.bean.IPCPicbean;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.mvp.callback.MvpCallback;
import com.solrelin.wywl.dxy.mvp.contract.CaptureContract;

public class CaptureModle implements CaptureContract.Model {
    @Override
    public void getCaptureList(String devNo, String start, String stop, int pageIndex, int pageSize, MvpCallback<Object> mvpCallback) {
        // The request is enqueued and nothing is returned. The IPCPicbean reply, any failure code
        // and message, and the completion signal are each passed unchanged to mvpCallback.
        RetrofitManager.getInstance().getCaptureList(devNo, start, stop, pageIndex, pageSize).enqueue(new MyCallback<IPCPicbean>() {
            @Override
            public void onComplete() {
                mvpCallback.onComplete();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpCallback.onFailure(code, msg);
            }

            @Override
            public void onSuccess(IPCPicbean data) {
                        mvpCallback.onSuccess(data);
            }
        });
    }

}
