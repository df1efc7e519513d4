/*
 * A view contract for a member's work orders. Because it extends MemberProjectView, it also
 * receives project lists and project messages. Seckill and confirmation results both arrive as a
 * String, and showWorkOrderList gets the whole records-wrapped response rather than a list.
 */
package workorder.contract;

import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderMyEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;

import java.util.List;

public interface WorkOrderMyView extends MemberProjectView {
    void showDetail(WorkOrderDetailEntity workOrderDetailEntity);

    void showSeckillSucceeded(String message);

    void showConfirmationSucceeded(String message);

    void showQuestionTypes(List<WorkOrderQuestionTypeEntity> list);

    void showWorkOrderList(ResponseObjectEntity<ResponseRecordsEntity<WorkOrderMyEntity>> responseObjectEntity);
}
