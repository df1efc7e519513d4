// Stand-in for the Aliyun IoT SDK's log helper (com.aliyun.alink.linksdk.tools, not served): Android's log.
package com.aliyun.alink.linksdk.tools;

import android.util.Log;

public class ALog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
