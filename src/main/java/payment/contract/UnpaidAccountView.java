/*
 * Receives unpaid accounts as the base result, arrears reasons through their own callback, and an
 * error payload of type Object through onUnpaidAccountError.
 */
package payment.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.payment.api.entity.ArrearsReasonEntity;
import com.galnodor.payment.api.entity.UnpaidAccountEntity;

import java.util.List;

/**
 * @function 为欠款账户页面定义消息通知方法
 */
public interface UnpaidAccountView extends BaseRequestView<List<UnpaidAccountEntity>> {
    void onArrearsReasonLoaded(List<ArrearsReasonEntity> data);
    void onUnpaidAccountError(Object data);
}
