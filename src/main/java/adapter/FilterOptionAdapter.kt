/*
 * Renders filter options as text chips whose colour, background and weight follow each option's
 * isSelected flag. selectItem keeps at most one option selected by rewriting the flags and
 * redrawing the whole list.
 */
package adapter

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnodor.staff.R
import com.galnodor.staff.api.bean.FilterOptionResponse

class FilterOptionAdapter(data: List<FilterOptionResponse>) :
    BaseQuickAdapter<FilterOptionResponse, BaseViewHolder>(R.layout.item_task_filter, data.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: FilterOptionResponse) {
        holder.getView<TextView>(R.id.option_tv).let { textView->
            textView.text = item.name
                // 设置文本颜色
                val textColor = if (item.isSelected) {
                    ContextCompat.getColor(context, R.color.color_d97f00)
                } else {
                    ContextCompat.getColor(context, com.norbelia.zxsdk.R.color.black)
                }

                // 设置背景
                val backgroundResource = if (item.isSelected) {
                    R.drawable.item_background_selected
                } else {
                    R.drawable.item_background_unselected
                }

                textView.setTextColor(textColor)
                textView.setBackgroundResource(backgroundResource)

                // 设置字体样式
                textView.typeface = if (item.isSelected) {
                    Typeface.DEFAULT_BOLD // 加粗
                } else {
                    Typeface.DEFAULT // 默认字体
                }
        }
    }

    fun selectItem(position: Int) {
        val item = this.data[position]
        // This is read before the loop clears every flag, so tapping the selected option deselects
        // it. With option 1 selected, selectItem(1) leaves none selected, while selectItem(2)
        // leaves only option 2 selected.
        val  newSelectState = !item.isSelected
        for (i in 0 until data.size) {
            data[i].isSelected = false
        }
        data[position].isSelected = newSelectState
        notifyDataSetChanged()
    }


}
