/*
 * Supplies the payment-manager model with the butler's area list and a combined call-indicator and
 * aging-call summary. Each method forwards to NewPaymentApi from the NetService singleton, with no
 * timeout.
 */
package app.payment.remote2;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.payment.api.NewPaymentApi;
import com.galnodor.payment.api.entity.PaymentManagerEntity;
import com.galnodor.payment.api.entity.ProjectEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import payment.contract.PaymentManagerModel;

public class ProjectAreaApi implements PaymentManagerModel {
    @Override
    public Observable<ResponseObjectEntity<List<ProjectEntity>>> queryAreaByButler(String memberStaffId) {
        return NetService.getInstance().getApi(NewPaymentApi.class).queryAreaByButler(memberStaffId);
    }

    @Override
    public Observable<ResponseObjectEntity<PaymentManagerEntity>> queryCallIndicatorAndAgingCallSum(Map<String, Object> map) {
        // Both figures come back together in one PaymentManagerEntity response.
        return NetService.getInstance().getApi(NewPaymentApi.class).queryCallIndicatorAndAgingCallSum(map);
    }
}
