/*
 * Builds a TaskDetail from a TaskDetailInfo by copying each listed field through its getter and
 * setter, one for one, with no conversion or validation of values. The class overrides convert
 * from EntityConverter, so callers get a TaskDetail by handing the source object to this
 * converter. The login user is the only value not taken from the input; it is read from
 * UserInfo.getCurrentUserInfo() when convert runs, so the result depends on who is signed in at
 * that moment.
 */
package com.aldevia.device_manage.network.converter;

import com.aldevia.device_manage.ui.knowledge.model.TaskDetailInfo;
import com.aldevia.device_manage.ui.login.bean.UserInfo;
import com.aldevia.device_manage.ui.task.model.TaskDetail;

public class TaskDetailConverter extends EntityConverter<TaskDetailInfo, TaskDetail> {
    @Override
    public TaskDetail convert(TaskDetailInfo info) {
        // The input must be non-null, because the first getter call dereferences it.
        TaskDetail taskDetail = new TaskDetail();
        taskDetail.setTask_collect_no(info.getTask_collect_no());
        taskDetail.setStatus(info.getStatus());
        taskDetail.setSpace_id(info.getSpace_id());
        taskDetail.setReceive_by(info.getReceive_by());
        taskDetail.setReal_work_start_time(info.getReal_work_start_time());
        taskDetail.setReal_work_end_time(info.getReal_work_end_time());
        taskDetail.setQrcode_no(info.getQrcode_no());
        taskDetail.setProject_id(info.getProject_id());
        taskDetail.setPlan_start_dt(info.getPlan_start_dt());
        taskDetail.setPlan_end_dt(info.getPlan_end_dt());
        taskDetail.setMaintenance_id(info.getMaintenance_id());
        taskDetail.setGuide_desc(info.getGuide_desc());

        taskDetail.setDt_id(info.getDt_id());
        taskDetail.setDevice_name(info.getDevice_name());
        taskDetail.setDevice_id(info.getDevice_id());
        taskDetail.setTask_label(info.getTask_label());
        taskDetail.setStandard_list(info.getStandard_list());
        taskDetail.setType(info.getType());
        taskDetail.setIs_check(info.getIs_check());
        taskDetail.setIs_confirm(info.getIs_confirm());
        taskDetail.setDevice_no(info.getDevice_no());
        taskDetail.setWork_done_time(info.getWork_done_time());
        taskDetail.setQuestion_fault_reason_list(info.getQuestion_fault_reason_list());
        // With no current user the setter is skipped and loginuser keeps TaskDetail's default; the
        // lookup runs twice, once for the check and once for the id.
        if (UserInfo.getCurrentUserInfo()!=null){
            taskDetail.setLoginuser(UserInfo.getCurrentUserInfo().getId());
        }
        return taskDetail;
    }
}
