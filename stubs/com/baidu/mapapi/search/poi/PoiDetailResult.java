// Stand-in for the Baidu map SDK (com.baidu.mapapi): no map service here; written from the app's calls.
package com.baidu.mapapi.search.poi;

/** Details of one place (never given here). */
public class PoiDetailResult {
}
