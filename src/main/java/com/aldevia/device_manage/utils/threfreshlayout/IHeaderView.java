/*
 * Callbacks a pull-to-refresh header implements; the pull and release methods get a fraction, and
 * ThfundRefreshHeaderView switches to its release hint once that fraction passes 1.
 */
package com.aldevia.device_manage.utils.threfreshlayout;

import android.view.View;

public interface IHeaderView {
    /**
     * 获取布局
     */
    View getView();

    /**
     * 最终显示的高度
     */
    float getHeaderHeight();


    /**
     * 重置
     */
    void reset();


    /**
     * 完成
     */
    void onFinish(OnAnimEndListener animEndListener);


    /**
     * 动画开始
     */
    void startAnim(float maxHeadHeight, float extendHeight);

    void onPullingDown(float fraction, float maxHeadHeight, float extendHeight);

    void onPullReleasing(float fraction, float maxHeadHeight, float extendHeight);


}
