/*
 * Holds one device type entry: type and sub names, attribute ids, device parts, the parent id and
 * name chains, and a numeric type. It adapts that entry to IScreenViewData so a screen widget can
 * list and select it. Through that interface the widget sees dsId as the item id and devTypeName
 * as the text. It sees no parent, and a selection flag kept in this object.
 */
package com.aldevia.device_manage.ui.ledger.model;

import com.aldevia.device_manage.widgets.screen.IScreenViewData;

import java.util.List;

public class DeviceTypeSer implements IScreenViewData {

    private String devTypeName;
    private String devSubName;
    private List<String> devAttrIds;
    private List<LedgerDevice.DevicePart> devicePart;
    private String dsId;
    private List<String> fullParentIds;
    private List<String> fullParentNames;
    private String id;
    private int numType;
    /**
     * Local selection state for the screen widget; it starts false for every new instance.
     */
    private boolean isSelected = false;

    public DeviceTypeSer() {}

    public List<String> getDevAttrIds() {
        return devAttrIds;
    }

    public String getDevSubName() {
        return devSubName;
    }

    public String getDevTypeName() {
        return devTypeName;
    }

    public List<LedgerDevice.DevicePart> getDevicePart() {
        return devicePart;
    }

    public String getDsId() {
        return dsId;
    }

    public List<String> getFullParentIds() {
        return fullParentIds;
    }

    public List<String> getFullParentNames() {
        return fullParentNames;
    }

    public String getId() {
        return id;
    }

    public int getNumType() {
        return numType;
    }

    public void setDevAttrIds(List<String> devAttrIds) {
        this.devAttrIds = devAttrIds;
    }

    public void setDevSubName(String devSubName) {
        this.devSubName = devSubName;
    }

    public void setDevTypeName(String devTypeName) {
        this.devTypeName = devTypeName;
    }

    public void setDevicePart(List<LedgerDevice.DevicePart> devicePart) {
        this.devicePart = devicePart;
    }

    public void setDsId(String dsId) {
        this.dsId = dsId;
    }

    public void setFullParentIds(List<String> fullParentIds) {
        this.fullParentIds = fullParentIds;
    }

    public void setFullParentNames(List<String> fullParentNames) {
        this.fullParentNames = fullParentNames;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNumType(int numType) {
        this.numType = numType;
    }

    /**
     * Sets id, not dsId, so an instance built this way returns null from getItemId until setDsId
     * is called.
     */
    public DeviceTypeSer(String id, String devTypeName) {
        this.id = id;
        this.devTypeName = devTypeName;
    }

    @Override
    public String getItemId() {
        // Item identity comes from dsId rather than id.
        return getDsId();
    }

    @Override
    public String getItemParentId() {
        // Always null, so every entry is reported as top level even when fullParentIds holds a
        // chain.
        return null;
    }

    @Override
    public String getScreenViewText() {
        // Display text is devTypeName only; devSubName is not exposed through this interface.
        return getDevTypeName();
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }
}
