/*
 * Wraps a device status enum with display text and a selection flag so it can be listed as a
 * screen-filter option through IScreenViewData.
 */
package com.aldevia.device_manage.ui.task.model;

import com.aldevia.device_manage.http.model.RestfulEnum;
import com.aldevia.device_manage.widgets.screen.IScreenViewData;

public class DeviceStatus implements IScreenViewData {
    RestfulEnum.DeviceStatus status;
    String content;
    boolean isSelected;

    public DeviceStatus(String content, RestfulEnum.DeviceStatus status, boolean isSelected) {
        this.content = content;
        this.isSelected = isSelected;
        this.status = status;
    }

    /**
     * Both id getters return null, so the item exposes no parent or id of its own; the status enum
     * is the value that distinguishes one entry from another.
     */
    @Override
    public String getItemParentId() {
        return null;
    }

    @Override
    public String getItemId() {
        return null;
    }

    @Override
    public String getScreenViewText() {
        return content;
    }

    public RestfulEnum.DeviceStatus getStatus() {
        return status;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Selection is mutable state held on the item itself.
     */
    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        return "DeviceStatus{" +
                "content='" + content + '\'' +
                ", isSelected=" + isSelected +
                ", status=" + status +
                '}';
    }
}
