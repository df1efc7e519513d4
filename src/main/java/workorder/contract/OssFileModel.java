package workorder.contract;

import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.bean.OSSPolicy;

import io.reactivex.Observable;

/**
 * Does not extend BaseModel, unlike the other models here; WorkOrderDetailModel gets these OSS
 * calls by extending it.
 */
public interface OssFileModel {
    /**
     * 获取oss访问的fileUrl
     *
     * @param filePath 文件路径
     * @return Observable<ResponseObjectEntity<Object>>
     */
    Observable<ResponseObjectEntity<Object>> getOSSAudioUrl(final String filePath);

    /**
     * 获取文件上传的OSSPolicy
     *
     * @param params 请求参数
     * @return Observable<ResponseObjectEntity<OSSPolicy>>
     */
    Observable<ResponseObjectEntity<OSSPolicy>> getOSSPolicy(String params);

}
