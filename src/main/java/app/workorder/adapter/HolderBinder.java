package app.workorder.adapter;

import android.view.View;

/**
 * Binds an entity of type T into a view built from getLayoutId.
 */
public interface HolderBinder<T> {

    /**
     * 获取 当前ViewHolder 布局
     * @return 布局ID
     */
    int getLayoutId();

    /**
     * 绑定视图
     * @param view 视图
     * @param entity 实体
     * @param position 位置
     * @param offset 偏移量
     */
    void bindView(View view, T entity, int position, int offset);
}
