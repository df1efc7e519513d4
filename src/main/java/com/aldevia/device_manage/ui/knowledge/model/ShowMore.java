/*
 * A leaf node in the library's node tree for a show-more row, carrying an int showStr, a device
 * id, a shown flag that starts false and a list of standard nodes.
 */
package com.aldevia.device_manage.ui.knowledge.model;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class ShowMore extends BaseNode {

    private boolean isshow = false;
    private String deviceId;
    private int showStr;

    private List<BaseNode> standards;

    public ShowMore(int showStr) {
        this.showStr = showStr;
    }

    public int getShowStr() {
        return showStr;
    }

    public boolean isIsshow() {
        return isshow;
    }

    public void setIsshow(boolean isshow) {
        this.isshow = isshow;
    }

    public void setShowStr(int showStr) {
        this.showStr = showStr;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Returning null makes this node a leaf; the standards list is kept apart and is not
        // exposed as children.
        return null;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public List<BaseNode> getStandards() {
        return standards;
    }

    public void setStandards(List<BaseNode> standards) {
        this.standards = standards;
    }
}
