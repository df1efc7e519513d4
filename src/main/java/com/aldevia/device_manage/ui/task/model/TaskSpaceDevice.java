/*
 * Represents a device as an expandable, selectable node whose children are its Task entries. It
 * starts collapsed. Selecting all children is a separate call that leaves the device's own flag
 * unchanged.
 */
package com.aldevia.device_manage.ui.task.model;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.aldevia.device_manage.base.expand.BaseExpandSelectNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskSpaceDevice extends BaseExpandSelectNode implements Serializable {

    private String id;
    private String name;
    private String qrCodeId;
    private String no;
    private String typeId;
    private boolean isSelected;

    private List<Task> taskList;

    public TaskSpaceDevice() {
        // Every new device node starts collapsed.
        setExpanded(false);
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Builds a new list on each call, so changing the returned list does not touch taskList.
        // When no task list has been set, the result is empty rather than null.
        List<BaseNode> list = new ArrayList<>();
        if (taskList != null) {
            list.addAll(taskList);
        }

        return list;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQrCodeId() {
        return qrCodeId;
    }

    public void setQrCodeId(String qrCodeId) {
        this.qrCodeId = qrCodeId;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public List<Task> getTaskList() {
        // Creates and stores an empty list on first use, so tasks added through the returned list
        // stay on this device.
        if (taskList == null) {
            taskList = new ArrayList<>();
        }
        return taskList;
    }

    public void setTaskList(List<Task> taskList) {
        this.taskList = taskList;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setChildSelectAll(boolean select) {
        // Does nothing when no list has been set. Only each task's flag changes; this device's own
        // isSelected stays as it was.
        if (taskList != null) {
            for (Task task : taskList) {
                task.setSelected(select);
            }
        }
    }
}
