/*
 * A title-less dialog placed next to a clicked view. The chained setters only store settings, so
 * they must be called before show(). show() builds the window: it creates a default bubble if none
 * was set, puts the content into the bubble, and then moves the window to the clicked view's
 * screen position.
 */
package com.aldevia.device_manage.widgets.bubbledialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/** A dialog that shows its content in a bubble beside the view that was clicked. */
public class BubbleDialog extends Dialog {

    public enum Position {
        LEFT, TOP, RIGHT, BOTTOM
    }

    private View contentView;
    private View clickedView;
    private BubbleLayout bubbleLayout;
    private int offsetY;
    /**
     * Only BOTTOM places the bubble below the clicked view; every other value places it above.
     */
    private Position position = Position.TOP;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public BubbleDialog setBubbleContentView(View view) {
        this.contentView = view;
        return this;
    }

    public BubbleDialog setTransParentBackground() {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Clearing the dim flag leaves the screen behind the bubble at full brightness.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        return this;
    }

    public BubbleDialog setClickedView(View view) {
        this.clickedView = view;
        return this;
    }

    public BubbleDialog setBubbleLayout(BubbleLayout layout) {
        this.bubbleLayout = layout;
        return this;
    }

    public BubbleDialog setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public BubbleDialog setPosition(Position position) {
        this.position = position;
        return this;
    }

    /** Whether touches outside pass through, and whether a touch outside closes the dialog. */
    public void setThroughEvent(boolean through, boolean cancelable) {
        Window window = getWindow();
        if (window != null && through) {
            // NOT_TOUCH_MODAL lets touches outside the dialog reach the windows behind it.
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
        setCanceledOnTouchOutside(cancelable);
    }

    @Override
    public void show() {
        if (bubbleLayout == null) {
            bubbleLayout = new BubbleLayout(getContext());
        }
        // A view can have only one parent, so the content is added only on the first show.
        if (contentView != null && contentView.getParent() == null) {
            bubbleLayout.addView(contentView);
        }
        // The bubble likewise becomes the content view only once, which allows show() to be called
        // again.
        if (bubbleLayout.getParent() == null) {
            setContentView(bubbleLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        Window window = getWindow();
        if (window != null && clickedView != null) {
            int[] location = new int[2];
            clickedView.getLocationOnScreen(location);
            WindowManager.LayoutParams lp = window.getAttributes();
            // With TOP|START gravity, x and y are screen offsets from the top-left corner.
            lp.gravity = Gravity.TOP | Gravity.START;
            lp.x = location[0];
            // For a view at y 500 with a height of 40 and an offset of 10, BOTTOM gives 550 and
            // the others give 450, clamped at 0.
            lp.y = position == Position.BOTTOM ? location[1] + clickedView.getHeight() + offsetY
                    : Math.max(0, location[1] - clickedView.getHeight() - offsetY);
            window.setAttributes(lp);
        }
        super.show();
    }
}
