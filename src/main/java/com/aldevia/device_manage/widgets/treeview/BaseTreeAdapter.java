/*
 * Indents each tree node's row by its depth and leaves the row's top, right and bottom padding as
 * they are.
 */
package com.aldevia.device_manage.widgets.treeview;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnodor.sacunimpcore.organizetree.treeview.NodeId;
import com.galnodor.sacunimpcore.organizetree.treeview.TreeNode;

import java.util.List;

/** A list of tree nodes, each indented by its depth. */
public abstract class BaseTreeAdapter<T extends NodeId> extends BaseQuickAdapter<TreeNode<T>, BaseViewHolder> {
    private static final int INDENT_DP = 16;

    public BaseTreeAdapter(int layoutResId, List<TreeNode<T>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TreeNode<T> node) {
        float density = holder.itemView.getResources().getDisplayMetrics().density;
        // Left padding is level × 16 dp in pixels: level 2 at density 3 gives 96 px. An override
        // of convert keeps the indent only if it calls this one.
        holder.itemView.setPadding(Math.round(node.getLevel() * INDENT_DP * density),
                holder.itemView.getPaddingTop(), holder.itemView.getPaddingRight(), holder.itemView.getPaddingBottom());
    }
}
