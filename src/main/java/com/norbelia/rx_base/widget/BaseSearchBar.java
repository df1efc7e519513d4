/*
 * Horizontal layout holding one single-line EditText that fills the width and shows a search key
 * on the soft keyboard. Its setters pass straight through to that field.
 */
package com.norbelia.rx_base.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 搜索栏：一行输入框，回车键为搜索
 */
public class BaseSearchBar extends LinearLayout {

    private final EditText editText;

    public BaseSearchBar(Context context) {
        // Delegates with null attrs, so both constructors share one setup.
        this(context, null);
    }

    public BaseSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        editText.setSingleLine(true);
        // This only changes the keyboard button; the press is handled by the listener set through
        // setEditorActionListener, which receives IME_ACTION_SEARCH.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Width 0 with weight 1 gives the field all the space left by any other children.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public EditText getEditText() {
        return editText;
    }

    public void setHintTextString(String hint) {
        editText.setHint(hint);
    }

    public void setInputTextString(String text) {
        editText.setText(text);
    }

    public void setEditorActionListener(TextView.OnEditorActionListener listener) {
        editText.setOnEditorActionListener(listener);
    }

    public void addTextChangeListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    public void setEditTextFocusable() {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // The field must be focusable in touch mode for requestFocus to work while the user is
        // touching the screen. This does not open the keyboard.
        editText.requestFocus();
    }
}
