/*
 * Submits a save request built from the caller's parameter map and reports the outcome to the
 * view. saveWay shows loading, cancels any save still in flight, and runs the model's
 * saveButlerWay call through NetServiceUtils with a new observer. On a response, that observer
 * ends loading and shows the server message as a result or as an error. On a transport failure it
 * shows a generic request-error string. cancelAll and cancelSave both cancel only the most recent
 * observer.
 */
package app.payment2;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.staff.R;

import app.util.ResourceUtils2;

import java.util.Map;

import app.payment.mvp.ButlerWayModel;
import app.payment.mvp.ButlerTextView;

public class ButlerWaySavePresenter extends BasePresenter<ButlerWayModel, ButlerTextView> {
    private BaseObserver<ResponseObjectEntity<Object>> saveObserver;
    private boolean saveDone;

    public ButlerWaySavePresenter(ButlerWayModel butlerWayModel, ButlerTextView buttlerTextView) {
        super(butlerWayModel, buttlerTextView);
        saveDone = false;
    }

    @Override
    public void cancelAll() {
        cancelSave();
    }

    public void cancelSave() {
        if (saveObserver != null) {
            saveObserver.cancel();
        }
    }


    public void saveWay(Map<String, Object> localParams) {
        mView.onRequestStart();
        // The old request must be cancelled before saveObserver is reassigned, because once the
        // field holds the new observer, cancelSave can no longer reach the older request.
        cancelSave();
        saveDone = false;
        saveObserver = new BaseObserver<ResponseObjectEntity<Object>>() {
            @Override
            public void onSuccess(ResponseObjectEntity<Object> responseObjectEntity) {
                // Loading ends before either outcome is shown. Both outcomes pass the server
                // message, and a rejected save goes to showButlerTextError rather than onRequestError.
                mView.onRequestEnd();
                if (NetServiceUtils.isRequestSuccess(responseObjectEntity)) {
                    mView.showButlerText(responseObjectEntity.getMsg());
                } else {
                    mView.showButlerTextError(responseObjectEntity.getMsg());
                }
            }

            @Override
            public void onFail(String errorText) {
                mView.onRequestEnd();
                // The transport error text is ignored, and the view always gets the generic
                // request_error string here.
                mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
            }
        };
        NetServiceUtils.executeRequest(mModel.saveButlerWay(localParams), saveObserver, mView);
    }
}
