/*
 * Sends one JSON POST with Volley and only logs the outcome. postJson queues a JsonObjectRequest
 * whose overridden headers and body carry the caller's string, and the two inner listeners write
 * the parsed response or the error message to the log.
 */
package app.network;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

public class PostSender {
    public void postJson(Context context, String url, final String body) {
        // The queue is built from the application context, and the request gets no JSON object, so
        // the payload comes solely from the getBody override.
        Volley.newRequestQueue(context.getApplicationContext()).add(new JsonObjectRequest(
                Request.Method.POST,
                url, null, new ResponseListener(), new ErrorListener2()) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                return headers;
            }

            @Override
            public byte[] getBody() {
                // A null body sends no payload.
                if (body != null) {
                    Log.e("POST", "body==" + body);
                    return body.getBytes(); // raw bytes in body
                }
                return null;
            }
        });
    }

    /**
     * Runs on a successful response, which Volley has already parsed into a JSON object.
     */
    private class ResponseListener implements Response.Listener<JSONObject> {
        @Override
        public void onResponse(JSONObject response) {
            if (response != null) {
                Log.e("POST", "onResponse==" + response.toString());
            }
        }
    }

    private class ErrorListener2 implements Response.ErrorListener {
        @Override
        public void onErrorResponse(VolleyError error) {
            if (error != null) {
                Log.e("POST", "onErrorResponse==" + error.getMessage());
            }
        }
    }

}
