/*
 * Implements the collection-SMS model, which covers areas, grids, buildings, SMS batch checks,
 * sending SMS, payment status and aging-call details. Each method fetches NewPaymentApi from the
 * NetService singleton and returns the Observable unsubscribed. The batch check and sendSms both
 * carry a 600-second RxJava timeout that ends the stream with a TimeoutException. The other calls
 * have no limit added.
 */
package app.payment.remote2;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.payment.api.NewPaymentApi;
import com.galnodor.payment.api.entity.BatchCallEntity;
import com.galnodor.payment.api.entity.BuildingEntity;
import com.galnodor.payment.api.entity.ButlerSmsBatchCheckEntity;
import com.galnodor.payment.api.entity.GridEntity;
import com.galnodor.payment.api.entity.ProjectEntity;
import com.galnodor.payment.api.entity.SendSmsEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import payment.contract.CollectionSmsModel;

public class GridInfoApi implements CollectionSmsModel {

    @Override
    public Observable<ResponseObjectEntity<List<ButlerSmsBatchCheckEntity>>> butlerSmsBatchCheck(Map<String, Object> map) {
        return NetService.getInstance().getApi(NewPaymentApi.class).butlerSmsBatchCheck(map)
                .timeout(600L,TimeUnit.SECONDS);
    }

    @Override
    public Observable<ResponseObjectEntity<String>> checkPaymentStatus(String orderId) {
        // Only the order id is sent, and the status comes back as a plain string in the response
        // wrapper.
        return NetService.getInstance().getApi(NewPaymentApi.class).checkPaymentStatus(orderId);
    }

    @Override
    public Observable<ResponseObjectEntity<List<BatchCallEntity>>> queryAgingCallDetail(Map<String, Object> map) {
        return NetService.getInstance().getApi(NewPaymentApi.class).queryAgingCallDetail(map);
    }

    @Override
    public Observable<ResponseObjectEntity<List<ProjectEntity>>> queryAreaByButler(String memberAndStaffId) {
        // The same endpoint backs ProjectAreaApi.queryAreaByButler.
        return NetService.getInstance().getApi(NewPaymentApi.class).queryAreaByButler(memberAndStaffId);
    }

    @Override
    public Observable<ResponseObjectEntity<List<BuildingEntity>>> queryBuildingByGrid(String propertyCode, String projectCode) {
        // the API takes the two arguments in reverse order
        return NetService.getInstance().getApi(NewPaymentApi.class).queryBuildingByGrid(projectCode, propertyCode);
    }

    @Override
    public Observable<ResponseObjectEntity<List<GridEntity>>> queryGridInfo(String residenceId, String memberAndStaffId) {
        // The residence id and the member-staff id are passed in the order they are received.
        return NetService.getInstance().getApi(NewPaymentApi.class).queryGridInfo(residenceId,memberAndStaffId);
    }

    @Override
    public Observable<SendSmsEntity> sendSms(Map<String, Object> map) {
        // Unlike the other calls, sendSms yields a bare SendSmsEntity with no ResponseObjectEntity
        // wrapper.
        return NetService.getInstance().getApi(NewPaymentApi.class).sendSms(map)
                .timeout(600L,TimeUnit.SECONDS);
    }
}
