/*
 * Wraps one shared Gson instance that parses JSON text or a JSON tree into a given class and turns
 * objects into JSON text.
 */
package com.solrorix.marriage.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/**
 * Converts between JSON and objects with one shared Gson instance.
 */
public class Jsons {
    /**
     * Gson instances are thread-safe, so one static instance can serve every caller.
     */
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T fromJson(JsonElement json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
