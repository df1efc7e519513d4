package workorder.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 工单抄送回复
 */
public interface WorkOrderReplyModel  extends BaseModel {

    /**
     * 工单抄送回复
     */
    Observable<ResponseObjectEntity<Object>> workOrderReply(Map<String, Object> params);
}
