/*
 * Handles InterviewUploadModel's two calls: uploadRecord passes a string map to ManageApi's
 * uploadImage and yields a String result, while saveRecord passes an Object-valued map to
 * completeSupervisionRecord.
 */
package app.talnerix.repository;

import app.api.ManageApi;
import app.talnerix.contract.InterviewUploadModel;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;

import io.reactivex.Observable;

import java.util.Map;

public class UploadRepository implements InterviewUploadModel {

    @Override
    public Observable<ResponseObjectEntity<String>> uploadRecord(Map<String, String> params) {
        // The same call backs TaskInterviewRepository.uploadAudio.
        return NetService.getInstance().getApi(ManageApi.class).uploadImage(params);
    }

    @Override
    public Observable<ResponseObjectEntity<Object>> saveRecord(Map<String, Object> params) {
        return NetService.getInstance().getApi(ManageApi.class).completeSupervisionRecord(params);
    }

}
