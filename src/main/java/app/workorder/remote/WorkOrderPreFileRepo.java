/*
 * Supplies the WorkOrderCreateModel contract: question types, pre-file properties, a login call
 * and receiveMaterials. Each is forwarded unchanged to WorkOrderApi through the NetService
 * singleton, and the Observable is returned as is.
 */
package app.workorder.remote;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.WorkOrderApi;
import com.galnodor.workorder.api.bean.DJLoginModel;
import com.galnodor.workorder.api.bean.WorkOrderPreFileEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import workorder.contract.WorkOrderCreateModel;

public class WorkOrderPreFileRepo implements WorkOrderCreateModel {
    @Override
    public Observable<ResponseObjectEntity<List<WorkOrderQuestionTypeEntity>>> getQuestionTypes(Map<String, Object> param) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getList(param);
    }

    @Override
    public Observable<ResponseObjectEntity<WorkOrderPreFileEntity>> getWorkOrderPreFileProps(Map<String, Object> param) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getWorkOrderPreFileProps(param);
    }

    /**
     * The only method here that takes a prebuilt okhttp RequestBody and whose result,
     * DJLoginModel, is not wrapped in ResponseObjectEntity. The request goes to getHomeLoginData,
     * so the caller must build the body beforehand.
     */
    @Override
    public Observable<DJLoginModel> loginWithBody(RequestBody body) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getHomeLoginData(body);
    }

    @Override
    public Observable<ResponseObjectEntity<Object>> receiveMaterials(Map<String, Object> param) {
        return NetService.getInstance().getApi(WorkOrderApi.class).receiveMaterials(param);
    }
}
