/*
 * Lists disabled shortcuts with window_sort_disable_item. Each row shows the pname as its title
 * and the icon from the WorkbenchManager entry for that name. The decoration and item count
 * overrides only defer to BaseListAdapter.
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

public class ShortCutDisabledAdapter extends BaseListAdapter<ShortCut> {

    public ShortCutDisabledAdapter(Context context) {
        super(context);
    }

    @Override
    public int[] getLayoutResIds() {
        return new int[] {R.layout.window_sort_disable_item};
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return super.getItemDecoration();
    }

    @Override
    public void bindItem(BaseViewHolder2 holder, View view, int layoutResId, int position) {
        ShortCut item = getItem(position);
        // The entry's type is used as a drawable resource id, so every entry returned here, the
        // default included, must carry a valid drawable in its type.
        KeyValueEntity entity = WorkbenchManager.getInstance().getEntryOrDefault(item.getPname());
        holder.setText(R.id.tvTitle, item.getPname())
                .setImageDrawable(R.id.ivIcon,
                        context.getResources().getDrawable(entity.getType()));

    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}
