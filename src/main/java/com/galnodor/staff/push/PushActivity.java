/*
 * Receives clicks on push notifications through the Umeng base activity while showing only a
 * one-pixel window. When the notification's "body" extra holds JSON with a nested "body" object
 * naming an activity class, it starts that activity and closes itself. Any parse or lookup failure
 * is only printed.
 */
package com.galnodor.staff.push;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.umeng.message.UmengNotifyClickActivity;

import org.json.JSONObject;

public class PushActivity extends UmengNotifyClickActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // shrink the window to a single pixel in the top-left corner
        Window mWindow = getWindow();
        mWindow.setGravity(Gravity.TOP | Gravity.LEFT);
        WindowManager.LayoutParams attrParams = mWindow.getAttributes();
        attrParams.x = 0;
        attrParams.y = 0;
        attrParams.height = 1;
        attrParams.width = 1;
        mWindow.setAttributes(attrParams);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        // Expected shape, for example {"body":{"activity":"<fully qualified class name>"}}. A
        // missing extra logs as "null" and is skipped by the emptiness check.
        String body = intent.getStringExtra("body");
        Log.d("NotifyClickActivity", String.valueOf(body));
        if (!TextUtils.isEmpty(body)) {
            try {
                JSONObject bodyJson = new JSONObject(body);
                if (bodyJson.has("body")) {
                    JSONObject contentJson = bodyJson.getJSONObject("body");
                    if (contentJson.has("activity")) {
                        String path = contentJson.getString("activity");
                        if (!TextUtils.isEmpty(path)) {
                            // Class.forName needs the fully qualified name. An unknown name throws
                            // ClassNotFoundException, which is caught below, so nothing is
                            // started.
                            Intent activityIntent = new Intent(this, Class.forName(path));
                            startActivity(activityIntent);
                            // Closes this invisible window once the target activity has been
                            // launched.
                            finish();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
