/*
 * Callbacks a refresh header receives from its layout: drag progress and offsets, optional
 * horizontal drags, setup with a kernel and heights, start, release and finish of refreshing, and
 * its style and colours.
 */
package refresh2;

import android.view.View;

import app.refresh.RefreshStateListener;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public interface RefreshHeader extends RefreshStateListener {
    void onMoving(boolean isDragging, float percent, final int offset, final int headHeight, final int extendHeight);

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    boolean isSupportHorizontalDrag();

    void onInitialized(RefreshKernel kernel, int height, int maxDragHeight);

    void onStartAnimator(RefreshLayout layout, int headHeight, int extendHeight);

    int onFinish(RefreshLayout layout, boolean success);

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    View getView();

    void onReleased(RefreshLayout refreshLayout, int headHeight, int extendHeight);
}
