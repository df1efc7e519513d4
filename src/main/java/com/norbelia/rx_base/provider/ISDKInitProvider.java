/*
 * ARouter service that initialises an SDK and reports the JSON result through a callback.
 */
package com.norbelia.rx_base.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * SDK 初始化服务（/hik_zx/init）
 */
public interface ISDKInitProvider extends IProvider {
    void initData(IProviderCallBack callback);
}
