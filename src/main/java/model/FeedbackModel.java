/*
 * Each method forwards its parameters to the plan service's API, fetched from NetService per call,
 * and returns the Observable for the caller to subscribe to. The only method that does more than
 * forward is upload. It reshapes the upload answer so callers get the same ResponseImageUpload
 * wrapper that other upload paths produce. Detail, feedback listing and saving, submission,
 * agree/reject and outcome-file save/delete are independent requests, and this class imposes no
 * order among them.
 */
package model;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.staff.bean.plan.PlanNodeDetail;
import com.galnodor.staff.bean.plan.PlanNodeFeedback;
import com.galnodor.staff.bean.plan.SaveExecFileListReq;
import com.galnodor.staff.network.api.PlanApi;
import com.galnodor.workorder.api.bean.ResponseImageUpload;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import plan.PlanFeedbackModel;

/** A plan node's detail, feedback and outcome files at the plan service (PlanApi). */
public class FeedbackModel implements PlanFeedbackModel {

    /**
     * Not cached: every request asks NetService for the PlanApi instance.
     */
    private PlanApi api() {
        return NetService.getInstance().getApi(PlanApi.class);
    }

    @Override
    public Observable<ResponseObjectEntity<PlanNodeDetail>> selectNodeInfoById(Map<String, Object> params) {
        // Loads one node's detail; the node is selected by whatever keys the caller puts in
        // params.
        return api().selectNodeInfoById(params);
    }

    @Override
    public Observable<ResponseObjectEntity> saveExecFeedbackRecord(Map<String, Object> params) {
        // Saves a feedback record; submitting it is a separate call.
        return api().saveExecFeedbackRecord(params);
    }

    @Override
    public Observable<ResponseObjectEntity<List<PlanNodeFeedback>>> getExecFeedbackListByNodeId(Map<String, Object> params) {
        return api().getExecFeedbackListByNodeId(params);
    }

    @Override
    public Observable<ResponseObjectEntity> submitExecFeedbackRecord(Map<String, Object> params) {
        // Submits a feedback record, as distinct from saveExecFeedbackRecord.
        return api().submitExecFeedbackRecord(params);
    }

    @Override
    public Observable<ResponseObjectEntity> updateExecNodeFeedbackAgree(Map<String, Object> params) {
        // The agree and reject decisions on a node's feedback are separate endpoints with the same
        // parameter shape.
        return api().updateExecNodeFeedbackAgree(params);
    }

    @Override
    public Observable<ResponseObjectEntity> updateExecNodeFeedbackRejected(Map<String, Object> params) {
        return api().updateExecNodeFeedbackRejected(params);
    }

    @Override
    public Observable<ResponseObjectEntity> saveExecFileList(SaveExecFileListReq request) {
        // The only method here that sends a typed request object instead of a parameter map.
        return api().saveExecFileList(request);
    }

    @Override
    public Observable<ResponseObjectEntity> deleteExecFile(Map<String, Object> params) {
        return api().deleteExecFile(params);
    }

    /** The knowledge service answers an upload with the file's address; it is the upload's absolutePath. */
    @Override
    public Observable<ResponseObjectEntity<ResponseImageUpload>> upload(RequestBody body, MultipartBody.Part part) {
        // The mapping runs on each emitted answer; an error from the request passes through
        // untouched.
        return api().upload(body, part).map(answer -> {
            Gson gson = new Gson();
            // Serialises the whole answer to a JSON tree, so its non-data fields are kept as they
            // were.
            JsonObject json = gson.toJsonTree(answer).getAsJsonObject();
            JsonObject data = new JsonObject();
            // Wraps the bare address, so data "x" becomes {"absolutePath":"x"}, replacing the
            // original data value in the next step.
            data.addProperty("absolutePath", answer.getData());
            json.add("data", data);
            // The anonymous TypeToken subclass keeps the generic argument, so Gson builds a
            // ResponseImageUpload inside the wrapper rather than a map.
            return gson.fromJson(json, new TypeToken<ResponseObjectEntity<ResponseImageUpload>>() { }.getType());
        });
    }
}
