/*
 * Saves a set of tags to a customer through the model's saveTagToCustomer call and reports the
 * result to a BaseFamilyView. A new save cancels any earlier save observer before it starts. The
 * loading state is raised first and ended in whichever callback runs. Success hands the whole
 * response to the view, and failures show the server message or the request_error fallback.
 */
package butler.task.ui;

import android.text.TextUtils;

import app.contract.BaseFamilyView;
import app.contract.CustomerTagModel;
import app.util.ResourceUtils2;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.moudule_butler_task.R;

import java.util.Map;

public class SaveCustomerTagPresenter extends BasePresenter<CustomerTagModel, BaseFamilyView> {

    private BaseObserver<ResponseObjectEntity<Object>>
            saveObserver;

    public SaveCustomerTagPresenter(CustomerTagModel model, BaseFamilyView view) {
        super(model, view);
    }

    @Override
    public void cancelAll() {
        // The save observer is the only request here, so cancelling it cancels everything.
        cancelSave();
    }

    public void cancelSave() {
        if (null != saveObserver) {
            saveObserver.cancel();
        }
    }

    public void saveTags(Map<String, Object> params) {
        mView.onRequestStart();
        cancelSave();
        saveObserver = new BaseObserver<ResponseObjectEntity<Object>>() {
            @Override
            public void onSuccess(ResponseObjectEntity<Object> response) {
                mView.onRequestEnd();
                if (NetServiceUtils.isRequestSuccess(response)) {
                    // The full response object is passed on, not just its data, so the view reads
                    // whatever fields it needs.
                    mView.onRequestSuccess(response);
                } else {
                    // An unsuccessful response with an empty or null msg shows the request_error
                    // string.
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        mView.onRequestError(response.getMsg());
                    } else {
                        mView.onRequestError(
                                ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }

            @Override
            public void onFail(String message) {
                mView.onRequestEnd();
                if (!TextUtils.isEmpty(message)) {
                    mView.onRequestError(message);
                } else {
                    mView.onRequestError(
                            ResourceUtils2.getString(R.string.request_error));
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.saveTagToCustomer(params),
                saveObserver, null);
    }
}
