/*
 * Builds on the image upload model contract with a record upload that returns a string and a
 * record save that takes an object map.
 */
package app.talnerix.contract;

import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;

import io.reactivex.Observable;

import java.util.Map;

public interface InterviewUploadModel extends ImageUploadModel {

    Observable<ResponseObjectEntity<String>> uploadRecord(Map<String, String> body);

    /**
     * 保存记录
     */
    Observable<ResponseObjectEntity<Object>> saveRecord(Map<String, Object> body);
}
