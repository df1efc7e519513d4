/*
 * Callbacks a bottom load-more view implements; ThfundRefreshBottomView, the default
 * THRefreshLayout uses, ignores pull and animation events and only shows text passed to setMsg.
 */
package com.aldevia.device_manage.utils.threfreshlayout;

import android.view.View;

public interface IBottomView {
    /**
     * 获取布局
     */
    View getView();

    /**
     * 重置
     */
    void reset();

    /**
     * 完成
     */
    void onFinish();


    /**
     * 动画开始
     */
    void startAnim(float maxHeadHeight, float extendHeight);

    void onPullingUp(float fraction, float maxBottomHeight, float extendHeight);

    void onPullReleasing(float fraction, float maxBottomHeight, float extendHeight);

    void setMsg(String msg);
}
