/*
 * A hand-written adapter that lists buildings for vacant inspection, with rows inflated from
 * item_task_unit_select. onCreateViewHolder hides the arrow and grays the right text once for each
 * holder. onBindViewHolder sets the building name, a finished-of-total summary, padding that
 * depends on position, and a click handler that forwards to UnitItemClickListener. addData appends
 * to the same list object given to the constructor and rebinds everything, which suits loading
 * data page by page.
 */
package butler.task.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galnodor.common.oldarch.widget.LeftRightTextItemView
import com.galnodor.moudule_butler_task.R
import com.galnodor.moudule_butler_task.entity.VacantInspectionUniteEntity
import app.util.AppUtils
import app.util.ResourceUtils2
import v2.ClickTracker

/**
 * 楼栋查询
 */
class VacantUnitAdapter : RecyclerView.Adapter<VacantUnitAdapter.UnitViewHolder> {

    /**
     * The no-argument constructor leaves datalist unset; it must be assigned before the adapter is
     * attached, or getItemCount throws on the lateinit access.
     */
    constructor() : super()

    /**
     * 楼栋信息
     */
    lateinit var datalist: ArrayList<VacantInspectionUniteEntity>

    /**
     * 内容的上下文
     */
    private var activity: Activity? = null

    constructor(activity: Activity?, datalist: ArrayList<VacantInspectionUniteEntity>) : this() {
        this.activity = activity
        this.datalist = datalist
    }

    /**
     * 追加楼栋数据
     */
    fun addData(moreDatalist: List<VacantInspectionUniteEntity>) {
        // Appends with no duplicate check, so loading the same page twice shows its buildings
        // twice.
        datalist.addAll(moreDatalist)
        // A full rebind, rather than a range insert, also refreshes the old last row, which must
        // lose its bottom padding once rows follow it.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: UnitViewHolder, position: Int) {
        val data = datalist[position]
        //设置楼栋
        holder.getItemTextView().let {
            it.setLeftText(data.buildingName)

            it.setRightText(
                ResourceUtils2.getFormattedString(
                    R.string.task_interview_complete_desc,
                    data.finish,
                    data.total
                )
            )

        }


        //设置间距
        //第一个
        if (position == 0) {
            // With three buildings, position 0 gets only the 12 top gap, position 1 gets a 1dp
            // top, and position 2 gets a 1dp top plus the 12 bottom gap. With one building, this
            // first branch wins, so that row gets no bottom padding.
            holder.getRootView().setPadding(
                0,
                ResourceUtils2.getDimensionPixelSize(R.dimen.item_block_vertical_gap_12),
                0,
                0
            )

        } else if (position == datalist.size - 1) {
            holder.getRootView().setPadding(
                0,
                AppUtils.dpToPx(activity, 1f),
                0,
                ResourceUtils2.getDimensionPixelSize(R.dimen.item_block_vertical_gap_12)
            )

        } else {
            holder.getRootView().setPadding(0, AppUtils.dpToPx(activity, 1f), 0, 0)

        }
        //处理点击事件
        holder.getRootView().setOnClickListener {
            // The click is recorded first, then forwarded with the data and the position captured
            // at bind time.
            ClickTracker.onClick(it)
            //暴露给外面的点击事件
            listener?.onItemClick(data, position)
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnitViewHolder {
        // Because the parent is null, the XML root's layout_ attributes are not applied as layout
        // params.
        val view = View.inflate(activity, R.layout.item_task_unit_select, null)
        return UnitViewHolder(view).also {
            // The arrow and text color are the same for every row, so they are set once when the
            // holder is created rather than on every bind.
            it.getItemTextView().showRightArrow(false)
            it.getItemTextView().setRightTextColor(ResourceUtils2.getColor(R.color.light_gray_B2B2B2))
        }

    }

    override fun getItemCount(): Int {
        return datalist.size
    }


    /**
     * Stays null until setOnItemClickListener is called; until then, a click is only tracked.
     */
    private var listener: UnitItemClickListener? = null

    /**
     * 楼栋条目的ViewHolder
     */
    class UnitViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * 左右文本条目
         */
        private val itemTextView: LeftRightTextItemView =
            itemView.findViewById(R.id.lrtiv)

        /**
         * 根布局
         */
        private val rootView: View = itemView

        /**
         * 获取左右文本条目
         */
        fun getItemTextView(): LeftRightTextItemView {
            return itemTextView


        }

        /**
         * 获取根布局
         */
        fun getRootView(): View {
            return rootView
        }

    }

    /**
     * 楼栋点击监听
     */
    interface UnitItemClickListener {
        /**
         * 点击事件
         * @param itemData 被点击的item
         * @param position 被点击的位置
         */
        fun onItemClick(itemData: VacantInspectionUniteEntity, position: Int)

    }

    /**
     * 设置楼栋的点击事件
     */
    fun setOnItemClickListener(onItemClickListener: UnitItemClickListener) {
        this.listener = onItemClickListener
    }
}
