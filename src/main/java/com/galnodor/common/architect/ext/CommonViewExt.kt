/*
 * Shared helpers for list screens built on SwipeRecyclerView, SwipeRefreshLayout and LoadService.
 * A screen wires the recycler and the refresh layout, adds a load-more footer with bindLoadMore,
 * and registers its root with attachLoadService. When a page result arrives as ListDataUiState,
 * finishListLoad stops the refresh spinner and updates the footer. It then either fills the
 * adapter or switches the LoadService to its empty or error state through the small state helpers
 * at the end.
 */
package com.galnodor.common.architect.ext

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util.ThemeColorHelper
import app.widget.BaseWidget
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galnodor.base.architecture.ext.appContext
import com.galnodor.base.architecture.network.ListDataUiState
import com.galnodor.common.R
import com.galnodor.common.widget.DefineLoadMoreView
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import loadservice.LoadService
import loadservice.LoadServiceProvider
import loadservice.LoadServiceViewCallback
import loadstatus.EmptyLoadStatus
import loadstatus.ErrorLoadStatus
import loadstatus.SuccessLoadStatus

/**
 * 隐藏键盘
 * @param activity Activity?
 */
fun hideKeyboard(activity: Activity?) {
    activity?.apply {
        currentFocus?.let {
            val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(
                it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }
}

/**
 * 设置 SwipeRecyclerView 的布局、适配器以及常用配置
 */
fun SwipeRecyclerView.setupRecyclerView(
    layoutManger: RecyclerView.LayoutManager,
    bindAdapter: RecyclerView.Adapter<*>,
    isNestedScrollingEnabled: Boolean = false,
    hasFixedSize: Boolean = false,
): SwipeRecyclerView = apply {
    layoutManager = layoutManger
    setHasFixedSize(true)
    adapter = bindAdapter
    setNestedScrollingEnabled(isNestedScrollingEnabled)
    // Called last, so the final fixed-size setting is the hasFixedSize argument (false by
    // default), whatever was set above.
    setHasFixedSize(hasFixedSize)
}

/**
 * 统一的下拉刷新配置
 */
fun SwipeRefreshLayout.setupSwipeRefresh(onRefreshListener: () -> Unit) {
    setOnRefreshListener { invokeRefreshCallback(onRefreshListener) }
    // The refresh spinner cycles through these two colors.
    setColorSchemeColors(
        Color.parseColor("#F39800"),
        Color.parseColor("#e1e1e1")
    )
}

private fun invokeRefreshCallback(onRefreshListener: () -> Unit) {
    onRefreshListener.invoke()
}

/**
 * 统一绑定 LoadMore 样式与监听
 */
fun SwipeRecyclerView.bindLoadMore(
    loadMoreListener: SwipeRecyclerView.LoadMoreListener,
): DefineLoadMoreView {
    val footerView = DefineLoadMoreView(appContext)

    // 底部加载更多的颜色与主题一致
    val themeColor = ThemeColorHelper.getThemeColorStateList(appContext)
    footerView.setLoadViewColor(themeColor)

    // 统一处理「显示加载中」的逻辑
    footerView.setLoadMoreListener {
        // Only this footer path calls onLoading before forwarding; the recycler's own load-more
        // trigger, set below with setLoadMoreListener, calls the listener directly.
        triggerLoadMore(footerView, loadMoreListener)
    }

    addFooterView(footerView)
    setLoadMoreView(footerView)
    setLoadMoreListener(loadMoreListener)

    return footerView
}

private fun triggerLoadMore(
    footerView: DefineLoadMoreView,
    loadMoreListener: SwipeRecyclerView.LoadMoreListener,
) {
    footerView.onLoading()
    loadMoreListener.onLoadMore()
}

/**
 * 统一完成 RecyclerView 的刷新/加载更多逻辑
 */
fun <T> finishListLoad(
    data: ListDataUiState<T>,
    baseQuickAdapter: BaseQuickAdapter<T, *>,
    loadService: LoadService<*>,
    recyclerView: SwipeRecyclerView,
    swipeRefreshLayout: SwipeRefreshLayout,
    emptyContent: String
) {
    // The spinner and the footer are reset for every result, failures included, before the outcome
    // is examined.
    swipeRefreshLayout.isRefreshing = false
    recyclerView.loadMoreFinish(data.isEmpty, data.hasMore)
    if (data.isSuccess) {
        // isFirstEmpty is checked before isRefresh. An empty first page therefore shows the empty
        // state with emptyContent and leaves the adapter's old items untouched.
        if (data.isFirstEmpty) {
            loadService.showEmptyState(emptyContent)
        } else {
            if (data.isRefresh) {
                // A refresh replaces the rows with setList, e.g. a first page of 20 items; a later
                // page appends through addData, so 20 + 20 gives 40 rows.
                baseQuickAdapter.setList(data.listData)
                loadService.showSuccess()
            } else {
                baseQuickAdapter.addData(data.listData)
                loadService.showSuccess()
            }
        }
    } else {
        // A failed refresh swaps the whole view to the error state; a failed later page keeps the
        // current rows and shows the error in the load-more footer with code 0.
        if (data.isRefresh) {
            loadService.showErrorState(data.errMessage)
        } else {
            recyclerView.loadMoreError(0, data.errMessage)
        }
    }
}

/**
 * 绑定 LoadService 并统一管理主题色、状态初始化
 * @param view 需要挂载 LoadService 的根布局
 * @param callback 点击重试/刷新时触发的回调
 */
fun attachLoadService(view: View, callback: () -> Unit): LoadService<*>? {
    // The view starts in the success state, and the theme color is then registered against the
    // service; clicks reported to the registered listener run callback.
    val loadService = LoadServiceProvider.instance.get()
        ?.register(view, object : BaseWidget.Listener {
            override fun onClick(v: View) {
                callback.invoke()
            }
        })
    loadService?.showSuccess()
    val themeColor = ThemeColorHelper.getThemeColor(view.context)
    ThemeColorHelper.registerLoadCallback(themeColor, loadService!!)
    return loadService
}

fun LoadService<*>.setErrorMessage(message: String) {
    // An empty message leaves the previously set error callback in place, so the error page keeps
    // its earlier text.
    if (message.isNotEmpty()) {
        val errorView = object : LoadServiceViewCallback {
            override fun onBind(context: Context?, v: View?) {
                v?.findViewById<TextView>(R.id.error_text)?.text = message
            }

        }
        setCallback(ErrorLoadStatus::class.java, errorView)
    }
}

fun LoadService<*>.showEmptyState(message: String?) {
    val emptyView = object : LoadServiceViewCallback {
        override fun onBind(context: Context?, v: View?) {
            // A null or empty message leaves the layout's own empty_text content.
            if (!message.isNullOrEmpty()) {
                v?.findViewById<TextView>(R.id.empty_text)!!.text = message
            }
        }

    }
    setCallback(EmptyLoadStatus::class.java, emptyView)
    showCallback(EmptyLoadStatus::class.java)
}

fun LoadService<*>.showErrorState(message: String) {
    // The message callback is set before the switch, so the error page is shown with the new text.
    setErrorMessage(message)
    showCallback(ErrorLoadStatus::class.java)
}

fun LoadService<*>.showSuccessState() {
    // Unlike the showSuccess used by finishListLoad and attachLoadService, this switches state by
    // naming SuccessLoadStatus directly.
    showCallback(SuccessLoadStatus::class.java)
}
