// Stand-in for the Baidu map SDK (com.baidu.mapapi): no map service here; written from the app's calls.
package com.baidu.mapapi.search.poi;

/** An indoor place (no place service here, so none are ever given). */
public class PoiIndoorInfo {
}
