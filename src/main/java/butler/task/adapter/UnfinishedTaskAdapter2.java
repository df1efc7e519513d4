/*
 * Shows unfinished tasks as LeftTitleView rows with type title, name, content, deadline, a
 * completed/frequency progress figure, and a fourth line only when a completion time exists.
 * Whole-task completion picks the status label and hides the line-one right button; otherwise the
 * button shows only for type 4097 tasks that are not over. The int mode set by setMode decides
 * whether highlighting and local submission status are drawn (value 1002) or reset, and is passed
 * to the row click listener.
 */
package butler.task.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceUtils2;
import app.util.StringUtils2;
import app.image.TaskTypeFormatter;
import v2.ClickTracker;

import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.entity.TaskInfoEntity;
import com.galnodor.moudule_butler_task.widget.LeftTitleView;

import java.util.List;

public class UnfinishedTaskAdapter2 extends RecyclerView.Adapter<UnfinishedTaskAdapter2.UnfinishedTaskViewHolder> {

    private Context context;
    private List<TaskInfoEntity> tasks;
    /**
     * Receives whole-row taps along with the current mode.
     */
    private OnTaskItemClickListener itemClickListener;
    /**
     * Receives taps on the line-one right button.
     */
    private OnRightButtonClickListener rightButtonClickListener;
    /**
     * Defaults to 0, which takes the reset path in onBindViewHolder; only 1002 draws highlight and
     * submission text.
     */
    private int mode;

    /**
     * @param tasks 任务列表数据源
     */
    public UnfinishedTaskAdapter2(Context context, List<TaskInfoEntity> tasks) {
        this.context = context;
        this.tasks = tasks;
    }

    /**
     * @param holder item布局中的view
     * @param position item在列表中的下标
     */
    @Override
    public void onBindViewHolder(final UnfinishedTaskViewHolder holder, final int position) {
        final TaskInfoEntity task = tasks.get(position);
        holder.titleView.setTitle(TaskTypeFormatter.getTaskTypeName(task.getTaskExecCycle()));
        holder.titleView.setLineOne(task.getTaskName());
        holder.titleView.setLineTwo(task.getTaskContent());
        // Unlike other task lists, the plan end time goes into task_dead_time as stored, with no
        // date conversion.
        holder.titleView.setLineThree(ResourceUtils2.getFormattedString(R.string.task_dead_time, task.getTaskPlanEndTime()));

        // Fills task_progress_num with the completed count and the execution frequency.
        holder.titleView.setRightUpBottomText(ResourceUtils2.getFormattedString(R.string.task_progress_num,
                task.getTaskCompletedNum(), task.getTaskExecFreq()));
        // 只有有具体完成时间的任务，才展示第四行
        holder.titleView.setLineFourVisible(!StringUtils2.isBlankOrNull(task.getTaskPertimeCompletedTime()));
        // 用来显示 任务明细已完成/未完成
        if (task.isBigTaskComplete()) {
            // 如果任务本身已经完成了，一般表示任务明细全部为完成
            String completeStr = ResourceUtils2.getString(R.string.task_has_completed);
            holder.titleView.setRightBottomText(completeStr);
            // Visibility of this line was decided above from the completion time, so it may be
            // filled yet hidden.
            holder.titleView.setLineFour(ResourceUtils2.getFormattedString(R.string.task_complete_time, task.getTaskPertimeCompletedTime()));
            // 如果大任务已完成了，那左上角的右按钮也不会显示
            holder.titleView.setLineOneRightButtonVisible(false);
        } else {
            String unCompleteStr = ResourceUtils2.getString(R.string.task_has_not_completed);
            holder.titleView.setRightBottomText(unCompleteStr);
            // Empty completion time; the line is normally hidden here because the visibility check
            // uses the same value.
            holder.titleView.setLineFour(ResourceUtils2.getFormattedString(R.string.task_complete_time, ""));
            // 未结束且类型为 4097 的任务才显示右按钮
            if (!task.isOverFlag()
                    && 4097 == task.getTaskType()) {
                // Shown without any sign-in check; the callback captures the task and bind-time
                // position.
                holder.titleView.setLineOneRightButtonVisible(true);
                // 设置事件监听
                holder.titleView.setOnLineOneRightBtnClickListener(new LeftTitleView.LineOneRightClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != rightButtonClickListener) {
                            rightButtonClickListener.onRightButtonClick(task, position, view);
                        }
                    }
                });
            } else {
                holder.titleView.setLineOneRightButtonVisible(false);
            }
        }
        // 仅在该模式下展示高亮与提交状态
        if(mode == 1002) {
            holder.titleView.setHeightLight(task.isHighLightFlag());
            // 展示 提交中 正在提交 提交失败 的文案
            if(task.isHasSaveToDb()) {
                if(task.isHasSubmitFail()) {
                    holder.titleView.setLineOneRightText(ResourceUtils2.getString(R.string.submit_fail));
                } else {
                    // 提交中时，右按钮隐藏
                    holder.titleView.setLineOneRightText(ResourceUtils2.getString(R.string.submitting));
                    holder.titleView.setLineOneRightButtonVisible(false);
                }
            } else {
                // Not saved locally: clear any status text a reused row might still show.
                holder.titleView.setLineOneRightText("");
            }
        } else {
            // 需要重置
            holder.titleView.setLineOneRightText("");
            // Outside mode 1002 both text and highlight are reset because holders are shared
            // across binds.
            holder.titleView.setHeightLight(false);
        }
        // Only the last row gets bottom padding; other rows are set back to zero.
        if (position == tasks.size() - 1) {
            holder.root.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.content_vertical_padding_12));
        } else {
            holder.root.setPadding(0, 0, 0, 0);
        }
        // The listener is on the whole root rather than the title view. mode is read when tapped,
        // so after setMode without a rebind, taps report the new mode while rows still look as the
        // old mode drew them.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(task, position, mode);
                }
            }
        });

    }


    @Override
    public UnfinishedTaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Parentless inflation means the item root's layout_* attributes are ignored.
        View view = View.inflate(context, R.layout.item_task_no_finished, null);
        return new UnfinishedTaskViewHolder(view);
    }



    @Override
    public int getItemCount() {
        // Null list gives zero rows.
        return null == tasks ? 0 : tasks.size();
    }

    public void setOnItemClickListener(OnTaskItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnRightButtonClickListener(OnRightButtonClickListener listener) {
        this.rightButtonClickListener = listener;
    }

    /**
     * Only stores the value; rows already on screen change look only after they are rebound.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }



    public interface OnTaskItemClickListener {
        /**
         * mode is the adapter's value at the time of the tap.
         */
        void onItemClick(TaskInfoEntity task, int position, int mode);
    }

    public interface OnRightButtonClickListener {
        /**
         * Gets the clicked button view along with the task and its position.
         */
        abstract void onRightButtonClick(TaskInfoEntity task, int position, View view);
    }

    public static class UnfinishedTaskViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout root;
        public LeftTitleView titleView;

        public UnfinishedTaskViewHolder(View itemView) {
            super(itemView);
            // The item layout's root must be a RelativeLayout holding a LeftTitleView with id ltv.
            root = (RelativeLayout) itemView;
            titleView = (LeftTitleView) itemView.findViewById(R.id.ltv);
        }
    }
}
