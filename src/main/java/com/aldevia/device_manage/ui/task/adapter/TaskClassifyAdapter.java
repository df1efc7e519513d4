/*
 * Binds task rows into a list in one of two display modes chosen by the constructor flags. In
 * offline mode, rows of the submit type add a commit button and deadline lines. In online mode,
 * the layout depends on the numeric task status. bind fills the shared parts (staff names, plan
 * window, receiver, status label) and hands the time hints to undealedShow for unfinished work or
 * to dealedShow for finished work; dealedShow calls showFinishTimeIsOver when no overdue
 * submission is found. removeOne and replaceOne edit the backing list in place and redraw every
 * row.
 */
package com.aldevia.device_manage.ui.task.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundListAdapter;
import com.aldevia.device_manage.base.BaseDataBoundViewHolder;
import com.aldevia.device_manage.constant.Constant;
import com.aldevia.device_manage.databinding.ItemTaskClassifyBinding;
import com.aldevia.device_manage.ui.task.model.MemberInfoMap;
import com.aldevia.device_manage.ui.task.model.TaskShow;
import com.aldevia.device_manage.utils.DateUtil;

import app.util.WorkOrderPoolModel;
import app.util.DateUtils;
import v2.ClickTracker;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TaskClassifyAdapter extends BaseDataBoundListAdapter<TaskShow, ItemTaskClassifyBinding> {
    /**
     * Used only to load strings, colors and drawables while binding.
     */
    private Context mContext;
    /**
     * Together with type, this picks the branch in bind and in undealedShow; the one-argument
     * constructor leaves offline false and type 0.
     */
    private boolean isOffline = false;

    private int type = 0;
    /**
     * Pattern handed to DateUtils to parse the done time and the plan end in offline submit rows.
     */
    private String dateFormat = "yyyy-MM-dd HH:mm:ss";

    public TaskClassifyAdapter(Context context) {
        this.mContext = context;
    }

    public TaskClassifyAdapter(Context context, boolean offline, int type) {
        this.mContext = context;
        this.isOffline = offline;
        this.type = type;
    }

    /**
     * Fills the time hints for finished tasks (online statuses 4 and 5). The end label is decided
     * first, then the abnormal label, and only after both are set can the divider between them be
     * shown or hidden.
     */
    private void dealedShow(BaseDataBoundViewHolder<ItemTaskClassifyBinding> vh, TaskShow taskShow) {
        // With a real submit time, a negative offset between plan end and submit time shows the
        // overdue-submission label. Every other case falls back to the finish-time check.
        if (!TextUtils.isEmpty(taskShow.getReal_work_submit_time())) {
            int offectSecond = DateUtil.getOffectSecond(taskShow.getPlan_end_dt(), taskShow.getReal_work_submit_time(), DateUtil.FORMAT_yyyy_MM_dd_HH_mm_ss);
            if (offectSecond < 0) {
                vh.binding.itemtaskclassifyTvEnd.setVisibility(View.VISIBLE);
                vh.binding.itemtaskclassifyTvEnd.setText("超期提交");
            } else {
                //提交时无超期，继续判断完成时间
                showFinishTimeIsOver(taskShow, vh);
            }
        } else {
            //未提交，继续判断完成时间
            showFinishTimeIsOver(taskShow, vh);
        }

        // Any check_result other than 1, including 0, shows the abnormal text in red with its
        // icons cleared, since a reused view may still carry an icon from an earlier bind.
        if (taskShow.getCheck_result() != 1) {
            vh.binding.itemtaskclassifyTvTime.setVisibility(View.VISIBLE);
            vh.binding.itemtaskclassifyTvTime.setText(mContext.getResources().getString(R.string.has_abnormal));
            vh.binding.itemtaskclassifyTvTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            vh.binding.itemtaskclassifyTvTime.setTextColor(Color.parseColor("#D91D00"));
        } else {
            vh.binding.itemtaskclassifyTvTime.setVisibility(View.GONE);
        }

        // The divider shows only when both labels are visible. Every other combination, including
        // INVISIBLE, hides it, so the last two branches have the same effect.
        if (vh.binding.itemtaskclassifyTvEnd.getVisibility() == View.VISIBLE &&
                vh.binding.itemtaskclassifyTvTime.getVisibility() == View.VISIBLE) {
            vh.binding.itemtaskclassifyTvDevide.setVisibility(View.VISIBLE);
        } else if (vh.binding.itemtaskclassifyTvEnd.getVisibility() == View.GONE ||
                vh.binding.itemtaskclassifyTvTime.getVisibility() == View.GONE) {
            vh.binding.itemtaskclassifyTvDevide.setVisibility(View.GONE);
        } else {
            vh.binding.itemtaskclassifyTvDevide.setVisibility(View.GONE);
        }
        vh.binding.commitTimeTipsTv.setVisibility(View.GONE);

    }

    /**
     * Shows the overdue-finish label when the offset between plan end and real work end is
     * negative; otherwise the end label is hidden.
     */
    private void showFinishTimeIsOver(TaskShow taskShow, BaseDataBoundViewHolder<ItemTaskClassifyBinding> vh) {
        if (DateUtil.getOffectSecond(taskShow.getPlan_end_dt(), taskShow.getReal_work_end_time(), DateUtil.FORMAT_yyyy_MM_dd_HH_mm_ss) < 0) {
            vh.binding.itemtaskclassifyTvEnd.setVisibility(View.VISIBLE);
            vh.binding.itemtaskclassifyTvEnd.setText("超期完成");
        } else {
            vh.binding.itemtaskclassifyTvEnd.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the time hint for unfinished tasks. Offline rows of the submit type check both the
     * plan end and the recorded done time. Every other row only counts down to the plan end.
     */
    private void undealedShow(BaseDataBoundViewHolder<ItemTaskClassifyBinding> vh, TaskShow taskShow) {
        if (isOffline && type == Constant.TASK_CHECK_TYPE_SUBMITT) {
            // The checks run in order: a negative done-time offset wins over an expired deadline,
            // and a countdown appears only when neither holds.
            int mins = DateUtil.getExpiredMinute(taskShow.getPlan_end_dt());
            int offectSecond = DateUtil.getOffectSecond(taskShow.getPlan_end_dt(), taskShow.getWork_done_time(), DateUtil.FORMAT_yyyy_MM_dd_HH_mm_ss);
            vh.binding.itemtaskclassifyTvTime.setVisibility(View.VISIBLE);
            if (offectSecond < 0) {
                vh.binding.itemtaskclassifyTvTime.setText("超期完成");
                vh.binding.itemtaskclassifyTvTime.setTextColor(Color.parseColor("#D91D00"));
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_park_warning);
                vh.binding.itemtaskclassifyTvTime.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                vh.binding.itemtaskclassifyTvEnd.setVisibility(View.GONE);
                vh.binding.commitTimeTipsTv.setVisibility(View.GONE);
            } else if (mins < 0) {
                vh.binding.itemtaskclassifyTvTime.setText("已过提交时限");
                vh.binding.itemtaskclassifyTvTime.setTextColor(Color.parseColor("#D91D00"));
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_park_warning);
                vh.binding.itemtaskclassifyTvTime.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                vh.binding.itemtaskclassifyTvEnd.setVisibility(View.GONE);
                vh.binding.commitTimeTipsTv.setVisibility(View.GONE);
            } else {
                vh.binding.commitTimeTipsTv.setText("提交剩");
                String hour = DateUtil.minuteToHour(mins);
                vh.binding.itemtaskclassifyTvTime.setText(hour);
                vh.binding.itemtaskclassifyTvEnd.setVisibility(View.GONE);
                vh.binding.commitTimeTipsTv.setVisibility(View.VISIBLE);
                Drawable drawable = null;
                // Countdown colors go by the size of mins: 7200 or more is black, 1440 to 7199 is
                // orange, and below 1440 is red. For example, 3000 fails the first test (3000 <
                // 7200) and passes the second (3000 >= 1440), so it is shown in orange.
                if (mins >= 60 * 60 * 2) {
                    drawable = mContext.getResources().getDrawable(R.drawable.ic_reckon_by_time_black);
                    vh.binding.itemtaskclassifyTvTime.setTextColor(Color.parseColor("#434343"));
                } else if (mins >= 60 * 24) {
                    drawable = mContext.getResources().getDrawable(R.drawable.ic_reckon_by_time_org);
                    vh.binding.itemtaskclassifyTvTime.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    vh.binding.itemtaskclassifyTvTime.setTextColor(Color.parseColor("#D97F00"));
                } else {
                    drawable = mContext.getResources().getDrawable(R.drawable.ic_reckon_by_time_red);
                    vh.binding.itemtaskclassifyTvTime.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    vh.binding.itemtaskclassifyTvTime.setTextColor(Color.parseColor("#D91D00"));
                }

                // The black branch gets its icon only from this call; the orange and red branches
                // set the same icon a second time here.
                if (drawable != null) {
                    vh.binding.itemtaskclassifyTvTime.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

                }
            }

        } else {
            // Same countdown as the offline submit branch but labelled as remaining completion
            // time, with no done-time check, so only the plan end matters.
            int mins = DateUtil.getExpiredMinute(taskShow.getPlan_end_dt());
            vh.binding.itemtaskclassifyTvTime.setVisibility(View.VISIBLE);
            if (mins < 0) {
                vh.binding.itemtaskclassifyTvTime.setText("已过完成时限");
                vh.binding.itemtaskclassifyTvTime.setTextColor(Color.parseColor("#D91D00"));
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_park_warning);
                vh.binding.itemtaskclassifyTvTime.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                vh.binding.itemtaskclassifyTvEnd.setVisibility(View.GONE);
                vh.binding.commitTimeTipsTv.setVisibility(View.GONE);
            } else {
                vh.binding.commitTimeTipsTv.setText("剩余完成时间");
                String hour = DateUtil.minuteToHour(mins);
                vh.binding.itemtaskclassifyTvTime.setText(hour);
                vh.binding.itemtaskclassifyTvEnd.setVisibility(View.GONE);
                vh.binding.commitTimeTipsTv.setVisibility(View.VISIBLE);

                Drawable drawable = null;
                // Same thresholds as above: 7200 and up is black, 1440 to 7199 is orange, and
                // lower is red. For example, mins 500 gives red.
                if (mins >= 60 * 60 * 2) {
                    drawable = mContext.getResources().getDrawable(R.drawable.ic_reckon_by_time_black);
                    vh.binding.itemtaskclassifyTvTime.setTextColor(Color.parseColor("#434343"));
                } else if (mins >= 60 * 24) {
                    drawable = mContext.getResources().getDrawable(R.drawable.ic_reckon_by_time_org);
                    vh.binding.itemtaskclassifyTvTime.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    vh.binding.itemtaskclassifyTvTime.setTextColor(Color.parseColor("#D97F00"));
                } else {
                    drawable = mContext.getResources().getDrawable(R.drawable.ic_reckon_by_time_red);
                    vh.binding.itemtaskclassifyTvTime.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    vh.binding.itemtaskclassifyTvTime.setTextColor(Color.parseColor("#D91D00"));
                }

                if (drawable != null) {
                    vh.binding.itemtaskclassifyTvTime.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

                }

            }
        }
        // Unfinished rows never show the divider, whichever branch ran above.
        vh.binding.itemtaskclassifyTvDevide.setVisibility(View.GONE);
    }

    /**
     * Removes by index directly from the backing list, with no bounds check here, then redraws
     * every row so that positions captured by the click listeners are rebound too.
     */
    public void removeOne(int position) {
        getItems().remove(position);
        notifyDataSetChanged();
    }

    /**
     * Replaces the first item whose task_collect_no matches and keeps its index; if none matches,
     * the list is unchanged but still redrawn. Every existing item needs a non-null
     * task_collect_no, because equals is called on it.
     */
    public void replaceOne(TaskShow taskShow) {
        for (int i = 0; i < getItems().size(); i++) {
            if (getItems().get(i).getTask_collect_no().equals(taskShow.getTask_collect_no())) {
                getItems().remove(i);
                getItems().add(i, taskShow);
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected boolean areItemsTheSame(@NonNull TaskShow oldItem, @NonNull TaskShow newItem) {
        // Row identity is task_collect_no alone; a null number on the old item throws
        // NullPointerException.
        return oldItem.getTask_collect_no().equals(newItem.getTask_collect_no());
    }

    @Override
    protected boolean areContentsTheSame(@NonNull TaskShow oldItem, @NonNull TaskShow newItem) {
        // Every shown field and the captured click position can change, so a matched row is
        // always rebound. replaceOne redraws the whole list instead.
        return false;
    }

    @Override
    protected void bind(BaseDataBoundViewHolder<ItemTaskClassifyBinding> vh, int position, TaskShow taskShow) {
        vh.binding.setClassifySpace(taskShow);

        // Member names are joined with 、, so members A and B give "A、B". A null or empty map, or
        // names that join to an empty string, hide the staff row.
        List<MemberInfoMap> memberInfoMaps = taskShow.getOrder_member_map();
        if (memberInfoMaps != null && !memberInfoMaps.isEmpty()) {
            List<String> staffList = new ArrayList<>();
            for (MemberInfoMap memberInfoMap : memberInfoMaps) {
                staffList.add(memberInfoMap.getName());
            }
            String staff = TextUtils.join("、", staffList);
            if (!TextUtils.isEmpty(staff)) {
                vh.binding.staffLayout.setVisibility(View.VISIBLE);
                vh.binding.staffTv.setText(staff);
            } else {
                vh.binding.staffLayout.setVisibility(View.GONE);
            }
        } else {
            vh.binding.staffLayout.setVisibility(View.GONE);
        }

        //显示时间
        String timlimit = taskShow.getPlan_start_dt() + "~" + "\n" + taskShow.getPlan_end_dt();
        vh.binding.itemtaskclassifyTvTimelimit.setText(timlimit);

        // This default label survives only where the switch below assigns nothing: offline
        // statuses 4 and 66, and online status 66.
        String statusTx = "待提交";
        if (isOffline) {
            // Offline submit rows show the commit button, the plan end as the commit deadline, and
            // the done time when one exists.
            if (type == Constant.TASK_CHECK_TYPE_SUBMITT) {
                vh.binding.itemtaskclassifyTvButton.setVisibility(View.VISIBLE);
                vh.binding.itemtaskclassifyTvButton.setText(mContext.getResources().getString(R.string.commit));
                vh.binding.divideLine.setVisibility(View.VISIBLE);
                vh.binding.commitTimeLayout.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(taskShow.getWork_done_time())) {
                    vh.binding.finishTimeLayout.setVisibility(View.GONE);
                } else {
                    vh.binding.finishTimeLayout.setVisibility(View.VISIBLE);
                    // A positive timeDifference between done time and plan end labels the finish
                    // as overdue in red; zero or negative labels it not overdue.
                    if (DateUtils.timeDifference(dateFormat, taskShow.getWork_done_time(), dateFormat, taskShow.getPlan_end_dt()) > 0) {
                        vh.binding.finishTimeTv.setText(taskShow.getWork_done_time() + "，超期完成");
                        vh.binding.finishTimeTv.setTextColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.color_d91d00));
                    } else {
                        vh.binding.finishTimeTv.setText(taskShow.getWork_done_time() + "，未超期");
                        vh.binding.finishTimeTv.setTextColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.color_434343));
                    }
                }

                // Only this call is wrapped, and a plan end that fails to parse is rethrown
                // unchecked, which stops the bind. More than zero millis left shows the plain
                // deadline; otherwise it turns red with a past-limit note.
                try {
                    if (DateUtils.millisFromNow(dateFormat, taskShow.getPlan_end_dt()) > 0) {
                        vh.binding.commitTimeTv.setTextColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.color_434343));
                        vh.binding.commitTimeTv.setText(WorkOrderPoolModel.formatTime(taskShow.getPlan_end_dt()));
                    } else {
                        vh.binding.commitTimeTv.setTextColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.color_d91d00));
                        vh.binding.commitTimeTv.setText(WorkOrderPoolModel.formatTime(taskShow.getPlan_end_dt()) + "，已过提交时限");
                    }
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
            } else {
                vh.binding.itemtaskclassifyTvButton.setVisibility(View.GONE);
                vh.binding.divideLine.setVisibility(View.GONE);
                vh.binding.finishTimeLayout.setVisibility(View.GONE);
                vh.binding.commitTimeLayout.setVisibility(View.GONE);
            }
            // Offline rows always go through undealedShow whatever their status; the switch only
            // picks the stripe color and the label.
            undealedShow(vh, taskShow);
            switch (taskShow.getStatus()) {
                case 2:
                    vh.binding.itemtaskclassifyV.setBackgroundColor(Color.parseColor("#FF9F08"));
                    statusTx = "待处理";
                    break;
                case 3:
                    vh.binding.itemtaskclassifyV.setBackgroundColor(Color.parseColor("#FF9F08"));
                    statusTx = "处理中";
                    break;
                case 66:
                case 4:
                    vh.binding.itemtaskclassifyV.setBackgroundColor(Color.parseColor("#FF9F08"));
                    break;
                // Any other status clears the label.
                default:
                    statusTx = "";
                    break;
            }

        } else {
            // Online rows never show the commit section. Here the status decides the stripe color,
            // whether the button shows and which time helper runs.
            vh.binding.divideLine.setVisibility(View.GONE);
            vh.binding.commitTimeLayout.setVisibility(View.GONE);

            switch (taskShow.getStatus()) {
                case 1:
                    statusTx = "待指派";
                    vh.binding.itemtaskclassifyV.setBackgroundColor(Color.parseColor("#DCDCDC"));
                    // The action button shows for unassigned tasks only when is_available is
                    // exactly 1.
                    if (taskShow.getIs_available() == 1) {
                        vh.binding.itemtaskclassifyTvButton.setVisibility(View.VISIBLE);
                    } else {
                        vh.binding.itemtaskclassifyTvButton.setVisibility(View.GONE);
                    }
                    undealedShow(vh, taskShow);
                    break;
                case 2:
                    statusTx = "待处理";
                    vh.binding.itemtaskclassifyV.setBackgroundColor(Color.parseColor("#FF9F08"));
                    vh.binding.itemtaskclassifyTvButton.setVisibility(View.GONE);
                    undealedShow(vh, taskShow);
                    break;
                case 3:
                    statusTx = "处理中";
                    vh.binding.itemtaskclassifyV.setBackgroundColor(Color.parseColor("#FF9F08"));
                    vh.binding.itemtaskclassifyTvButton.setVisibility(View.GONE);
                    undealedShow(vh, taskShow);
                    break;
                // Statuses 4 and 5 are the only online statuses that use dealedShow.
                case 4:
                    statusTx = "已完成";
                    vh.binding.itemtaskclassifyV.setBackgroundColor(Color.parseColor("#357D11"));
                    vh.binding.itemtaskclassifyTvButton.setVisibility(View.GONE);
                    dealedShow(vh, taskShow);
                    break;
                case 5:
                    statusTx = "已确认";
                    vh.binding.itemtaskclassifyV.setBackgroundColor(Color.parseColor("#357D11"));
                    vh.binding.itemtaskclassifyTvButton.setVisibility(View.GONE);
                    dealedShow(vh, taskShow);

                    break;
                case 66:
                    vh.binding.itemtaskclassifyV.setBackgroundColor(Color.parseColor("#FF9F08"));
                    vh.binding.itemtaskclassifyTvButton.setVisibility(View.GONE);

                    undealedShow(vh, taskShow);
                    break;
                case 99:
                    statusTx = "其他";
                    vh.binding.itemtaskclassifyV.setBackgroundColor(Color.parseColor("#DCDCDC"));
                    vh.binding.itemtaskclassifyTvButton.setVisibility(View.GONE);
                    undealedShow(vh, taskShow);
                    break;
                // Unknown statuses clear the label and run neither time helper.
                default:
                    statusTx = "";
                    break;
            }
        }

        // The listener captures this bind's position, which stays current only until the row is
        // rebound.
        vh.binding.itemtaskclassifyLinItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(TaskClassifyAdapter.this, position);
                }
            }
        });

        // setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws nothing without
        // bounds, so the icon is first sized to its minimum width and height.
        if (taskShow.getReceive_by_name() != null) {
            vh.binding.itemtaskclassifyTvPerson.setText(taskShow.getReceive_by_name());
            vh.binding.itemtaskclassifyTvPersonLayout.setVisibility(View.VISIBLE);
            Drawable staffDrawable = mContext.getResources().getDrawable(R.drawable.ic_staff_headimv);
            staffDrawable.setBounds(0, 0, staffDrawable.getMinimumWidth(), staffDrawable.getMinimumHeight());
            vh.binding.itemtaskclassifyTvPerson.setCompoundDrawables(staffDrawable, null, null, null);

        } else {
            vh.binding.itemtaskclassifyTvPersonLayout.setVisibility(View.GONE);
        }

        //显示状态
        vh.binding.itemtaskclassifyTvState.setText(statusTx);

        // Button taps go to the child-click listener with the tapped view and the bind-time
        // position; nothing happens when no listener is set.
        vh.binding.itemtaskclassifyTvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener().onItemChildClick(TaskClassifyAdapter.this, v, position);
                }
            }
        });

    }
}
