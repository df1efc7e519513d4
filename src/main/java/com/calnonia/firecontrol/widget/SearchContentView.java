/*
 * A search bar built by inflating a layout into this LinearLayout. It wires the input field, the
 * clear icon and the surrounding container to four optional listeners: clear, focus gained, search
 * action and text changed. Both clearing and searching close the keyboard and move focus to the
 * container, so the field loses focus until it is touched again. The clear icon is shown only
 * while the field holds text. Listener fields are read when each event fires, so they can be set
 * at any time after construction.
 */
package com.calnonia.firecontrol.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.utils.KeyboardUtils;

import v2.ClickTracker;

/**
 * 搜索框
 */
public class SearchContentView extends LinearLayout {

    public SearchContentView(Context context) {
        super(context);
        init(context);
    }

    public SearchContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SearchContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private EditText etSearch;
    private ImageView ivClear;

    private void init(Context context) {
        // With this as the root, the layout's views are attached to this view and inflate returns
        // this, so the lookups below search that content.
        View view = View.inflate(context, R.layout.layout_search_view, this);

        etSearch = view.findViewById(R.id.et_search);
        LinearLayout llSearch = view.findViewById(R.id.ll_search);
        ivClear = view.findViewById(R.id.iv_clear);

        ivClear.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            //清空栏目
            etSearch.setText("");

            KeyboardUtils.closeKeybord(etSearch, context);
            // Focus moves to the container so that the field gives it up. A later tap on the field
            // then gains focus again and calls onHasFocusListener.
            llSearch.setFocusableInTouchMode(true);
            llSearch.setFocusable(true);
            llSearch.requestFocus();

            if (onClearListener != null) {
                onClearListener.onClear();
            }
        });


        etSearch.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            // Only the search action is consumed. Any other action returns false, so default
            // editor handling still applies. The listener receives the text before focus moves and
            // the keyboard closes.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (onSearchListener != null) {
                    onSearchListener.onSearch(etSearch.getText().toString());
                }
                llSearch.setFocusable(true);
                llSearch.setFocusableInTouchMode(true);
                llSearch.requestFocus();
                KeyboardUtils.closeKeybord(etSearch, context);
                return true;
            }
            return false;
        });


        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The icon is visible only while the text is non-empty. Clearing, typing and
                // setText all pass through here.
                ivClear.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                if (afterTextChangedListener != null) {
                    afterTextChangedListener.afterTextChanged(s.toString());
                }
            }
        });


        etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            ClickTracker.onFocusChange(v, hasFocus);
            // Only a gain of focus is reported. Losing focus calls no listener.
            if (hasFocus && onHasFocusListener != null) {
                onHasFocusListener.hasFocus();
            }
        });


    }


    public interface OnClearListener {
        void onClear();
    }


    public interface OnHasFocusListener {
        void hasFocus();
    }

    public interface OnSearchListener {
        void onSearch(String searchContent);
    }

    public interface AfterTextChangedListener {
        void afterTextChanged(String content);
    }

    private OnClearListener onClearListener;
    private OnHasFocusListener onHasFocusListener;
    private OnSearchListener onSearchListener;
    private AfterTextChangedListener afterTextChangedListener;


    public void setOnClearListener(OnClearListener listener) {
        onClearListener = listener;
    }

    public void setOnHasFocusListener(OnHasFocusListener listener) {
        onHasFocusListener = listener;
    }

    public void setOnSearchListener(OnSearchListener listener) {
        onSearchListener = listener;
    }

    public void setAfterTextChangedListener(AfterTextChangedListener listener) {
        afterTextChangedListener = listener;
    }


    public void clickClearIcon() {
        // callOnClick runs the same handler as a tap: the field is cleared, the keyboard closes,
        // focus moves and onClear fires.
        ivClear.callOnClick();
    }

    public void openKeyboard() {
        // Does not open the keyboard itself. If the field gains focus here, onHasFocusListener is
        // called.
        etSearch.requestFocus();
    }

    public String getText() {
        return etSearch.getText().toString();
    }

    public void setText(String text) {
        // Runs the text watcher, so the clear icon and afterTextChangedListener update as if the
        // user had typed the text.
        etSearch.setText(text);
    }

    public void setHintText(String text) {
        etSearch.setHint(text);
    }
}
