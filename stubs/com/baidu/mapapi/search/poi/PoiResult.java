// Stand-in for the Baidu map SDK (com.baidu.mapapi): no map service here; written from the app's calls.
package com.baidu.mapapi.search.poi;

import java.util.List;

/** Places found around a point; null list when none. */
public class PoiResult {
    private final List<PoiAddrInfo> allAddr;

    PoiResult(List<PoiAddrInfo> allAddr) {
        this.allAddr = allAddr;
    }

    public List<PoiAddrInfo> getAllAddr() {
        return allAddr;
    }
}
