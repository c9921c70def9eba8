// Stand-in for the Baidu map SDK (com.baidu.mapapi): no map service here; written from the app's calls.
package com.baidu.mapapi.search.geocode;

/** The position of an address (forward geocoding is never asked for by the app). */
public class GeoCodeResult {
}
