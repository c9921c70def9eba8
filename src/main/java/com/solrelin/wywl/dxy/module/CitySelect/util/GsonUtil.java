package com.solrelin.wywl.dxy.module.CitySelect.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Gson conversion of beans to JSON text and back.
 */
public class GsonUtil {
    private static final Gson gson = new Gson();

    public static String getString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T getBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /** A list (or any generic type) named by a TypeToken: new TypeToken<List<X>>() {}. */
    public static <T> T getBeanList(String json, TypeToken<T> typeToken) {
        return gson.fromJson(json, typeToken.getType());
    }
}
