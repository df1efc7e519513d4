/*
 * Lists selectable options as single text rows, using the shared pop-up item layout to show each
 * bean's value. A row click is recorded by ClickTracker and then forwarded, with the row's bound
 * position, to the optional ItemClickListener. The caller can use that position to look up the
 * chosen bean in its own list.
 */
package butler.task.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.entity.SelectlistBean;

import app.tagselect.ItemClickListener;
import v2.ClickTracker;

import java.util.ArrayList;

/**
 * desc : RecyclerView任务页面--选项列表
 */

public class SelectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Caller's list, kept by assignment with no copy; positions reported on click index into it.
     */
    private ArrayList<SelectlistBean> items;
    private Context context;
    private int style;
    private ItemClickListener itemClickListener;

    public SelectListAdapter(Context context, ArrayList<SelectlistBean> items, int style) {
        this.items = items;
        this.context = context;
        this.style = style;
    }

    /**
     * Reports position 0 for any view it is attached to.
     */
    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, 0);
        }
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        SelectlistBean item = items.get(position);
        SelectListViewHolder holder = (SelectListViewHolder) viewHolder;
        holder.layout.setOnClickListener(this);
        // The option text shown is only the bean's value.
        holder.valueText.setText(item.getValue());
        // Installed on each bind so that a recycled row reports the position of the option it now
        // shows.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_pop, parent, false);
        return new SelectListViewHolder(view);
    }

    /**
     * 下拉选项Holder
     */
    public class SelectListViewHolder extends RecyclerView.ViewHolder {
        public View layout; // 列表项视图布局
        public TextView valueText; // 选项名称

        public SelectListViewHolder(View view) {
            super(view);
            // Both views are looked up inside the inflated layout, so the clickable area is the
            // item_layout view found there.
            layout = view.findViewById(R.id.item_layout);
            valueText =  view.findViewById(R.id.item_name);
        }
    }

}
