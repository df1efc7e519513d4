/*
 * Lists tasks the user may act on, one LeftTitleView row each, with type title, name, content,
 * converted deadline, a completed/frequency progress figure and per-task highlighting. Completion
 * of the whole task decides the status label, the fourth line and whether the line-one right
 * button can show; for uncompleted tasks of type 4097 the button shows only when the staff member
 * is signed in. Local submission state is applied afterwards and can hide that button again. Row
 * taps and button taps go to two separate optional listeners.
 */
package butler.task.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DateUtils;
import app.util.ResourceUtils2;
import app.util.UserInfoUtils;
import app.image.TaskTypeFormatter;
import v2.ClickTracker;

import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.entity.TaskInfoEntity;
import com.galnodor.moudule_butler_task.widget.LeftTitleView;

import java.util.List;

/**
 * 有权限的任务列表
 *
 */
public class TaskPermissionAdapter extends RecyclerView.Adapter<TaskPermissionAdapter.PermissionTaskViewHolder> {

    private Context context;
    private List<TaskInfoEntity> tasks;
    /**
     * Receives taps on the whole row.
     */
    private OnItemClickListener2 itemClickListener;
    /**
     * Receives taps on the line-one right button, which only type 4097 rows can show.
     */
    private OnRightButtonClickListener rightButtonClickListener;

    public TaskPermissionAdapter(Context context, List<TaskInfoEntity> tasks) {
        this.context = context;
        this.tasks = tasks;
    }

    @Override
    public PermissionTaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is passed, so the item root's layout_* attributes are not applied.
        View view = View.inflate(context, R.layout.item_task_no_finished, null);
        return new PermissionTaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PermissionTaskViewHolder holder, final int position) {
        final TaskInfoEntity task = tasks.get(position);
        holder.titleView.setTitle(TaskTypeFormatter.getTaskTypeName(task.getTaskExecCycle()));
        holder.titleView.setLineOne(task.getTaskName());
        holder.titleView.setLineTwo(task.getTaskContent());
        holder.titleView.setLineThree(ResourceUtils2.getFormattedString(R.string.task_dead_time,
                DateUtils.convertDateFormat("yyyy.MM.dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss"
                        , task.getTaskPlanEndTime())));

        // Fills task_progress_num with the completed count and the execution frequency.
        holder.titleView.setRightUpBottomText(ResourceUtils2.getFormattedString(R.string.task_progress_num,
                task.getTaskCompletedNum(), task.getTaskExecFreq()));
        // Set on every bind so a recycled row does not keep another task's highlight.
        holder.titleView.setHeightLight(task.isHighLightFlag());

        // Extra bottom padding only on the last row; other rows reset to zero since views are
        // reused.
        if (position == tasks.size() - 1) {
            holder.root.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_24px));
        } else {
            holder.root.setPadding(0, 0, 0, 0);
        }

        if (task.isBigTaskComplete()) {
            // 如果任务本身已经完成了，一般表示任务明细全部为完成
            String completeStr = ResourceUtils2.getString(R.string.task_has_completed);
            holder.titleView.setRightBottomText(completeStr);
            holder.titleView.setLineFour(ResourceUtils2.getFormattedString(R.string.task_complete_time, task.getTaskPertimeCompletedTime()));
            // 如果大任务已完成了，那左上角的右按钮也不会显示
            holder.titleView.setLineOneRightButtonVisible(false);
        } else {
            String unCompleteStr = ResourceUtils2.getString(R.string.task_has_not_completed);
            holder.titleView.setRightBottomText(unCompleteStr);
            // Uncompleted tasks still fill the fourth line, with an empty completion time.
            holder.titleView.setLineFour(ResourceUtils2.getFormattedString(R.string.task_complete_time, ""));
            // For type 4097 the button follows the signed-in state read at bind time; signing in
            // later changes nothing until the row is rebound.
            if (4097 == task.getTaskType()) {
                // 只有签到后才显示右按钮
                holder.titleView.setLineOneRightButtonVisible(UserInfoUtils.isStaffSigned());
                // Captures the task and bind-time position for the button callback; the adapter
                // field is checked at tap time.
                holder.titleView.setOnLineOneRightBtnClickListener(new LeftTitleView.LineOneRightClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != rightButtonClickListener) {
                            rightButtonClickListener.onRightButtonClick(task, position, view);
                        }
                    }
                });
            } else {
                // Other types get the button hidden explicitly so reused rows do not keep it.
                holder.titleView.setLineOneRightButtonVisible(false);
            }
        }

        // Runs after the completion branch on purpose: a submitting task hides the button even if
        // the 4097 branch just showed it. A failed submit shows submit_fail and leaves the button
        // as set above.
        if (task.isHasSaveToDb()) {
            // 展示 提交中 正在提交 提交失败 的文案
            if (task.isHasSubmitFail()) {
                holder.titleView.setLineOneRightText(ResourceUtils2.getString(R.string.submit_fail));
            } else {
                // 提交中时，右按钮隐藏
                holder.titleView.setLineOneRightText(ResourceUtils2.getString(R.string.submitting));
                holder.titleView.setLineOneRightButtonVisible(false);
            }
        } else {
            // Cleared for tasks not saved locally, since a recycled row may still show another
            // task's status text.
            holder.titleView.setLineOneRightText("");
        }


        // Row taps go through ClickTracker before the optional listener gets the bind-time task
        // and position.
        holder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(task, position);
                }
            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Null list yields zero rows.
        return tasks == null ? 0 : tasks.size();
    }

    public void setOnRightButtonClickListener(OnRightButtonClickListener listener) {
        this.rightButtonClickListener = listener;
    }

    public interface OnRightButtonClickListener {
        /**
         * Gets the clicked button view along with the task and its position.
         */
        abstract void onRightButtonClick(TaskInfoEntity task, int position, View view);
    }

    public interface OnItemClickListener2 {
        void onItemClick(TaskInfoEntity task, int position);
    }

    public static class PermissionTaskViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout root;
        public LeftTitleView titleView;

        public PermissionTaskViewHolder(View itemView) {
            super(itemView);
            root = (RelativeLayout) itemView;
            // Requires a RelativeLayout root and a LeftTitleView with id ltv.
            titleView = (LeftTitleView) itemView.findViewById(R.id.ltv);
        }
    }

}
