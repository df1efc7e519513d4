/*
 * Produces a TaskShow from a TaskShowInfo. It copies the same task fields as TaskOfflineConverter,
 * plus the work submit time and the order member map. The period name follows the same suffix
 * rule, candelete is fixed at 0, and the current user's id is attached when someone is signed in.
 */
package com.aldevia.device_manage.network.converter;

import com.aldevia.device_manage.network.model.TaskShowInfo;
import com.aldevia.device_manage.ui.login.bean.UserInfo;
import com.aldevia.device_manage.ui.task.model.TaskShow;

public class TaskShowConverter extends EntityConverter<TaskShowInfo, TaskShow> {
    @Override
    public TaskShow convert(TaskShowInfo info) {
        TaskShow taskOfflineData = new TaskShow();
        taskOfflineData.setCheck_result(info.getCheck_result());
        taskOfflineData.setIs_available(info.getIs_available());
        // Same rule as TaskOfflineConverter: "Monthly" turns into "Monthly任务", while null or ""
        // yields "", never null.
        taskOfflineData.setPeriod_name((info.getPeriod_name()!=null&&!info.getPeriod_name().equals(""))?(info.getPeriod_name()+"任务"):"");
        taskOfflineData.setPlan_end_dt(info.getPlan_end_dt());
        taskOfflineData.setPlan_start_dt(info.getPlan_start_dt());
        taskOfflineData.setProject_id(info.getProject_id());
        taskOfflineData.setReal_work_end_time(info.getReal_work_end_time());
        taskOfflineData.setReal_work_start_time(info.getReal_work_start_time());
        taskOfflineData.setReal_work_submit_time(info.getReal_work_submit_time());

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
        taskOfflineData.setCandelete(0);
        // The map returned by the getter goes straight to the setter; this method builds no new
        // map.
        taskOfflineData.setOrder_member_map(info.getOrder_member_map());
        // Without a signed-in user the login user is left unset.
        if (UserInfo.getCurrentUserInfo()!=null){
            taskOfflineData.setLoginUser(UserInfo.getCurrentUserInfo().getId());
        }
        return taskOfflineData;
    }
}
