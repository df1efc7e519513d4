package com.galnodor.staff.widget.tkrefreshlayout;

import android.view.View;

/**
 * Header contract for pull-down refresh. ThfundRefreshHeaderView calls the listener passed to
 * onFinish at once.
 */
public interface IHeaderView {

    /**
     * 回调该方法返回HeaderView
     */
    View getView();

    /**
     * ThfundRefreshHeaderView returns this in pixels.
     */
    float getHeaderHeight();

    /**
     * 下拉偏移高度中
     * @param fraction 当前拉动高度百分比。向上拉 >0; 向下拉 <0
     * @param offset 当前偏移量。向上拉 >0; 向下拉 <0
     * @param height 总高度。向上拉 >0; 向下拉 <0
     */
    void onPullingDown(float fraction, float offset, float height);

    /**
     * 松手回弹中
     * @param fraction 当前拉动高度百分比。向上拉 >0; 向下拉 <0
     * @param offset 当前偏移量。向上拉 >0; 向下拉 <0
     * @param height 总高度。向上拉 >0; 向下拉 <0
     */
    void onPullReleasing(float fraction, float offset, float height);

    /**
     * 开始动画
     * @param offset 当前偏移量。向上拉 >0; 向下拉 <0
     * @param height 总高度。向上拉 >0; 向下拉 <0
     */
    void startAnim(float offset, float height);

    /**
     * 拉动结束，回弹到初始位置时回调该方法
     */
    void onFinish(OnAnimEndListener animEndListener);

    /**
     * 恢复初始状态
     */
    void reset();

}
