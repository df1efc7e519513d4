/*
 * View contract for editing a visit. It receives the visit info, uploaded URLs and audio info, and
 * is told when the visit is saved.
 */
package app.talnerix.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.moudule_butler_task.entity.TaskInterviewInfoEntity;

import java.util.List;

public interface InterviewView extends BaseRequestView<TaskInterviewInfoEntity> {

    void showUploadedUrls(List<String> urls);

    void showAudioInfo(TaskInterviewInfoEntity.AudioInfo audioInfo);

    void onInterviewSaved();
}
