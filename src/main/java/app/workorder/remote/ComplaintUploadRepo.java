/*
 * Implements the work-order finish contract by passing each call's arguments unchanged to the
 * matching WorkOrderApi request and returning that request's Observable. The class holds no
 * fields, so every call fetches the API object from the NetService singleton anew and nothing is
 * cached between calls.
 */
package app.workorder.remote;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.WorkOrderApi;
import com.galnodor.workorder.api.bean.OSSPolicy;

import io.reactivex.Observable;

import java.util.Map;

import workorder.contract.WorkOrderFinishModel;

public class ComplaintUploadRepo implements WorkOrderFinishModel {
    /**
     * The finish step goes to the complainUpload endpoint rather than to one named for finishing;
     * the param map is passed through exactly as given.
     */
    @Override
    public Observable<ResponseObjectEntity<Object>> finishWorkOrder(Map<String, Object> param) {
        return NetService.getInstance().getApi(WorkOrderApi.class).complainUpload(param);
    }

    @Override
    public Observable<ResponseObjectEntity<Object>> confirmFinish(Map<String, Object> param) {
        return NetService.getInstance().getApi(WorkOrderApi.class).confirmFinish(param);
    }

    @Override
    public Observable<ResponseObjectEntity<Object>> getOSSAudioUrl(String fileId) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getOSSAudioUrl(fileId);
    }

    @Override
    public Observable<ResponseObjectEntity<OSSPolicy>> getOSSPolicy(String bizTypeCode) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getOSSPolicy(bizTypeCode);
    }
}
