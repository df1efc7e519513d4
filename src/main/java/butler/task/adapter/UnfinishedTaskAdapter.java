/*
 * Lists tasks in a RecyclerView, one item_task_no_finished row per TaskInfoEntity, with a
 * LeftTitleView inside a RelativeLayout root. Binding fills the title from the task cycle type and
 * three text lines with the name, content and formatted deadline. It also sets a progress count
 * and a completion line that depends on whether the whole task is done. Only the last row gets
 * bottom padding, and taps on the root go through ClickTracker to the listener, if one is set.
 */
package butler.task.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.entity.TaskInfoEntity;
import com.galnodor.moudule_butler_task.widget.LeftTitleView;

import app.image.TaskTypeFormatter;
import app.util.DateUtils;
import app.util.ResourceUtils2;
import v2.ClickTracker;

import java.util.List;

public class UnfinishedTaskAdapter extends RecyclerView.Adapter<UnfinishedTaskAdapter.UnfinishedTaskViewHolder> {
    public interface OnTaskClickListener {
        void onTaskClick(TaskInfoEntity task, int position);
    }

    private Context context;
    private List<TaskInfoEntity> tasks;
    private OnTaskClickListener listener;

    public UnfinishedTaskAdapter(Context context, List<TaskInfoEntity> tasks) {
        this.context = context;
        this.tasks = tasks;
    }

    @Override
    public int getItemCount() {
        // A null task list shows no rows.
        return tasks == null ? 0 : tasks.size();
    }

    @Override
    public UnfinishedTaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = View.inflate(context, R.layout.item_task_no_finished, null);
        UnfinishedTaskViewHolder adapter = new UnfinishedTaskViewHolder(v);
        // Highlighting is switched off once at creation and left that way on every bind.
        adapter.titleView.setHeightLight(false);
        return adapter;
    }

    @Override
    public void onBindViewHolder(UnfinishedTaskViewHolder holder, final int position) {
        final TaskInfoEntity task = tasks.get(position);
        holder.titleView.setTitle(TaskTypeFormatter.getTaskTypeName(task.getTaskExecCycle()));
        holder.titleView.setLineOne(task.getTaskName());
        holder.titleView.setLineTwo(task.getTaskContent());
        holder.titleView.setLineThree(ResourceUtils2.getFormattedString(R.string.task_dead_time, DateUtils.convertDateFormat("yyyy.MM.dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss", task.getTaskPlanEndTime())));
        // Passes the completed count first and the execution frequency second, matching the order
        // of the format string's placeholders.
        holder.titleView.setRightUpBottomText(ResourceUtils2.getFormattedString(R.string.task_progress_num, task.getTaskCompletedNum(), task.getTaskExecFreq()));
        // 整个大任务是否完成
        if (task.isBigTaskComplete()) {
            holder.titleView.setRightBottomText(ResourceUtils2.getString(R.string.task_has_completed));
            holder.titleView.setLineFour(ResourceUtils2.getFormattedString(R.string.task_complete_time, task.getTaskPertimeCompletedTime()));
        } else {
            holder.titleView.setRightBottomText(ResourceUtils2.getString(R.string.task_has_not_completed));
            // An empty time is still formatted in, so a recycled row never keeps a completed
            // task's time.
            holder.titleView.setLineFour(ResourceUtils2.getFormattedString(R.string.task_complete_time, ""));
        }
        // Only the last row gets the 12 bottom padding; every other row is set back to zero
        // because recycled views keep their padding.
        if (position == tasks.size() - 1) {
            holder.root.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.content_vertical_padding_12));
        } else {
            holder.root.setPadding(0, 0, 0, 0);
        }
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (listener != null) {
                    // Passes the position captured at bind time, together with the task bound to
                    // this row.
                    listener.onTaskClick(task, position);
                }
            }
        });
    }

    public static class UnfinishedTaskViewHolder extends RecyclerView.ViewHolder {
        public LeftTitleView titleView;
        public RelativeLayout root;

        public UnfinishedTaskViewHolder(View v) {
            super(v);
            root = (RelativeLayout) v;
            titleView = (LeftTitleView) v.findViewById(R.id.ltv);
        }
    }

    public void setListener(OnTaskClickListener listener) {
        this.listener = listener;
    }

}
