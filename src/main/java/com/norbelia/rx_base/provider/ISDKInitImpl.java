/*
 * ARouter provider whose initData unconditionally passes the callback a CallBackBean with result
 * true and an empty error_msg; init does nothing.
 */
package com.norbelia.rx_base.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.norbelia.rx_base.base.CallBackBean;

@Route(path = "/hik_zx/init")
public class ISDKInitImpl implements ISDKInitProvider {

    @Override
    public void initData(IProviderCallBack callback) {
        //以JSON形式回传初始化结果
        CallBackBean<Boolean> result = new CallBackBean<>();
        result.setResult(true);
        result.setError_msg("");
        callback.result(new Gson().toJson(result));
    }

    @Override
    public void init(Context context) {

    }
}
