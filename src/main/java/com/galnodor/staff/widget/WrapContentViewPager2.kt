/*
 * Wraps a ViewPager2 in a FrameLayout and keeps the container's height equal to the measured
 * height of the page now shown, so pages of different heights are neither clipped nor padded. Page
 * selection, layout changes, attachment and any adapter data change all lead to
 * requestUpdateHeight, which posts the measurement so it runs after pending layout. Adapters must
 * be set through setAdapter rather than on viewPager2 directly, because only that path registers
 * the data observer. A flag tracks the observer so it is unregistered from the old adapter before
 * the new one is observed.
 */
package com.galnodor.staff.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class WrapContentViewPager2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val viewPager2: ViewPager2

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            requestUpdateHeight()
        }
    }

    // ⭐ 监听数据集变化
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            requestUpdateHeight()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            requestUpdateHeight()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            requestUpdateHeight()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            requestUpdateHeight()
        }
    }

    init {
        // 添加内部 ViewPager2
        viewPager2 = ViewPager2(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT  // ⭐ 关键：让 ViewPager2 也 WRAP_CONTENT
            )
        }
        addView(viewPager2)

        // 监听页面切换
        viewPager2.registerOnPageChangeCallback(pageChangeCallback)

        // ⭐ 监听布局变化
        addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            requestUpdateHeight()
        }
    }

    /**
     * Stops dataObserver from being registered twice, or unregistered when it was never added.
     */
    private var isAdapterObserverAttached = false

    // ⭐ 延迟绑定观察者（在 adapter 设置后）
    private fun attachAdapterObserver() {
        if (!isAdapterObserverAttached) {
            val adapter = viewPager2.adapter
            if (adapter is RecyclerView.Adapter<*>) {
               adapter.registerAdapterDataObserver(dataObserver)
            }
            isAdapterObserverAttached = true
        }
    }

    /**
     * Reads viewPager2.adapter, so it has to run before the adapter is replaced; called afterwards
     * it would unregister from the new adapter and leave the old one observed.
     */
    private fun detachAdapterObserver() {
        if (isAdapterObserverAttached) {
            val adapter = viewPager2.adapter
            if (adapter is RecyclerView.Adapter<*>) {
              adapter.unregisterAdapterDataObserver(dataObserver)
            }
            isAdapterObserverAttached = false
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // init already registered the callback and the view may be attached more than once, so
        // unregistering first keeps it from being added a second time.
        viewPager2.unregisterOnPageChangeCallback(pageChangeCallback)
        viewPager2.registerOnPageChangeCallback(pageChangeCallback)
        // 视图附加后更新一次高度
        post { requestUpdateHeight() }
    }

    override fun onDetachedFromWindow() {
        viewPager2.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDetachedFromWindow()
    }

    /**
     * Posting gives the RecyclerView time to bind and lay out the newly selected or changed page
     * before it is measured; several triggers in one frame each post a run, but runs after the
     * first change nothing once the height matches.
     */
    fun requestUpdateHeight() {
        post {
            // ViewPager2's first child is its internal RecyclerView; if it is not there, this run
            // is skipped.
            val recyclerView = viewPager2.getChildAt(0) as? RecyclerView ?: return@post

            // ⭐ 优先使用 findViewHolderForAdapterPosition
            val currentItem = viewPager2.currentItem
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(currentItem)
            // Falls back to the first laid-out child when no holder is bound yet for the current
            // position, for example right after setAdapter.
            val currentView = viewHolder?.itemView ?: recyclerView.getChildAt(0)

            if (currentView != null) {
                // Width is pinned to this container's measured width and height is left
                // unconstrained, so the page reports its natural content height.
                val widthSpec = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY)
                val heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                measureChild(currentView, widthSpec, heightSpec)

                val currentHeight = currentView.measuredHeight
                // A height of 0 is ignored, which happens when the page or this container has not
                // been measured yet. The equality check ends the layout-listener cycle:
                // requestLayout fires onLayoutChange, which posts another update that then finds
                // the height unchanged.
                if (currentHeight > 0 && layoutParams.height != currentHeight) {
                    layoutParams = layoutParams.apply {
                        height = currentHeight
                    }
                    requestLayout()
                }
            }
        }
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        // 先移除旧的观察者
        detachAdapterObserver()

        viewPager2.setAdapter(adapter)

        // 设置后绑定新的观察者
        attachAdapterObserver()

        // 初始化高度
        requestUpdateHeight()
    }
}
