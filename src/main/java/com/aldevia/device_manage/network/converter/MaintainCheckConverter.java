/*
 * Converts a network MaintainCheckInfo into the approval UI's MaintainCheck. Most fields copy
 * across unchanged. The four date fields are reformatted, checkMoney becomes a two-decimal string,
 * and the nested waterElectricityMoney object is split into a type code and a description.
 */
package com.aldevia.device_manage.network.converter;

import com.aldevia.device_manage.network.model.MaintainCheckInfo;
import com.aldevia.device_manage.ui.approval.model.MaintainCheck;
import com.aldevia.device_manage.utils.DateUtil;

import java.text.DecimalFormat;

public class MaintainCheckConverter extends EntityConverter<MaintainCheckInfo, MaintainCheck> {
    @Override
    public MaintainCheck convert(MaintainCheckInfo originalEntity) {
        MaintainCheck target = new MaintainCheck();
        target.setId(originalEntity.id);
        target.setCorpId(originalEntity.corpId);
        target.setMaintenanceId(originalEntity.maintenanceId);
        target.setContractDetailId(originalEntity.contractDetailId);
        target.setCheckBatchId(originalEntity.checkBatchId);
        target.setCheckBatchName(originalEntity.checkBatchName);
        target.setProjectId(originalEntity.projectId);
        target.setProjectName(originalEntity.projectName);
        target.setFirstParty(originalEntity.firstParty);
        target.setSecondParty(originalEntity.secondParty);
        // Each of the four dates becomes an empty string when null. Non-null values go to
        // DateUtil.getStringByFormat with FORMAT_yyyy_MM_dd_T_HH_mm_ss_SSS_Z as the source and
        // dateFormatYMD as the target, whereas the other converters here use
        // FORMAT_yyyy_MM_dd_HH_mm_ss as the target.
        target.setWorkStartDt(originalEntity.workStartDt != null ? DateUtil.getStringByFormat(originalEntity.workStartDt, DateUtil.FORMAT_yyyy_MM_dd_T_HH_mm_ss_SSS_Z, DateUtil.dateFormatYMD) : "");
        target.setWorkEndDt(originalEntity.workEndDt != null ? DateUtil.getStringByFormat(originalEntity.workEndDt, DateUtil.FORMAT_yyyy_MM_dd_T_HH_mm_ss_SSS_Z, DateUtil.dateFormatYMD) : "");
        target.setCheckDt(originalEntity.checkDt != null ? DateUtil.getStringByFormat(originalEntity.checkDt, DateUtil.FORMAT_yyyy_MM_dd_T_HH_mm_ss_SSS_Z, DateUtil.dateFormatYMD) : "");
        target.setQualityTermDt(originalEntity.qualityTermDt != null ? DateUtil.getStringByFormat(originalEntity.qualityTermDt, DateUtil.FORMAT_yyyy_MM_dd_T_HH_mm_ss_SSS_Z, DateUtil.dateFormatYMD) : "");
        // The pattern forces exactly two decimals, at least one integer digit and no grouping. So
        // 1234.5 formats as "1234.50" and 0.456 as "0.46" under DecimalFormat's default HALF_EVEN
        // rounding, and the decimal separator follows the default locale.
        target.setCheckMoney(new DecimalFormat("#####0.00").format(originalEntity.checkMoney));
        // A missing waterElectricityMoney falls back to type 0 and an empty description. Both
        // values come from the same object, so they are present or absent together.
        target.setWaterElectricityMoneyType(originalEntity.waterElectricityMoney != null ? originalEntity.waterElectricityMoney.way : 0);
        target.setWaterElectricityMoneyDesc(originalEntity.waterElectricityMoney != null ? originalEntity.waterElectricityMoney.name : "");
        target.setChangeMaterial(originalEntity.changeMaterial);
        target.setAgreementContent(originalEntity.agreementContent);
        target.setChangeContent(originalEntity.changeContent);
        target.setMaterialComplete(originalEntity.materialComplete);
        target.setWorkOnTime(originalEntity.workOnTime);
        target.setName(originalEntity.name);
        target.setWorkOnTimeExplain(originalEntity.workOnTimeExplain);
        target.setIsCompensate(originalEntity.isCompensate);
        target.setCompensateNo(originalEntity.compensateNo);
        target.setIsQuality(originalEntity.isQuality);
        target.setSecondPartyConclusion(originalEntity.secondPartyConclusion);
        target.setFirstPartOperatorOpinion(originalEntity.firstPartOperatorOpinion);
        target.setFirstPartManagerOpinion(originalEntity.firstPartManagerOpinion);
        target.setStatus(originalEntity.status);
        return target;
    }
}
