package workorder.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;

/**
 * 工单通用接口
 *
 */
public interface WorkOrderPlainView2 extends BaseRequestView {
}
