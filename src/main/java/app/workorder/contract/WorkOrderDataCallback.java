/*
 * View callback of the order dictionaries, each delivered as a list: report sources, question
 * types for a given tag, and top-level question types.
 */
package app.workorder.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;
import com.galnodor.workorder.api.bean.WorkOrderReportSourceEntity;

import java.util.List;

/** What the dictionary download hears. */
public interface WorkOrderDataCallback extends BaseRequestView {
    void onReportSourceLoaded(List<WorkOrderReportSourceEntity> reportSources);

    void onQuestionTypeLoaded(String tag, List<WorkOrderQuestionTypeEntity> questionTypeList);

    void onTopQuestionTypesLoaded(List<WorkOrderQuestionTypeEntity> questionTypes);
}
