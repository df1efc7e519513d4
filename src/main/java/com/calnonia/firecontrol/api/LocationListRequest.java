/*
 * Request bean with name, parent ID and root ID values, each getter returning "" for null; it
 * extends FirePostRequest and overrides getUrlAction with a fixed path.
 */
package com.calnonia.firecontrol.api;

/**
 * 空间列表
 */
public class LocationListRequest extends FirePostRequest {
    private String name;
    private String parentId;
    private String rootId;

    public String getName() {
        return name == null ? "" : name;
    }

    public String getParentId() {
        return parentId == null ? "" : parentId;
    }

    public String getRootId() {
        return rootId == null ? "" : rootId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setRootId(String rootId) {
        this.rootId = rootId;
    }

    @Override
    public String getUrlAction() {
        // The path is the same whatever name, parentId and rootId hold.
        return "/v2/space-service/spaces/customizeSpace";
    }
}
