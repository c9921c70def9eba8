// Stand-in for the AMap search SDK (com.amap.api.services): no search service here; written from the app's calls.
package com.amap.api.services.core;

/** A place found near a searched point, by its title. */
public class PoiItem {
    private final String title;

    public PoiItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
