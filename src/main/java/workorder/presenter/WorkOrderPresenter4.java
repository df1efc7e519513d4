/*
 * Backs a work-order detail screen by loading the order detail, loading the list of question types
 * and submitting completion, with media values forwarded to an AudioUploadPresenter built from the
 * same model and view. Each request has its own observer field and cancel method, and every
 * outcome ends the loading state before showing data or an error. cancelAll stops the helper, the
 * completion request and the question-type request, but leaves a detail load running, which only
 * cancelDetailRequest stops.
 */
package workorder.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;

import com.calnonia.firecontrol.utils.ResourceUtils;

import java.util.List;
import java.util.Map;

import workorder.contract.WorkOrderDetailModel;
import workorder.contract.WorkOrderDetailTypeView;

/**
 * @Description 工单详情
 */

public class WorkOrderPresenter4 extends BasePresenter<WorkOrderDetailModel, WorkOrderDetailTypeView> {

    /**
     * Each observer field holds the latest request of its kind and is null until that request
     * first runs.
     */
    private BaseObserver<ResponseObjectEntity<WorkOrderDetailEntity>> detailObserver;
    private BaseObserver<ResponseObjectEntity<List<WorkOrderQuestionTypeEntity>>> questionTypesObserver;
    private BaseObserver<ResponseObjectEntity<Object>> completeObserver;

    /**
     * Assigned once in the constructor; the setters below depend on it being non-null.
     */
    private AudioUploadPresenter helper;

    public WorkOrderPresenter4(WorkOrderDetailModel mModel, WorkOrderDetailTypeView mView) {
        super(mModel, mView);
        helper = new AudioUploadPresenter(mModel,mView);
    }

    /**
     * The four setters hand their argument straight to the helper's upload methods; this presenter
     * keeps no copy.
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
     * isFast picks the model call: true sends fastComplainUpload and false sends
     * workOrderComplete; both share completeObserver and the same result handling.
     */
    public void submitComplete(Map<String,Object> params,boolean isFast) {
        // Calling cancelAll first also cancels pending helper uploads and any question-type load,
        // not just an earlier completion.
        cancelAll();
        Log.e("@@@@@@@@@@@@","222  isfast  "+isFast);
        mView.onRequestStart();
        completeObserver = new BaseObserver<ResponseObjectEntity<Object>>() {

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
                        mView.onRequestSuccess(entity);
                    }
                } else {
                    mView.onRequestEnd();
                    mView.onRequestError(entity.getMsg());
                }
            }
        };

        if(isFast){
            NetServiceUtils.executeRequest(mModel.fastComplainUpload(params), completeObserver, mView);
        }else{
            NetServiceUtils.executeRequest(mModel.workOrderComplete(params), completeObserver, mView);
        }


    }

    @Override
    public void cancelAll() {
        cancelHelper();
        cancelCompleteRequest();
        cancelQuestionTypesRequest();
    }

    public void cancelCompleteRequest() {
        if (completeObserver != null) {
            completeObserver.cancel();
        }
    }

    public void cancelQuestionTypesRequest() {
        if (questionTypesObserver != null) {
            questionTypesObserver.cancel();
        }
    }

    public void cancelHelper() {
        if (helper != null) {
            helper.cancelAll();
        }
    }

    public void cancelDetailRequest() {
        if (detailObserver != null) {
            detailObserver.cancel();
        }
    }

    /**
     * Detail loads are cancelled only by another loadWorkOrderDetail call or by
     * cancelDetailRequest.
     */
    public void loadWorkOrderDetail(Map<String,Object> params) {
        cancelDetailRequest();
        mView.onRequestStart();
        detailObserver = new BaseObserver<ResponseObjectEntity<WorkOrderDetailEntity>>() {
            @Override
            public void onFail(String error) {
                mView.onRequestEnd();
                mView.onRequestError(error);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<WorkOrderDetailEntity> entity) {
                // There are three outcomes: success with data shows the detail, while success with
                // null data and a failed response both show the server message, or request_error
                // when that message is null or empty.
                if (NetServiceUtils.isRequestSuccess(entity)) {
                    if (entity.getData() != null) {
                        mView.onRequestEnd();
                        mView.showDetail(entity.getData());
                    } else {
                        mView.onRequestEnd();
                        if (!TextUtils.isEmpty(entity.getMsg())) {
                            mView.onRequestError(entity.getMsg());
                        } else {
                            mView.onRequestError(ResourceUtils.getString(R.string.request_error));
                        }
                    }
                } else {
                    mView.onRequestEnd();
                    if (!TextUtils.isEmpty(entity.getMsg())) {
                        mView.onRequestError(entity.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils.getString(R.string.request_error));
                    }
                }
            }
        };

        NetServiceUtils.executeRequest(mModel.getWorkOrderDetail(params), detailObserver, mView);


    }

    public void loadQuestionTypes(Map<String,Object> params) {
        cancelQuestionTypesRequest();
        mView.onRequestStart();
        questionTypesObserver = new BaseObserver<ResponseObjectEntity<List<WorkOrderQuestionTypeEntity>>>() {

            @Override
            public void onFail(String error) {
                mView.onRequestEnd();
                mView.onRequestError(error);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<WorkOrderQuestionTypeEntity>> entity) {
                // Success passes getData() to showQuestionTypeItems even if it is null; the error
                // path shows the server message with no fallback string.
                if (NetServiceUtils.isRequestSuccess(entity) && entity != null) {
                    mView.onRequestEnd();
                    mView.showQuestionTypeItems(entity.getData());
                } else {
                    mView.onRequestEnd();
                    mView.onRequestError(entity.getMsg());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getQuestionTypes(params), questionTypesObserver, mView);
    }
}
