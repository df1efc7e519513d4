/*
 * View contract that receives lists of note and hint messages.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;

import java.util.List;

/**
 * 工单审批接口
 *
 */
public interface WorkOrderHintView extends BaseRequestView {
    /**
     * 展示工单提示
     *
     * @param messages List<String>
     */
    void showNotes(List<String> messages);

    /**
     * The default body is empty, so implementers override it only if they display hints.
     */
    default void showHints(List<String> messages) {

    }
}
