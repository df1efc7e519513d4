package com.galnodor.http;

/**
 * The screen a request reports to: its loading state, its error view and short messages.
 */
public interface INetworkUiHandler {
    void showLoading(boolean isShow);

    void showErrorView(boolean isShow);

    void toast(String msg);
}
