/*
 * Supplies fixed filter options for task screens as TaskKinds code and label pairs; each getter
 * builds and returns a new ArrayList, so callers may change their list without affecting later
 * calls.
 */
package com.aldevia.device_manage.ui.task.model;

import java.util.ArrayList;
import java.util.List;

public class AllTaskTypeList {

    public static List<TaskKinds> getAssignTaskList() {
        List<TaskKinds> mListTaskKinds = new ArrayList<>();
        mListTaskKinds.add(new TaskKinds("0", "全部"));
        mListTaskKinds.add(new TaskKinds("1", "待指派"));
        mListTaskKinds.add(new TaskKinds("2", "待处理"));
        return mListTaskKinds;
    }

    public static List<TaskKinds> getFaultTaskList() {
        List<TaskKinds> mListTaskKinds = new ArrayList<>();
        mListTaskKinds.add(new TaskKinds("0", "全部"));
        mListTaskKinds.add(new TaskKinds("1", "正常"));
        mListTaskKinds.add(new TaskKinds("2", "异常"));
        return mListTaskKinds;
    }

    /**
     * Codes 3, 4 and 5 carry the same labels here as in getAllTaskList, which adds the status
     * entries around them.
     */
    public static List<TaskKinds> getReceiveAllTaskList() {
        List<TaskKinds> mListTaskKinds = new ArrayList<>();
        mListTaskKinds.add(new TaskKinds("0", "全部任务"));
        mListTaskKinds.add(new TaskKinds("3", "24小时"));
        mListTaskKinds.add(new TaskKinds("4", "3天"));
        mListTaskKinds.add(new TaskKinds("5", "7天"));
        return mListTaskKinds;
    }

    /**
     * Codes are not contiguous: after 5 the next is 9, so match entries by code rather than by
     * list index.
     */
    public static List<TaskKinds> getAllTaskList() {
        List<TaskKinds> mListTaskKinds = new ArrayList<>();
        mListTaskKinds.add(new TaskKinds("0", "全部任务"));
        mListTaskKinds.add(new TaskKinds("1", "未完成"));
        mListTaskKinds.add(new TaskKinds("2", "待我处理"));
        mListTaskKinds.add(new TaskKinds("3", "24小时"));
        mListTaskKinds.add(new TaskKinds("4", "3天"));
        mListTaskKinds.add(new TaskKinds("5", "7天"));
        mListTaskKinds.add(new TaskKinds("9", "已完成"));
        return mListTaskKinds;
    }

}
