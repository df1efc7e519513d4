/*
 * View callbacks for a bill: its entity, the bill as key-value rows, and a separate callback for
 * the empty case.
 */
package app.payment.mvp;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.payment.api.entity.PaymentDetailBillEntity;

import java.util.List;

public interface PaymentDetailBillView extends BaseRequestView {
    void showPaymentDetailBill(PaymentDetailBillEntity data);

    void showBillKeyValues(List<KeyValueEntity> keyValueEntityList);

    void showBillEmpty();
}
