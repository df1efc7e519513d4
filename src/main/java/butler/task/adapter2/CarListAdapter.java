/*
 * Shows car records in a RecyclerView, one row per bean, each inflated from the shared pop-up item
 * layout. The adapter keeps a reference to the caller's list, so the row count and content come
 * from that list. Binding writes one dash-joined line of text per row. It also installs a row
 * click handler that sends the clicked view and its bound position to the optional
 * ItemClickListener, after ClickTracker records the click.
 */
package butler.task.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.entity.CarlistResponseBean;

import app.util.RegexUtils;
import app.tagselect.ItemClickListener;
import v2.ClickTracker;

import java.util.ArrayList;

/**
 * desc : RecyclerView任务页面--车辆列表
 */

public class CarListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Caller's list, held by reference; getItemCount and onBindViewHolder index straight into it.
     */
    private ArrayList<CarlistResponseBean> items;
    private Context context;
    private ItemClickListener itemClickListener;
    /**
     * Chooses the row text format; onBindViewHolder writes text only when this is 0, the int
     * default.
     */
    private int mode;

    public CarListAdapter(Context context, ArrayList<CarlistResponseBean> items) {
        this.items = items;
        this.context = context;
    }

    /**
     * Adapter-level handler that reports position 0 for any view; rows bound below get their own
     * handler with the real position.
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
        CarlistResponseBean item = items.get(position);
        CarViewHolder holder = (CarViewHolder) viewHolder;
        // For example, car number C1, project P1 and person N become "C1-P1-" + the first 11
        // characters of the masked phone + "-N".
        if (mode == 0) {
            String customerPhone = item.getMobile();
            holder.infoText.setText(item.getCars_no()+"-"+item.getProject()+"-"+ RegexUtils.maskPhoneOrCode(customerPhone).substring(0, 11)+ "-"+item.getPerson());
        }
        // A fresh handler is set on each bind, so a recycled holder reports the position of the
        // data it now shows.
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
        return new CarViewHolder(view);
    }

    /**
     * 车辆列表项ViewHolder
     */
    public class CarViewHolder extends RecyclerView.ViewHolder {
        public View layout; // 列表项布局
        public TextView infoText; // 车辆信息文本

        public CarViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.item_layout);
            infoText =  view.findViewById(R.id.item_name);
        }
    }
}
