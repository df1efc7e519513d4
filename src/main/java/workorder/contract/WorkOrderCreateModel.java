/*
 * Model contract for creating work orders: it fetches question types and pre-file properties,
 * sends a materials request, and logs in.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.bean.DJLoginModel;
import com.galnodor.workorder.api.bean.WorkOrderPreFileEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface WorkOrderCreateModel extends BaseModel {

    Observable<ResponseObjectEntity<List<WorkOrderQuestionTypeEntity>>> getQuestionTypes(Map<String, Object> params);

    Observable<ResponseObjectEntity<WorkOrderPreFileEntity>> getWorkOrderPreFileProps(Map<String, Object> params);

    /**
     * Unlike the map-based calls, this one takes a ready okhttp RequestBody and returns the login
     * model without a ResponseObjectEntity wrapper.
     */
    Observable<DJLoginModel> loginWithBody(RequestBody body);

    /**
     * 领取耗材
     *
     * @return
     */
    Observable<ResponseObjectEntity<Object>> receiveMaterials(Map<String, Object> params);
}
