/*
 * Refresh component that can also be told whether more data remains.
 */
package refresh;

/**
 * 定义 “刷新底部” 组件接口，只需要实现该接口，即可定制自己的尾部
 */
@SuppressWarnings({"unused", "UnusedReturnValue"})
public interface RefreshFooter extends RefreshComponent {

    boolean setNoMoreData(boolean noMoreData);
}
