/*
 * View contract for a question-type picker, which receives top-level and child type lists and can
 * be told to hide the types or to show an empty state.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;

import java.util.List;

public interface QuestionTypeView extends BaseRequestView {

    /**
     * 展示问题类别列表
     *
     * @param workOrderQuestionTypeList List<WorkOrderQuestionTypeEntity>
     */
    void showQuestionTypeList(List<WorkOrderQuestionTypeEntity> workOrderQuestionTypeList);

    /**
     * 展示子问题类别列表
     *
     * @param repairsTypeList List<WorkOrderQuestionTypeEntity>
     */
    void showChildQuestionTypes(List<WorkOrderQuestionTypeEntity> repairsTypeList);

    /**
     * 隐藏问题类别
     */
    void hideQuestionTypes();

    /**
     * Takes no list, unlike the two show methods above.
     */
    void showQuestionTypesEmpty();
}
