/*
 * Content side of a refresh layout: exposes its ViewGroup and takes settings such as duration,
 * drag rate and footer height through setters returning RefreshContent for chaining.
 */
package refresh;

import android.view.ViewGroup;

/**
 * 定义 “刷新内容” 视图接口
 */
@SuppressWarnings({"unused", "UnusedReturnValue"})
public interface RefreshContent {

    ViewGroup getLayout();

    RefreshContent setEnableRefreshing(boolean enable);

    RefreshContent setEnableLoadMore(boolean enable);

    RefreshContent setDuration(int duration);

    RefreshContent setEnableAutoLoadMore(boolean enable);

    RefreshContent setDragRate(float rate);

    RefreshContent setFooterHeight(int height);

    RefreshContent setEnableNestedScroll(boolean enable);


}
