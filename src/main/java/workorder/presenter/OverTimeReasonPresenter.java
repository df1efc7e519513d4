/*
 * Fetches the overtime reason list, using the filter map the caller passes in. Each load cancels
 * the previous observer, tells the view loading began, then runs the model's request. On every
 * outcome the observer ends loading, then either shows the reasons or reports an error. The stored
 * observer is what cancelAll and later loads use to stop a request still in flight.
 */
package workorder.presenter;

import android.text.TextUtils;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderOverTimeReasonEntity;

import app.util.ResourceUtils2;

import java.util.List;
import java.util.Map;

import workorder.contract.OverTimeReasonModel;
import workorder.contract.OverTimeReasonView;

public class OverTimeReasonPresenter extends BasePresenter<OverTimeReasonModel, OverTimeReasonView> {


    /**
     * Observer of the most recent reasons request; each load replaces it, and it is null before
     * the first load.
     */
    private BaseObserver<ResponseObjectEntity<List<WorkOrderOverTimeReasonEntity>>> overTimeReasonObserver;

    public OverTimeReasonPresenter(OverTimeReasonModel model, OverTimeReasonView view) {
        super(model, view);
    }

    @Override
    public void cancelAll() {
        cancelOverTimeReasons();
    }

    public void cancelOverTimeReasons() {
        if (overTimeReasonObserver != null) {
            overTimeReasonObserver.cancel();
        }
    }

    public void loadOverTimeReasons(Map<String, Object> match) {
        cancelOverTimeReasons();
        mView.onRequestStart();

        overTimeReasonObserver = new BaseObserver<ResponseObjectEntity<List<WorkOrderOverTimeReasonEntity>>>() {
            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<WorkOrderOverTimeReasonEntity>> entity) {
                // A failed status and a missing list both take the error path, so a success status
                // with null data still shows an error. The server message is preferred. When that
                // message is null or empty, TextUtils.isEmpty sends the generic request_error
                // string instead.
                if (!NetServiceUtils.isRequestSuccess(entity) || entity.getData() == null) {
                    mView.onRequestEnd();
                    if (!TextUtils.isEmpty(entity.getMsg())) {
                        mView.onRequestError(entity.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                } else {
                    mView.onRequestEnd();
                    mView.showOverTimeReasons(entity.getData());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getReasonTimeOutList(match), overTimeReasonObserver, mView);
    }


}
