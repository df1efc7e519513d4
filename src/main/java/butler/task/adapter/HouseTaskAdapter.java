/*
 * Shows one row per house in a RecyclerView, each row a LeftRightTextItemView built in code with a
 * fixed right-hand label and no arrow. Binding sets the left text to the room name and spaces rows
 * with top margins. It shows the label only for houses whose subtask status is "1". Row taps go
 * through ClickTracker and then to the listener set by setListener, if there is one.
 */
package butler.task.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.oldarch.widget.LeftRightTextItemView;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.entity.TaskHouseEntity;

import app.util.DensityUtils;
import app.util.ResourceUtils2;
import v2.ClickTracker;

import java.util.List;

public class HouseTaskAdapter extends RecyclerView.Adapter<HouseTaskAdapter.HouseTaskViewHolder> {

    private final Context context;
    private List<TaskHouseEntity> houses;
    private OnHouseClickListener listener;

    public HouseTaskAdapter(Context context, List<TaskHouseEntity> houses) {
        this.context = context;
        this.houses = houses;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return houses == null ? 0 : houses.size();
    }

    @Override
    public HouseTaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is built in code rather than inflated, so RecyclerView layout params are set
        // here. The right text is set once, and later binds only show or hide it per row.
        LeftRightTextItemView view = new LeftRightTextItemView(context);
        view.setRightText(ResourceUtils2.getString(R.string.task_has_interview));
        view.showRightArrow(false);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new HouseTaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HouseTaskViewHolder holder, final int position) {
        final TaskHouseEntity house = houses.get(position);
        holder.itemView.setLeftText(house.getCheckRoomName());
        final RecyclerView.LayoutParams layoutParams = ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams());
        // The first row's top margin comes from the 12 gap dimension, and each later row sits 1dp
        // below the one above. Both branches assign because a recycled view keeps its old margin.
        if (position == 0) {
            layoutParams.topMargin = (ResourceUtils2.getDimensionPixelSize(R.dimen.item_block_vertical_gap_12));
        } else {
            layoutParams.topMargin = (DensityUtils.dp2px(1, context));
        }
        holder.itemView.setLayoutParams(layoutParams);
        if ("1".equals(house.getSubtaskExecStatus())) {
            holder.itemView.showRightText(true);
        } else {
            holder.itemView.showRightText(false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (listener != null) {
                    // Passes the position captured at bind time, together with the house bound to
                    // this row.
                    listener.onHouseClick(house, position);
                }
            }
        });
    }

    public static class HouseTaskViewHolder extends RecyclerView.ViewHolder {
        public LeftRightTextItemView itemView;

        public HouseTaskViewHolder(View v) {
            super(v);
            itemView = (LeftRightTextItemView) v;
        }
    }

    public void setListener(OnHouseClickListener listener) {
        this.listener = listener;
    }

    public interface OnHouseClickListener {
        void onHouseClick(TaskHouseEntity house, int position);
    }
}
