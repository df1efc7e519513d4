package com.aldevia.device_manage.widgets.stickyheader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the header that sticks to the top of a task list. The list's sticky helper fills it, moves
 * it while the next section pushes it away, and hides it when no section is above.
 */
public class StickyHeadContainer extends FrameLayout {

    private DataCallback mDataCallback;

    public StickyHeadContainer(Context context) {
        super(context);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shifts the header vertically by offset pixels (negative moves it up).
     */
    public void scrollChild(int offset) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setTranslationY(offset);
        }
    }

    /**
     * Puts the header back in place.
     */
    public void reset() {
        scrollChild(0);
    }

    /** The row at position is now the pinned one: the callback fills the header from it. */
    public void notifyDataChange(int position) {
        if (mDataCallback != null) {
            mDataCallback.onDataChange(position);
        }
    }

    public void setDataCallback(DataCallback dataCallback) {
        mDataCallback = dataCallback;
    }

    public interface DataCallback {
        /**
         * The section whose header is shown changed to position.
         */
        void onDataChange(int position);
    }
}
