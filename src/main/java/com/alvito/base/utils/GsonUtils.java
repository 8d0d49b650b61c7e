package com.alvito.base.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Shared Gson conversions for the router's serialization service.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Null or empty input gives null.
     */
    public static <T> T fromLocalJson(String json, Class<T> clazz) {
        if (json == null || json.isEmpty()) return null;
        return GSON.fromJson(json, clazz);
    }

    public static <T> T fromLocalJson(String json, Type type) {
        if (json == null || json.isEmpty()) return null;
        return GSON.fromJson(json, type);
    }
}
