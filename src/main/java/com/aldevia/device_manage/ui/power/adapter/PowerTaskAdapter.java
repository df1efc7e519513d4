/*
 * Renders each power collection task as a card: the recorder name, a "start-end" term string, an
 * overdue tag, and either a handle button or a status label. Whether the button shows depends on
 * the task status, the project's handle permission and, for most statuses, whether the current
 * user is the task's recorder. A button tap forwards the task to OnReceiveTaskListener.
 */
package com.aldevia.device_manage.ui.power.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.databinding.ItemPowerCollectionBinding;
import com.aldevia.device_manage.http.model.RestfulEnum;
import com.aldevia.device_manage.model.DeviceManagePermission;
import com.aldevia.device_manage.ui.login.bean.UserInfo;
import com.aldevia.device_manage.ui.power.model.PowerTaskEntity;
import com.aldevia.device_manage.utils.DateUtil;

import v2.ClickTracker;

public class PowerTaskAdapter extends BaseQuickAdapter<PowerTaskEntity, BaseDataBindingHolder<ItemPowerCollectionBinding>> {

    public interface OnReceiveTaskListener {
        void clickToReceive(PowerTaskEntity powerTaskEntity);
    }

    private OnReceiveTaskListener mReceiveTaskListener;

    public void setReceiveTaskListener(OnReceiveTaskListener listener) {
        this.mReceiveTaskListener = listener;
    }

    public PowerTaskAdapter() {
        super(R.layout.item_power_collection);
    }

    /**
     * Joins the two ISO-style timestamps, reformatted to the month-day pattern, with a hyphen. A
     * blank side becomes "??", so a missing createTime with a set termTime gives "??-" followed by
     * the formatted term date.
     */
    private String getTaskTerm(String createTime, String termTime) {
        String areaTime = "";
        if (TextUtils.isEmpty(createTime)) {
            areaTime += "??";
        } else {
            areaTime += DateUtil.formatDate(createTime, DateUtil.FORMAT_yyyy_MM_dd_T_HH_mm_ss_SSS_Z, DateUtil.dateFormatMD);
        }
        areaTime += "-";
        if (TextUtils.isEmpty(termTime)) {
            areaTime += "??";
        } else {
            areaTime += DateUtil.formatDate(termTime, DateUtil.FORMAT_yyyy_MM_dd_T_HH_mm_ss_SSS_Z, DateUtil.dateFormatMD);
        }
        return areaTime;
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemPowerCollectionBinding> holder, PowerTaskEntity item) {
        ItemPowerCollectionBinding binding = holder.getDataBinding();
        if (binding == null) {
            return;
        }
        binding.setTaskEntity(item);
        // Tasks with no recorder show a fixed placeholder label in place of a name.
        binding.tvStaffName.setText(TextUtils.isEmpty(item.getRecorder()) ? "未指派" : item.getRecorder());
        binding.tvTaskDate.setText(getContext().getString(R.string.task_time_limit, getTaskTerm(item.getCreateTime(), item.getTermTime())));
        binding.tvExpired.setVisibility(item.getTermStatus() == RestfulEnum.TermStatus.OVERDUE.getValue() ? View.VISIBLE : View.GONE);
        // Tasks waiting to be distributed need only the project handle permission. Any other
        // status also needs the current user to be the recorder and the status to be
        // TO_BE_HAND_ON. For example, a DEALING task never shows the button.
        if (item.getStatus() == RestfulEnum.TaskStatus.TO_BE_DISTRIBUTE.getValue()) {
            binding.btnDealTask.setVisibility(DeviceManagePermission.hasPowerHandlePermission(item.getProjectId())? View.VISIBLE : View.GONE);
        } else {
            binding.btnDealTask.setVisibility((DeviceManagePermission.hasPowerHandlePermission(item.getProjectId()) && TextUtils.equals(UserInfo.getCurrentUserInfo().getId(), item.getRecordBy()) && item.getStatus() == RestfulEnum.TaskStatus.TO_BE_HAND_ON.getValue())
                    ? View.VISIBLE : View.GONE);
        }

        // The button and the status label are mutually exclusive, so exactly one of them is
        // visible on each card.
        binding.tvTaskStatus.setVisibility(binding.btnDealTask.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

        binding.btnDealTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                mReceiveTaskListener.clickToReceive(item);
            }
        });

    }
}
