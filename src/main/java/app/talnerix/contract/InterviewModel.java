/*
 * Model contract for editing a visit record. It loads the editable info, uploads audio, resolves
 * an OSS recording URL and submits the edited record. Uploads and OSS calls take strings or string
 * maps, while submission takes a dedicated parameter entity rather than a map.
 */
package app.talnerix.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.moudule_butler_task.entity.TaskInterviewInfoEntity;
import com.galnodor.moudule_butler_task.entity.TaskInterviewInfoEntityp;
import com.galnodor.workorder.api.bean.OSSPolicy;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Description: Model 接口 走访记录
 */
public interface InterviewModel extends BaseModel {

    Observable<ResponseObjectEntity<String>> uploadAudio(Map<String, String> body);

    /**
     * 获取走访编辑详情
     *
     * @param body 请求参数
     */
    Observable<ResponseObjectEntity<TaskInterviewInfoEntity>> getInterviewInfo(Map<String, Object> body);

    /**
     * 编辑走访记录
     *
     * @param params 请求参数
     */
    Observable<ResponseObjectEntity<Object>> submitInterviewInfo(TaskInterviewInfoEntityp params);

    /**
     * 获取OSS 录音地址
     *
     * @param params 请求参数
     */
    Observable<ResponseObjectEntity<Object>> getOSSAudioUrl(String params);

    /**
     * Fetches the OSS upload policy that belongs to the given business code.
     */
    Observable<ResponseObjectEntity<OSSPolicy>> getOSSPolicy(String businessCode);
}
