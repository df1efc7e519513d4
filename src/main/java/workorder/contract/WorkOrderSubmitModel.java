/*
 * Model contract with three requests: fetching the approval template, fetching first-step members
 * along the organisation chain, and submitting the close request; each takes a parameter map and
 * returns an RxJava Observable of a response entity.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.bean.ApprovalTemplateBean;
import com.galnodor.workorder.api.bean.MembersByOrgChainBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface WorkOrderSubmitModel extends BaseModel {
    /**
     * 获取审批模板
     */
    Observable<ResponseObjectEntity<ApprovalTemplateBean>> getProjectConfig(Map<String, Object> params);

    /**
     * 提交工单关单申请
     */
    Observable<ResponseObjectEntity<Object>> workOrderCloseSubmit(Map<String, Object> params);

    /**
     * 获取流程第一步成员列表
     */
    Observable<ResponseObjectEntity<List<MembersByOrgChainBean>>> getFirstMembersByOrgChain(Map<String, Object> params);

}
