/*
 * MVP view callbacks for the feedback screen. It receives the feedback list and node detail,
 * including a separate callback for a saved detail. Each agree, submit, save, reject, file and
 * delete action has its own success hook, and onUploadSuccess receives a url string.
 */
package plan;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.staff.bean.plan.PlanNodeDetail;
import com.galnodor.staff.bean.plan.PlanNodeFeedback;

import java.util.List;

public interface PlanFeedbackView extends BaseRequestView {
    void showFeedbackList(List<PlanNodeFeedback> planNodeFeedbacks);
    void showNodeDetail(PlanNodeDetail planNodeDetail);
    void showSavedNodeDetail(PlanNodeDetail planNodeDetail);

    void onAgreeSuccess();
    void onSubmitSuccess();
    void onSaveSuccess();
    void onFileListSaved();

    void onRejectSuccess();
    void onDeleteSuccess();

    void onUploadSuccess(String url);
}
