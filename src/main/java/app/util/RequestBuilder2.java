/*
 * Collects fields into one JSON body through chained setKey and put calls, then hands it to
 * RequestSender. post sends the body together with the key, and postBody sends the body alone.
 */
package app.util;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.RequestSender;

public class RequestBuilder2 {

    /**
     * Stays null until setKey is called; post passes it on as is.
     */
    private String key;
    /**
     * Both post methods send this same object. Nothing here resets it, so fields accumulate across
     * calls.
     */
    private JSONObject body = new JSONObject();
    private Map<String, Object> extras = new HashMap<>();

    public void post() {
        RequestSender.send(key, body);
    }

    public RequestBuilder2 setKey(String key) {
        this.key = key;
        return this;
    }

    public RequestBuilder2 put(String key, Object value) {
        try {
            // A JSONException is printed and that field is skipped, so the chain continues.
            this.body.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public void postBody() {
        RequestSender.sendBody(body);
    }
}
