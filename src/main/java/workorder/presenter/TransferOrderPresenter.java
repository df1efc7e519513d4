/*
 * Sends the accept-or-reject answer for a transferred work order and shows a warning text for the
 * outcome. confirmTransferOrder cancels any earlier request and stores a new observer in the
 * single observer field. It then sends the model's transferOrderConfirm request with the params
 * map, which the observer reads again on success to choose its message.
 */
package workorder.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.R;

import com.calnonia.firecontrol.utils.ResourceUtils;

import java.util.Map;

import workorder.contract.TransferOrderModel;
import workorder.contract.WorkOrderWarningView;

public class TransferOrderPresenter extends BasePresenter<TransferOrderModel, WorkOrderWarningView> {

    private BaseObserver<ResponseObjectEntity<Object>> observer;

    public TransferOrderPresenter(TransferOrderModel mModel, WorkOrderWarningView mView) {
        super(mModel, mView);
    }

    @Override
    public void cancelAll() {
        cancelRequest();
    }

    public void cancelRequest() {
        if (observer != null) {
            observer.cancel();
        }
    }

    /**
     * params is final because the anonymous observer reads its "state" entry after the response
     * arrives.
     */
    public void confirmTransferOrder(final Map<String,Object> params){
        cancelRequest();
        mView.onRequestStart();
        observer = new BaseObserver<ResponseObjectEntity<Object>>(){

            @Override
            public void onFail(String error) {
                mView.onRequestEnd();
                mView.onRequestError(error);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<Object> entity) {
                if(NetServiceUtils.isRequestSuccess(entity)){
                    mView.onRequestEnd();
                        String warningMsg;
                        //Key：接单或拒绝。Y接单 N拒绝
                        String order_type = "";
                        // A non-String "state" value throws ClassCastException, which is logged,
                        // leaving order_type as the empty string.
                        try{
                            order_type = (String)params.get("state");
                        }catch (Exception e){
                            Log.e("error",e.toString());
                        }

                        // Only the exact value "Y" selects the accepted text; "N", "" or any other
                        // string selects the rejected text.
                        if(order_type.equals("Y")){
                            warningMsg = "工单已接收";
                        }else {
                            warningMsg = "工单已拒绝";
                        }
                        mView.showWarning(warningMsg);
                }else{
                    mView.onRequestEnd();
                    // The failure text falls back to request_error when the server message is null
                    // or empty.
                    if (!TextUtils.isEmpty(entity.getMsg())) {
                        mView.onRequestError(entity.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils.getString(R.string.request_error));
                    }
                }
            }
        };

        NetServiceUtils.executeRequest(mModel.transferOrderConfirm(params),observer,mView);
    }
}
