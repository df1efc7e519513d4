/*
 * A text box that puts a clear button in its end compound-drawable slot only while it holds text,
 * and empties itself when that button is tapped. A text watcher keeps the button in step with the
 * content. onTouchEvent treats an ACTION_UP inside the end padding as a tap on the button.
 */
package com.aldevia.device_manage.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A search box with a clear button at its end: the button shows while the box holds text and
 * empties it when tapped.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Uses an end drawable set in the layout if there is one, or the platform's clear icon
        // otherwise.
        mClearDrawable = drawables[2] != null ? drawables[2]
                : getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel, null);
        // Bounds are required because setCompoundDrawablesRelative draws drawables at their own
        // bounds.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        // Sets the first state for any text given in the layout, before any edit fires the
        // watcher.
        updateClearButton();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void updateClearButton() {
        Drawable[] drawables = getCompoundDrawablesRelative();
        boolean show = getText() != null && getText().length() > 0;
        // Keeps the start, top and bottom drawables and only swaps the end one.
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The end side is on the left in right-to-left layouts. Left to right, with a width of 300
        // and an end padding of 48, taps at x ≥ 252 clear the text.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null
                && (getLayoutDirection() == LAYOUT_DIRECTION_RTL
                        ? event.getX() <= getTotalPaddingEnd()
                        : event.getX() >= getWidth() - getTotalPaddingEnd())) {
            // Setting an empty text fires the watcher, which hides the button again.
            setText("");
            // Consumed, so the tap does not also move the cursor or open the keyboard.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
