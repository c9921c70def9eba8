// Stand-in for the AMap search SDK (com.amap.api.services): no search service here; written from the app's calls.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes a point. With no address directory here, the answer (on the main thread, after the
 * call returns) is made of what was given: the written address is the point's coordinates, the
 * regions (province, city, district, neighbourhood, region code) are unknown (""), and the one
 * place listed is the point itself, titled by its coordinates. The radius and the coordinate type
 * change nothing.
 */
public class GeocodeSearch {
    /** The coordinate type of the map's own points. */
    public static final String AMAP = "amap";

    /** Told the answers to searches. */
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode);

        void onGeocodeSearched(GeocodeResult geocodeResult, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        final OnGeocodeSearchListener l = listener;
        if (l == null) return;
        String text = query.point.toString();
        List<PoiItem> places = new ArrayList<>();
        places.add(new PoiItem(text));
        final RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(text, "", "", "", "", "", places));
        handler.post(new Runnable() {
            @Override
            public void run() {
                l.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
