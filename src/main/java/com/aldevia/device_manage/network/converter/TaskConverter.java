/*
 * Assembles a UI Task from a TaskInfo in stages. First come scalar fields, with "" defaults for a
 * missing name, number, standard or device. Next come a compact time limit built from the real
 * start and end dates and the member and label lists. Last come a TaskCheckInfo from the
 * standard's check rules and a TaskCheckResult from the recorded result. Both check objects are
 * always created and attached, and stay at their defaults when their source parts are null.
 */
package com.aldevia.device_manage.network.converter;

import com.aldevia.device_manage.network.model.TaskCheckResultInfo;
import com.aldevia.device_manage.network.model.TaskInfo;
import com.aldevia.device_manage.ui.task.model.SkillLabel;
import com.aldevia.device_manage.ui.task.model.Staff;
import com.aldevia.device_manage.ui.task.model.Task;
import com.aldevia.device_manage.ui.task.model.TaskCheckInfo;
import com.aldevia.device_manage.ui.task.model.TaskCheckResult;
import com.aldevia.device_manage.network.model.TaskImage;
import com.aldevia.device_manage.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TaskConverter extends EntityConverter<TaskInfo, Task> {
    @Override
    public Task convert(TaskInfo taskInfo) {
        Task task = new Task();
        task.setId(taskInfo.id);
        // The name and task number fall back to "" when null, unlike projectId and maintenanceId,
        // which pass nulls through.
        task.setName(taskInfo.name != null ? taskInfo.name : "");
        task.setNo(taskInfo.taskNo != null ? taskInfo.taskNo : "");
        task.setProjectId(taskInfo.projectId);
        // The task type is the standard's period name; each standard-derived field defaults to ""
        // when taskStandard is null.
        task.setType(taskInfo.taskStandard != null ? taskInfo.taskStandard.periodName : "");
        task.setStandardId(taskInfo.taskStandard != null ? taskInfo.taskStandard.id : "");
        task.setMaintenanceId(taskInfo.maintenanceId);
        task.setDevicePartId(taskInfo.taskStandard != null ? taskInfo.taskStandard.devicePartId : "");
        task.setDevicePartName(taskInfo.taskStandard != null ? taskInfo.taskStandard.devicePartName : "");
        task.setDeviceTypeId(taskInfo.taskStandard != null ? taskInfo.taskStandard.deviceTypeId : "");
        task.setDeviceTypeName(taskInfo.taskStandard != null ? taskInfo.taskStandard.deviceTypeName : "");
        // Both dates are reformatted from the timestamp format to DateUtil's month-day format
        // before they are compared.
        String realStartDate = DateUtil.getStringByFormat(taskInfo.realStartDate, DateUtil.FORMAT_yyyy_MM_dd_T_HH_mm_ss_SSS_Z, DateUtil.dateFormatMD);
        String realEndDate = DateUtil.getStringByFormat(taskInfo.realEndDate, DateUtil.FORMAT_yyyy_MM_dd_T_HH_mm_ss_SSS_Z, DateUtil.dateFormatMD);
        // Equal dates collapse to one value; otherwise they are joined with a hyphen, e.g.
        // different values S and E give "S-E". If both reformatted values are null, Objects.equals
        // treats them as equal and the limit is null.
        task.setTimeLimit(Objects.equals(realStartDate, realEndDate) ? realStartDate : realStartDate + "-" + realEndDate);
        task.setDeviceId(taskInfo.deviceId);
        // The device number, name and QR code default to "" when taskDevice is null, while
        // deviceId comes from the task itself.
        task.setDeviceNo(taskInfo.taskDevice != null ? taskInfo.taskDevice.deviceNo : "");
        task.setDeviceName(taskInfo.taskDevice != null ? taskInfo.taskDevice.deviceName : "");
        task.setDeviceQrCode(taskInfo.taskDevice != null ? taskInfo.taskDevice.qrCodeId : "");
        task.setHandlerId(taskInfo.receiveById);
        task.setHandlerName(taskInfo.receiveByName);
        task.setStatus(taskInfo.status);
        task.setTermStatus(taskInfo.termStatus);
        // The real start and end dates take the raw work start and end times, not the month-day
        // strings used for the time limit.
        task.setRealStartDate(taskInfo.realWorkStartTime);
        task.setRealEndDate(taskInfo.realWorkEndTime);
        task.setIsWorkOrder(taskInfo.isWorkOrder);
        task.setIsOthers(taskInfo.isOthers);
        // Other members become Staff entries holding only id and name; a null list gives an empty
        // one.
        List<Staff> staffs = new ArrayList<>();
        if (taskInfo.otherMembers != null) {
            for (TaskInfo.OtherMember otherMember : taskInfo.otherMembers) {
                staffs.add(new Staff(otherMember.id, otherMember.name));
            }
        }
        task.setOtherMembers(staffs);
        List<SkillLabel> taskLabels = new ArrayList<>();
        // Labels come only from the task standard; without a standard or its label list the task
        // gets an empty list.
        if (taskInfo.taskStandard != null) {
            if (taskInfo.taskStandard.taskLabel != null) {
                for (TaskInfo.TaskStandard.TaskLabel label : taskInfo.taskStandard.taskLabel) {
                    taskLabels.add(new SkillLabel(label.id, label.name));
                }
            }
        }
        task.setTaskLabels(taskLabels);

        TaskCheckInfo taskCheckInfo = new TaskCheckInfo();
        if (taskInfo.taskStandard != null) {
            if (taskInfo.taskStandard.taskCheckInfo != null) {
                // The integer flags become true only when they equal 1.
                taskCheckInfo.setUploadImage(taskInfo.taskStandard.taskCheckInfo.isUploadImage == 1);
                taskCheckInfo.setMustUploadImage(taskInfo.taskStandard.taskCheckInfo.mustUploadImage == 1);
                taskCheckInfo.setValueType(taskInfo.taskStandard.taskCheckInfo.valueType);
                taskCheckInfo.setResultRight(taskInfo.taskStandard.taskCheckInfo.resultRight);
                taskCheckInfo.setResultError(taskInfo.taskStandard.taskCheckInfo.resultError);
                taskCheckInfo.setFaultRemark(taskInfo.taskStandard.taskCheckInfo.isFaultRemark == 1);
                // A null minimum or maximum becomes 0, so a rule missing both reads as a range
                // from 0 to 0.
                taskCheckInfo.setMinValue(taskInfo.taskStandard.taskCheckInfo.minValue == null ? 0 : taskInfo.taskStandard.taskCheckInfo.minValue);
                taskCheckInfo.setMaxValue(taskInfo.taskStandard.taskCheckInfo.maxValue == null ? 0 : taskInfo.taskStandard.taskCheckInfo.maxValue);
            }
        }
        task.setCheckInfo(taskCheckInfo);

        TaskCheckResult taskCheckResult = new TaskCheckResult();
        if (taskInfo.taskCheckResult != null) {
            taskCheckResult.setResultChoose(taskInfo.taskCheckResult.resultChoose);
            taskCheckResult.setResultValue(taskInfo.taskCheckResult.resultValue);
            taskCheckResult.setAbnormalRemark(taskInfo.taskCheckResult.faultRemark);
            taskCheckResult.setCheckResult(taskInfo.taskCheckResult.checkResult);
            // Only the first fault reason is kept; any later reasons in the list are dropped.
            if (taskInfo.taskCheckResult.faultReasonList != null && !taskInfo.taskCheckResult.faultReasonList.isEmpty()) {
                taskCheckResult.setAbnormalReasonId(taskInfo.taskCheckResult.faultReasonList.get(0).id);
                taskCheckResult.setAbnormalReasonName(taskInfo.taskCheckResult.faultReasonList.get(0).name);
            }
            // The image list is set only when the source has images; with a null source the
            // TaskCheckResult keeps its default image list.
            if (taskInfo.taskCheckResult.image != null) {
                List<TaskImage> imageList = new ArrayList<>();
                for (TaskCheckResultInfo.Image image : taskInfo.taskCheckResult.image) {
                    imageList.add(new TaskImage(image.id, image.url, image.name));
                }
                taskCheckResult.setImageList(imageList);
            }
        }
        task.setCheckResult(taskCheckResult);
        return task;
    }
}
