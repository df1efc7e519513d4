/*
 * Represents one node of the space and device tree that requestDeviceTree returns. Each node
 * carries identifiers, a name and path, and a list of child nodes of the same type, so the single
 * DeviceTreeBean in the response holds the whole tree. All fields are plain mutable values; isLeaf
 * and children are set independently, and the class does not tie one to the other.
 */
package hik.ebg.livepreview.entry.bean;

import java.util.List;

public class DeviceTreeBean {

    private String spaceId;
    private String projectId;
    private String parentSpaceId;
    private String type;
    private String name;
    private String path;
    private String namePath;
    /**
     * The accessors are isLeaf() and setLeaf(), so JavaBeans-style tools see a property named
     * "leaf", while the field itself is named isLeaf.
     */
    private boolean isLeaf;
    /**
     * Starts as null and stays null until setChildren is called, so callers may get null as well
     * as an empty list.
     */
    private List<DeviceTreeBean> children;
    private String extInfo;

    public String getSpaceId() {
        return spaceId;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getParentSpaceId() {
        return parentSpaceId;
    }

    public void setParentSpaceId(String parentSpaceId) {
        this.parentSpaceId = parentSpaceId;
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

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getNamePath() {
        return namePath;
    }

    public void setNamePath(String namePath) {
        this.namePath = namePath;
    }

    public boolean isLeaf() {
        return isLeaf;
    }

    public void setLeaf(boolean leaf) {
        isLeaf = leaf;
    }

    public List<DeviceTreeBean> getChildren() {
        return children;
    }

    public void setChildren(List<DeviceTreeBean> children) {
        this.children = children;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    @Override
    public String toString() {
        // Children are appended through List.toString, which calls toString on each child in turn.
        // The result therefore covers the whole subtree below this node and grows with its size; a
        // null children list prints as "null".
        return "DeviceTreeBean{" +
                "spaceId='" + spaceId + '\'' +
                ", projectId='" + projectId + '\'' +
                ", parentSpaceId='" + parentSpaceId + '\'' +
                ", type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", path='" + path + '\'' +
                ", namePath='" + namePath + '\'' +
                ", isLeaf=" + isLeaf +
                ", children=" + children +
                ", extInfo='" + extInfo + '\'' +
                '}';
    }
}
