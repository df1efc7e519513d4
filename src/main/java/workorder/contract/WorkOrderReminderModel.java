/*
 * Model contract that loads organisation members by relation and sends reminders; both requests
 * take a parameter map, and the reminder answer has no typed payload.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.bean.WorkOrderMemberEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface WorkOrderReminderModel extends BaseModel{

    Observable<ResponseObjectEntity<List<WorkOrderMemberEntity>>> getBdOrgMemberListByOrgRela(Map<String, Object> params);

    Observable<ResponseObjectEntity<Object>> reminders(Map<String, Object> params);
}
