/*
 * Lists update records with a plain RecyclerView adapter. onCreateViewHolder inflates one row
 * layout per holder, onBindViewHolder passes the entity at that position to bind, and the item
 * count is the size of the list given at construction. Taps on a row are tracked and then
 * forwarded to the onItemClick callback.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galnodor.staff.R
import com.galnodor.staff.bean.home.UpdateInfoEntity
import v2.ClickTracker

// 使用List来显示更新内容，设置点击事件
class UpdateInfoAdapter(
    private val dataList: List<UpdateInfoEntity>, private val onItemClick: (UpdateInfoEntity) -> Unit
) :
    RecyclerView.Adapter<UpdateInfoAdapter.UpdateInfoViewHolder>() {
    // ViewHolder 类用于持有列表项的视图和管理数据绑定
    class UpdateInfoViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {
        private val titleView: TextView = rootView.findViewById(R.id.updataabout_tv_title)
        private val timeView: TextView = rootView.findViewById(R.id.updataabout_tv_time)

        fun bind(updateInfoEntity: UpdateInfoEntity, onItemClick: (UpdateInfoEntity) -> Unit) {
            // The title is the version name followed by a fixed label, and the time shows
            // createTime unchanged.
            titleView.text = updateInfoEntity.versionName + " 更新内容"
            timeView.text = updateInfoEntity.createTime
            // Rebinding replaces the listener, so a recycled row reports the entity it now shows.
            rootView.setOnClickListener {view->
                ClickTracker.onClick(view)
                onItemClick(updateInfoEntity)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpdateInfoViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_updataabout, parent, false)
        return UpdateInfoViewHolder(view)
    }

    override fun onBindViewHolder(holder: UpdateInfoViewHolder, position: Int) {
        holder.bind(dataList[position], onItemClick)
    }

    override fun getItemCount(): Int = dataList.size
}
