/*
 * Wraps a refresh layout's content so the layout can test scroll boundaries, move content while
 * dragging and keep scrolling the inner list during rebound. onViewsMeasured first finds the
 * scrollable target and, when a header or footer is given, moves the content into a FrameLayout
 * with them overlaid, leaving Space placeholders behind. handleTouchEvent then picks the touched
 * target and hands the touch point to scrollChecker, which canRefresh and canLoadMore consult.
 * createScrollAnimator records a start offset that onAnimationUpdate turns into per-frame scroll
 * deltas.
 */
package app.swipe;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.legacy.widget.Space;
import androidx.viewpager.widget.ViewPager;

import java.util.Collections;
import java.util.LinkedList;

import app.refresh2.ScrollStateListener;

import refresh.RefreshKernel;
import refresh.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import refreshutil.CoordinatorLayoutHelper;

/**
 * 内容视图的包装：处理触摸目标、拖动偏移和回弹滚动。
 */
@SuppressWarnings("PointlessBooleanExpression")
public class OverScrollHelper implements RefreshKernel, ScrollStateListener, ValueAnimator.AnimatorUpdateListener {

    /**
     * rootView is the original content and is what drags translate; containerView starts as the
     * same view and becomes the FrameLayout wrapper once onViewsMeasured wraps it.
     */
    protected View rootView, containerView;
    /**
     * Header and footer moved into the wrapper; they follow only positive and only negative
     * offsets respectively.
     */
    protected View topView, bottomView;
    /**
     * View that receives rebound scrolling; touch handling may swap it for the scrollable child
     * under the finger.
     */
    protected View targetView;

    /**
     * Last animated value applied, so each frame scrolls only by the change since the previous
     * one.
     */
    protected int scrollOffset = 0;
    protected boolean enableRefresh = true;
    protected boolean enableLoadMore = true;
    /**
     * Shared with touch handling: this class writes its touchPoint and strictMode.
     */
    protected ScrollConditionHolder scrollChecker = new ScrollConditionHolder();

    public OverScrollHelper(View targetView) {
        this.targetView = targetView;
        rootView = targetView;
        containerView = targetView;
    }


    @Override
    public void handleTouchEvent(MotionEvent event) {
        PointF touchPoint = new PointF(event.getX(), event.getY());
        // Moves the event point from parent coordinates into containerView's own space before
        // children are searched.
        touchPoint.offset(-containerView.getLeft(), -containerView.getTop());
        // The search falls back to the current target when no child is hit.
        if (targetView != containerView) {
            targetView = findTouchTarget(containerView, touchPoint, targetView);
        }
        if (targetView == containerView) {
            // A container target passes no touch point, so the checker tests the content without a
            // finger location.
            scrollChecker.touchPoint = null;
        } else {
            scrollChecker.touchPoint = touchPoint;
        }
    }

    @Override
    public void setDraggable(boolean draggable) {
        scrollChecker.strictMode = draggable;
    }

    /**
     * 使用的执行回弹动画的方法
     *
     * @param offset offset
     * @return listener
     */
    @Override
    public ValueAnimator.AnimatorUpdateListener createScrollAnimator(int offset) {
        if (targetView == null || offset == 0) return null;
        // Negative offsets proceed only when the target can still scroll down, positive ones only
        // when it can scroll up. Example: offset -120 with more list below stores -120; a later
        // value of -80 then scrolls the target by 40.
        if ((offset < 0 && targetView.canScrollVertically(1))
                || (offset > 0 && targetView.canScrollVertically(-1))) {
            scrollOffset = offset;
            return this;
        }
        return null;
    }

    @Override
    public View getContentView() {
        return targetView;
    }

    @Override
    public boolean canRefresh() {
        return enableRefresh && scrollChecker.canRefresh(containerView);
    }

    /**
     * 使用的当有人拖动
     *
     * @param offset       offset
     * @param headerViewId 顶部固定视图的 id，-1 表示没有
     * @param footerViewId 底部固定视图的 id，-1 表示没有
     */
    @Override
    public void moveContent(int offset, int headerViewId, int footerViewId) {
        // headerViewId and footerViewId are looked up in rootView, and -1 skips them. A
        // found header or footer is translated instead of the content.
        boolean manuallyMoveFooterView = false;
        if (headerViewId != View.NO_ID) {
            View headerView = rootView.findViewById(headerViewId);
            if (headerView != null) {
                if (offset > 0) { // 向下拖了
                    headerView.setTranslationY(offset);
                    // This flag is set by a moved header as well as a footer, and keeps rootView
                    // from being translated below.
                    manuallyMoveFooterView = true;
                } else if (headerView.getTranslationY() > 0) {
                    // 动画到 0 的过程中做了修复操作
                    headerView.setTranslationY(0);
                }
            }
        }
        if (footerViewId != View.NO_ID) {
            View footerView = rootView.findViewById(footerViewId);
            if (footerView != null) {
                if (offset < 0) {
                    footerView.setTranslationY(offset);
                    manuallyMoveFooterView = true;
                } else if (footerView.getTranslationY() < 0) {
                    // 动画到 0 的过程中做了修复操作
                    footerView.setTranslationY(0);
                }
            }
        }
        // With no pinned view moved the whole content is translated; otherwise it is reset to 0 so
        // only the header or footer shows the drag.
        if (manuallyMoveFooterView == false) {
            rootView.setTranslationY(offset);
        } else {
            rootView.setTranslationY(0);
        }
        if (topView != null) {
            // Example: offset 50 puts topView at 50 and bottomView at 0; offset -30 gives 0 and
            // -30.
            topView.setTranslationY(Math.max(0, offset));
        }
        if (bottomView != null) {
            bottomView.setTranslationY(Math.min(0, offset));
        }
    }

    @Override
    public boolean canLoadMore() {
        // True only when enableLoadMore is set and the checker allows load-more.
        return enableLoadMore && scrollChecker.canLoadMore(containerView);
    }

    @Override
    public View getView() {
        return containerView;
    }

    @Override
    public void onScrollChanged(boolean enableRefresh, boolean enableLoadMore) {
        this.enableRefresh = enableRefresh;
        this.enableLoadMore = enableLoadMore;
    }

    @Override
    public void setRefreshContentListener(ScrollBoundaryDecider refreshHandler) {
        // A ScrollConditionHolder replaces the checker, so later touch points and strict mode go
        // to it; any other decider becomes the delegate while the current holder keeps its state.
        if (refreshHandler instanceof ScrollConditionHolder) {
            scrollChecker = (ScrollConditionHolder) refreshHandler;
        } else {
            scrollChecker.delegate = refreshHandler;
        }
    }

    /**
     * @param header header view
     * @param footer foot view
     */
    @Override
    public void onViewsMeasured(RefreshLayout layout, View header, View footer) {
        // Runs before wrapping, so the target search starts at the original content.
        resolveTarget(containerView, layout);
        if (header != null || footer!= null) {
            topView = header;
            bottomView = footer;
            //移位
            ViewGroup group = new FrameLayout(containerView.getContext());
            // The wrapper takes the content's place in the same parent with the content's old
            // layout params, and the content fills the wrapper.
            layout.getRefreshContent().getLayout().removeView(containerView);
            ViewGroup.LayoutParams layoutParams = containerView.getLayoutParams();
            group.addView(containerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layout.getRefreshContent().getLayout().addView(group, layoutParams);

            containerView = group;
            if (header != null) {
                header.setClickable(true);
                //空布局
                layoutParams = header.getLayoutParams();
                group = (ViewGroup) header.getParent();
                int index = group.indexOfChild(header);
                group.removeView(header);
                layoutParams.height = SmartUtil.measureViewHeight(header);
                // A Space of the header's measured height holds its old slot; the header then
                // joins the wrapper after the content, so it draws on top.
                group.addView(new Space(containerView.getContext()), index, layoutParams);
                //header 移入包装布局
                group = (ViewGroup) containerView;
                group.addView(header);
            }
            if (footer != null) {
                footer.setClickable(true);
                //空布局
                layoutParams = footer.getLayoutParams();
                group = (ViewGroup) footer.getParent();
                int index = group.indexOfChild(footer);
                group.removeView(footer);
                // Copied before the height is overwritten, so the footer keeps its own height in
                // the wrapper while the Space gets the measured one.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(layoutParams);
                layoutParams.height = SmartUtil.measureViewHeight(footer);
                group.addView(new Space(containerView.getContext()), index, layoutParams);
                //footer 移入包装布局
                lp.gravity = Gravity.BOTTOM;
                group = (ViewGroup) containerView;
                group.addView(footer, lp);
            }
        }
    }

    protected void resolveTarget(View content, RefreshLayout layout) {

        // 逐层向下查找可滚动的内容视图
        boolean isEditMode = containerView.isInEditMode();
        View targetView = null;
        while (true) {
            // Keeps descending only while the found view is a NestedScrollingParent that is not a NestedScrollingChild. The loop ends
            // when no deeper scrollable child is found.
            if (targetView == null || (targetView instanceof NestedScrollingParent && targetView instanceof NestedScrollingChild == false)) {
                // The first pass searches deeply, so content itself counts; later passes look only
                // below the current target, and getting the same view back ends the loop.
                View scrollableView = findScrollableChild(content, targetView == null);
                if (scrollableView == targetView) {
                    break;
                }
                content = scrollableView;
                targetView = scrollableView;
                if (isEditMode == false) {
                    // Each found view goes to CoordinatorLayoutHelper, except in edit mode.
                    CoordinatorLayoutHelper.checkCoordinatorLayout(targetView, layout, this);
                }
            } else {
                break;
            }
        }

        if (targetView != null) {
            this.targetView = targetView;
        }
    }

    /**
     * 查找触摸点所在的子视图
     */
    protected View findTouchTarget(View root, PointF point, View defaultView) {
        if (root instanceof ViewGroup && point != null) {
            ViewGroup group = (ViewGroup) root;
            int childCount = group.getChildCount();
            PointF tmp = new PointF();
            // Children are tested from last to first, so the one drawn on top wins where views
            // overlap.
            for (; childCount > 0; ) {
                View child = group.getChildAt(--childCount);
                if (SmartUtil.isTransformedTouchPointInView(group, child, point.x, point.y, tmp)) {
                    // A ViewPager is never returned itself; the search descends into the page
                    // under the point.
                    if (!(child instanceof ViewPager) && SmartUtil.isScrollableView(child)) {
                        return child;
                    }
                    // The point moves into the child's coordinates for the recursive call and is
                    // restored afterwards, so the caller's point is unchanged.
                    point.offset(tmp.x, tmp.y);
                    root = findTouchTarget(child, point, defaultView);
                    point.offset(-tmp.x, -tmp.y);
                    // The first child under the point ends the search, even when the recursion
                    // only returns defaultView.
                    return root;
                }
            }
        }
        return defaultView;
    }

    protected View findScrollableChild(View root, boolean deeply) {
        // Breadth-first walk of the hierarchy; with deeply false the root itself is skipped and
        // only descendants are tested.
        LinkedList<View> views = new LinkedList<>(Collections.singletonList(root));
        View target = null;
        while (!views.isEmpty() && target == null) {
            View temp = views.poll();
            if (temp != null) {
                if (deeply || temp != root) {
                    if (SmartUtil.isScrollableView(temp)) {
                        target = temp;
                        break;
                    }
                }
                if (temp instanceof ViewGroup) {
                    for (int i = 0, size = ((ViewGroup) temp).getChildCount(); i < size; i++) {
                        views.add(((ViewGroup) temp).getChildAt(i));
                    }
                }
            }
        }
        // Returning root when nothing is found is the signal resolveTarget uses to stop
        // descending.
        return target == null ? root : target;
    }


    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values for this cast.
        final int value = (Integer) animation.getAnimatedValue();
        try {
            // Lists scroll through SmartUtil.scrollListBy, other views through scrollBy, each by
            // the delta since the last frame.
            if (targetView instanceof AbsListView) {
                SmartUtil.scrollListBy((AbsListView) targetView, value - scrollOffset);
            } else {
                targetView.scrollBy(0, value - scrollOffset);
            }
        } catch (Throwable e) {
            // 滚动失败时忽略
        }
        // Stored even when scrolling threw, so the next delta stays relative to this value.
        scrollOffset = value;
    }
}
