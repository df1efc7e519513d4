/*
 * Layout-level refresh contract: animates the spinner to a target offset, finishes or starts a
 * refresh, toggles refreshing, sets header height, offset and spinner state, installs header and
 * footer components, and exposes its content and kernel.
 */
package refresh;

import android.animation.ValueAnimator;

import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * 刷新布局接口
 */
@SuppressWarnings({"UnusedReturnValue"})
public interface RefreshLayout {

    ValueAnimator animateSpinner(int endSpinner);

    RefreshLayout finishRefreshing(int delayed, boolean success);

    /** 自动刷新 */
    RefreshLayout autoRefresh();

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setHeaderHeight(int min);

    RefreshLayout setHeaderOffset(RefreshComponent header, int offset);

    RefreshLayout setSpinnerStyle(RefreshState spinnerStyle);

    RefreshLayout setFooter(RefreshComponent footer, boolean contentFollowWhenLoadFinished);

    RefreshContent getRefreshContent();

    RefreshKernel getRefreshKernel();

    RefreshLayout setHeader(RefreshComponent header, boolean contentFollowWhenRefreshFinished);
}
