package com.solrelin.wywl.dxy.module.CitySelect.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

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

    public static <T> List<T> getBeanList(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
