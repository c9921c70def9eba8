package com.solrelin.wywl.dxy.networkreceiver;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.solrelin.wywl.dxy.utils.UIUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Tells the add-device steps when the connection type changes. The first listener registers one
 * NetChangeBroadCastReciver on the application context; each change it reports goes to every
 * listener still alive (listeners are held weakly, so a closed step drops out by itself).
 */
public class NetStatusWatch implements NetChangeBroadCastReciver.OnNetChangedListener {

    public interface OnNetStatusChangedListener {
        void onNetStatusChanged(NetworkStatus networkStatus);
    }

    private static NetStatusWatch instance;

    private final List<WeakReference<OnNetStatusChangedListener>> listeners = new ArrayList<>();
    private NetChangeBroadCastReciver receiver;

    public static synchronized NetStatusWatch getInstance() {
        if (instance == null) {
            instance = new NetStatusWatch();
        }
        return instance;
    }

    /** Adds a listener once; registering the same listener again changes nothing. */
    public synchronized void regisiterListener(OnNetStatusChangedListener listener) {
        for (WeakReference<OnNetStatusChangedListener> ref : listeners) {
            if (ref.get() == listener) {
                return;
            }
        }
        listeners.add(new WeakReference<>(listener));
        if (receiver == null) {
            receiver = new NetChangeBroadCastReciver();
            receiver.setListener(this);
            Context context = UIUtils.getContext();
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    @Override
    public void onNetChanged(NetworkStatus netWorkState) {
        List<OnNetStatusChangedListener> alive = new ArrayList<>();
        synchronized (this) {
            for (int i = listeners.size() - 1; i >= 0; i--) {
                OnNetStatusChangedListener listener = listeners.get(i).get();
                if (listener == null) {
                    listeners.remove(i);
                } else {
                    alive.add(0, listener);
                }
            }
        }
        for (OnNetStatusChangedListener listener : alive) {
            listener.onNetStatusChanged(netWorkState);
        }
    }
}
