/*
 * Maps each InterviewModel method onto one ManageApi call and returns that call's Observable,
 * passing the argument through; no state is kept between calls. getInterviewInfo is served by
 * addTaskExecInterview. submitInterviewInfo is served by saveTaskExecInterviewRecord, which takes
 * the whole TaskInterviewInfoEntityp object rather than a map.
 */
package app.talnerix.repository;

import app.api.ManageApi;
import app.talnerix.contract.InterviewModel;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.moudule_butler_task.entity.TaskInterviewInfoEntity;
import com.galnodor.moudule_butler_task.entity.TaskInterviewInfoEntityp;
import com.galnodor.workorder.api.bean.OSSPolicy;

import io.reactivex.Observable;

import java.util.Map;

public class TaskInterviewRepository implements InterviewModel {
    /**
     * 查询任务
     *
     * @param param 提交参数
     */
    @Override
    public Observable<ResponseObjectEntity<TaskInterviewInfoEntity>> getInterviewInfo(Map<String, Object> param) {
        return NetService.getInstance().getApi(ManageApi.class).addTaskExecInterview(param);
    }

    /**
     * 保存任务结果
     *
     * @param param 提交参数
     */
    @Override
    public Observable<ResponseObjectEntity<Object>> submitInterviewInfo(TaskInterviewInfoEntityp param) {
        return NetService.getInstance().getApi(ManageApi.class).saveTaskExecInterviewRecord(param);
    }

    /**
     * 获取OSS上传参数
     *
     * @param param 提交参数
     */
    @Override
    public Observable<ResponseObjectEntity<OSSPolicy>> getOSSPolicy(String param) {
        return NetService.getInstance().getApi(ManageApi.class).getOSSPolicy(param);
    }


    /**
     * Audio goes through the same uploadImage call that UploadRepository uses for records, with
     * its fields given as a string map.
     */
    @Override
    public Observable<ResponseObjectEntity<String>> uploadAudio(Map<String, String> params) {
        return NetService.getInstance().getApi(ManageApi.class).uploadImage(params);
    }

    /**
     * 获取OSS录音播放地址
     *
     * @param param 资源id
     */
    @Override
    public Observable<ResponseObjectEntity<Object>> getOSSAudioUrl(String param) {
        // The payload is typed Object, so callers must cast or inspect it themselves.
        return NetService.getInstance().getApi(ManageApi.class).getOSSAudioUrl(param);
    }
}
