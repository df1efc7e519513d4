/*
 * Binds each ClassEntryBean to the shared short to-do row layout. The name goes into the title,
 * and the icon reference is loaded into the icon view through Glide.
 */
package adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnodor.staff.R
import com.galnodor.staff.bean.home.ClassEntryBean

class ClassEntryAdapter(data: ArrayList<ClassEntryBean>):
    BaseQuickAdapter<ClassEntryBean, BaseViewHolder>(R.layout.fragment_todolist_short_item,data){
    override fun convert(holder: BaseViewHolder, item: ClassEntryBean) {
        holder.setText(R.id.tvTitle,item.name)
        Glide.with(context).load(item.icon).into(holder.getView<ImageView>(R.id.ivIcon))
    }

}
