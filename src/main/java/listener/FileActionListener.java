package listener;

import com.galnodor.staff.bean.plan.PlanNodeDetail;

/** The file actions of a plan node's outcome files: upload one, download or delete an uploaded one. */
public interface FileActionListener {
    void uploadOutcomeFile(PlanNodeDetail.OutcomeFileListItem item, int position);

    void downloadFile(PlanNodeDetail.OutcomeFileListItem.FileVOList file, String outcomeId, int position);

    void deleteOutcomeFile(PlanNodeDetail.OutcomeFileListItem.FileVOList file, String outcomeId, int position);
}
