/*
 * List adapter that writes each string in its data list into the relation code text view of its
 * row layout.
 */
package workorder.list

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnodor.workorder.R

class WorkRelationOrderAdapter(data: ArrayList<String>): BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_work_relation_order_layout, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.relation_code_tv, item)
    }

}
