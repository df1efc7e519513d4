/*
 * Receives a single JSON result; WifiInfoProvider reports through it.
 */
package app.beacon;

import org.json.JSONObject;

public interface JsonCallback {
    void onResult(JSONObject result);
}
