/*
 * Supports closing a work order. It submits the close, loads first-level members by organisation
 * chain and reads the project configuration, each by forwarding the params map to the WorkOrderApi
 * from NetService.
 */
package app.workorder.remote;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.WorkOrderApi;
import com.galnodor.workorder.api.bean.ApprovalTemplateBean;
import com.galnodor.workorder.api.bean.MembersByOrgChainBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import workorder.contract.WorkOrderSubmitModel;

/**
 * describe : 工单关闭
 */
public class WorkOrderCloseRepository implements WorkOrderSubmitModel {
    /**
     * Returns an untyped Object body.
     */
    @Override
    public Observable<ResponseObjectEntity<Object>> workOrderCloseSubmit(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).workOrderCloseSubmit(params);
    }

    /**
     * Members arrive as a plain List of MembersByOrgChainBean.
     */
    @Override
    public Observable<ResponseObjectEntity<List<MembersByOrgChainBean>>> getFirstMembersByOrgChain(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getFirstMembersByOrgChain(params);
    }

    /**
     * Uses the same getProjectConfig endpoint as ProjectConfigRepository and returns an
     * ApprovalTemplateBean.
     */
    @Override
    public Observable<ResponseObjectEntity<ApprovalTemplateBean>> getProjectConfig(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getProjectConfig(params);
    }

}
