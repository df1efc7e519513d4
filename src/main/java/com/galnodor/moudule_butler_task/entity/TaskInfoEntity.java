/*
 * Holds one task record as strings, ints and flags, with plain getters and setters plus three
 * derived checks. getTaskType classifies the record from taskAutoFlag and the two business-type
 * codes. isTaskCompleted builds on that result: it uses the sub-status for supervision tasks, and
 * the completed-count versus frequency comparison for every other result, including -1.
 * isSupervisionTaskCompleted and isBigTaskComplete expose each of those two tests on its own,
 * without looking at the type. The checks read taskAutoFlag, taskBizTypeL1, taskBizTypeL2,
 * subtaskExecStatus, taskCompletedNum and taskExecFreq, so those fields should be set before the
 * checks are called.
 */
package com.galnodor.moudule_butler_task.entity;

public class TaskInfoEntity {

    /**
     * 任务类型：督察
     */
    public final static int TASK_TYPE_SUPERVISION = 0x1001;
    /**
     * 任务类型：访谈
     */
    public final static int TASK_TYPE_INTERVIEW = 0x1002;

    /**
     * 根据taskAutoFlag判断任务类型：
     * 为0时是督察任务；
     * 为1时是访谈任务，若taskBizTypeL1为12并且taskBizTypeL2为05则是点检访谈任务；
     * 其余情况返回-1
     */
    public int getTaskType() {
        // The literal is on the left, so a null taskAutoFlag falls through every test to -1
        // instead of throwing. The match is exact, so "00" or " 0" is not a supervision task.
        if ("0".equals(taskAutoFlag)) {
            return TASK_TYPE_SUPERVISION;
        }
        // For an auto flag of "1", the two business-type codes choose between the spot-check type
        // and the plain interview type. For "0" they are ignored.
        if ("1".equals(taskAutoFlag)) {
            // Both codes must match exactly as strings. L1 "12" with L2 "05" gives
            // TASK_TYPE_SPOT_CHECK_INTERVIEW (0x1003), while L1 "12" with L2 "5" gives
            // TASK_TYPE_INTERVIEW (0x1002).
            if ("12".equals(taskBizTypeL1) && "05".equals(taskBizTypeL2)) {
                //点检访谈
                return TASK_TYPE_SPOT_CHECK_INTERVIEW;
            }
            //访谈
            return TASK_TYPE_INTERVIEW;
        }
        // -1 equals none of the three type constants, so isTaskCompleted treats such a record by
        // its counts.
        return -1;
    }

    /**
     * 执行任务ID
     */
    private String taskexecId;

    //用于搜索的字段
    private String searchValue;
    //开始时间
    private String beginTime;
    //用户账号
    private String userAccount;


    /**
     * 创建人
     */
    private String createBy;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 删除标志
     */
    private String deleteFlag;
    //高亮标示
    private boolean highLightFlag;
    //完成标示
    private boolean overFlag;
    //结束时间
    private String endTime;
    private String remark;
    /**
     * 督察相关
     */
    /**
     * 子任务执行状态（督察任务），1为完成
     */
    private String subtaskExecStatus;

    /**
     * 任务实际结束时间
     */
    private String taskActualEndTime;
    /**
     * 任务实际开始时间
     */
    private String taskActualStartTime;
    //是否自动生成
    private String taskAutoFlag;

    public String getBeginTime() {
        return beginTime;
    }

    public String getTaskBizTypeL1() {
        return taskBizTypeL1;
    }

    /**
     * getTaskType is recomputed on every call with nothing cached, so changing this code or the L2
     * code can move a task flagged "1" between the interview and spot-check types.
     */
    public void setTaskBizTypeL1(String taskBizTypeL1) {
        this.taskBizTypeL1 = taskBizTypeL1;
    }

    public String getTaskBizTypeL2() {
        return taskBizTypeL2;
    }

    public void setTaskBizTypeL2(String taskBizTypeL2) {
        this.taskBizTypeL2 = taskBizTypeL2;
    }

    //业务大类
    private String taskBizTypeL1;
    //业务小类
    private String taskBizTypeL2;
    //任务编码
    private String taskCode;
    /**
     * 任务已完成次数
     */
    private int taskCompletedNum;

    /**
     * 任务内容
     */
    private String taskContent;
    /**
     * 任务执行周期
     */
    private String taskExecCycle;

    /**
     * 任务执行频次
     */
    private int taskExecFreq;
    public String getTaskPertimeCompletedTime() {
        return taskPertimeCompletedTime;
    }

    public void setTaskPertimeCompletedTime(String taskPertimeCompletedTime) {
        this.taskPertimeCompletedTime = taskPertimeCompletedTime;
    }

    //每次完成时间
    private String taskPertimeCompletedTime;
    //计划结束时间
    private String taskPlanEndTime;
    //计划开始时间
    private String taskPlanStartTime;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    //任务ID
    private String taskId;
    //任务名称
    private String taskName;
    /**
     * 任务标准
     */
    private String taskStandard;

    /**
     * 任务执行状态
     */
    private String taskexecStatus;

    /**
     * 任务包表
     */
    /**
     * 任务包编码
     */
    private String taskpkgCode;
    /**
     * 任务包明细
     */
    private String taskpkgDetailId;
    /**
     * 任务包ID
     */
    private String taskpkgId;
    /**
     * 任务包名称
     */
    private String taskpkgName;
    /**
     * 任务包类型
     */
    private String taskpkgType;

    /**
     * 更新人
     */
    private String updateBy;

    /**
     * 更新时间
     */
    private String updateTime;
    private String vacantGrade;

    /**
     * Neither constructor sets this flag, so it starts false and changes only through
     * setHasSaveToDb.
     */
    public boolean isHasSaveToDb() {
        return hasSaveToDb;
    }

    public void setHasSaveToDb(boolean hasSaveToDb) {
        this.hasSaveToDb = hasSaveToDb;
    }

    //本地保存是否完成标志，为true本地保存过
    private boolean hasSaveToDb;
    //提交失败标志
    private boolean hasSubmitFail;

    /**
     * Like the local-save flag, this is left out of the all-argument constructor, so every new
     * instance starts with false here.
     */
    public boolean isHasSubmitFail() {
        return hasSubmitFail;
    }

    public void setHasSubmitFail(boolean hasSubmitFail) {
        this.hasSubmitFail = hasSubmitFail;
    }

    /**
     * Leaves strings null, counts 0 and flags false. Until fields are set, getTaskType returns -1
     * and isTaskCompleted returns true, because 0 >= 0.
     */
    public TaskInfoEntity(){}

    /**
     * 是否完成
     */
    public boolean isTaskCompleted() {
        // The type is derived afresh on each call, so the result follows the current auto flag and
        // business codes.
        if (getTaskType() == TASK_TYPE_SUPERVISION) {
            // For supervision tasks only the sub-status counts. "1" means done whatever the counts
            // say, and null or any other text means not done.
            return "1".equals(subtaskExecStatus);
        }
        // Every other type, -1 included, compares counts. Completed 2 with frequency 3 gives
        // false, 3 with 3 gives true, and a frequency of 0 reports done at once.
        return taskCompletedNum >= taskExecFreq;
    }

    /**
     * 是否是督察任务完成状态
     */
    public boolean isSupervisionTaskCompleted() {
        // The same test as the supervision branch of isTaskCompleted, applied without checking the
        // task type.
        return "1".equals(subtaskExecStatus);
    }

    public boolean isBigTaskComplete() {
        // The same comparison as the non-supervision branch of isTaskCompleted, applied without
        // the type check, so it also returns the count result for supervision records.
        return taskCompletedNum >= taskExecFreq;
    }
    public String getCreateBy() {
        return createBy;
    }
    public String getCreateTime() {
        return createTime;
    }

    public String getDeleteFlag() {
        return deleteFlag;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * getHighLightFlag and isHighLightFlag both return this one field, so either name reads the
     * same value.
     */
    public boolean getHighLightFlag() {
        return highLightFlag;
    }

    public boolean isHighLightFlag() {
        return highLightFlag;
    }

    public void setHighLightFlag(boolean highLightFlag) {
        this.highLightFlag = highLightFlag;
    }

    /**
     * As with the highlight flag, getOverFlag and isOverFlag read the same field.
     */
    public boolean getOverFlag() {
        return overFlag;
    }

    public boolean isOverFlag() {
        return overFlag;
    }

    public void setOverFlag(boolean overFlag) {
        this.overFlag = overFlag;
    }

    public String getRemark() {
        return remark;
    }

    public String getSearchValue() {
        return searchValue;
    }

    public String getSubtaskExecStatus() {
        return subtaskExecStatus;
    }

    public String getTaskActualEndTime() {
        return taskActualEndTime;
    }

    public String getTaskActualStartTime() {
        return taskActualStartTime;
    }



    public String getTaskAutoFlag() {
        return taskAutoFlag;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public int getTaskCompletedNum() {
        return taskCompletedNum;
    }

    public String getTaskContent() {
        return taskContent;
    }

    public String getTaskExecCycle() {
        return taskExecCycle;
    }

    public int getTaskExecFreq() {
        return taskExecFreq;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskPlanEndTime() {
        return taskPlanEndTime;
    }

    public String getTaskPlanStartTime() {
        return taskPlanStartTime;
    }

    public String getTaskStandard() {
        return taskStandard;
    }

    public String getTaskexecId() {
        return taskexecId;
    }

    public String getTaskexecStatus() {
        return taskexecStatus;
    }

    public String getTaskpkgCode() {
        return taskpkgCode;
    }

    public String getTaskpkgDetailId() {
        return taskpkgDetailId;
    }

    public String getTaskpkgId() {
        return taskpkgId;
    }

    public String getTaskpkgName() {
        return taskpkgName;
    }

    public String getTaskpkgType() {
        return taskpkgType;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getVacantGrade() {
        return vacantGrade;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    /**
     * Only the exact string "1" makes a supervision task count as complete in isTaskCompleted and
     * isSupervisionTaskCompleted.
     */
    public void setSubtaskExecStatus(String subtaskExecStatus) {
        this.subtaskExecStatus = subtaskExecStatus;
    }

    public void setTaskActualEndTime(String taskActualEndTime) {
        this.taskActualEndTime = taskActualEndTime;
    }

    public void setTaskActualStartTime(String taskActualStartTime) {
        this.taskActualStartTime = taskActualStartTime;
    }


    /**
     * Any value other than "0" or "1", null included, makes getTaskType return -1.
     */
    public void setTaskAutoFlag(String taskAutoFlag) {
        this.taskAutoFlag = taskAutoFlag;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    /**
     * This count is compared with taskExecFreq by isTaskCompleted and isBigTaskComplete. No upper
     * bound is applied, so a count above the frequency still reads as complete.
     */
    public void setTaskCompletedNum(int taskCompletedNum) {
        this.taskCompletedNum = taskCompletedNum;
    }

    public void setTaskContent(String taskContent) {
        this.taskContent = taskContent;
    }

    public void setTaskExecCycle(String taskExecCycle) {
        this.taskExecCycle = taskExecCycle;
    }

    /**
     * A frequency of 0 or below makes the count test true for any non-negative completed count.
     */
    public void setTaskExecFreq(int taskExecFreq) {
        this.taskExecFreq = taskExecFreq;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskPlanEndTime(String taskPlanEndTime) {
        this.taskPlanEndTime = taskPlanEndTime;
    }

    public void setTaskPlanStartTime(String taskPlanStartTime) {
        this.taskPlanStartTime = taskPlanStartTime;
    }

    public void setTaskStandard(String taskStandard) {
        this.taskStandard = taskStandard;
    }

    public void setTaskexecId(String taskexecId) {
        this.taskexecId = taskexecId;
    }

    public void setTaskexecStatus(String taskexecStatus) {
        this.taskexecStatus = taskexecStatus;
    }

    public void setTaskpkgCode(String taskpkgCode) {
        this.taskpkgCode = taskpkgCode;
    }

    public void setTaskpkgDetailId(String taskpkgDetailId) {
        this.taskpkgDetailId = taskpkgDetailId;
    }

    public void setTaskpkgId(String taskpkgId) {
        this.taskpkgId = taskpkgId;
    }

    public void setTaskpkgName(String taskpkgName) {
        this.taskpkgName = taskpkgName;
    }

    public void setTaskpkgType(String taskpkgType) {
        this.taskpkgType = taskpkgType;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setVacantGrade(String vacantGrade) {
        this.vacantGrade = vacantGrade;
    }

    /**
     * Fills every field except hasSaveToDb and hasSubmitFail, which stay false. The arguments are
     * positional and many are Strings, so swapping two still compiles but can silently change the
     * type and completion results.
     */
    public TaskInfoEntity(String taskexecId, String searchValue, String beginTime, String endTime, String userAccount, String createBy, String createTime, String deleteFlag, boolean highLightFlag, boolean overFlag, String remark, String subtaskExecStatus, String taskActualEndTime, String taskActualStartTime, String taskAutoFlag, String taskBizTypeL1, String taskBizTypeL2, String taskCode, int taskCompletedNum, String taskContent, String taskExecCycle, int taskExecFreq, String taskId, String taskName, String taskPertimeCompletedTime, String taskPlanEndTime, String taskPlanStartTime, String taskStandard, String taskexecStatus, String taskpkgCode, String taskpkgDetailId, String taskpkgId, String taskpkgName, String taskpkgType, String updateBy, String updateTime, String vacantGrade) {
        this.taskexecId = taskexecId;
        this.searchValue = searchValue;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.userAccount = userAccount;
        this.createBy = createBy;
        this.createTime = createTime;
        this.deleteFlag = deleteFlag;
        this.highLightFlag = highLightFlag;
        this.overFlag = overFlag;
        this.remark = remark;
        this.subtaskExecStatus = subtaskExecStatus;
        this.taskActualEndTime = taskActualEndTime;
        this.taskActualStartTime = taskActualStartTime;
        this.taskAutoFlag = taskAutoFlag;
        this.taskBizTypeL1 = taskBizTypeL1;
        this.taskBizTypeL2 = taskBizTypeL2;
        this.taskCode = taskCode;
        this.taskCompletedNum = taskCompletedNum;
        this.taskContent = taskContent;
        this.taskExecCycle = taskExecCycle;
        this.taskExecFreq = taskExecFreq;
        this.taskId = taskId;
        this.taskName = taskName;
        this.taskPertimeCompletedTime = taskPertimeCompletedTime;
        this.taskPlanEndTime = taskPlanEndTime;
        this.taskPlanStartTime = taskPlanStartTime;
        this.taskStandard = taskStandard;
        this.taskexecStatus = taskexecStatus;
        this.taskpkgCode = taskpkgCode;
        this.taskpkgDetailId = taskpkgDetailId;
        this.taskpkgId = taskpkgId;
        this.taskpkgName = taskpkgName;
        this.taskpkgType = taskpkgType;
        this.updateBy = updateBy;
        this.updateTime = updateTime;
        this.vacantGrade = vacantGrade;
    }

    /**
     * 任务类型：点检访谈
     */
    public final static int TASK_TYPE_SPOT_CHECK_INTERVIEW = 0x1003;
}
