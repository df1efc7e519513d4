/*
 * A level of the device subject hierarchy that also serves as a choice in a screening list.
 * getItemId and getItemParentId return id and parentId, so the list can relate a subject to the
 * one above it, and getScreenViewText shows its name. The remaining fields are plain data behind
 * getters and setters.
 */
package com.aldevia.device_manage.ui.task.model;

/**
 * A device subject (system) level (table subject).
 */
public class Subject implements com.aldevia.device_manage.widgets.screen.IScreenViewData {

    /**
     * Transient, so Gson with default settings leaves it out; it starts false on every new or
     * parsed object.
     */
    private transient boolean selected;

    public Subject() {
    }

    /**
     * Fills only id and name. parentId stays null and level stays 0, so a subject made this way
     * shows as having no parent.
     */
    public Subject(String id, String name) {
        this.id = id;
        this.name = name;
    }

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
    private String name;
    private String parentId;
    private String parentName;
    private int level;
    private boolean hasSubjectAttribute;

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

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isHasSubjectAttribute() {
        return hasSubjectAttribute;
    }

    public void setHasSubjectAttribute(boolean hasSubjectAttribute) {
        this.hasSubjectAttribute = hasSubjectAttribute;
    }
}
