/*
 * Builds a ScrapDevice from a LedgerDevice. Top-level ids and names are copied directly, while
 * every value read from baseInfo falls back to "", an empty list or 0 when baseInfo is null. The
 * two dates are reformatted between DateUtil formats, and every ledger attribute is copied with
 * all of its flags into a ScrapDevice.DeviceAttribute.
 */
package com.aldevia.device_manage.network.converter;

import com.aldevia.device_manage.ui.approval.model.ScrapDevice;
import com.aldevia.device_manage.ui.ledger.model.LedgerDevice;
import com.aldevia.device_manage.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class ScrapDeviceConverter extends EntityConverter<LedgerDevice, ScrapDevice> {

    @Override
    public ScrapDevice convert(LedgerDevice ledgerDevice) {
        ScrapDevice scrapDevice = new ScrapDevice();
        scrapDevice.setId(ledgerDevice.id);
        // Each baseInfo read repeats its own null check, so a missing baseInfo yields defaults
        // rather than an exception; a present baseInfo with null fields passes those nulls
        // through.
        scrapDevice.setName(ledgerDevice.baseInfo != null ? ledgerDevice.baseInfo.deviceName : "");
        scrapDevice.setNo(ledgerDevice.deviceNo);
        scrapDevice.setProfessionId(ledgerDevice.professionId);
        scrapDevice.setProfessionName(ledgerDevice.professionName);
        scrapDevice.setSubjectId(ledgerDevice.dsId);
        scrapDevice.setSubjectName(ledgerDevice.deviceSubjectName);
        scrapDevice.setTypeId(ledgerDevice.dtId);
        scrapDevice.setTypeName(ledgerDevice.deviceTypeName);
        scrapDevice.setSpaceId(ledgerDevice.baseInfo != null ? ledgerDevice.baseInfo.spaceId : "");
        scrapDevice.setSpaceName(ledgerDevice.baseInfo != null ? ledgerDevice.baseInfo.spaceName : "");
        scrapDevice.setSpaceDesc(ledgerDevice.baseInfo != null ? ledgerDevice.baseInfo.spaceDesc : "");
        scrapDevice.setSpaceParentIds(ledgerDevice.baseInfo != null ? ledgerDevice.baseInfo.spaceParentIds : new ArrayList<>());
        scrapDevice.setBrand(ledgerDevice.baseInfo != null ? ledgerDevice.baseInfo.brand : "");
        scrapDevice.setModel(ledgerDevice.baseInfo != null ? ledgerDevice.baseInfo.model : "");
        scrapDevice.setNum(ledgerDevice.baseInfo != null ? ledgerDevice.baseInfo.deviceNum : 0);
        // With baseInfo present, a null numType throws NullPointerException; without baseInfo the
        // number type is 0.
        scrapDevice.setNumberType(ledgerDevice.baseInfo != null ? ledgerDevice.baseInfo.numType.getValue() : 0);
        // Start and quality-end dates go through DateUtil.getStringByFormat from the timestamp
        // format to the year-month-day format, and become "" without baseInfo.
        scrapDevice.setStartDate(ledgerDevice.baseInfo != null ? DateUtil.getStringByFormat(ledgerDevice.baseInfo.startDt, DateUtil.FORMAT_yyyy_MM_dd_T_HH_mm_ss_SSS_Z, DateUtil.dateFormatYMD) : "");
        scrapDevice.setQualityEndDate(ledgerDevice.baseInfo != null ? DateUtil.getStringByFormat(ledgerDevice.baseInfo.qualityEndDt, DateUtil.FORMAT_yyyy_MM_dd_T_HH_mm_ss_SSS_Z, DateUtil.dateFormatYMD) : "");

        // The attribute list is always set, and is empty when the source has none, so callers get
        // a non-null list.
        List<ScrapDevice.DeviceAttribute> scrapDeviceAttributes = new ArrayList<>();
        if (ledgerDevice.deviceAttributes != null) {
            for (LedgerDevice.DeviceAttribute deviceAttribute : ledgerDevice.deviceAttributes) {
                scrapDeviceAttributes.add(new ScrapDevice.DeviceAttribute(deviceAttribute.id, deviceAttribute.value, deviceAttribute.name, deviceAttribute.type, deviceAttribute.isEmpty, deviceAttribute.isDict, deviceAttribute.dictCode));
            }
        }
        scrapDevice.setDeviceAttributes(scrapDeviceAttributes);
        return scrapDevice;
    }
}
