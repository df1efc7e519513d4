/*
 * Maps a TaskOfflineCollectInfo into a TaskOfflineData, copying task, space, plan, work-time and
 * status fields one for one through getters and setters. Unlike TaskOfflineConverter, this
 * converter copies period_name unchanged and adds no suffix. Two fields get fixed values instead
 * of input data: candelete and uploadStatus both start at 0 for each converted record. The
 * signed-in user's id is stamped on the record only when UserInfo.getCurrentUserInfo() returns a
 * user.
 */
package com.aldevia.device_manage.network.converter;

import com.aldevia.device_manage.network.model.TaskOfflineCollectInfo;
import com.aldevia.device_manage.ui.login.bean.UserInfo;
import com.aldevia.device_manage.ui.task.model.TaskOfflineData;

public class TaskOfflineCollectConverter extends EntityConverter<TaskOfflineCollectInfo, TaskOfflineData> {
    @Override
    public TaskOfflineData convert(TaskOfflineCollectInfo info) {
        TaskOfflineData taskOfflineData = new TaskOfflineData();
        taskOfflineData.setType(info.getType());
        taskOfflineData.setTime_limit(info.getTime_limit());
        taskOfflineData.setTask_label(info.getTask_label());
        taskOfflineData.setTask_collect_no(info.getTask_collect_no());
        taskOfflineData.setTask_collect_name(info.getTask_collect_name());
        taskOfflineData.setStatus_desc(info.getStatus_desc());
        taskOfflineData.setSpace_name(info.getSpace_name());
        taskOfflineData.setSpace_id(info.getSpace_id());

        taskOfflineData.setReceive_by_name(info.getReceive_by_name());
        taskOfflineData.setReal_work_start_time(info.getReal_work_start_time());
        taskOfflineData.setReal_work_end_time(info.getReal_work_end_time());
        taskOfflineData.setQrcode_no_list(info.getQrcode_no_list());
        taskOfflineData.setProject_id(info.getProject_id());
        taskOfflineData.setPlan_start_dt(info.getPlan_start_dt());
        taskOfflineData.setPlan_end_dt(info.getPlan_end_dt());
        taskOfflineData.setPeriod_name(info.getPeriod_name());
        // Skipped when nobody is signed in, which leaves loginUser at TaskOfflineData's default.
        if (UserInfo.getCurrentUserInfo()!=null){
            taskOfflineData.setLoginUser(UserInfo.getCurrentUserInfo().getId());
        }

        taskOfflineData.setIs_available(info.getIs_available());
        // candelete and uploadStatus are set to 0 whatever the server sent; a caller that needs
        // another value must set it after convert returns.
        taskOfflineData.setCandelete(0);
        taskOfflineData.setCheck_result(info.getCheck_result());
        taskOfflineData.setUploadStatus(0);
        // Type was already set above from the same getter, so this call writes the same value
        // again.
        taskOfflineData.setType(info.getType());
        taskOfflineData.setReceive_by(info.getReceive_by());
        taskOfflineData.setStatus(info.getStatus());
        return taskOfflineData;
    }
}
