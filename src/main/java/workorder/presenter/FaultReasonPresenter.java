/*
 * Loads the fault reasons for a query and passes them to the view, cancelling the previously
 * tracked request before each new one.
 */
package workorder.presenter;

import android.text.TextUtils;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderDvcFaultreasonEntity;

import app.util.ResourceUtils2;

import java.util.List;
import java.util.Map;

import workorder.contract.FaultReasonModel;
import workorder.contract.FaultReasonView;

public class FaultReasonPresenter extends BasePresenter<FaultReasonModel, FaultReasonView> {

  /**
   * Observer of the latest request, kept so that cancelFaultReasonRequest and cancelAll can stop
   * it; null until the first load.
   */
  private BaseObserver<ResponseObjectEntity<List<WorkOrderDvcFaultreasonEntity>>>
      faultReasonObserver;

  public FaultReasonPresenter(FaultReasonModel model, FaultReasonView view) {
    super(model, view);
  }

  @Override
  public void cancelAll() {
    cancelFaultReasonRequest();
  }

  public void cancelFaultReasonRequest() {
    if (faultReasonObserver != null) {
      faultReasonObserver.cancel();
    }
  }

  public void loadFaultReasons(Map<String, Object> params) {
    // Cancels the previous request before the field is overwritten, because after that it could no
    // longer be reached.
    cancelFaultReasonRequest();
    mView.onRequestStart();

    faultReasonObserver =
        new BaseObserver<ResponseObjectEntity<List<WorkOrderDvcFaultreasonEntity>>>() {
          @Override
          public void onFail(String errorMsg) {
            mView.onRequestEnd();
            mView.onRequestError(errorMsg);
          }

          @Override
          public void onSuccess(ResponseObjectEntity<List<WorkOrderDvcFaultreasonEntity>> result) {
            // A successful status with null data is treated as an error. When the response message
            // is empty, the error text falls back to the request_error string resource.
            if (NetServiceUtils.isRequestSuccess(result) && result.getData() != null) {
              mView.onRequestEnd();
              mView.showFaultReasons(result.getData());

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
        mModel.getFaultReasons(params), faultReasonObserver, mView);
  }
}
