/*
 * The two requests go to different services, and each fetches its own API from NetService on every
 * call. Both pass the caller's map through and return the Observable unchanged. They do not depend
 * on each other, so callers may issue them in either order or together.
 */
package model;

import app.api.ManageApi;
import app.contract.PaymentSpaceModel;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseArrayEntity;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.moudule_butler_task.entity.PaymentDetailTypeEntity;
import com.galnodor.workorder.api.WorkOrderApi;
import com.galnodor.workorder.api.bean.WorkOrderSpSpaceEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * The customer document's room: its space record (work-order data service) and its unpaid fees
 * by type (payment service).
 */
public class WorkOrderSpaceModel implements PaymentSpaceModel {

    @Override
    public Observable<ResponseObjectEntity<WorkOrderSpSpaceEntity>> getBdSpSpace(Map<String, Object> params) {
        // The space record comes from the work-order API, not the customer service.
        return NetService.getInstance().getApi(WorkOrderApi.class).getBdSpSpace(params);
    }

    @Override
    public Observable<ResponseArrayEntity<List<PaymentDetailTypeEntity>>> getPaymentTypeList(Map<String, Object> params) {
        // Unpaid fees grouped by type, from the customer-service API.
        return NetService.getInstance().getApi(ManageApi.class).getPaymentTypeList(params);
    }
}
