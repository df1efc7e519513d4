/*
 * Models a skill label in a parent/child hierarchy that can appear in a selectable screen-filter
 * list. getItemParentId and getItemId expose parentId and id, and the display text is the name.
 * The label also stores binding flags, project, update time and child label ids. It is
 * Serializable, so it can be passed whole inside an intent or bundle.
 */
package com.aldevia.device_manage.ui.task.model;

import com.aldevia.device_manage.widgets.screen.IScreenViewData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SkillLabel implements IScreenViewData, Serializable {

    @Override
    public String getItemParentId() {
        return parentId;
    }

    @Override
    public String getItemId() {
        return id;
    }

    private String id;
    private int isBindMember;
    private int isBindTask;
    private String name;
    private String parentId;
    private String parentName;
    private String projectId;
    private String updateTime;
    private List<String> childLabelIds;
    private boolean isSelected;

    /**
     * Only id and name are set here, so parentId stays null, a label built this way reports no
     * parent, and the int flags start at 0.
     */
    public SkillLabel(String skillId, String fullName) {
        this.id = skillId;
        this.name = fullName;
    }

    /**
     * Creates and stores an empty list on first access, so callers never get null and additions to
     * the returned list persist in this label.
     */
    public List<String> getChildLabelIds() {
        if (childLabelIds == null) {
            childLabelIds = new ArrayList<>();
        }
        return childLabelIds;
    }

    public String getId() {
        return id;
    }

    public int getIsBindMember() {
        return isBindMember;
    }

    public int getIsBindTask() {
        return isBindTask;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public String getProjectId() {
        return projectId;
    }

    @Override
    public String getScreenViewText() {
        return name;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Passing null is allowed, and the next getChildLabelIds call replaces it with an empty list.
     */
    public void setChildLabelIds(List<String> childLabelIds) {
        this.childLabelIds = childLabelIds;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsBindMember(int isBindMember) {
        this.isBindMember = isBindMember;
    }

    public void setIsBindTask(int isBindTask) {
        this.isBindTask = isBindTask;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
