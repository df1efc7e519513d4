/*
 * Callback with one success signal and one failure carrying an error message.
 */
package com.zallato.parkcontrol.utils;

public interface OnGetProjIdListener {
    void onSuccess();
    void onError(String error);
}
