// Stand-in for the Baidu map SDK (com.baidu.mapapi): no map service here; written from the app's calls.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes a point. With no address directory here, the answer (on the main thread) is made of
 * what was given: the address is the point's coordinates, and the one place listed is that point,
 * named by its coordinates. A request without a point gets an empty answer.
 */
public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final OnGetGeoCoderResultListener l = listener;
        if (l == null || option == null) return false;
        final ReverseGeoCodeResult result;
        if (option.location == null) {
            result = new ReverseGeoCodeResult(null, null, null);
        } else {
            String text = option.location.toString();
            PoiInfo here = new PoiInfo();
            here.name = text;
            here.address = text;
            here.city = "";
            here.area = "";
            here.direction = "";
            here.location = option.location;
            List<PoiInfo> places = new ArrayList<>();
            places.add(here);
            result = new ReverseGeoCodeResult(text, option.location, places);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                l.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    /** No more answers after this. */
    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
