/*
 * Builds a TaskOfflineData from a TaskOfflineInfo by copying its fields one for one; the period
 * name is the only value reshaped on the way. candelete is set to 0 for every record, and the
 * signed-in user's id is attached when one is available.
 */
package com.aldevia.device_manage.network.converter;

import com.aldevia.device_manage.network.model.TaskOfflineInfo;
import com.aldevia.device_manage.ui.login.bean.UserInfo;
import com.aldevia.device_manage.ui.task.model.TaskOfflineData;

public class TaskOfflineConverter extends EntityConverter<TaskOfflineInfo, TaskOfflineData> {
    @Override
    public TaskOfflineData convert(TaskOfflineInfo info) {
        TaskOfflineData taskOfflineData = new TaskOfflineData();
        taskOfflineData.setCheck_result(info.getCheck_result());
        taskOfflineData.setIs_available(info.getIs_available());
        // A non-empty period name gets the suffix 任务 appended, so "Weekly" becomes "Weekly任务";
        // null and "" both become "", so this setter never receives null.
        taskOfflineData.setPeriod_name((info.getPeriod_name()!=null&&!info.getPeriod_name().equals(""))?(info.getPeriod_name()+"任务"):"");
        taskOfflineData.setPlan_end_dt(info.getPlan_end_dt());
        taskOfflineData.setPlan_start_dt(info.getPlan_start_dt());
        taskOfflineData.setProject_id(info.getProject_id());
        taskOfflineData.setReal_work_end_time(info.getReal_work_end_time());
        taskOfflineData.setReal_work_start_time(info.getReal_work_start_time());
        taskOfflineData.setReceive_by(info.getReceive_by());
        taskOfflineData.setTime_limit(info.getTime_limit());
        taskOfflineData.setTask_collect_no(info.getTask_collect_no());
        taskOfflineData.setTask_collect_name(info.getTask_collect_name());
        taskOfflineData.setStatus_desc(info.getStatus_desc());
        taskOfflineData.setSpace_name(info.getSpace_name());
        taskOfflineData.setSpace_id(info.getSpace_id());
        taskOfflineData.setReceive_by_name(info.getReceive_by_name());
        taskOfflineData.setStatus(info.getStatus());
        taskOfflineData.setType(info.getType());
        taskOfflineData.setTask_label(info.getTask_label());
        taskOfflineData.setQrcode_no_list(info.getQrcode_no_list());
        // Fixed at 0 for every converted record, regardless of the input.
        taskOfflineData.setCandelete(0);
        // Skipped when no user is signed in, which leaves loginUser unset.
        if (UserInfo.getCurrentUserInfo()!=null){
            taskOfflineData.setLoginUser(UserInfo.getCurrentUserInfo().getId());
        }
        return taskOfflineData;
    }
}
