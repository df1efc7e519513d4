package workorder.contract;

import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;

import java.util.List;

/**
 * 问题类型接口
 *
 */
public interface WorkOrderDetailTypeView extends WorkOrderHintView {
    /**
     * 展示工单详情数据
     *
     * @param workOrderDetailEntity WorkOrderDetailEntity
     */
    void showDetail(WorkOrderDetailEntity workOrderDetailEntity);

    /**
     * 展示问题类型列表
     *
     * @param repairsTypeList List<WorkOrderQuestionTypeEntity>
     */
    void showQuestionTypeItems(List<WorkOrderQuestionTypeEntity> repairsTypeList);

    /**
     * 展示工单提示
     *
     * @param messages List<String>
     */
    @Override
    default void showHints(List<String> messages) {

    }
}
