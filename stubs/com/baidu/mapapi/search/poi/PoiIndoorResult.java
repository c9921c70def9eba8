// Stand-in for the Baidu map SDK (com.baidu.mapapi): no map service here; written from the app's calls.
package com.baidu.mapapi.search.poi;

import java.util.List;

/** Indoor places (never given here). */
public class PoiIndoorResult {
    private List<PoiIndoorInfo> arrayPoiInfo;

    public List<PoiIndoorInfo> getArrayPoiInfo() {
        return arrayPoiInfo;
    }
}
