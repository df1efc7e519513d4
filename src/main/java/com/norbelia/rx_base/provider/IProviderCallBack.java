package com.norbelia.rx_base.provider;

/**
 * 服务结果回调，结果为 JSON 字符串
 */
public interface IProviderCallBack {
    void result(String json);
}
