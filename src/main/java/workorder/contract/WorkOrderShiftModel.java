/*
 * Model contract for transferring orders, with separate transfer calls for ordinary and estate
 * orders and two space lookups by id.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpaceOrProjectEnclosureEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpaceOrProjectRelaEntity;

import io.reactivex.Observable;

import java.util.Map;

/**
 * The two lookups have the same signatures as in WorkOrderSaveService, and their result types are
 * the ones WorkOrderShiftView's showEnclosure and showSpaceRelation take.
 */
public interface WorkOrderShiftModel extends BaseModel{

    //工单转移
    Observable<ResponseObjectEntity<Object>> workOrderShift(Map<String, Object> param);

    //地址，楼盘，片区类型，位置，名称
    Observable<ResponseObjectEntity<WorkOrderSpaceOrProjectEnclosureEntity>> getSpaceOrEnclosureBySpaceId(String spaceId);

    //户室，楼盘数据
    Observable<ResponseObjectEntity<WorkOrderSpaceOrProjectRelaEntity>> getSpaceOrProjectRelaBySpaceId(String spaceId);

    //公区转移
    Observable<ResponseObjectEntity<Object>> estateWorkOrderShift(Map<String, Object> param);
}
