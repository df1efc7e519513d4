/*
 * Receives the arrears reason category list as the base request result. It adds an empty callback
 * that takes no arguments and a separate callback for description results.
 */
package payment.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.payment.api.entity.ArrearsReasonEntity;
import com.galnodor.payment.api.entity.QueryArrearsReasonEntity;

import java.util.List;

/**
 * 催缴原因类别查询页面的回调
 */
public interface ArrearsReasonView extends BaseRequestView<List<ArrearsReasonEntity>> {

    void onArrearsReasonEmpty();
    void onArrearsReasonDescLoaded(List<QueryArrearsReasonEntity> description);
}
