/*
 * A compound search field that inflates search_view_layout and wires its edit text, clear icon and
 * search button. One text watcher keeps the clear icon and button visibility in step with the
 * input. A search reaches OnSearchListener through the keyboard's search action, a button click,
 * or, when auto-search is enabled, every non-empty text change. searchBtnVisibility records the
 * visibility set from outside, and it gates whether typing can reveal the button.
 */
package com.galnodor.common.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.galnodor.common.R
import v2.ClickTracker

class CustomSearchView : LinearLayout {
    private lateinit var searchIcon: ImageView
    private lateinit var clearIcon: ImageView
    private lateinit var searchBtn: TextView
    private lateinit var searchEditText: EditText
    private lateinit var searchView: LinearLayout
    private var searchListener: OnSearchListener? = null
    /**
     * When true, the second watcher fires onSearch after every edit that leaves text in the field.
     */
    private var autoSearchEnabled = false;
    /**
     * Starts GONE, so typing never shows the search button until setSearchBtnVisibility(VISIBLE)
     * is called.
     */
    private var searchBtnVisibility: Int = GONE;
    /**
     * -1 marks "no custom background". initViews runs inside the constructors while this is still
     * -1, so the default drawable is applied there; setBackgroundDrawable replaces it later.
     */
    private var backgroundResId: Int = -1;

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initViews(context)
    }

    private fun initViews(context: Context) {
        val view: View = LayoutInflater.from(context).inflate(R.layout.search_view_layout, this@CustomSearchView, true)
        searchIcon = view.findViewById(R.id.searchIcon)
        searchEditText = view.findViewById(R.id.searchEditText)
        clearIcon = view.findViewById(R.id.clearIcon)
        searchBtn = view.findViewById(R.id.searchBtn)
        searchView = view.findViewById(R.id.search_view)
        if (backgroundResId != -1) {
            searchView.setBackgroundResource(backgroundResId);
        } else {
            searchView.setBackgroundResource(R.drawable.search_view_bg)
        }
        // Runs on every edit, so the icons follow the text length (see updateButtonVisibility).
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateButtonVisibility()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Returning true consumes the IME search action. Any other action returns false and keeps
        // the default handling.
        searchEditText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch()
                searchBtn.setVisibility(GONE)
                return@setOnEditorActionListener true
            }
            false
        }
        // This watcher's afterTextChanged runs after the first watcher's onTextChanged, so the
        // button can be shown and then hidden by the same edit. setSearchBtnVisibility(GONE) also
        // resets searchBtnVisibility, so the button stays hidden on later input until it is set
        // visible again.
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (autoSearchEnabled) {
                    if (searchEditText.getText().length > 0) {
                        var queryStr: String = searchEditText.getText().toString()
                        setSearchBtnVisibility(GONE)
                        if (searchListener != null) {
                            searchListener!!.onSearch(queryStr)
                        }
                    }
                }
            }
        })
        searchBtn.setOnClickListener { v: View ->
            ClickTracker.onClick(v)
            performSearch()
        }
        searchEditText.setOnClickListener { v: View ->
            ClickTracker.onClick(v)
            searchEditText.requestFocus()
        }
        // Clearing fires both watchers: the icons hide, and auto-search skips the now empty text.
        // onClear is called afterwards.
        clearIcon.setOnClickListener { v: View ->
            ClickTracker.onClick(v)
            searchEditText.getText().clear()
            if (searchListener != null) {
                searchListener!!.onClear()
            }
        }
    }

    /**
     * Hides the button without changing searchBtnVisibility, so the next keystroke can show it
     * again.
     */
    private fun performSearch() {
        val text: String = searchEditText.getText().toString()
        searchEditText.clearFocus()
        searchBtn.setVisibility(GONE)
        if (searchListener != null) {
            searchListener!!.onSearch(text)
        }
    }

    // 搜索按钮只在有输入且外部设置为可见时显示
    private fun updateButtonVisibility() {
        // For example, text "a" with searchBtnVisibility VISIBLE shows both the clear icon and the
        // button. Empty text hides both whatever the flag says.
        clearIcon.setVisibility(if (searchEditText.getText().length > 0) VISIBLE else GONE)
        searchBtn.setVisibility(if (searchEditText.getText().length > 0 && searchBtnVisibility == VISIBLE) VISIBLE else GONE)
    }

    fun setHint(hint: CharSequence) {
        searchEditText.setHint(hint)
    }

    /**
     * The id is also stored in backgroundResId.
     */
    fun setBackgroundDrawable(resId: Int) {
        searchView.setBackgroundResource(resId)
        backgroundResId = resId;
    }

    fun setCursorDrawableRes(resId: Int) {
        searchEditText.setTextCursorDrawable(resId)
    }

    /**
     * Returns the live Editable, so any edit to it changes the field and triggers the watchers.
     */
    fun getText(): Editable {
        return searchEditText.getText()
    }

    fun getEditView(): EditText {
        return searchEditText
    }

    fun setAutoSearchEnabled(enable: Boolean) {
        autoSearchEnabled = enable;
    }

    fun setOnSearchListener(listener: OnSearchListener) {
        searchListener = listener
    }

    interface OnSearchListener {
        fun onSearch(query: String?)
        fun onClear()
    }

    /**
     * VISIBLE shows the button at once, even with empty text, until the next text change
     * re-evaluates it.
     */
    fun setSearchBtnVisibility(visibility: Int) {
        searchBtn.setVisibility(visibility)
        searchBtnVisibility = visibility;
    }
}
