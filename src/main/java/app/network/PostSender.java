package app.network;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import x1.p_2;
import x1.u_2;

import y1.k_2;
import y1.n_2;

public class PostSender {
    public void postJson(Context context, String url, final String body) {
        n_2.a(context.getApplicationContext()).a(new k_2(
                1,
                url, null, new ResponseListener(), new ErrorListener2()) {

            @Override
            public Map<String, String> m() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                return headers;
            }

            @Override
            public byte[] i() {
                if (body != null) {
                    Log.e("POST", "body==" + body);
                    return body.getBytes(); // raw bytes in body
                }
                return null;
            }
        });
    }

    private class ResponseListener implements p_2.b_2<JSONObject> {
        @Override
        public void a(JSONObject response) {
            if (response != null) {
                Log.e("POST", "onResponse==" + response.toString());
            }
        }
    }

    private class ErrorListener2 implements p_2.a_2 {
        @Override
        public void a(u_2 error) {
            if (error != null) {
                Log.e("POST", "onErrorResponse==" + error.getMessage());
            }
        }
    }

}
