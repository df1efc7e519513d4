/*
 * Callback for actions on a WorkOrderMyEntity item; every action except transfer receives the item
 * with an int position.
 */
package app.imagepicker;

import com.galnodor.workorder.api.bean.WorkOrderMyEntity;

public interface WorkOrderMyCallback {
    /**
     * Transfer gets a touchId and a url instead of a position.
     */
    void onTransfer(WorkOrderMyEntity item, int touchId, String url) ;
    void onFinish(WorkOrderMyEntity item, int position);
    void onConfirm(WorkOrderMyEntity item, int position);
    void onEvaluate(WorkOrderMyEntity item, int position);
    void onReply(WorkOrderMyEntity item, int position);
    void onReject(WorkOrderMyEntity item, int position);
    void onCancel(WorkOrderMyEntity item, int position);
    void onDelete(WorkOrderMyEntity item, int position);
    void onCheck(WorkOrderMyEntity item, int position);
    void onDetail(WorkOrderMyEntity item, int position);
    void onUrge(WorkOrderMyEntity item, int position);
}
