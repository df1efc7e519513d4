// Stand-in for IRecyclerView's load-more listener (com.aspsine:irecyclerview, JitPack only).
package com.aspsine.irecyclerview;

public interface OnLoadMoreListener {
    void onLoadMore();
}
