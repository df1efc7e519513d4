/*
 * Loads interview records through the model and gives the view only the first record of the
 * returned list. Each load first cancels the previous in-flight request. A failed response reports
 * the server's msg, or a fallback string when msg is empty.
 */
package app.presenter;

import android.text.TextUtils;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.entity.InterviewRecordEntity;

import app.talnerix.contract.InterviewRecordModel;
import app.talnerix.contract.InterviewRecordView;
import app.util.ResourceUtils2;

import java.util.List;
import java.util.Map;

public class InterviewRecordPresenter extends BasePresenter<InterviewRecordModel, InterviewRecordView> {

  private BaseObserver<ResponseObjectEntity<List<InterviewRecordEntity>>> observer;

  public InterviewRecordPresenter(InterviewRecordModel model, InterviewRecordView view) {
    super(model, view);
  }



  @Override
  public void cancelAll() {
    cancelObserver();
  }

  public void cancelObserver() {
    if (observer != null) {
      observer.cancel();
    }
  }

  public void loadInterviewRecord(Map<String, Object> map) {
    mView.onRequestStart();

    // Cancelling first means only the latest request's callbacks reach the view.
    cancelObserver();
    observer = new BaseObserver<ResponseObjectEntity<List<InterviewRecordEntity>>>() {

      @Override
      public void onFail(String errorMsg) {
        mView.onRequestEnd();
        mView.onRequestError(errorMsg);
      }

      @Override
      public void onSuccess(ResponseObjectEntity<List<InterviewRecordEntity>> entity) {
        mView.onRequestEnd();
        if (NetServiceUtils.isRequestSuccess(entity)) {
          // A successful but empty or null list calls nothing after onRequestEnd; for a list [a,
          // b], only a is delivered.
          if (entity.getData() != null && entity.getData().size() > 0) {
            mView.onRequestSuccess(entity.getData().get(0));
          }
        } else {
          if (!TextUtils.isEmpty(entity.getMsg())) {
            mView.onRequestError(entity.getMsg());
          } else {
            mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
          }
        }
      }
    };
    NetServiceUtils.executeRequest(mModel.getInterviewRecords(map), observer, mView);
  }
}
