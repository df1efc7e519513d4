package app.workorder.remote;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.WorkOrderApi;
import com.galnodor.workorder.api.bean.OSSPolicy;

import io.reactivex.Observable;

import workorder.contract.OssStorageApi;

/**
 * describe : oss获取
 */
public class OssRepository implements OssStorageApi {
    /**
     * friendlyModuleCode is sent as a bare string. The audio URL call takes the uploaded file's id
     * instead.
     */
    @Override
    public Observable<ResponseObjectEntity<OSSPolicy>> getOSSPolicy(String friendlyModuleCode) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getOSSPolicy(friendlyModuleCode);
    }

    /**
     * The audio URL result is an untyped Object, so callers must cast or parse it themselves.
     */
    @Override
    public Observable<ResponseObjectEntity<Object>> getOSSAudioUrl(String fileId) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getOSSAudioUrl(fileId);
    }

}
