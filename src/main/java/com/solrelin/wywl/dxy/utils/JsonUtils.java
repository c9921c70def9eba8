package com.solrelin.wywl.dxy.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * JSON conversion through Gson: field names (or @SerializedName) give the keys, and null fields
 * are left out of the text. Text that does not parse gives null instead of an exception.
 */
public class JsonUtils {
    private static final Gson gson = new Gson();

    public static <T> T parseJsonToBean(String json, Class<T> cls) {
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            LogUtils.e("parseJsonToBean " + cls.getSimpleName() + ": " + e.getMessage());
            return null;
        }
    }

    public static <T> T parseJsonToList(String json, Type type) {
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            LogUtils.e("parseJsonToList " + type + ": " + e.getMessage());
            return null;
        }
    }

    public static String parseBeantojson(Object bean) {
        return gson.toJson(bean);
    }

    public static String parseListtojson(List<?> list) {
        return gson.toJson(list);
    }

    public static String parseListtojsonss(List<?> list) {
        return gson.toJson(list);
    }

    public static String parseMapToJson(Map<?, ?> map) {
        return gson.toJson(map);
    }

    /**
     * The value of one top-level key: a string as its text, anything else (number, object, array)
     * as its JSON text. Null when the key is missing, the value is null or the text is no object.
     */
    public static String getFieldValue(String json, String key) {
        try {
            JsonElement root = JsonParser.parseString(json);
            if (!root.isJsonObject()) {
                return null;
            }
            JsonElement value = root.getAsJsonObject().get(key);
            if (value == null || value.isJsonNull()) {
                return null;
            }
            if (value.isJsonPrimitive()) {
                return value.getAsString();
            }
            return value.toString();
        } catch (Exception e) {
            LogUtils.e("getFieldValue " + key + ": " + e.getMessage());
            return null;
        }
    }

    /**
     * Lays the non-null fields of newer over old and returns the result as old's class: fields
     * that newer leaves null keep old's value (a primitive field is never null, so it always takes
     * newer's). A null old gives newer.
     */
    @SuppressWarnings("unchecked")
    public static <T> T mergeObject(T old, T newer) {
        if (old == null) {
            return newer;
        }
        if (newer == null) {
            return old;
        }
        JsonObject target = gson.toJsonTree(old).getAsJsonObject();
        JsonObject source = gson.toJsonTree(newer).getAsJsonObject();
        Set<Map.Entry<String, JsonElement>> entries = source.entrySet();
        for (Map.Entry<String, JsonElement> entry : entries) {
            target.add(entry.getKey(), entry.getValue());
        }
        return (T) gson.fromJson(target, old.getClass());
    }
}
