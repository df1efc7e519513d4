// Stand-in for SmartRefreshLayout 1.x (not served by the registry): the states a refresh passes
// through.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, ReleaseToRefresh, ReleaseToLoad, Refreshing, Loading,
    RefreshReleased, LoadReleased, RefreshFinish, LoadFinish
}
