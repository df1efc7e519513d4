/*
 * Shows an organization tree as item_organization rows, each with the node's name.
 * BaseTreeAdapter's own binding runs first. The row then shows an open or closed icon based on the
 * node's expand state, and hides that icon for leaves.
 */
package com.aldevia.device_manage.ui.ledger.adpter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.ui.ledger.model.OrganizationDbData;
import com.aldevia.device_manage.widgets.treeview.BaseTreeAdapter;
import com.galnodor.sacunimpcore.organizetree.treeview.TreeNode;

import java.util.List;

public class OrganizationAdapter extends BaseTreeAdapter<OrganizationDbData> {

    public OrganizationAdapter(List<TreeNode<OrganizationDbData>> data) {
        super(R.layout.item_organization, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TreeNode<OrganizationDbData> node) {
        super.convert(holder, node);
        holder.setText(R.id.tv_title, node.getData().getName());
        holder.setImageResource(R.id.iv_detail, node.isExpand() ? R.drawable.icon_choose_open : R.drawable.icon_choose_clos);
        // Leaf nodes cannot expand, so the icon is hidden for them even though its image was set
        // above.
        holder.setVisible(R.id.iv_detail, !node.isLeaf());
    }
}
