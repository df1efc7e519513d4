/*
 * Lists task projects as a single-choice list that highlights the row at selectedPosition with an
 * icon, accent colour and bold text. A tap on a row reports the item to the registered
 * OnItemClickListener2, moves selectedPosition to that row and redraws every row, which clears the
 * previous highlight. setSelectedPosition lets callers preselect a row the same way.
 */
package adapter

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnodor.moudule_butler_task.entity.TaskProjectEntity
import com.galnodor.staff.R
import v2.ClickTracker
import java.util.ArrayList

class TaskProjectAdapter(data: ArrayList<TaskProjectEntity>) :
    BaseQuickAdapter<TaskProjectEntity, BaseViewHolder>(R.layout.task_filter_project_item_layout, data) {
    /**
     * 最终选中的项目的下标
     */
    private var selectedPosition = -1

    interface OnItemClickListener2 {
        fun onItemClick(item: TaskProjectEntity)
    }

    private var onItemClickListener: OnItemClickListener2? = null

    override fun convert(holder: BaseViewHolder, item: TaskProjectEntity) {
        holder.setText(R.id.project_name,item.projectName)
        val projectIcon = holder.getView<ImageView>(R.id.project_selected_iv)
        val projectName = holder.getView<TextView>(R.id.project_name)
        // selectedPosition starts at -1, so no row is highlighted until a tap or a call to
        // setSelectedPosition.
        if (holder.adapterPosition == selectedPosition) {
            projectIcon.visibility = View.VISIBLE
            projectName.setTextColor(ContextCompat.getColor(context, R.color.color_d97f00))
            projectName.setTypeface(null, Typeface.BOLD)
        }else{
            projectIcon.visibility = View.GONE
            projectName.setTextColor(ContextCompat.getColor(context, R.color.color_434343))
            projectName.setTypeface(null, Typeface.NORMAL)
        }
        // The click handler is reattached on every bind, so it captures the item this holder
        // currently shows.
        holder.itemView.setOnClickListener { view->
            ClickTracker.onClick(view)
            // 在这里处理子项点击事件
            // 通过接口回调通知外部使用者子项的点击事件
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClick(item)
            }
            // The listener runs before this update, so it fires even when the tapped row is
            // already selected.
            selectedPosition = holder.adapterPosition // 更新选中项的位置
            // 通知适配器数据已改变
            notifyDataSetChanged()
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener2) {
        this.onItemClickListener = onItemClickListener
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
}
