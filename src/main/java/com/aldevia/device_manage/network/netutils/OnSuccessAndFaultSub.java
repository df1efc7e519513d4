package com.aldevia.device_manage.network.netutils;

import android.content.Context;
import android.util.Log;

import io.reactivex.observers.DisposableObserver;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * Reads a raw answer as JSON and hands it to the listener: code 0 is a success, any other code a
 * fault with the answer's msg; a failed request is a fault with its cause.
 */
public class OnSuccessAndFaultSub extends DisposableObserver<ResponseBody> {

    private static final String TAG = "OnSuccessAndFaultSub";

    private final OnSuccessAndFaultListener mListener;

    public OnSuccessAndFaultSub(OnSuccessAndFaultListener listener, Context context) {
        mListener = listener;
    }

    @Override
    public void onNext(ResponseBody body) {
        try {
            JSONObject result = new JSONObject(body.string());
            if (result.optInt("code", -1) == 0) {
                try {
                    mListener.onSuccess(result);
                } catch (Exception e) {
                    Log.e(TAG, "onSuccess: " + e);
                }
            } else {
                mListener.onFault(result.optString("msg"));
            }
        } catch (Exception e) {
            Log.e(TAG, "parse: " + e);
            mListener.onFault("Json 解析出错");
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "error: " + e);
        if (e instanceof HttpException) {
            mListener.onFault("请求失败：" + ((HttpException) e).code());
        } else {
            mListener.onFault(String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void onComplete() {
    }
}
