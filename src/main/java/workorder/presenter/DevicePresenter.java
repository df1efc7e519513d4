/*
 * Loads one device record through the model and reports progress, errors and the result to the
 * view. loadDevice builds an observer, stores it in deviceObserver and hands it, with the model's
 * request, to NetServiceUtils.executeRequest. cancelAll and cancelRequest reach only the most
 * recent observer held there.
 */
package workorder.presenter;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.bean.WorkOrderDvcDeviceEntity;

import java.util.Map;

import workorder.contract.DvcDeviceModel;
import workorder.contract.DvcDeviceView;

public class DevicePresenter extends BasePresenter<DvcDeviceModel, DvcDeviceView> {

    /**
     * Holds only the latest request's observer, and stays null until loadDevice first runs.
     */
    private BaseObserver<ResponseObjectEntity<WorkOrderDvcDeviceEntity>> deviceObserver;

    public DevicePresenter(DvcDeviceModel model, DvcDeviceView view) {
        super(model, view);
    }

    @Override
    public void cancelAll() {
        cancelRequest();
    }

    public void cancelRequest() {
        if (deviceObserver != null) {
            deviceObserver.cancel();
        }
    }

    public void loadDevice(Map<String, Object> param) {
        // Cancel before the field is overwritten, because after reassignment the earlier observer
        // can no longer be reached.
        cancelRequest();
        mView.onRequestStart();
        deviceObserver = new BaseObserver<ResponseObjectEntity<WorkOrderDvcDeviceEntity>>() {
            @Override
            public void onFail(String errMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<WorkOrderDvcDeviceEntity> result) {
                // A success status with null data takes the error branch, so showDevice never
                // receives null.
                if (NetServiceUtils.isRequestSuccess(result) && result.getData() != null) {
                    mView.onRequestEnd();
                    mView.showDevice(result.getData());
                } else {
                    mView.onRequestEnd();
                    mView.onRequestError(result.getMsg());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getBdDvcDevice(param), deviceObserver, mView);
    }
}
