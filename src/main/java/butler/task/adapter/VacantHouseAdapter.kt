/*
 * A hand-written RecyclerView adapter for vacant-inspection rooms. Each row is built in code as a
 * LeftRightTextItemView, with the right text preset and the arrow hidden. Binding sets the room
 * name, shows or hides that right text according to subtaskExecStatus, adjusts the top margin and
 * reports clicks through HouseItemClickListener, passing the entity and its bind position. The
 * adapter keeps the list it was given, so replaceData clears and refills that same list object,
 * and the caller's reference sees the change.
 */
package butler.task.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galnodor.common.oldarch.widget.LeftRightTextItemView
import com.galnodor.moudule_butler_task.R
import com.galnodor.moudule_butler_task.entity.VacantInspectionHouseEntity
import app.util.DensityUtils
import app.util.ResourceUtils2
import v2.ClickTracker

/**
 * 空置巡检房间列表的适配器
 */
class VacantHouseAdapter : RecyclerView.Adapter<VacantHouseAdapter.HouseViewHolder> {


    /**
     * The no-argument constructor leaves datalist unset and activity null. datalist must be
     * assigned before the RecyclerView calls getItemCount, or the lateinit access throws.
     */
    constructor() : super()

    /**
     * 所有的房间资料
     */
    lateinit var datalist: ArrayList<VacantInspectionHouseEntity>

    /**
     * 内容上下文
     */
    private var activity: Activity? = null

    constructor(activity: Activity?, datalist: ArrayList<VacantInspectionHouseEntity>) : this() {
        this.activity = activity
        this.datalist = datalist
    }

    /**
     * 更换adapter的数据
     */
    fun replaceData(newdataList: List<VacantInspectionHouseEntity>) {
        // If newdataList is the same object as datalist, clear empties it first, and the adapter
        // ends with no rows.
        this.datalist.clear()
        this.datalist.addAll(newdataList)
        // This is a full notifyDataSetChanged, so every visible row rebinds, and any click
        // positions captured at bind time are refreshed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: HouseViewHolder, position: Int) {
        val data = datalist[position]
        holder.getItemView().let {
            it.setLeftText(data.checkRoomName)
        }
        //设置上间距
        (holder.getItemView().layoutParams as RecyclerView.LayoutParams).let {
            //第一个
            if (position == 0) {
                // The first row gets the larger block gap and every other row gets a 1dp
                // separator; both branches assign the margin, because holders are recycled.
                it.topMargin =
                    ResourceUtils2.getDimensionPixelSize(R.dimen.item_block_vertical_gap_12)
            } else {
                it.topMargin = DensityUtils.dp2px(1f, activity)
            }
            holder.getItemView().layoutParams = it

        }

        // Only status "1" shows the preset right text; any other value, including null, hides it.
        if ("1" == data.subtaskExecStatus) {
            holder.getItemView().showRightText(true)
        } else {
            holder.getItemView().showRightText(false)

        }

        //处理点击事件
        holder.getItemView().setOnClickListener {
            ClickTracker.onClick(it)
            listener?.onItemClick(data, position)
        }
    }

    override fun getItemCount(): Int {
        return datalist.size;
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HouseViewHolder {
        //内容
        val view = LeftRightTextItemView(activity)
        view.setRightText("已巡检")
        view.showRightArrow(false)
        // Setting RecyclerView.LayoutParams here is what allows onBindViewHolder to cast
        // layoutParams to that type.
        view.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        return HouseViewHolder(view)

    }

    /**
     * 房间信息展示
     */
    class HouseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * 左右文本条目
         */
        private val textItem: LeftRightTextItemView =
            itemView as LeftRightTextItemView

        /**
         * 获取左右文本条目
         */
        fun getItemView(): LeftRightTextItemView {
            return textItem

        }

    }

    /**
     * Stays null until setOnItemClickListener is called; clicks before that are tracked but not
     * forwarded.
     */
    private var listener: HouseItemClickListener? = null

    /**
     * 房间点击
     */
    interface HouseItemClickListener {

        /**
         * 点击
         * @param itemData 当前房间的数据
         * @param index 当前房间所在的下标
         */
        fun onItemClick(itemData: VacantInspectionHouseEntity, index: Int)
    }

    /**
     * 设置房间的点击事件
     */
    fun setOnItemClickListener(onItemClickListener: HouseItemClickListener) {
        this.listener = onItemClickListener
    }
}
