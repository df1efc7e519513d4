package com.aldevia.device_manage.network.model;

import com.aldevia.device_manage.http.model.RestfulEnum;
import com.aldevia.device_manage.ui.ledger.model.LedgerDevice;

import java.util.List;

/**
 * A device type under a device subject, with its parts and attribute ids.
 */
public class DeviceType {
    public String id;
    public String deviceSubjectId;
    public String deviceSubName;
    public String deviceTypeName;
    public RestfulEnum.NumType numType;
    public List<LedgerDevice.DevicePart> devicePart;
    public List<String> devAttrIds;
    public List<String> fullParentIds;
    public List<String> fullParentNames;
}
