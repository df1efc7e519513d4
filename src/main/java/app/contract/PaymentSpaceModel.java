/*
 * Declares two requests. Each takes a parameter map and returns an RxJava Observable: one gives a
 * single space record in an object response, the other a list of fee-type entries in an array
 * response.
 */
package app.contract;

import com.galnodor.common.oldarch.network.entity.ResponseArrayEntity;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.moudule_butler_task.entity.PaymentDetailTypeEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpSpaceEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * A room's space record and its unpaid fees by type.
 */
public interface PaymentSpaceModel {
    Observable<ResponseObjectEntity<WorkOrderSpSpaceEntity>> getBdSpSpace(Map<String, Object> params);

    Observable<ResponseArrayEntity<List<PaymentDetailTypeEntity>>> getPaymentTypeList(Map<String, Object> params);
}
