// Stand-in for the AMap search SDK (com.amap.api.services): no search service here; written from the app's calls.
package com.amap.api.services.geocoder;

/** The answer to an address search: this stand-in makes none (only points are described). */
public class GeocodeResult {
}
