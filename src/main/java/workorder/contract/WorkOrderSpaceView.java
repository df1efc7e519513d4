/*
 * View callbacks, on top of WorkOrderHintView, for what the save flow loads about a space: project
 * parameters, members, relations, enclosure, full name and extra info.
 */
package workorder.contract;

import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.bean.ProjectParameterByIdEntity;
import com.galnodor.workorder.api.bean.WorkOrderExtraInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderMemberEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpaceFullNameByEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpaceOrProjectEnclosureEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpaceOrProjectRelaEntity;

import java.util.List;

public interface WorkOrderSpaceView extends WorkOrderHintView{

    /**
     * Unlike the other callbacks here, this one gets the wrapped response instead of the bare
     * entity, so the view also sees the wrapper.
     */
    void showProjectParameters(ResponseObjectEntity<List<ProjectParameterByIdEntity>> entity);

    void showMembers(List<WorkOrderMemberEntity> lists);

    void showSpaceRelation(WorkOrderSpaceOrProjectRelaEntity entity);

    void showEnclosure(WorkOrderSpaceOrProjectEnclosureEntity entity);

    void showSpaceFullName(WorkOrderSpaceFullNameByEntity entity);

    /**
     * 显示户室附加属性
     * @param entity
     */
    void showExtraInfo(WorkOrderExtraInfoEntity entity);
}
