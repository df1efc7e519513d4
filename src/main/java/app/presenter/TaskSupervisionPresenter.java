/*
 * Loads the supervision record for a task execution and prepares its image lists for display. Each
 * load cancels the previous observer and sends the request through the model. On success, it wraps
 * every picture URL of each summary entry in an AddImageEntity before handing the whole entity to
 * the view.
 */
package app.presenter;

import android.text.TextUtils;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.AddImageEntity;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.entity.TaskSupervisionEntity;

import app.talnerix.contract.SupervisionModel;
import app.talnerix.contract.SupervisionView;
import app.util.ResourceUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 考核督办
 */
public class TaskSupervisionPresenter extends BasePresenter<SupervisionModel, SupervisionView> {
    /**
     * Observer of the latest load; null until loadSupervision first runs, and cancelled by
     * cancelRequest and cancelAll.
     */
    private BaseObserver<ResponseObjectEntity<TaskSupervisionEntity>> supervisionRequest;

    public TaskSupervisionPresenter(SupervisionModel model, SupervisionView view) {
        super(model, view);
    }

    public void loadSupervision(Map<String, Object> params) {
        mView.onRequestStart();
        cancelRequest();
        // The view receives a null result before the request is sent, so it sees null first and
        // the loaded entity only after a successful response.
        mView.onRequestSuccess(null);
        supervisionRequest = new BaseObserver<ResponseObjectEntity<TaskSupervisionEntity>>() {
            @Override
            public void onSuccess(ResponseObjectEntity<TaskSupervisionEntity> taskSupervisionEntityResponseObjectEntity) {
                mView.onRequestEnd();
                // Success with null data is treated like a failed response and goes to the error
                // branch.
                if (NetServiceUtils.isRequestSuccess(taskSupervisionEntityResponseObjectEntity)
                        && taskSupervisionEntityResponseObjectEntity.getData() != null) {
                    if (taskSupervisionEntityResponseObjectEntity.getData().getListTaskexecSupervisionRecordVo() != null
                            && taskSupervisionEntityResponseObjectEntity.getData().getListTaskexecSupervisionRecordVo().size() > 0) {
                        for (TaskSupervisionEntity.TaskSupervisionSummaryEntity taskSupervisionRegistry : taskSupervisionEntityResponseObjectEntity.getData().getListTaskexecSupervisionRecordVo()) {
                            //图片
                            if (taskSupervisionRegistry.getListPicUrl() != null && taskSupervisionRegistry.getListPicUrl().size() > 0) {
                                List<AddImageEntity> addImageEntities = new ArrayList<>();
                                for (String str : taskSupervisionRegistry.getListPicUrl()) {
                                    addImageEntities.add(new AddImageEntity(str, false));
                                }
                                taskSupervisionRegistry.setImageEntityList(addImageEntities);
                            }
                        }
                    }
                    mView.onRequestSuccess(taskSupervisionEntityResponseObjectEntity.getData());
                } else {
                    // Prefers the server message and falls back to the generic request_error
                    // string when it is empty.
                    if (!TextUtils.isEmpty(taskSupervisionEntityResponseObjectEntity.getMsg())) {
                        mView.onRequestError(taskSupervisionEntityResponseObjectEntity.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }

            @Override
            public void onFail(String errorMsg) {
                // Ends the request, then reports the observer's error message unchanged.
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);
            }
        };
        NetServiceUtils.executeRequest(mModel.getTaskSupervision(params), supervisionRequest, mView);
    }

    @Override
    public void cancelAll() {
        cancelRequest();
    }

    public void cancelRequest() {
        if (supervisionRequest != null) {
            supervisionRequest.cancel();
        }
    }
}
