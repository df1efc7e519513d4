/*
 * Declares three model requests, each taking a parameter map. They read the ApprovalTemplateBean
 * config, read a work order detail, and update the config; the update returns an untyped Object
 * payload.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.bean.ApprovalTemplateBean;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;

import io.reactivex.Observable;

import java.util.Map;

public interface ProjectConfigModel extends BaseModel {
    Observable<ResponseObjectEntity<ApprovalTemplateBean>> getProjectConfig(Map<String, Object> map);

    Observable<ResponseObjectEntity<WorkOrderDetailEntity>> getWorkOrderDetail(Map<String, Object> map);

    Observable<ResponseObjectEntity<Object>> updateProjectConfig(Map<String, Object> map);
}
