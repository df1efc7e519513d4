package workorder.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;

import java.util.List;

/**
 * 问题类型列表接口
 *
 */
public interface QuestionTypeListView extends BaseRequestView {
    /**
     * 展示问题类型列表
     *
     * @param repairsTypeList List<WorkOrderQuestionTypeEntity>
     */
    void showQuestionTypeItems(List<WorkOrderQuestionTypeEntity> repairsTypeList);
}
