package refresh;

/**
 * 定义 “刷新头部” 组件接口，只需要实现该接口，即可定制自己的头部
 */
public interface RefreshHeader extends RefreshComponent {
}
