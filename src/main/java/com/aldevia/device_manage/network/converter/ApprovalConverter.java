/*
 * Maps an ApprovalInfo into the UI-side Approval model. Plain fields are copied straight across,
 * the three timestamp fields become display strings through DateUtil, and the nested role and
 * detail lists are rebuilt as Approval's own inner types. As an EntityConverter subclass, it can
 * be registered in and fetched from that class's static registry. convert dereferences its input
 * immediately, so the input must not be null.
 */
package com.aldevia.device_manage.network.converter;

import com.aldevia.device_manage.network.model.ApprovalInfo;
import com.aldevia.device_manage.ui.approval.model.Approval;
import com.aldevia.device_manage.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class ApprovalConverter extends EntityConverter<ApprovalInfo, Approval> {
    @Override
    public Approval convert(ApprovalInfo baseApprovalInfo) {
        Approval approval = new Approval();
        approval.setId(baseApprovalInfo.id);
        approval.setTitle(baseApprovalInfo.title);
        approval.setCreateBy(baseApprovalInfo.createBy);
        approval.setCreateByName(baseApprovalInfo.createByName);
        // A null createTime becomes an empty string, not null. A non-null value goes to
        // DateUtil.getStringByFormat with FORMAT_yyyy_MM_dd_T_HH_mm_ss_SSS_Z as the source pattern
        // and FORMAT_yyyy_MM_dd_HH_mm_ss as the target pattern.
        approval.setCreateTime(
                baseApprovalInfo.createTime == null
                        ? ""
                        : DateUtil.getStringByFormat(
                                baseApprovalInfo.createTime,
                                DateUtil.FORMAT_yyyy_MM_dd_T_HH_mm_ss_SSS_Z,
                                DateUtil.FORMAT_yyyy_MM_dd_HH_mm_ss));
        approval.setFinishTime(
                baseApprovalInfo.finishTime == null
                        ? ""
                        : DateUtil.getStringByFormat(
                                baseApprovalInfo.finishTime,
                                DateUtil.FORMAT_yyyy_MM_dd_T_HH_mm_ss_SSS_Z,
                                DateUtil.FORMAT_yyyy_MM_dd_HH_mm_ss));
        approval.setProjectId(baseApprovalInfo.projectId);
        approval.setProjectName(baseApprovalInfo.projectName);
        approval.setRefId(baseApprovalInfo.refId);
        approval.setRemark(baseApprovalInfo.remark);
        approval.setStatus(baseApprovalInfo.status);
        approval.setType(baseApprovalInfo.type);
        approval.setUpdateBy(baseApprovalInfo.updateBy);
        // Follows the same null-to-empty rule and the same pattern pair as createTime and
        // finishTime, with the condition written the other way round; keep all three in step if
        // the display pattern changes.
        approval.setUpdateTime(
                baseApprovalInfo.updateTime != null
                        ? DateUtil.getStringByFormat(
                                baseApprovalInfo.updateTime,
                                DateUtil.FORMAT_yyyy_MM_dd_T_HH_mm_ss_SSS_Z,
                                DateUtil.FORMAT_yyyy_MM_dd_HH_mm_ss
                        )
                        : ""
        );
        approval.setVersion(baseApprovalInfo.version);

        // The converter always passes a list here: a null approvalRoles yields an empty list, and
        // otherwise each role keeps its id, name and level in source order.
        List<Approval.ApprovalRole> approvalRoleList = new ArrayList<>();
        if (baseApprovalInfo.approvalRoles != null) {
            for (ApprovalInfo.ApprovalRole approvalRole : baseApprovalInfo.approvalRoles) {
                approvalRoleList.add(
                        new Approval.ApprovalRole(
                                approvalRole.id,
                                approvalRole.name,
                                approvalRole.level
                        )
                );
            }
        }
        approval.setApprovalRoles(approvalRoleList);

        // Details follow the same empty-list rule. approvalTime is copied unchanged, unlike the
        // top-level timestamps, so it keeps the source's format.
        List<Approval.ApprovalDetail> approvalDetailList = new ArrayList<>();
        if (baseApprovalInfo.approvalDetails != null) {
            for (ApprovalInfo.ApprovalDetail approvalDetail : baseApprovalInfo.approvalDetails) {
                approvalDetailList.add(
                        new Approval.ApprovalDetail(
                                approvalDetail.approvalBy,
                                approvalDetail.approvalByName,
                                approvalDetail.approvalTime,
                                approvalDetail.approvalLevel,
                                approvalDetail.remark
                        )
                );
            }
        }
        approval.setApprovalDetails(approvalDetailList);
        return approval;
    }
}
