// Stand-in for IRecyclerView's refresh listener (com.aspsine:irecyclerview, JitPack only).
package com.aspsine.irecyclerview;

public interface OnRefreshListener {
    void onRefresh();
}
