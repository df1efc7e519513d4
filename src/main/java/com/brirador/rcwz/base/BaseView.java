package com.brirador.rcwz.base;

import com.brirador.rcwz.mvp.IMvpView;

/**
 * What every screen of the part shows on a presenter's behalf: loading, errors and progress.
 */
public interface BaseView extends IMvpView {

    void showLoading(String msg);

    void closeLoading();

    void showErrorMsg(String errorMsg);

    void showErrorMsg(String url, String errorMsg);

    void updateLoadingProgress(long current, long total, int count, int max);
}
