package app.refresh;

import refresh2.RefreshFooter;
import refresh2.RefreshHeader;

/**
 * Full callback set: refresh, load more and state changes, plus header and footer movement,
 * animation start, release and finish. Header callbacks receive a RefreshHeader and footer
 * callbacks a RefreshFooter. The interface has no default methods, so an implementer must provide
 * every one, including those it does not use.
 */
public interface SmartRefreshListener extends RefreshLoadMoreListener, RefreshStateListener {
    /**
     * 头部移动过程中回调这个方法
     *
     * @param percent       下拉的百分比值
     * @param offset        下拉的像素偏移量
     * @param headerHeight  Header标准高度
     * @param extendHeight  超出的高度
     */
    void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight);

    /**
     * 当底部开始动画的时候回调这个方法
     *
     * @param footerHeight 动画的高度
     * @param extendHeight 回弹效果的高度
     */
    void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight);

    /**
     * 当头部开始动画的时候回调这个方法
     *
     * @param header
     * @param headerHeight 动画的高度
     * @param extendHeight 回弹效果的高度
     */
    void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight);

    /**
     * 当底部完成时回调这个方法
     *
     * @param success 是否是成功完成
     */
    void onFooterFinish(RefreshFooter footer, boolean success);

    /**
     * 当顶部完成时回调这个方法
     *
     * @param header
     * @param success 是否是成功完成
     */
    void onHeaderFinish(RefreshHeader header, boolean success);

    /**
     * 当头部释放的时候回调这个方法
     *
     * @param header
     * @param headerHeight 显示的高度
     * @param extendHeight 超出的高度
     */
    void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight);

    /**
     * 当底部释放时回调这个方法
     *
     * @param footerHeight 显示的高度
     * @param extendHeight 超出的高度
     */
    void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight);

    /**
     * 底部移动过程中回调这个方法
     *
     * @param percent       拖动的百分比值
     * @param offset        拖动的像素偏移量
     * @param footerHeight  标准高度
     * @param extendHeight  超出的高度
     */
    void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight);
}
