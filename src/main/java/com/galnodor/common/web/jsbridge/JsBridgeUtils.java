/*
 * Parses JSON sent by the page into a map with string keys, using Gson.
 */
package com.galnodor.common.web.jsbridge;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * JS 桥接工具
 */
public class JsBridgeUtils {

    /**
     * json 对象字符串转 Map；无法解析时返回空 Map
     */
    public static Map<String, Object> json2Map(String json) {
        Map<String, Object> map = null;
        try {
            map = new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {
            }.getType());
        } catch (JsonParseException e) {
            // not a JSON object: empty map
        }
        // Gson returns null for null or empty input, and syntax errors are JsonParseExceptions
        // caught above, so callers never get null. In Object slots Gson reads numbers as Double,
        // so 3 comes back as 3.0.
        return map == null ? new HashMap<>() : map;
    }
}
