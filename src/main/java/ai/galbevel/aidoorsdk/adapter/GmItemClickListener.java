/*
 * Callback that receives the clicked item's model object rather than its position.
 */
package ai.galbevel.aidoorsdk.adapter;

/**
 * 列表点击回调
 */
public interface GmItemClickListener<T> {
    void onItemClick(T model);
}
