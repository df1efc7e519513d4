/*
 * Binds organization tree nodes to list rows that show a name, a three-state checkbox, and a
 * "more" arrow on non-leaf nodes. The checkbox image and name color follow the node's
 * chooseStatus. A tap on the checkbox hands the opposite status to
 * TreeDataUtils.changeNodeCheckStatus. It then redraws every row rather than one, so all rows show
 * the statuses as they stand after that call.
 */
package com.galnodor.sacunimpcore.organizetree.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnodor.sacunimpcore.organizetree.model.OrganizeListBean
import com.galnodor.sacunimpcore.organizetree.treeview.TreeDataUtils
import com.galnodor.sacunimpcore.organizetree.treeview.TreeNode
import om.galnodor.sacunimpcore.R
import v2.ClickTracker

/**
 * <p>Organize List Adapter<p/>
 */
class OrganizeListAdapter constructor(data: ArrayList<TreeNode<OrganizeListBean>>) :
    BaseQuickAdapter<TreeNode<OrganizeListBean>, BaseViewHolder>(R.layout.item_organize_layout, data) {

    override fun convert(holder: BaseViewHolder, item: TreeNode<OrganizeListBean>) {
        val organizeNameTextView: TextView = holder.getView(R.id.organize_name)
        organizeNameTextView.text = item.data.name
        val checkImageView: ImageView = holder.getView(R.id.check_cb)
        if (item.isLeaf) {
            holder.getView<ImageView>(R.id.more_iv).visibility = View.GONE
        } else {
            holder.getView<ImageView>(R.id.more_iv).visibility = View.VISIBLE
        }
        // Hides the divider only on the last row. For example, with 5 items, position 4 gets
        // INVISIBLE. INVISIBLE rather than GONE keeps the row height unchanged.
        holder.getView<View>(R.id.divide_line).visibility =
            if ((itemCount - 1) == holder.adapterPosition) View.INVISIBLE else View.VISIBLE
        // Partly chosen and fully chosen share the accent color and differ only in icon. Any other
        // status, including CHOOSE_NONE, falls to the unchecked icon and grey text.
        when {
            item.data.chooseStatus == OrganizeListBean.CHOOSE_PART -> {
                checkImageView.setImageResource(R.drawable.checkbox_part_checked)
                organizeNameTextView.setTextColor(ContextCompat.getColor(context!!, R.color.color_d97f00))
            }
            item.data.chooseStatus == OrganizeListBean.CHOOSE_ALL -> {
                checkImageView.setImageResource(R.drawable.checkbox_checked)
                organizeNameTextView.setTextColor(ContextCompat.getColor(context!!, R.color.color_d97f00))
            }
            else -> {
                checkImageView.setImageResource(R.drawable.checkbox_unchecked)
                organizeNameTextView.setTextColor(ContextCompat.getColor(context!!, R.color.color_434343))
            }
        }
        checkImageView.setOnClickListener { view ->
            ClickTracker.onClick(view)
            // None or partial moves to all, and all moves to none. A partly chosen node is
            // therefore completed by a tap, not cleared.
            if (item.data.chooseStatus == OrganizeListBean.CHOOSE_NONE || item.data.chooseStatus == OrganizeListBean.CHOOSE_PART) {
                TreeDataUtils.changeNodeCheckStatus(item, OrganizeListBean.CHOOSE_ALL)
            } else {
                TreeDataUtils.changeNodeCheckStatus(item, OrganizeListBean.CHOOSE_NONE)
            }
            notifyDataSetChanged()
        }
    }
}
