package com.aldevia.device_manage.utils;

import com.google.gson.Gson;

/**
 * The Gson the module's Retrofit clients convert with.
 */
public class GsonHelper {

    private static final GsonHelper INSTANCE = new GsonHelper();
    private final Gson mGson = new Gson();

    public static GsonHelper getInstance() {
        return INSTANCE;
    }

    public Gson getGson() {
        return mGson;
    }
}
