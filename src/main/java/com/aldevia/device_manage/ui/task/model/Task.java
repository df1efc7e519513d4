/*
 * Holds one task as a selectable tree node for the adapter library's node list, with device,
 * handler, schedule and check fields, and turns the numeric status and the period type into
 * display text and sort keys. The two nested check objects and the two lists are created on first
 * read, so those getters hand back a usable object rather than null. Setting the real end date
 * recomputes useTime from the real start date already stored, so the start must be set first for
 * the duration to be derived. TaskCheckInfo and TaskCheckResult carry the per-task check rules and
 * the recorded outcome.
 */
package com.aldevia.device_manage.ui.task.model;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.aldevia.device_manage.base.expand.BaseSelectNode;
import com.aldevia.device_manage.utils.DateUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 任务数据
 *
 */
public class Task extends BaseSelectNode implements Serializable
{

    // 待指派
    public static final int STATUS_TO_ASSIGN = 1;
    // 待处理
    public static final int STATUS_TO_DO = 2;
    //处理中
    public static final int STATUS_DOING = 3;
    // 完成待确认
    public static final int STATUS_TO_CONFIRM = 4;
    // 确认通过
    public static final int STATUS_CONFIRMED = 5;
    // 待巡检
    public static final int STATUS_TO_INSPECT = -1;
    // 待上传
    public static final int STATUS_TOUPLOAD = 66;

    // 未知
    public static final int UPLOAD_STATUS_UNKNOWN = 0;
    // 待上传
    public static final int UPLOAD_STATUS_TO_UPLOAD = 1;
    // 已上传
    public static final int UPLOAD_STATUS_UPLOADED = 2;
    /**
     * Upload states are stored as a plain int in uploadStatus, and setUploadStatus accepts any int
     * without checking it against these constants.
     */
    public static final int UPLOAD_STATUS_FIRSTLOAD = 9;


    /**
     * Created lazily by getCheckInfo; setCheckInfo(null) clears it, and the next read then makes a
     * fresh empty instance.
     */
    private TaskCheckInfo checkInfo;

    /**
     * Lazy in the same way as checkInfo, through getCheckResult.
     */
    private TaskCheckResult checkResult;

    private String deviceId;

    private String deviceName;

    private String deviceNo;

    private String devicePartId;

    private String devicePartName;

    private String deviceQrCode;

    private String deviceTypeId;

    private String deviceTypeName;

    private String handlerId;

    private String handlerName;

    private String id;

    private int isOthers;

    /**
     * Backs the selection state that the BaseSelectNode overrides below read and write; no other
     * member touches it.
     */
    private boolean isSelected;

    private int isWorkOrder;

    private String maintenanceId;

    private String name;

    private String no;

    /**
     * Null until first read or set; getOtherMembers replaces null with a new empty list and keeps
     * that list.
     */
    private List<Staff> otherMembers;

    private String projectId;

    /**
     * Kept as strings; setRealEndDate hands both to DateUtil with
     * DateUtil.FORMAT_yyyy_MM_dd_HH_mm_ss as the pattern, so they should follow that pattern for
     * useTime to be computed.
     */
    private String realEndDate;

    private String realStartDate;

    private String spaceId;

    private String standardId;

    /**
     * Holds one of the STATUS_* codes, but getStatusName only gives text for codes 1 to 5.
     */
    private int status;

    /**
     * Lazy like otherMembers; getTaskLabelIds reads it through the getter, so it never meets null.
     */
    private List<SkillLabel> taskLabels;

    private int termStatus;

    private String timeLimit;

    /**
     * Period name that getTypeOrder compares exactly; any other spelling sorts as 0.
     */
    private String type;

    private int uploadStatus;

    // 实际开始与结束时间的间隔（秒）
    private int useTime;


    /**
     * Returns the stored check info, creating and keeping an empty one when none is set, so the
     * result is never null.
     */
    public TaskCheckInfo getCheckInfo()
    {
        if (checkInfo == null)
        {
            checkInfo = new TaskCheckInfo();
        }
        return checkInfo;
    }

    public TaskCheckResult getCheckResult()
    {
        if (checkResult == null)
        {
            checkResult = new TaskCheckResult();
        }
        return checkResult;
    }

    public String getDeviceId()
    {
        return deviceId;
    }

    public String getDeviceName()
    {
        return deviceName;
    }

    public String getDeviceNo()
    {
        return deviceNo;
    }

    public String getDevicePartId()
    {
        return devicePartId;
    }

    public String getDevicePartName()
    {
        return devicePartName;
    }

    public String getDeviceQrCode()
    {
        return deviceQrCode;
    }

    public String getDeviceTypeId()
    {
        return deviceTypeId;
    }

    public String getDeviceTypeName()
    {
        return deviceTypeName;
    }

    public String getHandlerId()
    {
        return handlerId;
    }

    public String getHandlerName()
    {
        return handlerName;
    }

    public String getId()
    {
        return id;
    }

    public int getIsOthers()
    {
        return isOthers;
    }

    public int getIsWorkOrder()
    {
        return isWorkOrder;
    }

    public String getMaintenanceId()
    {
        return maintenanceId;
    }

    public String getName()
    {
        return name;
    }

    public String getNo()
    {
        return no;
    }

    /**
     * Same lazy pattern: callers can add members to the returned list and the change stays on this
     * task.
     */
    public List<Staff> getOtherMembers()
    {
        if (otherMembers == null)
        {
            otherMembers = new ArrayList<>();
        }
        return otherMembers;
    }

    public String getProjectId()
    {
        return projectId;
    }

    public String getRealEndDate()
    {
        return realEndDate;
    }

    public String getRealStartDate()
    {
        return realStartDate;
    }

    public String getSpaceId()
    {
        return spaceId;
    }

    public String getStandardId()
    {
        return standardId;
    }

    public int getStatus()
    {
        return status;
    }

    /**
     * Maps the status code to a display label; STATUS_TO_CONFIRM (4) is shown with the completed
     * label, and STATUS_TO_INSPECT (-1), STATUS_TOUPLOAD (66) or any unlisted code give an empty
     * string.
     */
    public String getStatusName()
    {
        switch (status)
        {
            case STATUS_TO_ASSIGN:
                return "待指派";
            case STATUS_TO_DO:
                return "待处理";
            case STATUS_DOING:
                return "处理中";
            case STATUS_TO_CONFIRM:
                return "已完成";
            case STATUS_CONFIRMED:
                return "已确认";
            default:
                return "";
        }
    }

    /**
     * Builds a new list of label ids, in label order, on every call; no labels yield an empty
     * list, and null ids are copied as they are.
     */
    public List<String> getTaskLabelIds()
    {
        List<String> labelIds = new ArrayList<>();
        // Goes through getTaskLabels, so a null field is first replaced by an empty list, which is
        // also stored on the task.
        for (SkillLabel taskLabel : getTaskLabels())
        {
            labelIds.add(taskLabel.getId());
        }
        return labelIds;
    }

    public List<SkillLabel> getTaskLabels()
    {
        if (taskLabels == null)
        {
            taskLabels = new ArrayList<>();
        }
        return taskLabels;
    }

    public int getTermStatus()
    {
        return termStatus;
    }

    public String getTimeLimit()
    {
        return timeLimit;
    }

    public String getType()
    {
        return type;
    }

    /**
     * Gives a sort key for the period type, rising from the daily type (1) to the yearly type (8),
     * with the special type at 9; for example "季" returns 6. Null or unrecognised types return 0,
     * so in ascending order they come before every known type.
     */
    public int getTypeOrder()
    {
        // Needed because a switch on a null String throws NullPointerException.
        if (type == null)
        {
            return 0;
        }
        switch (type)
        {
            case "日":
                return 1;
            case "周":
                return 2;
            case "半月":
                return 3;
            case "月":
                return 4;
            case "双月":
                return 5;
            case "季":
                return 6;
            case "半年":
                return 7;
            case "年":
                return 8;
            case "专项":
                return 9;
        }
        return 0;
    }

    public int getUploadStatus()
    {
        return uploadStatus;
    }

    public int getUseTime() {
        return useTime;
    }

    /**
     * Returns null, so this node supplies no child list to the node adapter.
     */
    @Override
    public List<BaseNode> getChildNode()
    {
        return null;
    }

    @Override
    public boolean isSelected()
    {
        return isSelected;
    }

    public void setCheckInfo(TaskCheckInfo checkInfo)
    {
        this.checkInfo = checkInfo;
    }

    public void setCheckResult(TaskCheckResult checkResult)
    {
        this.checkResult = checkResult;
    }

    public void setDeviceId(String deviceId)
    {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName)
    {
        this.deviceName = deviceName;
    }

    public void setDeviceNo(String deviceNo)
    {
        this.deviceNo = deviceNo;
    }

    public void setDevicePartId(String devicePartId)
    {
        this.devicePartId = devicePartId;
    }

    public void setDevicePartName(String devicePartName)
    {
        this.devicePartName = devicePartName;
    }

    public void setDeviceQrCode(String deviceQrCode)
    {
        this.deviceQrCode = deviceQrCode;
    }

    public void setDeviceTypeId(String deviceTypeId)
    {
        this.deviceTypeId = deviceTypeId;
    }

    public void setDeviceTypeName(String deviceTypeName)
    {
        this.deviceTypeName = deviceTypeName;
    }

    public void setHandlerId(String handlerId)
    {
        this.handlerId = handlerId;
    }

    public void setHandlerName(String handlerName)
    {
        this.handlerName = handlerName;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setIsOthers(int isOthers)
    {
        this.isOthers = isOthers;
    }

    public void setIsWorkOrder(int isWorkOrder)
    {
        this.isWorkOrder = isWorkOrder;
    }

    public void setMaintenanceId(String maintenanceId)
    {
        this.maintenanceId = maintenanceId;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setNo(String no)
    {
        this.no = no;
    }

    public void setOtherMembers(List<Staff> otherMembers)
    {
        this.otherMembers = otherMembers;
    }

    public void setProjectId(String projectId)
    {
        this.projectId = projectId;
    }

    /**
     * Stores the end date and, when a start date is already present, recomputes useTime as
     * DateUtil.getOffectSecond(end, start, pattern). When the start is null or empty, useTime
     * keeps its previous value, so call setRealStartDate first when loading both.
     */
    public void setRealEndDate(String realEndDate)
    {
        this.realEndDate = realEndDate;

        // TextUtils.isEmpty treats both null and "" as empty.
        if (!TextUtils.isEmpty(realStartDate)) {

            useTime = DateUtil.getOffectSecond(realEndDate, realStartDate, DateUtil.FORMAT_yyyy_MM_dd_HH_mm_ss);
        }
    }

    /**
     * Does not recompute useTime, because only setRealEndDate does that; changing the start after
     * the end leaves useTime based on the old start.
     */
    public void setRealStartDate(String realStartDate)
    {
        this.realStartDate = realStartDate;
    }

    @Override
    public void setSelected(boolean selected)
    {
        isSelected = selected;
    }

    public void setSpaceId(String spaceId)
    {
        this.spaceId = spaceId;
    }

    public void setStandardId(String standardId)
    {
        this.standardId = standardId;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public void setTaskLabels(List<SkillLabel> taskLabels)
    {
        this.taskLabels = taskLabels;
    }

    public void setTermStatus(int termStatus)
    {
        this.termStatus = termStatus;
    }

    public void setTimeLimit(String timeLimit)
    {
        this.timeLimit = timeLimit;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public void setUploadStatus(int uploadStatus)
    {
        this.uploadStatus = uploadStatus;
    }

    /**
     * Overrides whatever setRealEndDate computed, and a later setRealEndDate with a start date
     * present overwrites it again.
     */
    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }
}
