/*
 * Binds building rows for the task unit filter list. Each row shows the building name on the left
 * and a finished-of-total summary on the right, formatted from a string resource. The right arrow
 * is hidden and the right text is set to gray on every bind. applyBottomPadding then gives the
 * last row a larger bottom padding than the others, so the list ends with extra space.
 */
package butler.task.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnodor.common.oldarch.widget.LeftRightTextItemView
import com.galnodor.moudule_butler_task.R
import com.galnodor.moudule_butler_task.entity.TaskUnitEntity

/**
 * 任务楼栋筛选列表适配器
 */
class TaskUnitAdapter(data: ArrayList<TaskUnitEntity>) :
    BaseQuickAdapter<TaskUnitEntity, BaseViewHolder>(R.layout.item_task_unit_select, data) {

    override fun convert(holder: BaseViewHolder, item: TaskUnitEntity) {
        holder.itemView.findViewById<LeftRightTextItemView>(R.id.lrtiv).apply {
            showRightArrow(false)
            setRightTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.light_gray_B2B2B2
                )
            )
            setLeftText(item.buildingName)
            setRightText(
                context.getString(
                    R.string.task_interview_complete_desc,
                    item.finish,
                    item.total
                )
            )
        }
        //处理布局间距
        holder.itemView.apply {
            applyBottomPadding(this, holder.adapterPosition, data.size)
        }
    }

    /**
     * 设置底部间距，最后一项使用较大的间距
     */
    private fun applyBottomPadding(itemView: View, pos: Int, totalCount: Int) {
        // For example, with five buildings, position 4 gets the 24px dimension and positions 0 to
        // 3 get the 1px one. One of the two values is always applied, so a recycled view never
        // keeps the padding from its earlier position.
        val padding = if (pos == totalCount - 1) {
            R.dimen.dd_dimen_24px
        } else {
            R.dimen.dd_dimen_1px
        }

        // Left, top and right padding are set to zero, which replaces any padding the item layout
        // declared on its root.
        itemView.setPadding(
            0,
            0,
            0,
            itemView.context.resources.getDimensionPixelSize(padding)
        )
    }
}
