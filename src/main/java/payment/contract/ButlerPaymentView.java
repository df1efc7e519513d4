/*
 * Callbacks for the butler payment screen. The base request result type, CallBillEntity, matches
 * the payload of queryCallBill in ButlerPaymentModel.
 */
package payment.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.payment.api.entity.CallBillEntity;
import com.galnodor.payment.api.entity.DiscountComputeEntity;
import com.galnodor.payment.api.entity.DiscountMaxAmountEntity;
import com.galnodor.payment.api.entity.DiscountRulerEntity;
import com.galnodor.payment.api.entity.GoCallPayEntity;
import com.galnodor.payment.api.entity.MonthListModel;

import java.util.List;

public interface ButlerPaymentView extends BaseRequestView<CallBillEntity> {
    /**
     * Receives the advance payment list together with a separate total element count that the
     * caller supplies.
     */
    void onAdvancePaymentLoaded(List<CallBillEntity.ObjectsEntity.AdvancePaymentEntity> data, int totalElements);

    void onGoCallPaySuccess(GoCallPayEntity data);

    /**
     * This callback, like the other discount callbacks and onSmartPosPaid, receives the whole
     * ResponseObjectEntity wrapper rather than the unwrapped payload that onGoCallPaySuccess gets.
     */
    void onDiscountRulerLoaded(ResponseObjectEntity<DiscountRulerEntity> data);

    void onMonthLoaded(MonthListModel data);

    void onDiscountComputed(ResponseObjectEntity<DiscountComputeEntity> data);

    void onDiscountMaxAmountLoaded(ResponseObjectEntity<DiscountMaxAmountEntity> data);

    void onOrderCanceled();
    
    void showFailure(String msg);

    void showSuccess(String msg);

    void hideLoading();

    void showWarning(String msg);

    void onSmartPosPaid(ResponseObjectEntity<GoCallPayEntity> data);

    void onSmartPosCancelled();

}
