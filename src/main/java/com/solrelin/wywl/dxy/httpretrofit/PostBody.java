/*
 * Turns request data into OkHttp bodies with media type application/json; charset=utf-8 and logs
 * the payload first. The map overloads serialize through JsonUtils, and the String overload sends
 * its argument unchanged.
 */
package com.solrelin.wywl.dxy.httpretrofit;

import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostBody {

    public static RequestBody toBody(Map<String, String> map) {
        LogUtils.d("请求体="+ JsonUtils.parseBeantojson(map));
        // Serializes the map a second time for the body, so the logged text and the sent text come
        // from separate calls.
        String route = JsonUtils.parseBeantojson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        return requestBody;
    }

    public static RequestBody toBody2(Map<String, Object> map) {
        LogUtils.d("请求体="+ JsonUtils.parseBeantojson(map));
        String route = JsonUtils.parseBeantojson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        return requestBody;
    }

    // The password map is not logged.
    public static String toBodyPassword(Map<String, Object> map) {
        // Returns null for every map.
        return null;
    }
    /**
     * The string is not checked as JSON; it is encoded as UTF-8 and sent as is.
     */
    public static RequestBody toBody(String body) {
        LogUtils.d("请求体="+ body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
        return requestBody;
    }
}
