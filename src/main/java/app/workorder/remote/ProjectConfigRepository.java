/*
 * Holds three pass-through calls for project configuration and work order detail. Each forwards
 * its params map to the WorkOrderApi taken from NetService and returns the API's Observable as it
 * is. No state is kept between calls.
 */
package app.workorder.remote;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.WorkOrderApi;
import com.galnodor.workorder.api.bean.ApprovalTemplateBean;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;

import io.reactivex.Observable;

import java.util.Map;

import workorder.contract.ProjectConfigModel;

/**
 * describe : 项目配置
 */
public class ProjectConfigRepository implements ProjectConfigModel {
    /**
     * The configuration comes back as an ApprovalTemplateBean.
     */
    @Override
    public Observable<ResponseObjectEntity<ApprovalTemplateBean>> getProjectConfig(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getProjectConfig(params);
    }

    /**
     * Uses the same getWorkOrderDetail endpoint as the approval and work order pool repositories.
     */
    @Override
    public Observable<ResponseObjectEntity<WorkOrderDetailEntity>> getWorkOrderDetail(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getWorkOrderDetail(params);
    }

    @Override
    public Observable<ResponseObjectEntity<Object>> updateProjectConfig(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).workOrderCloseApprove(params);
    }
}
