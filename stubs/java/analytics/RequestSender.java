// Stand-in for the app's event-analytics SDK (called under the package "analytics"), which no
// registry here serves. Analytics is a service this build does not reach: events are logged in
// debug mode and never sent.
package analytics;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.Map;

public final class RequestSender {
    private static boolean debugMode;
    private static String userId;

    private RequestSender() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context, RequestConfig requestConfig) {
        userId = requestConfig.getUserId();
    }

    public static void bindUser(String user) {
        userId = user;
        record("bind_user", user);
    }

    public static void send(String key, JSONObject body) {
        record(key, String.valueOf(body));
    }

    public static void sendBody(JSONObject body) {
        record("profile", String.valueOf(body));
    }

    public static void track(String eventId, JSONObject params) {
        record(eventId, String.valueOf(params));
    }

    public static void endEvent(String eventId) {
        record(eventId, "end");
    }

    public static void trackMap(Map<String, Object> params) {
        record("map", String.valueOf(params));
    }

    private static void record(String event, String data) {
        if (debugMode) {
            Log.d("RequestSender", (userId == null ? "" : userId + " ") + event + " " + data);
        }
    }
}
