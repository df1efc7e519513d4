package com.aldevia.device_manage.network.netutils;

import org.json.JSONObject;

/**
 * The result of a raw JSON call: the whole answer when its code is 0, the message otherwise.
 */
public interface OnSuccessAndFaultListener {

    void onSuccess(JSONObject result);

    void onFault(String errMsg);
}
