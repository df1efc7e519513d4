/*
 * A task category and its parent; the fields have no setters, so only deserialization or
 * reflection fills them, and each getter returns the raw value.
 */
package com.aldevia.device_manage.network.model;

public class TaskCategoryInfo {

    private String id;
    private String name;
    private String type;
    private String parent_id;
    private String parent_name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getParent_name() {
        return parent_name;
    }
}
