/*
 * Renders one row for each house in the interview list: the room name, a status tag shown only
 * when subtaskExecStatus equals "1", and a score label filled in by InterviewDisplay. Row spacing
 * is set on every bind, so the first row gets a larger top gap and later rows get a thin 1dp
 * separator.
 */
package butler.task.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnodor.moudule_butler_task.R
import com.galnodor.moudule_butler_task.entity.TaskHouseEntity
import app.image.InterviewDisplay
import app.util.DensityUtils
import app.util.ResourceUtils2

class InterviewListAdapter(data: ArrayList<TaskHouseEntity>) :
    BaseQuickAdapter<TaskHouseEntity, BaseViewHolder>(R.layout.item_interview_list, data) {

    override fun convert(holder: BaseViewHolder, item: TaskHouseEntity) {
        holder.getView<TextView>(R.id.room_tv).text = item.checkRoomName
        // The literal is compared first, so a null status falls into the else branch and hides the
        // tag.
        if ("1" == item.subtaskExecStatus) {
            holder.getView<TextView>(R.id.interview_tv).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.interview_tv).text = "已抽检"
        } else {
            // INVISIBLE rather than GONE keeps the tag's space, so the row layout does not shift
            // between states.
            holder.getView<TextView>(R.id.interview_tv).visibility = View.INVISIBLE
        }
        //分数
        InterviewDisplay.bindScoreLabel(
            item.score,
            item.scoreName,
            holder.getView(R.id.score_tv)
        )
        val pLayoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // Both branches assign topMargin because holders are recycled; without the else, a reused
        // first-row holder would keep the large gap.
        if (holder.adapterPosition == 0) {
            pLayoutParams.topMargin = ResourceUtils2.getDimensionPixelSize(R.dimen.item_block_vertical_gap_12)
        } else {
            pLayoutParams.topMargin = DensityUtils.dp2px(1f, context)
        }
        holder.itemView.layoutParams = pLayoutParams
    }
}
