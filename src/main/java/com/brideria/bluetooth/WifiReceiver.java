/*
 * Reacts to Wi-Fi state and network-state broadcasts, forwarding only the disabled state to its
 * listener as {"errorCode":"0"}. Enabled, connected and disconnected states are only logged.
 * Errors while handling a broadcast are caught and logged, so one bad intent does not escape
 * onReceive.
 */
package com.brideria.bluetooth;

import app.beacon.JsonCallback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import org.json.JSONObject;

public class WifiReceiver extends BroadcastReceiver {

    private JsonCallback listener;

    // the bridge hands itself over: the receiver tells the page when Wi-Fi goes off
    public WifiReceiver(JsonCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        try {

            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                // A missing extra defaults to disabled, so such a broadcast is also reported as
                // Wi-Fi off.
                int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,
                        WifiManager.WIFI_STATE_DISABLED);
                switch (state) {
                    case WifiManager.WIFI_STATE_DISABLED:
                        Log.e("WifiManager", "wifi不可用");
                        JSONObject object =new JSONObject();
                        object.put("errorCode", "0");
                        listener.onResult(object);
                        break;
                    case WifiManager.WIFI_STATE_ENABLED:
                        Log.e("WifiManager", "wifi可用");
                        break;

                }
            }

            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {

                // A missing extra gives null here; the exception from getState is caught below.
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);

                NetworkInfo.State wifiState = info.getState();
                if(wifiState == NetworkInfo.State.DISCONNECTED){
                    Log.e("WifiManager", "wifi未连接");

                }else if(wifiState == NetworkInfo.State.CONNECTED){
                    Log.e("WifiManager", "wifi已经连接");

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("WifiManager","Exception==" + e.toString());
        }
    }

}
