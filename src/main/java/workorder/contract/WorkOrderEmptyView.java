package workorder.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;

/**
 * 工单完成接口
 *
 */
public interface WorkOrderEmptyView extends BaseRequestView {
}
