/*
 * Drives the work-order detail screen: it loads the detail and the question-type records, saves
 * basic fields, submits a follow-up, and hands uploads to an AudioUploadPresenter. Each request
 * method first calls its own cancel method, starts the view's loading state, stores a new observer
 * in a field and executes the model call. The observer ends the loading state and either passes
 * the result to the view or reports an error. cancelAll calls each cancel method in turn,
 * including the upload helper's.
 */
package workorder.presenter;

import android.text.TextUtils;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;

import app.util.ResourceUtils2;

import java.util.List;
import java.util.Map;

import workorder.contract.OssFileModel;
import workorder.contract.WorkOrderDetailView2;
import workorder.contract.WorkOrderFollowModel;
import workorder.contract.WorkOrderHintView;

public class WorkOrderPresenter6 extends BasePresenter<WorkOrderFollowModel, WorkOrderDetailView2> {

  private BaseObserver<ResponseObjectEntity<WorkOrderDetailEntity>> detailObserver;
  /**
   * Observers are kept so the matching cancel method can stop an in-flight request of that kind.
   */
  private BaseObserver<ResponseObjectEntity<Object>> updateBasicObserver;
  private BaseObserver<ResponseObjectEntity<Object>> followObserver;
  private BaseObserver<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderQuestionTypeEntity>>>
      questionTypeObserver;
  /**
   * Null unless the constructor finds that the model and view also implement the OSS contracts.
   * uploadAudio and uploadImages call it directly, so they require a model implementing
   * OssFileModel and a view implementing WorkOrderHintView.
   */
  private AudioUploadPresenter audioUploadPresenter;

  public WorkOrderPresenter6(WorkOrderFollowModel model, WorkOrderDetailView2 view) {
    super(model, view);

    // Upload support is only available when model and view also cover the OSS contract.
    if (model instanceof OssFileModel && view instanceof WorkOrderHintView) {
      // The same model and view objects serve both presenters, so upload results reach this
      // screen's view through its WorkOrderHintView methods.
      audioUploadPresenter = new AudioUploadPresenter((OssFileModel) model, (WorkOrderHintView) view);
    }
  }

  /**
   * Stops the upload helper first, then the follow, question-type and basic-update requests.
   */
  @Override
  public void cancelAll() {
    cancelAudioUpload();
    cancelFollow();
    cancelQuestionTypes();
    cancelUpdateBasic();
    cancelDetail();
  }

  public void cancelDetail() {}

  public void cancelFollow() {
    if (followObserver != null) {
      followObserver.cancel();
    }
  }

  public void cancelQuestionTypes() {
    if (questionTypeObserver != null) {
      questionTypeObserver.cancel();
    }
  }

  public void cancelUpdateBasic() {
    if (updateBasicObserver != null) {
      updateBasicObserver.cancel();
    }
  }

  public void cancelAudioUpload() {
    // Does nothing when the constructor created no upload helper.
    if (audioUploadPresenter != null) {
      audioUploadPresenter.cancelAll();
    }
  }

  public void loadWorkOrderDetail(Map<String, Object> params) {

    cancelDetail();
    mView.onRequestStart();

    detailObserver =
        new BaseObserver<ResponseObjectEntity<WorkOrderDetailEntity>>() {
          @Override
          public void onFail(String errorMsg) {
            mView.onRequestEnd();
            mView.onRequestError(errorMsg);
          }

          @Override
          public void onSuccess(ResponseObjectEntity<WorkOrderDetailEntity> result) {
            // Null data counts as failure. When the response message is empty, the error falls
            // back to the request_error string.
            if (NetServiceUtils.isRequestSuccess(result) && result.getData() != null) {
              mView.onRequestEnd();
              mView.showDetail(result.getData());

            } else {
              mView.onRequestEnd();
              if (!TextUtils.isEmpty(result.getMsg())) {
                mView.onRequestError(result.getMsg());
              } else {
                mView.onRequestError(
                    ResourceUtils2.getString(R.string.request_error));
              }
            }
          }
        };
    NetServiceUtils.executeRequest(
        mModel.getWorkOrderDetail(params), detailObserver, mView);
  }

  public void loadQuestionTypes(Map<String, Object> params) {
    cancelQuestionTypes();
    mView.onRequestStart();

    questionTypeObserver =
        new BaseObserver<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderQuestionTypeEntity>>>() {
          @Override
          public void onFail(String errorMsg) {
            mView.onRequestEnd();
            mView.onRequestError(errorMsg);
          }

          @Override
          public void onSuccess(
              ResponseObjectEntity<ResponseRecordsEntity<WorkOrderQuestionTypeEntity>> result) {
            if (NetServiceUtils.isRequestSuccess(result) && result != null) {
              mView.onRequestEnd();
              mView.showQuestionTypes(result.getData());

            } else {
              mView.onRequestEnd();
              // Unlike the other loaders, this passes the raw response message, with no
              // request_error fallback.
              mView.onRequestError(result.getMsg());
            }
          }
        };
    NetServiceUtils.executeRequest(
        mModel.getQuestionTypeRecords(params), questionTypeObserver, mView);
  }

  public void updateWorkOrderBasic(Map<String, Object> params) {

    cancelUpdateBasic();
    mView.onRequestStart();

    updateBasicObserver =
        new BaseObserver<ResponseObjectEntity<Object>>() {
          @Override
          public void onFail(String errorMsg) {
            mView.onRequestEnd();
            mView.onRequestError(errorMsg);
          }

          @Override
          public void onSuccess(ResponseObjectEntity<Object> result) {
            if (NetServiceUtils.isRequestSuccess(result)) {
              mView.onRequestEnd();
              // On success, the server's message is shown as the confirmation text.
              mView.showMessage(result.getMsg());

            } else {
              mView.onRequestEnd();
              if (!TextUtils.isEmpty(result.getMsg())) {
                mView.onRequestError(result.getMsg());
              } else {
                mView.onRequestError(
                    ResourceUtils2.getString(R.string.request_error));
              }
            }
          }
        };
    NetServiceUtils.executeRequest(
        mModel.updateWorkOrderBasic(params), updateBasicObserver, mView);
  }

  /**
   * Single audio upload; it ends in the helper's appendAudioUrl and showNotes.
   */
  public void uploadAudio(String audioPath) {
    audioUploadPresenter.startAudioUpload(audioPath);
  }

  /**
   * Passes the paths to the helper's counted audio batch. The batch compresses each path with
   * ImageCompressor and reports through showNotes once every path has a URL.
   */
  public void uploadImages(List<String> audioPaths) {
    audioUploadPresenter.uploadAudioFiles(audioPaths);
  }

  public void followWorkOrder(Map<String, Object> params) {

    cancelFollow();
    mView.onRequestStart();

    followObserver =
        new BaseObserver<ResponseObjectEntity<Object>>() {
          @Override
          public void onFail(String errorMsg) {
            mView.onRequestEnd();
            mView.onRequestError(errorMsg);
          }

          @Override
          public void onSuccess(ResponseObjectEntity<Object> result) {
            if (NetServiceUtils.isRequestSuccess(result)) {
              if (result != null) {
                mView.onRequestEnd();
                // On success, the whole response, not just its data, goes to onRequestSuccess.
                mView.onRequestSuccess(result);
              }

            } else {
              mView.onRequestEnd();
              mView.onRequestError(result.getMsg());
            }
          }
        };
    NetServiceUtils.executeRequest(
        mModel.workOrderFollow(params), followObserver, mView);
  }
}
