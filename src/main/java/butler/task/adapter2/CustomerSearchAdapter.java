/*
 * Lists customer search results in a RecyclerView, one row per customer bean, using the search
 * result item layout. Each row shows the area, project, building and room joined by dashes, with
 * the customer name on a second line. A row click is recorded by ClickTracker and then passed,
 * with the row's bound position, to the ItemClickListener if one is set.
 */
package butler.task.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.entity.CustomerlistResponseBean;

import app.tagselect.ItemClickListener;
import v2.ClickTracker;

import java.util.ArrayList;

/**
 * desc : RecyclerView工作台页面--客户搜索列表
 */

public class CustomerSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Caller's list, kept by assignment with no copy; its size and order define the rows.
     */
    private ArrayList<CustomerlistResponseBean> items;
    private Context context;
    private ItemClickListener itemClickListener;

    public CustomerSearchAdapter(Context context, ArrayList<CustomerlistResponseBean> items) {
        this.items = items;
        this.context = context;
    }

    /**
     * Reports position 0 whatever view was clicked; the per-row handlers set in onBindViewHolder
     * carry the real position.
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
        CustomerlistResponseBean item = items.get(position);
        CustomerViewHolder holder = (CustomerViewHolder) viewHolder;
        // %n inserts the platform line separator. Area A, project P, building B, room 101 and name
        // N render as "A-P-B-101" with "N" on the next line, and a null field formats as "null".
        String item_name = String.format("%s-%s-%s-%s%n%s", item.getAreaName(), item.getProjectName(), item.getBuildingName(), item.getRoomName(), item.getCustName());
        holder.nameText.setText(item_name);
        // Replaced on each bind so that a recycled holder reports its current position, not the
        // one it had when it was created.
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_result, parent, false);
        return new CustomerViewHolder(view);
    }

    /**
     * 客户选择项Holder
     */
    public class CustomerViewHolder extends RecyclerView.ViewHolder {
        public View layout; // 列表项布局
        public TextView nameText; // 客户名称文本

        public CustomerViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.item_layout);
            nameText =  view.findViewById(R.id.item_name);
        }
    }
}
