/*
 * Shows to-do entries with dialog_todo_item as a name and a count. It passes the context,
 * RecyclerView, listener and type straight to BaseListAdapter.
 */
package adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.staff.R;
import com.galnodor.staff.bean.payment.TodoEntity;

import recycler.AdapterListener;
import holder.BaseViewHolder2;
import listadapter.BaseListAdapter;

public class TodoAdapter extends BaseListAdapter<TodoEntity> {

    public TodoAdapter(Context context, RecyclerView recyclerView, AdapterListener t, int alType) {
        super(context, recyclerView, t, alType);
    }

    @Override
    public int[] getLayoutResIds() {
        return new int[] {R.layout.dialog_todo_item};
    }

    /**
     * Returns no decoration instead of the base class's one.
     */
    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public void bindItem(BaseViewHolder2 holder, View view, int layoutResId, int position) {
        TodoEntity entity = getItem(position);
        // A count of -1 shows "--". Any other value is shown as text, for example 0 shows "0" and
        // 12 shows "12".
        holder.setText(R.id.tvTitle, entity.getName())
                .setText(R.id.tvNum, entity.getCountNum() == -1 ? "--" : "" + entity.getCountNum());
    }


}
