package adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnodor.staff.R
import com.galnodor.staff.bean.payment.TodoEntity
import java.util.ArrayList

class TodoAdapter2(data: ArrayList<TodoEntity>) :
    BaseQuickAdapter<TodoEntity, BaseViewHolder>(R.layout.fragment_todolist_todo_item, data){
    override fun convert(holder: BaseViewHolder, item: TodoEntity) {
        // A null name falls back to an empty string before binding.
        val name = item.name ?: ""
        holder.setText(R.id.tvTitle, name)
        holder.setText(R.id.tvNum, item.countNum.toString())
    }
}
