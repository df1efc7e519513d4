package workorder.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.workorder.api.bean.ApprovalTemplateBean;
import com.galnodor.workorder.api.bean.MembersByOrgChainBean;

import java.util.List;

/**
 * 选择审批人界面
 *
 */
public interface WorkOrderApprovalView extends BaseRequestView {
    /**
     * 显示审批模板
     *
     * @param approvalTemplateBean ApprovalTemplateBean
     */
    void showApprovalTemplate(ApprovalTemplateBean approvalTemplateBean);

    /**
     * 显示第一步可选成员成员
     *
     * @param membersByOrgChainBeans List<MembersByOrgChainBean>
     */
    void showAssignableMembers(List<MembersByOrgChainBean> membersByOrgChainBeans);

    /**
     * 显示第二步成员
     *
     * @param membersByOrgChainBeans List<MembersByOrgChainBean>
     */
    void showNextMembers(List<MembersByOrgChainBean> membersByOrgChainBeans);

    /**
     * 显示成员
     *
     * @param membersByOrgChainBeans List<MembersByOrgChainBean>
     */
    void showMembers(List<MembersByOrgChainBean> membersByOrgChainBeans);

    /**
     * Reports a close submitted with success. Takes a plain message string, so callers pass text
     * rather than a response entity or throwable.
     */
    void showCloseSubmitted(String message);
}
