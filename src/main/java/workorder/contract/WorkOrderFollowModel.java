/*
 * Declares model requests for following up a work order, and each takes a parameter map. They
 * cover question type records, the work order detail, a basic-info update and the follow
 * submission. Because it extends OssFileModel, implementers must also provide that interface's
 * requests.
 */
package workorder.contract;

import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;

import io.reactivex.Observable;

import java.util.Map;

public interface WorkOrderFollowModel extends OssFileModel {
    Observable<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderQuestionTypeEntity>>> getQuestionTypeRecords(Map<String, Object> map);

    Observable<ResponseObjectEntity<WorkOrderDetailEntity>> getWorkOrderDetail(Map<String, Object> map);

    Observable<ResponseObjectEntity<Object>> updateWorkOrderBasic(Map<String, Object> map);

    Observable<ResponseObjectEntity<Object>> workOrderFollow(Map<String, Object> map);
}
