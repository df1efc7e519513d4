/*
 * Drives the two requests that close a work order, submitWork and confirmFinish, and forwards
 * media values to an AudioUploadPresenter built from the same model and view. Each request keeps
 * its own observer field and cancel method, so starting one cancels only an earlier call of the
 * same kind, not the other. Both requests end the loading state. On success they pass the response
 * message to showUserPhone; on failure they report the error string or the response message.
 */
package workorder.presenter;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;

import java.util.List;
import java.util.Map;

import workorder.contract.UserPhoneView;
import workorder.contract.WorkOrderFinishModel;

/**
 * Handles two finish steps, submitWork and confirmFinish, each with its own observer. Media
 * uploads go through a helper.
 */
public class FinishPresenter extends BasePresenter<WorkOrderFinishModel, UserPhoneView> {

    private BaseObserver<ResponseObjectEntity<Object>> submitObserver;
    private BaseObserver<ResponseObjectEntity<Object>> finishObserver;

    /**
     * Created once in the constructor and never reassigned, so it is not null after construction;
     * cancelHelper still checks for null.
     */
    private AudioUploadPresenter helper;

    public FinishPresenter(WorkOrderFinishModel mModel, UserPhoneView mView) {
        super(mModel, mView);
        helper = new AudioUploadPresenter(mModel,mView);
    }

    @Override
    public void cancelAll() {
        // Cancels the helper, the submitWork request and the confirmFinish request.
        cancelHelper();
        cancelSubmit();
        cancelFinish();
    }

    public void cancelFinish() {
        if (finishObserver != null) {
            finishObserver.cancel();
        }
    }

    public void cancelHelper() {
        if (helper != null) {
            helper.cancelAll();
        }
    }

    public void cancelSubmit() {
        if (submitObserver != null) {
            submitObserver.cancel();
        }
    }

    /**
     * The four setters only forward their argument to one helper upload method each; this
     * presenter keeps no copy of the values.
     */
    public void setReason(String reason) {
        helper.startAudioUpload(reason);
    }

    public void setDescription(String description) {
        helper.startImageUpload(description);
    }

    public void setImageUrls(List<String> urls) {
        helper.uploadAudioFiles(urls);
    }

    public void setVideoUrls(List<String> urls) {
        helper.uploadImageList(urls);
    }

    /**
     * Cancels only a previous submitWork, then starts the finishWorkOrder request; a pending
     * confirmFinish keeps running.
     */
    public void submitWork(Map<String,Object> params) {
        cancelSubmit();
        mView.onRequestStart();
        submitObserver = new BaseObserver<ResponseObjectEntity<Object>>() {

            @Override
            public void onFail(String error) {
                mView.onRequestEnd();
                mView.onRequestError(error);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<Object> entity) {
                if (NetServiceUtils.isRequestSuccess(entity)) {
                    if (entity != null) {
                        mView.onRequestEnd();
                        // On success the server message goes to showUserPhone rather than to a
                        // generic success callback.
                        mView.showUserPhone(entity.getMsg());
                    }
                } else {
                    mView.onRequestEnd();
                    mView.onRequestError(entity.getMsg());
                }
            }
        };

        NetServiceUtils.executeRequest(mModel.finishWorkOrder(params), submitObserver, mView);
    }

    /**
     * Follows the same flow as submitWork but uses the model's confirmFinish call and the
     * finishObserver field, so the two requests can be in flight together.
     */
    public void confirmFinish(Map<String,Object> params) {
        cancelFinish();
        mView.onRequestStart();
        finishObserver = new BaseObserver<ResponseObjectEntity<Object>>() {

            @Override
            public void onFail(String error) {
                mView.onRequestEnd();
                mView.onRequestError(error);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<Object> entity) {
                if (NetServiceUtils.isRequestSuccess(entity)) {
                    if (entity != null) {
                        mView.onRequestEnd();
                        mView.showUserPhone(entity.getMsg());
                    }
                } else {
                    mView.onRequestEnd();
                    mView.onRequestError(entity.getMsg());
                }
            }
        };

        NetServiceUtils.executeRequest(mModel.confirmFinish(params), finishObserver, mView);
    }
}
