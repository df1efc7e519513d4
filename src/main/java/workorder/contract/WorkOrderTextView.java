package workorder.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;

/**
 * 工单协助接口
 *
 */
public interface WorkOrderTextView extends BaseRequestView {
    /**
     * 显示信息
     *
     * @param message String
     */
    void showTextMessage(String message);
}
