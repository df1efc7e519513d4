/*
 * Describes a new sub-location under a root location, posted through FirePostRequest with a path
 * built from the root's id. String getters turn null into an empty string, so the path and any
 * reader of these fields never see null.
 */
package com.calnonia.firecontrol.api;

public class CreateLocationRequest extends FirePostRequest {

    /**
     * Primitive int, so an unset level reads as 0.
     */
    private int level;
    private String name;
    private String parentName;
    private String parent_id;
    private String rootName;
    private String root_space_id;
    private String subType;
    private String type;

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getParentName() {
        return parentName == null ? "" : parentName;
    }

    public String getParent_id() {
        return parent_id == null ? "" : parent_id;
    }

    public String getRootName() {
        return rootName == null ? "" : rootName;
    }

    public String getRoot_space_id() {
        return root_space_id == null ? "" : root_space_id;
    }

    public String getSubType() {
        return subType == null ? "" : subType;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setRootName(String rootName) {
        this.rootName = rootName;
    }

    public void setRoot_space_id(String root_space_id) {
        this.root_space_id = root_space_id;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String getUrlAction() {
        // The root id becomes a path segment: root_space_id "r1" gives
        // "/v2/space-service/root-space/r1/sub-space"; if it is unset, getRoot_space_id returns ""
        // and the path holds an empty segment, "root-space//sub-space".
        return "/v2/space-service/root-space/" + getRoot_space_id() + "/sub-space";
    }
}
