package adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.staff.R;

import recycler.AdapterListener;
import holder.BaseViewHolder2;
import listadapter.BaseListAdapter;

public class WorkCommonAdapter extends BaseListAdapter<KeyValueEntity> {


    public WorkCommonAdapter(Context context, RecyclerView recyclerView, AdapterListener t, int alType) {
        super(context, recyclerView, t, alType);
    }

    @Override
    public int[] getLayoutResIds() {
        return new int[] {R.layout.dialog_work_common_item};
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // Returns no decoration instead of the base class's one.
        return null;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public void bindItem(BaseViewHolder2 holder, View view, int layoutResId, int position) {
        KeyValueEntity item = getItem(position);
        // getType is read as a drawable resource id, so each entry's type must name a drawable for
        // the icon lookup to succeed.
        holder.setText(R.id.tvTitle, item.getValue())
                .setImageDrawable(R.id.ivIcon, context.getResources().getDrawable(item.getType()));
    }


}
