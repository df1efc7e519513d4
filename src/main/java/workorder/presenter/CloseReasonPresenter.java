/*
 * Loads the list of work-order close reasons through the model and hands the result to the view.
 * loadCloseReasons first cancels the observer from any earlier call, then calls onRequestStart. It
 * then builds a new observer that calls onRequestEnd before either showing the data or reporting
 * an error. The single observer field is shared by the load and cancel methods, and the cancelAll
 * override delegates to cancelReasons.
 */
package workorder.presenter;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.bean.WorkOrderCloseReasonEntity;

import java.util.List;
import java.util.Map;

import workorder.contract.CloseReasonView;
import workorder.contract.WorkOrderCloseReasonModel;

/**
 * 关闭原因
 */
public class CloseReasonPresenter extends BasePresenter<WorkOrderCloseReasonModel, CloseReasonView> {

    /**
     * Holds the observer of the latest load only; it stays null until loadCloseReasons first runs,
     * which is why cancelReasons checks for null.
     */
    private BaseObserver<ResponseObjectEntity<List<WorkOrderCloseReasonEntity>>> reasonObserver;

    public CloseReasonPresenter(WorkOrderCloseReasonModel model, CloseReasonView view) {
        super(model, view);
    }

    @Override
    public void cancelAll() {
        cancelReasons();
    }
    public void cancelReasons() {
        if (reasonObserver != null) {
            reasonObserver.cancel();
        }
    }

    public void loadCloseReasons(Map<String, Object> params) {
        cancelReasons();
        mView.onRequestStart();
            reasonObserver = new BaseObserver<ResponseObjectEntity<List<WorkOrderCloseReasonEntity>>>() {
                @Override
                public void onSuccess(ResponseObjectEntity<List<WorkOrderCloseReasonEntity>> t) {
                    if (NetServiceUtils.isRequestSuccess(t) && t.getData() != null) {
                        mView.onRequestEnd();
                        mView.showCloseReasons(t.getData());
                    } else {
                        mView.onRequestEnd();
                        mView.onRequestError(t.getMsg());
                    }
                }

                @Override
                public void onFail(String error) {
                    mView.onRequestEnd();
                    mView.onRequestError(error);
                }
            };
        NetServiceUtils.executeRequest(mModel.getReasonNonList(params), reasonObserver, mView);
    }
}
