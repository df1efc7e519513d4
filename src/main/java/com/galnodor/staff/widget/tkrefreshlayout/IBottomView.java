package com.galnodor.staff.widget.tkrefreshlayout;

import android.view.View;

/**
 * Footer contract for pull-up loading.
 */
public interface IBottomView {

    /**
     * 回调该方法返回BottomView
     */
    View getView();

    /**
      * 上拉偏移高度中
        * @param fraction 当前拉动高度百分比。向上拉 >0; 向下拉 <0
        * @param offset 当前偏移量。向上拉 >0; 向下拉 <0
        * @param height 总高度
     */
    void onPullingUp(float fraction, float offset, float height);

    /**
     * 松手回弹中
     * @param fraction 当前拉动高度百分比。向上拉 >0; 向下拉 <0
     * @param offset 当前偏移量。向上拉 >0; 向下拉 <0
     * @param height 总高度
     */
    void onPullReleasing(float fraction, float offset, float height);

    /**
     * 拉动结束，回弹到初始位置时回调该方法
     */
    void onFinish();

    /**
     * 开始动画
     * @param offset 当前偏移量。向上拉 >0; 向下拉 <0
     * @param height 总高度
     */
    void startAnim(float offset, float height);

    /**
     * 恢复初始状态
     */
    void reset();

    /**
     * Replaces the footer text. ThfundRefreshBottomView writes it straight to its message view.
     */
    void setMsg(String msg);

}
