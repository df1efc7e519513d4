/*
 * Drives the feedback screen for a plan node: each public method shows a loading state on the
 * view, cancels any earlier request of the same kind, builds an observer and hands the model's
 * request to NetServiceUtils.executeRequest. Each observer ends the loading state first. It then
 * sends a successful response to one view callback, a response the server marked as failed to
 * onRequestError with the server's message, and a transport failure to onRequestError with a
 * localized generic text. Each operation has its own observer field, so a new call replaces only
 * that operation's in-flight request; a pending reject, for example, is not cut off by a detail
 * reload.
 */
package app.plan.presenter;

import plan.PlanFeedbackModel;
import plan.PlanFeedbackView;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.staff.R;
import com.galnodor.staff.bean.plan.NodeFeedBackEntity;
import com.galnodor.staff.bean.plan.PlanNodeDetail;
import com.galnodor.staff.bean.plan.PlanNodeFeedback;
import com.galnodor.staff.bean.plan.SaveExecFileListReq;
import com.galnodor.workorder.api.bean.ResponseImageUpload;

import app.util.ResourceUtils2;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedbackPresenter extends BasePresenter<PlanFeedbackModel, PlanFeedbackView> {

    /**
     * Read only by cancelFeedbackRequest, which cancels it when it is non-null.
     */
    private BaseObserver<ResponseObjectEntity<NodeFeedBackEntity>> feedbackObserver;

    /**
     * Holds the latest node-detail request so loadNodeDetail can drop a stale one before starting
     * another.
     */
    private BaseObserver<ResponseObjectEntity<PlanNodeDetail>> detailObserver;

    private BaseObserver<ResponseObjectEntity<List<PlanNodeFeedback>>> feedbackListObserver;

    /**
     * Holds the in-flight upload; a second uploadFile call cancels the first, so only the last
     * chosen file reports back.
     */
    private BaseObserver<ResponseObjectEntity<ResponseImageUpload>> uploadObserver;

    /**
     * This field and the ones below use the raw ResponseObjectEntity because these calls only need
     * the success flag and message, not a data payload.
     */
    private BaseObserver<ResponseObjectEntity> saveFileListObserver;

    private BaseObserver<ResponseObjectEntity> deleteFileObserver;

    private BaseObserver<ResponseObjectEntity> saveRecordObserver;

    private BaseObserver<ResponseObjectEntity> submitObserver;

    private BaseObserver<ResponseObjectEntity> rejectObserver;

    private BaseObserver<ResponseObjectEntity> agreeObserver;

    public FeedbackPresenter(PlanFeedbackModel model, PlanFeedbackView view) {
        super(model, view);
    }

    /**
     * The null check covers the field never having been set; the field is not cleared after
     * cancelling, so a later call cancels the same observer again.
     */
    public void cancelFeedbackRequest() {
        if (feedbackObserver != null) {
            feedbackObserver.cancel();
        }
    }

    /**
     * Deletes an attached execution file using the caller's params as given; onDeleteSuccess fires
     * only when isRequestSuccess accepts the response.
     */
    public void deleteFeedbackFile(Map<String, Object> params) {
        mView.onRequestStart();
        // Cancelling first keeps a late reply from an earlier delete from reaching the view after
        // the new one has started.
        if (deleteFileObserver != null) {
            deleteFileObserver.cancel();
        }
        deleteFileObserver = new BaseObserver<ResponseObjectEntity>() {
            @Override
            public void onFail(String msg) {
                // onRequestEnd runs before the error in every branch, so the loading state is
                // cleared whether the call fails in transport or on the server.
                mView.onRequestEnd();
                mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
            }

            @Override
            public void onSuccess(ResponseObjectEntity bean) {
                mView.onRequestEnd();
                // A response can arrive and still be a failure; isRequestSuccess separates the
                // two, and in that case the server's own msg is shown.
                if (NetServiceUtils.isRequestSuccess(bean)) {
                    mView.onDeleteSuccess();
                } else {
                    mView.onRequestError(bean.getMsg());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.deleteExecFile(params), deleteFileObserver, null);
    }

    /**
     * Fetches the feedback entries for a node and passes the list from getData to showFeedbackList
     * unchanged.
     */
    public void loadFeedbackList(Map<String, Object> params) {
        mView.onRequestStart();
        if (feedbackListObserver != null) {
            feedbackListObserver.cancel();
        }
        feedbackListObserver = new BaseObserver<ResponseObjectEntity<List<PlanNodeFeedback>>>() {
            @Override
            public void onFail(String msg) {
                mView.onRequestEnd();
                mView.onRequestError(ResourceUtils2.getString(R.string.request_error));

            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<PlanNodeFeedback>> bean) {
                mView.onRequestEnd();
                if (NetServiceUtils.isRequestSuccess(bean)) {
                    mView.showFeedbackList(bean.getData());
                } else {
                    mView.onRequestError(bean.getMsg());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getExecFeedbackListByNodeId(params), feedbackListObserver, null);
    }

    /**
     * Saves a feedback record and ends in onSaveSuccess; it uses its own observer, so a save does
     * not cancel a pending submit.
     */
    public void saveFeedbackRecord(Map<String, Object> params) {
        mView.onRequestStart();
        if (saveRecordObserver != null) {
            saveRecordObserver.cancel();
        }
        saveRecordObserver = new BaseObserver<ResponseObjectEntity>() {
            @Override
            public void onFail(String msg) {
                mView.onRequestEnd();
                mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
            }

            @Override
            public void onSuccess(ResponseObjectEntity bean) {
                mView.onRequestEnd();
                if (NetServiceUtils.isRequestSuccess(bean)) {
                    mView.onSaveSuccess();
                } else {
                    mView.onRequestError(bean.getMsg());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.saveExecFeedbackRecord(params), saveRecordObserver, null);
    }

    /**
     * Takes a typed SaveExecFileListReq rather than a param map and reports through
     * onFileListSaved.
     */
    public void saveFileList(SaveExecFileListReq params) {
        mView.onRequestStart();
        if (saveFileListObserver != null) {
            saveFileListObserver.cancel();
        }
        saveFileListObserver = new BaseObserver<ResponseObjectEntity>() {
            @Override
            public void onFail(String msg) {
                mView.onRequestEnd();
                mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
            }

            @Override
            public void onSuccess(ResponseObjectEntity bean) {
                mView.onRequestEnd();
                if (NetServiceUtils.isRequestSuccess(bean)) {
                    mView.onFileListSaved();
                } else {
                    mView.onRequestError(bean.getMsg());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.saveExecFileList(params), saveFileListObserver, null);
    }

    /**
     * openDetail picks which view callback receives the same PlanNodeDetail: true goes to
     * showNodeDetail, false to showSavedNodeDetail; for example, loadNodeDetail(params, false)
     * ends in showSavedNodeDetail.
     */
    public void loadNodeDetail(Map<String, Object> params, boolean openDetail) {
        mView.onRequestStart();
        if (detailObserver != null) {
            detailObserver.cancel();
        }
        detailObserver = new BaseObserver<ResponseObjectEntity<PlanNodeDetail>>() {
            @Override
            public void onFail(String msg) {
                mView.onRequestEnd();
                mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
            }

            @Override
            public void onSuccess(ResponseObjectEntity<PlanNodeDetail> bean) {
                mView.onRequestEnd();
                if (NetServiceUtils.isRequestSuccess(bean)) {
                    // The flag is captured from the enclosing call, so the branch is fixed for
                    // each request when it starts, not when the reply arrives.
                    if (openDetail) {
                        mView.showNodeDetail(bean.getData());
                    } else {
                        mView.showSavedNodeDetail(bean.getData());
                    }
                } else {
                    mView.onRequestError(bean.getMsg());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.selectNodeInfoById(params), detailObserver, null);
    }

    /**
     * Submits the feedback record through its own endpoint and reports through onSubmitSuccess.
     */
    public void submitFeedback(Map<String, Object> params) {
        mView.onRequestStart();
        if (submitObserver != null) {
            submitObserver.cancel();
        }
        submitObserver = new BaseObserver<ResponseObjectEntity>() {
            @Override
            public void onFail(String msg) {
                mView.onRequestEnd();
                mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
            }

            @Override
            public void onSuccess(ResponseObjectEntity bean) {
                mView.onRequestEnd();
                if (NetServiceUtils.isRequestSuccess(bean)) {
                    mView.onSubmitSuccess();
                } else {
                    mView.onRequestError(bean.getMsg());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.submitExecFeedbackRecord(params), submitObserver, null);
    }

    /**
     * Agree and reject call different model endpoints and keep separate observers, so starting one
     * does not cancel the other.
     */
    public void agreeFeedback(Map<String, Object> params) {
        mView.onRequestStart();
        if (agreeObserver != null) {
            agreeObserver.cancel();
        }
        agreeObserver = new BaseObserver<ResponseObjectEntity>() {
            @Override
            public void onFail(String msg) {
                mView.onRequestEnd();
                mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
            }

            @Override
            public void onSuccess(ResponseObjectEntity bean) {
                mView.onRequestEnd();
                if (NetServiceUtils.isRequestSuccess(bean)) {
                    mView.onAgreeSuccess();
                } else {
                    mView.onRequestError(bean.getMsg());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.updateExecNodeFeedbackAgree(params), agreeObserver, null);
    }

    public void rejectFeedback(Map<String, Object> params) {
        mView.onRequestStart();
        if (rejectObserver != null) {
            rejectObserver.cancel();
        }
        rejectObserver = new BaseObserver<ResponseObjectEntity>() {
            @Override
            public void onFail(String msg) {
                mView.onRequestEnd();
                mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
            }

            @Override
            public void onSuccess(ResponseObjectEntity bean) {
                mView.onRequestEnd();
                if (NetServiceUtils.isRequestSuccess(bean)) {
                    mView.onRejectSuccess();
                } else {
                    mView.onRequestError(bean.getMsg());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.updateExecNodeFeedbackRejected(params), rejectObserver, null);
    }

    /**
     * Cancels only the request held in feedbackObserver; the other per-operation observers keep
     * running.
     */
    @Override
    public void cancelAll() {
        cancelFeedbackRequest();
    }

    /**
     * Builds a multipart upload from a local path: the file goes in a form part named file with
     * its own file name, and the same file also backs the isOriginal body that is passed first to
     * mModel.upload.
     */
    public void uploadFile(String imgPath) {
        mView.onRequestStart();
        if (uploadObserver != null) {
            uploadObserver.cancel();
        }
        // The path is not checked here; File only wraps it, so a missing file shows up only when
        // the request body is written.
        File file = new File(imgPath);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // createFormData names the part file and takes the filename from the path's last segment;
        // for example, /sdcard/a/b.jpg gives b.jpg.
        MultipartBody.Part photoBody =
                MultipartBody.Part.createFormData(
                        "file", file.getName(), requestFile);
        RequestBody isOriginal =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);

        uploadObserver = new BaseObserver<ResponseObjectEntity<ResponseImageUpload>>() {
            @Override
            public void onFail(String msg) {
                mView.onRequestEnd();
                mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
            }

            @Override
            public void onSuccess(ResponseObjectEntity<ResponseImageUpload> bean) {
                mView.onRequestEnd();
                if (NetServiceUtils.isRequestSuccess(bean)) {
                    // On success, onUploadSuccess receives the absolute path from the upload response.
                    mView.onUploadSuccess(bean.getData().getAbsolutePath());
                } else {
                    mView.onRequestError(bean.getMsg());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.upload(isOriginal, photoBody), uploadObserver, null);
    }
}
