/*
 * Flat RecyclerView adapter for a list of tasks to select, one TaskShow per row. Selection lives
 * in two places that move together: each TaskShow's selected flag and chooselist, which holds the
 * chosen items. A checkbox toggle or selectAll updates both, then hands chooselist to
 * OnChildItemSelectListener. A tap on the row body goes to OnItemSelectListener instead. What a
 * row shows depends on taskCheckType: ensure and inspect show the task number and an abnormal
 * mark; other types show remaining time. Assign and ensure also get the overdue and abnormal
 * markers from dealedShow. Select-all changes are reported outward as EventBus events.
 */
package com.aldevia.device_manage.ui.task.check.cross.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.constant.Constant;
import com.aldevia.device_manage.event.FirstNodeSelectAllChangedEvent;
import com.aldevia.device_manage.event.SecondNodeSelectChangeEvent;
import com.aldevia.device_manage.ui.task.model.TaskShow;
import com.aldevia.device_manage.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import v2.ClickTracker;

public class TaskSelectAdapter extends RecyclerView.Adapter {

    private List<TaskShow> taskShows;
    private Context context;
    /**
     * Select-all state; it is recalculated only by selectAll and by
     * notifySelectedAllChanged(true).
     */
    private boolean isallselect=false;
    /**
     * The listener receives this same list object, not a copy, so it reflects later toggles too.
     */
    private List<TaskShow> chooselist=new ArrayList<>();
    private OnChildItemSelectListener onChildItemSelectListener;
    private OnItemSelectListener onItemSelectListener;
    /**
     * Chooses which status layout onBindViewHolder and dealedShow use; compared against the
     * Constant.TASK_CHECK_TYPE_* values.
     */
    private int taskCheckType=0;

    public TaskSelectAdapter(Context context, int taskCheckType) {
        this.context = context;
        this.taskCheckType = taskCheckType;
    }

    /**
     * 计算当前是否为全选
     */
    private boolean calculateSelectAll() {
        // Compares only counts. For example, 5 chosen of 5 rows gives true, and an empty list with
        // no rows also gives true.
        return chooselist.size() == getItemCount();
    }

    /**
     * Both chooselist and every item's flag are rewritten, then the whole list is redrawn. The
     * child listener must already be set, because it is called even when taskShows is null.
     */
    public void selectAll(boolean select) {
        isallselect=select;
        if (taskShows != null){
            if(select){
                chooselist.clear();
                // Clearing before adding keeps chooselist free of duplicates when select-all is
                // applied twice.
                chooselist.addAll(taskShows);
            }else {
                chooselist.clear();
            }
            for (TaskShow taskShow : taskShows) {
                taskShow.setSelected(select);
            }
        }
        notifyDataSetChanged();
        onChildItemSelectListener.onSelected(chooselist);
    }

    public void notifySelectedAllChanged(boolean childSelected) {
        // On a selection, the parent is told only if every row is now chosen. On a deselection,
        // "false" is posted without recalculating isallselect.
        if (childSelected==true){
            isallselect = calculateSelectAll();
            if (isallselect){
                EventBus.getDefault().post(new FirstNodeSelectAllChangedEvent(true));
            }
        } else {
            EventBus.getDefault().post(new FirstNodeSelectAllChangedEvent(false));
        }
    }

    public void notifySelectedChanged(TaskShow taskShow) {
        // Passes the item together with its current flag, so the receiver needs no other lookup.
        EventBus.getDefault().post(new SecondNodeSelectChangeEvent(taskShow,taskShow.isSelected()));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_receive_content, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TaskShow taskShow = taskShows.get(position);
        Holder bodyholder = (Holder) holder;
        bodyholder.titleTV.setText(taskShow.getTask_collect_name());
        bodyholder.pathTV.setText(taskShow.getSpace_name());

        bodyholder.typeTV.setText(taskShow.getPeriod_name());

        // Ensure and inspect rows show the task number and never the remaining-time label.
        if (Constant.TASK_CHECK_TYPE_ENSURE == taskCheckType || Constant.TASK_CHECK_TYPE_INSPECT == taskCheckType){
            bodyholder.tasknoTV.setVisibility(View.VISIBLE);
            bodyholder.tasknoTV.setText(taskShow.getTask_collect_no());
            // The abnormal label appears only when check_result is 2 and status is neither 1 nor
            // 2; otherwise both status labels are hidden.
            if (taskShow.getCheck_result() == 2 &&
                    taskShow.getStatus() != 1 &&
                    taskShow.getStatus() != 2){
                bodyholder.endstateTV.setVisibility(View.GONE);
                bodyholder.stateTV.setVisibility(View.VISIBLE);
                bodyholder.stateTV.setText(context.getResources().getString(R.string.has_abnormal));
                bodyholder.stateTV.setTextColor(Color.parseColor("#D91D00"));
            } else {
                bodyholder.endstateTV.setVisibility(View.GONE);
                bodyholder.stateTV.setVisibility(View.GONE);
            }
        } else {
            bodyholder.tasknoTV.setVisibility(View.GONE);
            // Minutes left until the planned end; a negative value takes the timeout branch.
            int minutes = DateUtil.getExpiredMinute(taskShow.getPlan_end_dt());
            if (minutes < 0){
                // In the timeout branch only endstateTV's visibility is set, so stateTV keeps
                // whatever visibility the recycled holder had.
                bodyholder.endstateTV.setVisibility(View.GONE);
                bodyholder.stateTV.setText(context.getResources().getString(R.string.timeout));
                bodyholder.stateTV.setTextColor(Color.parseColor("#D91D00"));
            } else {
                bodyholder.endstateTV.setVisibility(View.VISIBLE);
                String timeleft = DateUtil.minuteToHour(minutes);
                bodyholder.stateTV.setText(timeleft);
                bodyholder.stateTV.setVisibility(View.VISIBLE);
                // The thresholds are 7*24*60 = 10080 minutes and 24*60 = 1440 minutes. For
                // example, 2000 minutes left falls between them and gets #D97F00, while 600
                // minutes gets #D91D00.
                if (minutes >= 7*24*60){
                    bodyholder.stateTV.setTextColor(Color.parseColor("#434343"));
                } else if (minutes < 7*24*60 && minutes >=24*60){
                    bodyholder.stateTV.setTextColor(Color.parseColor("#D97F00"));
                } else {
                    bodyholder.stateTV.setTextColor(Color.parseColor("#D91D00"));
                }
            }
        }

        // The receiver's name and its icon are shown only when a name is present. The drawable
        // needs explicit bounds, because setCompoundDrawables does not size it.
        if (taskShow.getReceive_by_name() != null){
            bodyholder.nameTV.setText(taskShow.getReceive_by_name());
            bodyholder.nameTV.setVisibility(View.VISIBLE);
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_staff_headimv);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            bodyholder.nameTV.setCompoundDrawables(drawable,null,null,null);
        } else {
            bodyholder.nameTV.setVisibility(View.GONE);
        }

        // The old listener is detached first, so setting the checked state on a recycled holder
        // cannot fire the previous row's callback.
        bodyholder.checkBox.setOnCheckedChangeListener(null);
        bodyholder.checkBox.setChecked(taskShow.isSelected());
        bodyholder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ClickTracker.onCheckedChanged(buttonView,isChecked);
                // The item is updated both through the captured reference and by position, so the
                // list entry and the bound object agree.
                taskShow.setSelected(isChecked);
                taskShows.get(position).setSelected(isChecked);
                if(isChecked){
                    // The contains check keeps chooselist free of duplicates when the same
                    // checkbox event repeats.
                    if(!chooselist.contains(taskShow)){
                        chooselist.add(taskShow);
                    }
                }else {
                    if(chooselist.contains(taskShow)){
                        chooselist.remove(taskShow);
                    }
                }
                onChildItemSelectListener.onSelected(chooselist);
            }
        });

        bodyholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // A tap on the row body is separate from the checkbox and does not change
                // selection.
                onItemSelectListener.onSelected(taskShow);
            }
        });

        // Runs after the type-specific block, so for ensure rows both sets of labels are applied.
        if (taskCheckType == Constant.TASK_CHECK_TYPE_ASSIGN || taskCheckType == Constant.TASK_CHECK_TYPE_ENSURE){
            dealedShow(bodyholder,taskShow);
        }
    }

    /**
     * 显示超期完成与异常标记
     */
    private void dealedShow(Holder holder, TaskShow taskShow) {
        // Shows the overdue label when DateUtil.getOffectSecond returns a positive value for the
        // real end time against the planned end, in yyyy-MM-dd HH:mm:ss format.
        if (DateUtil.getOffectSecond(taskShow.getReal_work_end_time(),
                taskShow.getPlan_end_dt(),
                DateUtil.FORMAT_yyyy_MM_dd_HH_mm_ss) > 0){
            holder.endTV.setVisibility(View.VISIBLE);
            holder.endTV.setText("超期完成");
        } else {
            holder.endTV.setVisibility(View.GONE);
        }

        // This abnormal test uses check_result 0, while the ensure/inspect branch above uses 2;
        // both require status other than 1 and 2.
        if (taskShow.getCheck_result() == 0 &&
                taskShow.getStatus() != 1 &&
                taskShow.getStatus() != 2){
            holder.timeTV.setVisibility(View.VISIBLE);
            holder.timeTV.setText(context.getResources().getString(R.string.has_abnormal));
            holder.timeTV.setTextColor(Color.parseColor("#D91D00"));
        } else {
            holder.timeTV.setVisibility(View.GONE);
        }

        // The divider only makes sense between two labels, so it is visible only when both are
        // visible.
        if (holder.endTV.getVisibility() == View.VISIBLE &&
            holder.timeTV.getVisibility() == View.VISIBLE) {
            holder.devideTv.setVisibility(View.VISIBLE);
        } else {
            holder.devideTv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A list that has not been set yet counts as zero rows instead of throwing.
        return taskShows == null ? 0 : taskShows.size();
    }

    public void setList(List<TaskShow> list){
        // Swapping the list empties chooselist but keeps each new item's own selected flag, so
        // checkboxes can show as checked while chooselist is empty.
        chooselist.clear();
        taskShows = list;
        notifyDataSetChanged();
    }

    /**
     * Looks up each row view once per holder, so binding does no findViewById calls.
     */
    public class Holder extends RecyclerView.ViewHolder {
        private TextView titleTV;
        private TextView pathTV;
        private TextView typeTV;
        private TextView stateTV;
        private TextView endstateTV;
        private TextView tasknoTV;
        private TextView nameTV;
        private CheckBox checkBox;
        private TextView endTV;
        private View devideTv;
        private TextView timeTV;

        private View itemView;
        public Holder(View v) {
            super(v);
            itemView = v;
            titleTV = (TextView) v.findViewById(R.id.receiveitem_tv_title);
            pathTV = (TextView) v.findViewById(R.id.receiveitem_tv_local);
            typeTV = (TextView) v.findViewById(R.id.receiveitem_tv_type);
            stateTV = (TextView) v.findViewById(R.id.receiveitem_tv_timeleft);
            endstateTV = (TextView) v.findViewById(R.id.receiveitem_tv_timeend);
            nameTV = (TextView) v.findViewById(R.id.receiveitem_tv_name);
            checkBox = (CheckBox)v.findViewById(R.id.receiveitem_cb_choose);
            tasknoTV = (TextView) v.findViewById(R.id.receiveitem_tv_taskno);
            endTV = (TextView) v.findViewById(R.id.receiveitem_tv_end);
            devideTv = v.findViewById(R.id.receiveitem_tv_devide);
            timeTV = (TextView) v.findViewById(R.id.receiveitem_tv_time);
        }
    }
    public void setOnChildItemSelectListener(OnChildItemSelectListener onChildItemSelectListener){
        this.onChildItemSelectListener=onChildItemSelectListener;
    }

    public interface OnChildItemSelectListener{
        void onSelected(List<TaskShow> list);
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener){
        this.onItemSelectListener=onItemSelectListener;
    }

    public interface OnItemSelectListener{
        void onSelected(TaskShow check);
    }
}
