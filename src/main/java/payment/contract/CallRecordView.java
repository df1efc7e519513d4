package payment.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.payment.api.entity.CallRecordEntity;

import java.util.List;

/**
 * 催缴记录页面
 */
public interface CallRecordView extends BaseRequestView<List<CallRecordEntity>> {

}
