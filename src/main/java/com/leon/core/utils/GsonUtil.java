/*
 * Turns any object into JSON text with one shared Gson instance.
 */
package com.leon.core.utils;

import com.google.gson.Gson;

/**
 * JSON through Gson.
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    public static String objectToString(Object object) {
        return gson.toJson(object);
    }
}
