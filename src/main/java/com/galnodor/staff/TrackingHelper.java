/*
 * Static helpers that send analytics events through RequestSender. Every event carries one shared
 * JSONObject that keeps growing: keys set by earlier calls stay and go out with later events, and
 * a repeated key overwrites its old value. trackMap works the same way, but with its own shared
 * HashMap.
 */
package com.galnodor.staff;

import android.util.Log;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.RequestSender;

public class TrackingHelper {
    private static JSONObject jsonParams = new JSONObject();

    private static TrackingHelper instance = new TrackingHelper();
    private static HashMap<String, Object> paramMap = new HashMap<>();


    public static void track(String eventId, String key, String value) {
        if (jsonParams == null) {
            jsonParams = new JSONObject();
        }
        try {
            jsonParams.put(key, value);
        } catch (JSONException e) {
            Log.e("error", e.toString());
        }
        RequestSender.track(eventId, jsonParams);
    }

    /** An event with no parameters of its own; the shared ones set earlier go with it. */
    public static void track(String eventId) {
        if (jsonParams == null) {
            jsonParams = new JSONObject();
        }
        RequestSender.track(eventId, jsonParams);
    }

    public static void endEvent(String eventId) {
        RequestSender.endEvent(eventId);
    }


    /**
     * Pairs keys with values by index, so values must be at least as long as keys. With keys [a,b]
     * and values [1,2,3], the event gets a=1 and b=2.
     */
    public static void trackBatch(String eventId, List<String> keys, List<String> values) {
        if (jsonParams == null) {
            jsonParams = new JSONObject();
        }
        try {
            for (int i = 0; i < keys.size(); i++) {
                jsonParams.put(keys.get(i), values.get(i));
            }

        } catch (JSONException e) {
            Log.e("error", e.toString());
        }

        RequestSender.track(eventId, jsonParams);
    }

    public static void trackMap(HashMap<String, Object> param) {
        if (jsonParams == null) {
            jsonParams = new JSONObject();
        }
        // Merges into the shared map, so entries from earlier calls are sent again and same keys
        // are replaced.
        paramMap.putAll(param);
        RequestSender.trackMap(paramMap);
    }
}
