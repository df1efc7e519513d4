/*
 * View callbacks for final payment details: a list of entities and a list of key-value rows.
 */
package app.payment.mvp;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.payment.api.entity.PaymentDetailFinalEntity;

import java.util.List;

public interface PaymentFinalView extends BaseRequestView {
    void showPaymentDetailFinalList(List<PaymentDetailFinalEntity> dataList);

    void showFinalKeyValues(List<KeyValueEntity> keyValueEntityList);
}
