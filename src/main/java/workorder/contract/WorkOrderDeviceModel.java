/*
 * Model contract for device-fault work orders: it reads question types, device fault detail and
 * order detail, and sends basic updates, fault updates, seckill and confirmation as parameter
 * maps. Every write call returns an untyped ResponseObjectEntity, so the caller learns the outcome
 * only from the wrapper.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderDvcDeviceEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface WorkOrderDeviceModel extends BaseModel {

    /**
     * Same signature as getQuestionTypes in WorkOrderCreateModel and WorkOrderMyListModel.
     */
    Observable<ResponseObjectEntity<List<WorkOrderQuestionTypeEntity>>> getQuestionTypes(Map<String, Object> params);
    /**
     * 获取设备故障详情
     *
     * @param params
     * @return
     */
    Observable<ResponseObjectEntity<WorkOrderDvcDeviceEntity>> getBdDvcDevice(Map<String, Object> params);

    /**
     * 工单详情
     *
     * @param params
     * @return
     */
    Observable<ResponseObjectEntity<WorkOrderDetailEntity>> getWorkOrderDetail(Map<String, Object> params);

    /**
     * 更改工单基本属性
     *
     * @param params
     * @return
     */
    Observable<ResponseObjectEntity<Object>> updateWorkOrderBasic(Map<String, Object> params);

    /**
     * 工单列表中秒杀
     *
     * @param params
     * @return
     */
    Observable<ResponseObjectEntity<Object>> seckill(Map<String, Object> params);

    // 更改设备属性
    Observable<ResponseObjectEntity<Object>> updateDeviceFaultDetails(Map<String, Object> params);

    /**
     * 提交确认结果
     *
     * @param params
     * @return
     */
    Observable<ResponseObjectEntity<Object>> workOrderConfirmation(Map<String, Object> params);

}
