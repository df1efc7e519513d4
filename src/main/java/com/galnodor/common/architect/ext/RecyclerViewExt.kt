package com.galnodor.common.architect.ext

import androidx.recyclerview.widget.RecyclerView
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/**
 * Sets the layout manager and adapter with setupRecyclerView's defaults and returns the list, for
 * callers that tune it further.
 */
fun SwipeRecyclerView.setupRecyclerViewWithDefaults(
    layoutManger: RecyclerView.LayoutManager,
    bindAdapter: RecyclerView.Adapter<*>,
): SwipeRecyclerView = setupRecyclerView(layoutManger, bindAdapter)

/** Short form of [setupRecyclerViewWithDefaults]. */
fun SwipeRecyclerView.init(
    layoutManger: RecyclerView.LayoutManager,
    bindAdapter: RecyclerView.Adapter<*>,
): SwipeRecyclerView = setupRecyclerView(layoutManger, bindAdapter)
