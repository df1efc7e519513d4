package com.galnodor.common.oldarch.mvp.view;

/**
 * 用于请求数据的view
 *
 * @param <T>数据类型
 */
public interface BaseRequestView<T> extends BaseView {
    /**
     * 请求开始时调用
     */
    void onRequestStart();

    /**
     * 请求错误时调用
     *
     * @param msg 错误信息
     */
    void onRequestError(String msg);

    /**
     * 请求成功时调用
     *
     * @param dataModel 数据模型
     */
    void onRequestSuccess(T dataModel);

    /**
     * 请求结束时调用
     */
    void onRequestEnd();

    /**
     * 请求成功，但是服务器返回的数据是空时调用
     */
    void onRequestDataEmpty();

    /**
     * 无网络
     */
    void onInternetError();

}
