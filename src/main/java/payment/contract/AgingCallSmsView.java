/*
 * Callback contract that pairs the base request result, a BatchCallEntity list, with a separate
 * callback for batch SMS check results.
 */
package payment.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.payment.api.entity.BatchCallEntity;
import com.galnodor.payment.api.entity.ButlerSmsBatchCheckEntity;

import java.util.List;

/**
 * 单月催缴短信页面
 */
public interface AgingCallSmsView extends BaseRequestView<List<BatchCallEntity>>{
    void onSmsBatchChecked(List<ButlerSmsBatchCheckEntity> data);
}
