package adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.imagepicker.WorkorderPermissions
import app.util.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnodor.staff.R
import com.galnodor.staff.api.bean.Record
import com.galnodor.staff.api.bean.SourceDetail

/**
 * The task list's cards (TaskListFragment2): the task's kind and project, its title and code, the
 * work order's detail, its time limit, and the buttons of what the user can do next on the list of
 * [status] ("0" pool, "1" in progress, "2" done). The buttons' labels are the ones the fragment
 * routes on.
 */
class TaskCardAdapter(data: ArrayList<Record>, private val status: String) :
    BaseQuickAdapter<Record, BaseViewHolder>(R.layout.item_task_card, data) {

    override fun convert(holder: BaseViewHolder, item: Record) {
        // The server may leave sourceDetail out although the bean declares it.
        val detail: SourceDetail? = item.sourceDetail
        holder.setText(R.id.system_category, typeName(item.taskType))
        holder.setText(R.id.system_tv, item.projectName)
        holder.setText(R.id.title, if (TextUtils.isEmpty(item.content)) detail?.taskName else item.content)
        holder.setText(R.id.code, item.taskCode)
        val isWorkOrder = item.taskType == "GD"
        holder.setText(R.id.detail_content, if (isWorkOrder) detail?.detail else item.locationName)
        holder.setGone(R.id.order_detail_layout, !isWorkOrder)
        bindTimeLimit(holder, item)
        val (first, second) = if (status == "2") Pair(null, null) else buttons(item, detail)
        bindButton(holder.getView(R.id.first_btn), first)
        bindButton(holder.getView(R.id.second_btn), second)
        holder.setGone(R.id.operation_layout, first == null && second == null)
    }

    private fun bindButton(button: TextView, label: String?) {
        button.text = label ?: ""
        button.visibility = if (label == null) View.GONE else View.VISIBLE
    }

    /** The deadline, and whether the task is overdue or not started yet by the server's clock. */
    private fun bindTimeLimit(holder: BaseViewHolder, item: Record) {
        val pattern = "yyyy-MM-dd HH:mm:ss"
        holder.setGone(R.id.time_limit_layout, TextUtils.isEmpty(item.endTime))
        holder.setText(R.id.reminding_time_hint, "截止时间：")
        holder.setText(R.id.reminding_time, item.endTime)
        val now = DateUtils.parseMillis(pattern, item.currentServerTime)
        val start = DateUtils.parseMillis(pattern, item.startTime)
        val end = DateUtils.parseMillis(pattern, item.endTime)
        val open = status != "2" && now > 0
        holder.setGone(R.id.order_timeout, !(open && end > 0 && now > end))
        holder.setGone(R.id.order_time_no_start, !(open && start > 0 && now < start))
    }

    /** The (first, second) button labels of a card on the pool or in-progress list. */
    private fun buttons(item: Record, detail: SourceDetail?): Pair<String?, String?> =
        when (item.taskType) {
            "DE" -> Pair(null, "去领取")
            "RX" -> Pair(null, if (status == "0") "抢单" else "提交")
            "GD" -> if (detail == null) Pair(null, null) else workOrderButtons(detail)
            else -> Pair(null, null)
        }

    /**
     * A work order's buttons by its state and the user's duties, first match wins, as on the work
     * orders' own list: dispatch/grab while waiting for dispatch, respond, confirm, receive a
     * transfer, follow up, urge.
     */
    private fun workOrderButtons(detail: SourceDetail): Pair<String?, String?> {
        val code = detail.primeOperateStatus?.code ?: ""
        val duties: List<String> = detail.dutyType ?: emptyList()
        val orderType = detail.workOrderType?.code ?: ""
        return when {
            code == "PS001" -> {
                val canSend = WorkorderPermissions.canSend(code) &&
                    !TextUtils.isEmpty(detail.assignedType) && detail.assignedType != "0"
                Pair(if (canSend) "派单" else null, if (WorkorderPermissions.canSeckill(code)) "抢单" else null)
            }
            WorkorderPermissions.canReply(duties, code) -> Pair(null, "响应")
            code == "PS006" -> when {
                orderType == "G1" && WorkorderPermissions.canProxyConfirm(duties, code) ->
                    Pair(null, if (detail.isDeal == "N") "代客确认" else null)
                orderType == "G2" && WorkorderPermissions.canConfirm(duties, code) -> Pair(null, "确认完成")
                else -> Pair(null, null)
            }
            WorkorderPermissions.isFollowUpStage(duties, code) -> Pair(null, "是否接收")
            WorkorderPermissions.canFollow(duties, code) -> Pair("更多", "跟进")
            WorkorderPermissions.canUrge(duties, code) -> Pair(null, "催办")
            else -> Pair(null, null)
        }
    }

    private fun typeName(type: String?): String = when (type) {
        "DE" -> "设备设施"
        "EN" -> "能耗"
        "GD" -> "工单"
        "GJ" -> "管家任务"
        "RX" -> "融慧现场"
        "RY" -> "融慧远程"
        else -> ""
    }
}
