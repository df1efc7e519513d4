/*
 * Binds ArrearsReasonEntity rows in a BaseQuickAdapter list. Each row shows the name, hides
 * more_iv for type 2 items, hides the divider under the last row, and colours the name by checked
 * state.
 */
package payment.adapter2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnodor.payment.R
import com.galnodor.payment.api.entity.ArrearsReasonEntity

class ArrearsReasonAdapter(data: ArrayList<ArrearsReasonEntity>) :
    BaseQuickAdapter<ArrearsReasonEntity, BaseViewHolder>(R.layout.item_reason_layout, data) {
    override fun convert(holder: BaseViewHolder, item: ArrearsReasonEntity) {
        holder.getView<TextView>(R.id.organize_name).setText(item.getName())
        // Both branches set visibility because holders are recycled. Otherwise a reused row could
        // keep another item's icon state.
        if (item.getType() == 2) {
            holder.getView<ImageView>(R.id.more_iv).setVisibility(View.GONE)
        } else {
            holder.getView<ImageView>(R.id.more_iv).setVisibility(View.VISIBLE)
        }
        // With 5 items, position 4 equals getItemCount()-1 and gets an invisible divider, while
        // positions 0–3 stay visible. INVISIBLE keeps the row's height.
        holder.getView<View>(R.id.divide_line)
            .setVisibility(if (getItemCount() - 1 == holder.getAdapterPosition()) View.INVISIBLE else View.VISIBLE)

        // The colour is set in both cases because of recycling; without the else branch, a
        // previously checked row would stay highlighted.
        if (item.isChecked()) {
            holder.getView<TextView>(R.id.organize_name)
                .setTextColor(ContextCompat.getColor(context, R.color.color_f89800))
        } else {
            holder.getView<TextView>(R.id.organize_name)
                .setTextColor(ContextCompat.getColor(context, R.color.color_434343))
        }
    }
}
