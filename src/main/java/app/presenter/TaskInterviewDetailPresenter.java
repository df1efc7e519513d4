/*
 * Loads a single interview's detail and hands it to an InterviewDetailView, choosing the normal
 * detail endpoint or the edit endpoint by a type string. One observer field holds the current
 * request; each load cancels the previous one, and cancelAll cancels it too. Success with data
 * goes to onRequestSuccess. A failed status or missing data becomes an error message, taken from
 * the server when present and from the request_error resource otherwise.
 */
package app.presenter;

import android.text.TextUtils;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.entity.TaskInterviewDetailEntity;

import app.talnerix.contract.InterviewDetailModel;
import app.talnerix.contract.InterviewDetailView;
import app.util.ResourceUtils2;

import java.util.Map;

public class TaskInterviewDetailPresenter extends BasePresenter<InterviewDetailModel, InterviewDetailView> {

    public TaskInterviewDetailPresenter(InterviewDetailModel model, InterviewDetailView view) {
        super(model, view);
    }

    /**
     * Observer of the latest detail request; replaced on each loadDetailByType call.
     */
    private BaseObserver<ResponseObjectEntity<TaskInterviewDetailEntity>> detailObserver;

    public void cancelDetail() {
        if (detailObserver != null) {
            detailObserver.cancel();
        }
    }

    public void loadDetail(Map<String, Object> params) {
        // Passes the "nomal" type, which selects getInterviewDetail.
        loadDetailByType(params, "nomal");
    }

    public void loadDetailByType(Map<String, Object> params, String type) {
        mView.onRequestStart();
        // Cancels the previous detail request before its observer field is replaced.
        cancelDetail();
        detailObserver = new BaseObserver<ResponseObjectEntity<TaskInterviewDetailEntity>>() {
            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<TaskInterviewDetailEntity> taskInterviewDetailEntityResponseObjectEntity) {
                mView.onRequestEnd();
                if (NetServiceUtils.isRequestSuccess(taskInterviewDetailEntityResponseObjectEntity)) {
                    // A successful status with null data is treated as an error, not as an empty
                    // result.
                    if (taskInterviewDetailEntityResponseObjectEntity.getData() != null) {
                        mView.onRequestSuccess(taskInterviewDetailEntityResponseObjectEntity.getData());
                    } else {
                        if (!TextUtils.isEmpty(taskInterviewDetailEntityResponseObjectEntity.getMsg())) {
                            mView.onRequestError(taskInterviewDetailEntityResponseObjectEntity.getMsg());
                        } else {
                            mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(taskInterviewDetailEntityResponseObjectEntity.getMsg())) {
                        mView.onRequestError(taskInterviewDetailEntityResponseObjectEntity.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }
        };
        // Any type other than exactly "nomal" selects the edit endpoint; a null type throws
        // NullPointerException here, after onRequestStart has already run.
        if (type.equals("nomal")) {
            NetServiceUtils.executeRequest(mModel.getInterviewDetail(params), detailObserver, mView);
        } else {
            NetServiceUtils.executeRequest(mModel.getInterviewDetailForEdit(params), detailObserver, mView);
        }
    }

    @Override
    public void cancelAll() {
        cancelDetail();
    }
}
