package workorder.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;

/**
 * 工单超时接口
 *
 */
public interface WorkOrderWarningView extends BaseRequestView {
    /**
     * 展示警告消息
     *
     * @param errorMessage 错误信息
     */
    void showWarning(String errorMessage);
}
