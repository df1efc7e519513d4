package com.brirador.rcwz.global;

import app.config.AppConfig;

/**
 * Addresses of the part: its gateway and its web pages share the app's server setting.
 */
public class Config {

    public static String getBaseUrl() {
        return AppConfig.SERVER + "/";
    }
}
