/*
 * Declares the calls behind the collection SMS screen: aging call detail and batch SMS check
 * queries, area lookup by butler account, grid and building lookups, SMS sending and a payment
 * status check.
 */
package payment.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.payment.api.entity.BatchCallEntity;
import com.galnodor.payment.api.entity.BuildingEntity;
import com.galnodor.payment.api.entity.ButlerSmsBatchCheckEntity;
import com.galnodor.payment.api.entity.GridEntity;
import com.galnodor.payment.api.entity.ProjectEntity;
import com.galnodor.payment.api.entity.SendSmsEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface CollectionSmsModel extends BaseModel {


    Observable<ResponseObjectEntity<List<BatchCallEntity>>> queryAgingCallDetail(Map<String, Object> param);

    Observable<ResponseObjectEntity<List<ProjectEntity>>> queryAreaByButler(String butlerAccount);

    /**
     * Unlike the other calls, this emits SendSmsEntity directly without the ResponseObjectEntity
     * wrapper, the same as in SendSmsModel.
     */
    Observable<SendSmsEntity> sendSms(Map<String, Object> param);//发送短信

    Observable<ResponseObjectEntity<String>> checkPaymentStatus(String resourceId);//检查当前交易缴费状态

    Observable<ResponseObjectEntity<List<ButlerSmsBatchCheckEntity>>> butlerSmsBatchCheck(Map<String, Object> param);

    /**
     * Here and in queryGridInfo, the two String parameters are positional, so swapping them still
     * compiles.
     */
    Observable<ResponseObjectEntity<List<BuildingEntity>>> queryBuildingByGrid(String text, String projectID);

    Observable<ResponseObjectEntity<List<GridEntity>>> queryGridInfo(String areaId, String projectId);
}
