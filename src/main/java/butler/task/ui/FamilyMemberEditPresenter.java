/*
 * Submits one family-member edit through the model and reports the outcome to an ActionCallback
 * view. The constructor keeps a second reference to the view, typed as BaseRequestView, when the
 * view implements that type. Loading and error callbacks go only through that reference, so a view
 * that is only an ActionCallback gets onAction on success and nothing else. Each new edit cancels
 * the previous observer first.
 */
package butler.task.ui;

import android.text.TextUtils;

import app.contract.ActionCallback;
import app.contract.FamilyMemberEditModel;
import app.util.ResourceUtils2;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.moudule_butler_task.R;

import java.util.Map;

public class FamilyMemberEditPresenter extends BasePresenter<FamilyMemberEditModel, ActionCallback> {

    private BaseObserver<ResponseObjectEntity<Object>>
            editObserver;
    /**
     * Same object as mView when the view is a BaseRequestView, otherwise null; every use is
     * null-checked.
     */
    private BaseRequestView requestView;

    public FamilyMemberEditPresenter(FamilyMemberEditModel model, ActionCallback view) {
        super(model, view);
        if (view instanceof BaseRequestView) {
            requestView = (BaseRequestView)view;
        }
    }

    public void cancelEdit() {
        if (null != editObserver) {
            editObserver.cancel();
        }
    }

    @Override
    public void cancelAll() {
        cancelEdit();
    }

    public void editFamilyMember(Map<String, Object> params) {
        if(requestView != null) {
            requestView.onRequestStart();
        }
        // The old observer is cancelled before the field is overwritten, so no earlier edit
        // observer is dropped without being cancelled.
        cancelEdit();
        editObserver = new BaseObserver<ResponseObjectEntity<Object>>() {
            @Override
            public void onSuccess(ResponseObjectEntity<Object> response) {
                if(requestView != null) {
                    requestView.onRequestEnd();
                }
                // Success reaches onAction on mView whether or not the view is a BaseRequestView;
                // only the loading and failure paths depend on requestView.
                if (NetServiceUtils.isRequestSuccess(response)) {
                    mView.onAction();
                } else {
                    // A non-empty server message is shown as is; a null or empty msg shows the
                    // generic request_error text.
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        if(requestView != null) {
                            requestView.onRequestError(response.getMsg());
                        }
                    } else {
                        if(requestView != null) {
                            requestView.onRequestError(
                                    ResourceUtils2.getString(R.string.request_error));
                        }
                    }
                }
            }

            @Override
            public void onFail(String message) {
                if(requestView != null) {
                    requestView.onRequestEnd();
                }
                // A failure message passed to onFail is shown unchanged unless it is empty, in
                // which case request_error is used.
                if (!TextUtils.isEmpty(message)) {
                    if(requestView != null) {
                        requestView.onRequestError(message);
                    }
                } else {
                    if(requestView != null) {
                        requestView.onRequestError(
                                ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.editFamilyMember(params),
                editObserver, null);
    }

}
