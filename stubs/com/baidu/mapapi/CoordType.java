// Stand-in for the Baidu map SDK (com.baidu.mapapi): no map service here; written from the app's calls.
package com.baidu.mapapi;

/** Coordinate systems a map can take. */
public enum CoordType {
    BD09LL
}
