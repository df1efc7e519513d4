/*
 * MVP model contract for plan node feedback, and every call returns an RxJava Observable of the
 * server response. Node detail and feedback-list queries yield typed data. Save, submit, agree,
 * reject, file-list save and delete return a bare ResponseObjectEntity, so callers judge success
 * from that response alone. saveExecFileList takes a typed request instead of a map. upload sends
 * a multipart part with an extra RequestBody and yields a ResponseImageUpload.
 */
package plan;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.staff.bean.plan.PlanNodeDetail;
import com.galnodor.staff.bean.plan.PlanNodeFeedback;
import com.galnodor.staff.bean.plan.SaveExecFileListReq;
import com.galnodor.workorder.api.bean.ResponseImageUpload;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface PlanFeedbackModel extends BaseModel {
    Observable<ResponseObjectEntity<PlanNodeDetail>> selectNodeInfoById(@Body Map<String, Object> params);
    Observable<ResponseObjectEntity> saveExecFeedbackRecord(@Body Map<String, Object> params);
    Observable<ResponseObjectEntity<List<PlanNodeFeedback>>> getExecFeedbackListByNodeId(@Body Map<String, Object> params);
    Observable<ResponseObjectEntity> submitExecFeedbackRecord(@Body Map<String, Object> params);
    Observable<ResponseObjectEntity> updateExecNodeFeedbackAgree(@Body Map<String, Object> params);
    Observable<ResponseObjectEntity> updateExecNodeFeedbackRejected(@Body Map<String, Object> params);
    Observable<ResponseObjectEntity> saveExecFileList(SaveExecFileListReq request);
    Observable<ResponseObjectEntity> deleteExecFile(@Body Map<String, Object> params);
    Observable<ResponseObjectEntity<ResponseImageUpload>> upload(RequestBody body, MultipartBody.Part part);
}
