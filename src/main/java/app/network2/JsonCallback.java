/*
 * Callback pair that receives either a parsed JSON response or a failure message.
 */
package app.network2;

import org.json.JSONObject;

public interface JsonCallback {
    void onSuccess(JSONObject object);
    void onFailure(String errorMsg);
}
