/*
 * Turns connectivity broadcasts into NetworkStatus reports for the single listener set through
 * setListener; with no listener, nothing is reported. A Wi-Fi broadcast that also flags no
 * connectivity is not reported at once: a check is posted five seconds later on a main-looper
 * Handler, and only NETWORK_NONE is then reported. Every other connectivity broadcast reports
 * NetUtil's current state straight away.
 */
package com.solrelin.wywl.dxy.networkreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

public class NetChangeBroadCastReciver extends BroadcastReceiver {
    /**
     * Null until setListener is called; it is read when each report is sent, so a listener
     * replaced during the five-second wait gets the delayed report.
     */
    private OnNetChangedListener listener;
    public interface OnNetChangedListener {
        void onNetChanged(NetworkStatus netWorkState);
    }
    private Handler handler;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            //wifi断开时不立即反馈，延时后再次检测
            //如果仍然无网络，才反馈无网络状态
            int type = intent.getIntExtra(ConnectivityManager.EXTRA_NETWORK_TYPE, -1);
            // Holds EXTRA_NO_CONNECTIVITY, which is true when no network at all remains.
            boolean mobile = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
            if(type == ConnectivityManager.TYPE_WIFI && mobile) {
                // Created lazily on the first deferred case and then reused.
                if(handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        NetworkStatus netWorkState = NetUtil.getNetWorkState(context);
                        // If another network came up within the five seconds, nothing is reported
                        // here.
                        if(netWorkState == NetworkStatus.NETWORK_NONE && listener != null) {
                            listener.onNetChanged(netWorkState);
                        }

                    }
                }, 5000);//延时5秒检测网络

            } else {//其他情况直接反馈
                if (listener != null) {
                    listener.onNetChanged(NetUtil.getNetWorkState(context));
                }
            }

        }
    }

    public void setListener(OnNetChangedListener listener) {
        this.listener = listener;
    }
}
