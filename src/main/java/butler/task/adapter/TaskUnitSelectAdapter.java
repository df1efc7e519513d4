/*
 * Lists task units, one LeftRightTextItemView per unit, showing the building name on the left and
 * a finished/total figure on the right in a fixed light gray without an arrow. Padding depends on
 * position so the first row gets top space, rows after it a 1dp top gap, and the last row bottom
 * space too. Taps on a row go through ClickTracker to an optional OnUnitClickListener.
 */
package butler.task.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.util.ResourceUtils2;
import v2.ClickTracker;

import com.galnodor.common.oldarch.widget.LeftRightTextItemView;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.entity.TaskUnitEntity;

import java.util.List;

/**
 * 任务内容部分
 *
 */
public class TaskUnitSelectAdapter extends RecyclerView.Adapter<TaskUnitSelectAdapter.UnitSelectViewHolder> {

    private Context context;
    /**
     * Held by reference; the click handler reads from it again when a row is tapped.
     */
    private List<TaskUnitEntity> units;
    private OnUnitClickListener itemClickListener;

    public TaskUnitSelectAdapter(Context context, List<TaskUnitEntity> units) {
        this.context = context;
        this.units = units;
    }

    @Override
    public UnitSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is given, so the item root's layout_* attributes are not applied.
        View view = View.inflate(context, R.layout.item_task_unit_select, null);
        UnitSelectViewHolder holder = new UnitSelectViewHolder(view);
        // Arrow and right-text color are the same for every row, so they are set once per holder.
        holder.contentView.showRightArrow(false);
        holder.contentView.setRightTextColor(ResourceUtils2.getColor(R.color.light_gray_B2B2B2));
        return holder;
    }

    @Override
    public void onBindViewHolder(UnitSelectViewHolder holder, final int position) {
        final TaskUnitEntity unit = units.get(position);
        holder.contentView.setLeftText(unit.getBuildingName());
        // Fills task_interview_complete_desc with the unit's finished and total counts.
        holder.contentView.setRightText(ResourceUtils2.getFormattedString(R.string.task_interview_complete_desc, unit.getFinish(), unit.getTotal()));
        // The first row is checked first, so a one-item list gets only the top padding and no
        // bottom padding. With four units: position 0 gets top padding; 1 and 2 get a 1dp top gap;
        // 3 gets the 1dp gap plus bottom padding.
        if (position == 0) {
            holder.root.setPadding(0, ResourceUtils2.getDimensionPixelSize(R.dimen.dd_dimen_24px), 0, 0);
        } else if (position == units.size() - 1) {
            holder.root.setPadding(0, AppUtils.dpToPx(context, 1.0F), 0, ResourceUtils2.getDimensionPixelSize(R.dimen.dd_dimen_24px));
        } else {
            holder.root.setPadding(0, AppUtils.dpToPx(context, 1.0F), 0, 0);
        }

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (null != itemClickListener) {
                    // The unit is fetched from the list again by the bind-time position when
                    // tapped, not taken from the unit used for binding.
                    itemClickListener.onUnitClick(units.get(position), position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnUnitClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnUnitClickListener {
        void onUnitClick(TaskUnitEntity unit, int position);
    }

    @Override
    public int getItemCount() {
        // Null list counts as empty.
        return units == null ? 0 : units.size();
    }

    public static class UnitSelectViewHolder extends RecyclerView.ViewHolder {
        public LeftRightTextItemView contentView;
        public View root;

        public UnitSelectViewHolder(View itemView) {
            super(itemView);
            contentView = (LeftRightTextItemView) itemView.findViewById(R.id.lrtiv);
            // The whole item view is kept as root so padding and taps apply to the full row.
            root = itemView;
        }
    }
}
