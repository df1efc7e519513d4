/*
 * Fetches the device part list for a view. loadDvcParts cancels any earlier request, tells the
 * view loading began, then runs the model's request through NetServiceUtils with a new observer.
 * That observer ends the loading state and then either shows the parts or reports an error. The
 * one observer field is the only shared state; it lets cancelAll or the next load stop a request
 * still in flight.
 */
package workorder.presenter;

import android.text.TextUtils;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderDvcPartEntity;

import app.util.ResourceUtils2;

import java.util.List;
import java.util.Map;

import workorder.contract.DvcPartModel;
import workorder.contract.DvcPartView;

public class DvcPartPresenter extends BasePresenter<DvcPartModel, DvcPartView> {


    /**
     * Observer of the latest part request. It is null until the first load, which is why
     * cancelDvcParts checks it before cancelling.
     */
    private BaseObserver<ResponseObjectEntity<List<WorkOrderDvcPartEntity>>> dvcPartObserver;

    public DvcPartPresenter(DvcPartModel model, DvcPartView view) {
        super(model, view);
    }

    @Override
    public void cancelAll() {
        cancelDvcParts();
    }

    public void cancelDvcParts() {
        if (dvcPartObserver != null) {
            dvcPartObserver.cancel();
        }
    }

    public void loadDvcParts(Map<String, Object> match) {
        // Stops the previous request before a new one starts, so only the newest observer is left
        // active.
        cancelDvcParts();
        mView.onRequestStart();

        dvcPartObserver = new BaseObserver<ResponseObjectEntity<List<WorkOrderDvcPartEntity>>>() {
            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<WorkOrderDvcPartEntity>> entity) {
                // A reply is usable only when the status is a success and a list is present; a
                // success status with null data still takes the error path. The server message is
                // shown when it has text. TextUtils.isEmpty is true for both null and "", so those
                // fall back to the request_error string.
                if (!NetServiceUtils.isRequestSuccess(entity) || entity.getData() == null) {
                    mView.onRequestEnd();
                    if (!TextUtils.isEmpty(entity.getMsg())) {
                        mView.onRequestError(entity.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                } else {
                    mView.onRequestEnd();
                    mView.showDvcParts(entity.getData());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getDvcPartList(match), dvcPartObserver, mView);
    }


}
