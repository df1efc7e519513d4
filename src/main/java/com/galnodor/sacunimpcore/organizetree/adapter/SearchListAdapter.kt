/*
 * Shows flat search results in the same row layout as the tree list, with the arrow always hidden
 * and a two-state checkbox driven by the bean's checked flag. A tap flips the flag on the item
 * itself and redraws only that row. It then reports the new value and position to the listener, if
 * one was set through setOnSelectClickListener.
 */
package com.galnodor.sacunimpcore.organizetree.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnodor.sacunimpcore.organizetree.model.OrganizeListBean
import om.galnodor.sacunimpcore.R
import v2.ClickTracker

class SearchListAdapter constructor(data: ArrayList<OrganizeListBean>) :
    BaseQuickAdapter<OrganizeListBean, BaseViewHolder>(R.layout.item_organize_layout, data) {

    /**
     * Stays null until set. Taps still toggle and redraw but report nothing.
     */
    private var onSelectClickListener: OnSelectClickListener? = null

    override fun convert(holder: BaseViewHolder, item: OrganizeListBean) {
        holder.getView<TextView>(R.id.organize_name).text = item.name
        val checkImageView: ImageView = holder.getView(R.id.check_cb)
        holder.getView<ImageView>(R.id.more_iv).visibility = View.GONE
        if (item.checked) {
            checkImageView.setImageResource(R.drawable.checkbox_checked)
        } else {
            checkImageView.setImageResource(R.drawable.checkbox_unchecked)
        }
        checkImageView.setOnClickListener { view ->
            ClickTracker.onClick(view)
            item.checked = !item.checked
            notifyItemChanged(holder.adapterPosition)
            // Reports the position read at click time, which can differ from the position the row
            // was bound at.
            onSelectClickListener?.onSelectClick(item.checked,holder.adapterPosition)
        }
    }

    interface OnSelectClickListener {
        fun onSelectClick(isCheck: Boolean, position: Int)
    }

    fun setOnSelectClickListener(listener: OnSelectClickListener) {
        this.onSelectClickListener = listener
    }
}
