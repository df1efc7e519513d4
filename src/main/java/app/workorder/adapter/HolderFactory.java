package app.workorder.adapter;

/**
 * Supplies binders of type VH, one per createViewHolder call.
 */
public interface HolderFactory<VH extends HolderBinder> {

    /**
     * 创建 ViewHolder
     * @return ViewHolder
     */
    VH createViewHolder();
}
