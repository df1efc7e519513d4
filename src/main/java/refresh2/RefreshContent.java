/*
 * Contract for the content view inside a pull-to-refresh layout: it is moved by spinner offsets,
 * laid out with header and footer, fed touches, and queried for scrollability.
 */
package refresh2;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;

public interface RefreshContent {

    void moveContent(int y, int duration, int delay);

    View getView();

    void setupLayout(final RefreshKernel kernel, final View header, final View footer);

    void handleTouchEvent(MotionEvent e);

    boolean isContentScrollable();

    View getScrollableView();

    void setScrollBoundaryHandler(ScrollBoundaryDecider b);

    ValueAnimator.AnimatorUpdateListener createScrollUpdater(int targetY);

    void setEnabled(boolean enable);

    boolean isDragging();
}
