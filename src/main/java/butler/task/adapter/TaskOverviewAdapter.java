/*
 * Renders a read-only task overview list: each TaskInfoEntity becomes a LeftTitleView row with its
 * cycle type as title, name, content, converted deadline, completion time, and a completed or
 * not-completed label taken from isOverFlag. Highlighting is turned off once per holder. Taps on a
 * row's title view go to an optional OnItemClickListener2 with the task and its bind-time
 * position, and the last row gets extra bottom padding.
 */
package butler.task.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DateUtils;
import app.util.ResourceUtils2;
import app.image.TaskTypeFormatter;
import v2.ClickTracker;

import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.entity.TaskInfoEntity;
import com.galnodor.moudule_butler_task.widget.LeftTitleView;

import java.util.List;

/**
 * 任务概览
 *
 */
public class TaskOverviewAdapter extends RecyclerView.Adapter<TaskOverviewAdapter.OverviewViewHolder> {

    private Context context;
    /**
     * Held by reference; getItemCount and the last-row check both read its current size.
     */
    private List<TaskInfoEntity> tasks;
    private OnItemClickListener2 itemClickListener;

    public TaskOverviewAdapter(Context context, List<TaskInfoEntity> tasks) {
        this.context = context;
        this.tasks = tasks;
    }

    @Override
    public OverviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout_* attributes are ignored.
        View view = View.inflate(context, R.layout.item_task_no_finished, null);
        OverviewViewHolder holder = new OverviewViewHolder(view);
        // This list never highlights rows, so the flag is cleared once at creation instead of per
        // bind.
        holder.titleView.setHeightLight(false);
        return holder;
    }

    @Override
    public void onBindViewHolder(OverviewViewHolder holder, int position) {

        final TaskInfoEntity task = tasks.get(position);
        holder.titleView.setTitle(TaskTypeFormatter.getTaskTypeName(task.getTaskExecCycle()));
        holder.titleView.setLineOne(task.getTaskName());
        holder.titleView.setLineTwo(task.getTaskContent());
        // The deadline is converted between the two patterns and then put into the task_dead_time
        // format string.
        holder.titleView.setLineThree(ResourceUtils2.getFormattedString(R.string.task_dead_time,
                DateUtils.convertDateFormat("yyyy.MM.dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss"
                        , task.getTaskPlanEndTime())));
        // Unlike the deadline, the completion time goes into task_complete_time as stored, without
        // conversion.
        holder.titleView.setLineFour(ResourceUtils2.getFormattedString(R.string.task_complete_time, task.getTaskPertimeCompletedTime()));


        // Only the last row gets bottom padding; other rows are reset to zero because a recycled
        // view may still carry the last row's padding. With three tasks, position 2 gets the
        // padding and 0 and 1 do not.
        if (position == tasks.size() - 1) {
            holder.root.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.content_vertical_padding_12));
        } else {
            holder.root.setPadding(0, 0, 0, 0);
        }
        // The right-bottom label follows isOverFlag alone: true shows task_has_completed, false
        // task_has_not_completed.
        if (task.isOverFlag()) {
            String completeStr = ResourceUtils2.getString(R.string.task_has_completed);
            holder.titleView.setRightBottomText(completeStr);
        } else {
            String completeStr = ResourceUtils2.getString(R.string.task_has_not_completed);
            holder.titleView.setRightBottomText(completeStr);
        }
        // The task and position are captured at bind time, so a tap reports the row as it was last
        // bound.
        holder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View View) {
                ClickTracker.onClick(View);
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(task, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Null list means no rows.
        return tasks == null ? 0 : tasks.size();
    }

    /**
     * The listener field is read at tap time, so it can be set before or after binding.
     */
    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.itemClickListener = listener;
    }


    public interface OnItemClickListener2 {
        void onItemClick(TaskInfoEntity task, int position);
    }

    public static class OverviewViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout root;
        public LeftTitleView titleView;

        public OverviewViewHolder(View itemView) {
            super(itemView);
            // The item layout's root must be a RelativeLayout and contain a LeftTitleView with id
            // ltv.
            root = (RelativeLayout) itemView;
            titleView = (LeftTitleView) itemView.findViewById(R.id.ltv);
        }
    }

}
