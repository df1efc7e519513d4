/*
 * Declares two network calls. One fetches an audio URL by file id as an untyped Object, and the
 * other fetches an OSSPolicy for a given type.
 */
package workorder.contract;

import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.bean.OSSPolicy;

import io.reactivex.Observable;

public interface OssStorageApi {
    Observable<ResponseObjectEntity<Object>> getOSSAudioUrl(String fileId);

    Observable<ResponseObjectEntity<OSSPolicy>> getOSSPolicy(String type);
}
