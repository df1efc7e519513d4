package com.aldevia.device_manage.widgets.foldview.entity.impl;

import com.aldevia.device_manage.widgets.foldview.entity.BaseContactEntity;

/** A node of a filter tree (a space, a task category): its parent, its level and the item it stands for. */
public class FilterEntity extends BaseContactEntity {
    private String rootId;
    private String parentId;
    private int type;
    private Object source;

    public FilterEntity() {
    }

    public FilterEntity(String id, String parentId, String name, int type) {
        this(id, null, parentId, name, type);
    }

    public FilterEntity(String id, String rootId, String parentId, String name, int type) {
        this.id = id;
        this.rootId = rootId;
        this.parentId = parentId;
        this.name = name;
        this.type = type;
    }

    public String getRootId() {
        return rootId;
    }

    public String getParentId() {
        return parentId;
    }

    public int getType() {
        return type;
    }

    public Object getSource() {
        return source;
    }

    public void setSource(Object source) {
        this.source = source;
    }
}
