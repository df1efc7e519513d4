/*
 * A space of a project's space tree that also serves as a choice in a screening list. getItemId
 * and getItemParentId return id and parentId, so the list can relate a space to its parent, and
 * getScreenViewText shows the name. The selection flag is transient, so Gson with default settings
 * leaves it out of the JSON it writes and reads. The remaining fields are plain data behind
 * getters and setters that neither check nor copy.
 */
package com.aldevia.device_manage.ui.task.model;

import java.util.List;

/**
 * A space of a project's space tree (table space).
 */
public class Space implements com.aldevia.device_manage.widgets.screen.IScreenViewData {

    /**
     * Starts false on every new object and on every object Gson builds, and changes only through
     * setSelected.
     */
    private transient boolean selected;

    /**
     * Leaves every field null, or false for islast and selected.
     */
    public Space() {
    }

    /**
     * Fills only id and name, which is enough for a choice item. parentId stays null, so
     * getItemParentId reports no parent for a space made this way.
     */
    public Space(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * getItemId and getScreenViewText return the same fields as getId and getName, so setId and
     * setName also change what the screening list matches and shows.
     */
    @Override
    public String getItemId() {
        return id;
    }

    @Override
    public String getItemParentId() {
        return parentId;
    }

    @Override
    public String getScreenViewText() {
        return name;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }


    private String id;
    private String type;
    private String name;
    private String parentId;
    private String parentName;
    private String rootId;
    private String rootName;
    private String createTime;
    private String updateTime;
    private String createBy;
    private String updateBy;
    private String organizationId;
    private List<String> fullParentIds;
    private boolean islast;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getRootId() {
        return rootId;
    }

    public void setRootId(String rootId) {
        this.rootId = rootId;
    }

    public String getRootName() {
        return rootName;
    }

    public void setRootName(String rootName) {
        this.rootName = rootName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public List<String> getFullParentIds() {
        return fullParentIds;
    }

    public void setFullParentIds(List<String> fullParentIds) {
        this.fullParentIds = fullParentIds;
    }

    public boolean isIslast() {
        return islast;
    }

    public void setIslast(boolean islast) {
        this.islast = islast;
    }
}
