/*
 * Shows key-value entries as icon rows: value is the title, type is used as a drawable resource
 * id, and position drives an unread badge.
 */
package adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnodor.common.widget.entity.KeyValueEntity
import com.galnodor.common.widget.redpoint.RedPointTextView
import com.galnodor.staff.R

class KeyValueAdapter(data: ArrayList<KeyValueEntity>) : BaseQuickAdapter<KeyValueEntity,BaseViewHolder>(R.layout.fragment_todolist_short_item,data) {
    override fun convert(holder: BaseViewHolder, item: KeyValueEntity) {
        holder.setText(R.id.tvTitle,item.value)
        holder.getView<ImageView>(R.id.ivIcon).setImageDrawable(context.resources.getDrawable(item.type))
        val pointTextView: RedPointTextView =holder.getView<RedPointTextView>(R.id.unread_count)
        // position acts as a count: zero or below hides the badge, 1 to 10 shows the number, and
        // anything larger, such as 25, shows the badge with empty text.
        if (item.position <=0){
            pointTextView.visibility =View.GONE
        }else{
            pointTextView.visibility = View.VISIBLE
            if (item.position in 1..10) {
                pointTextView.withText("" + (item.position))
            } else {
                pointTextView.withText("")
            }
            pointTextView.withShapeType(0)
            pointTextView.setTargetView(null)
        }
    }
}
