/*
 * Loads payment detail types for PaymentTypeModel from ManageApi's getPaymentTypeList.
 */
package app.talnerix.repository;

import app.api.ManageApi;
import app.talnerix.contract.PaymentTypeModel;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseArrayEntity;
import com.galnodor.moudule_butler_task.entity.PaymentDetailTypeEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class PaymentTypeRepository implements PaymentTypeModel {


    @Override
    public Observable<ResponseArrayEntity<List<PaymentDetailTypeEntity>>> getPaymentTypeList(Map<String, Object> param) {
        // This response is wrapped in ResponseArrayEntity, not ResponseObjectEntity; the parameter
        // map is forwarded as is.
        return NetService.getInstance().getApi(ManageApi.class).getPaymentTypeList(param);
    }
}
