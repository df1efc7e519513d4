/*
 * Contract for a header or footer driven by a refresh layout and its StateListener callbacks: it
 * supplies its view and spinner style, receives vertical and horizontal drag offsets, is told on
 * release, animator start, finish (returning an int) and initialisation with height and maximum
 * drag height, and takes primary colours.
 */
package refresh;

import android.view.View;

import app.refresh2.StateListener;
import app.transform.AnimationType;

/**
 * 定义 “刷新” 组件接口，只需要实现该接口，即可定制自己的组件
 */
@SuppressWarnings({"unused", "UnusedReturnValue"})
public interface RefreshComponent extends StateListener {

    AnimationType getSpinnerStyle();

    View getView();

    void onMoving(boolean fail, float stopRefreshOffset, int failTopOffset, int topOffset, int bottomOffset);

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    void onReleased(RefreshContent refreshContent, int stopRefreshOffset, int failRefreshOffset);

    void onStartAnimator(RefreshContent refreshContent, int stopRefreshOffset, int failRefreshOffset);

    int onFinish(RefreshContent refreshContent, boolean fail);

    void onInitialized(RefreshLayout refreshLayout, int height, int maxDragHeight);

    boolean isSupportHorizontalDrag();

    void setPrimaryColors(int ... colors);
}
