/*
 * SwipeRecyclerView drives the footer through the LoadMoreView callbacks, and each callback sets
 * the visibility, the spinner and the text. A click anywhere on the footer runs the stored
 * load-more action. That action is the one given to setLoadMoreListener, or else the list's own
 * listener captured on the first onWaitToLoadMore.
 */
package com.galnodor.common.widget

import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/**
 * Footer of a list that loads more pages: a spinner while a page loads, "点击加载更多" while more
 * pages wait (a tap asks for the next), "没有更多数据" at the end, the error text on failure.
 */
class DefineLoadMoreView(context: Context) : LinearLayout(context), SwipeRecyclerView.LoadMoreView {

    private val progressBar = ProgressBar(context)
    private val messageView = TextView(context)
    private var loadMoreListener: (() -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(progressBar)
        addView(messageView)
        // Hidden until the list reports a load state.
        visibility = View.GONE
        // A tap does nothing until a listener has been stored.
        setOnClickListener { loadMoreListener?.invoke() }
    }

    fun setLoadViewColor(color: ColorStateList) {
        progressBar.indeterminateTintList = color
        messageView.setTextColor(color)
    }

    fun setLoadMoreListener(listener: () -> Unit) {
        loadMoreListener = listener
    }

    override fun onLoading() {
        visibility = View.VISIBLE
        progressBar.visibility = View.VISIBLE
        messageView.text = "正在加载…"
    }

    override fun onLoadFinish(dataEmpty: Boolean, hasMore: Boolean) {
        // Example: hasMore false with dataEmpty true shows 暂无数据, and with dataEmpty false shows
        // 没有更多数据. hasMore true hides the footer until the list calls onWaitToLoadMore or
        // onLoading.
        if (!hasMore) {
            visibility = View.VISIBLE
            progressBar.visibility = View.GONE
            messageView.text = if (dataEmpty) "暂无数据" else "没有更多数据"
        } else {
            visibility = View.GONE
        }
    }

    override fun onWaitToLoadMore(loadMoreListener: SwipeRecyclerView.LoadMoreListener) {
        visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        messageView.text = "点击加载更多"
        // The listener is filled only when none is stored, so one given to setLoadMoreListener
        // wins, and the first list listener captured is kept on later calls.
        if (this.loadMoreListener == null) {
            this.loadMoreListener = { loadMoreListener.onLoadMore() }
        }
    }

    override fun onLoadError(errorCode: Int, errorMessage: String?) {
        visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        // A null message shows empty text. A tap after an error runs the stored listener again.
        messageView.text = errorMessage
    }
}
