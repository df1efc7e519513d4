/*
 * Binds shortcuts for the order-adjust list using window_sort_item. Like the disabled list, each
 * row shows the pname and the WorkbenchManager icon, and its delete view also carries the row
 * index. The other overrides only call the base class.
 */
package adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.staff.R;
import com.galnodor.staff.bean.todo.ShortCut;

import holder.BaseViewHolder2;
import listadapter.BaseListAdapter;
import workbench.WorkbenchManager;

/**
 * 顺序调整
 *
 */

public class ShortCutEditAdapter extends BaseListAdapter<ShortCut> {

    public ShortCutEditAdapter(Context context) {
        super(context);
    }

    @Override
    public int[] getLayoutResIds() {
        return new int[] {R.layout.window_sort_item};
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return super.getItemDecoration();
    }

    @Override
    public void bindRecyclerView(RecyclerView recyclerView) {
        super.bindRecyclerView(recyclerView);

    }

    @Override
    public void bindItem(BaseViewHolder2 holder, View view, int layoutResId, int position) {
        ShortCut item = getItem(position);
        KeyValueEntity entity = WorkbenchManager.getInstance().getEntryOrDefault(item.getPname());
        // The position is tagged on ivDel at each bind, so a delete handler reading the tag gets
        // the index the row had when it was last bound.
        holder.setText(R.id.tvTitle, item.getPname())
                .setImageDrawable(R.id.ivIcon, context.getResources().getDrawable(entity.getType()))
                .setTag(R.id.ivDel, position);

    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }


}
