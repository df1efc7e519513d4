/*
 * Runs the OA account-clearing call for the web page. loadAccount cancels any earlier request,
 * tells the view a request has started, then runs the model's observable with a new observer. That
 * observer ends the request state and reports either the data or an error message. The observer is
 * kept in a field so that cancelAll can stop it.
 */
package web;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;

/** Runs the OA page's account call and reports it to the page. */
public class WebPresenter extends BasePresenter<WebModel, WebViewContract> {
    private BaseObserver<ResponseObjectEntity<Object>> accountObserver;

    public WebPresenter(WebModel model, WebViewContract view) {
        super(model, view);
    }

    public void loadAccount(String account) {
        // Cancelling first leaves only the newest request's observer live, so an older reply does
        // not reach the view after a new call.
        cancelAll();
        mView.onRequestStart();
        accountObserver = new BaseObserver<ResponseObjectEntity<Object>>() {
            @Override
            public void onSuccess(ResponseObjectEntity<Object> response) {
                mView.onRequestEnd();
                // A delivered response can still be a failure by the server's own status. A null
                // response sends a null message to onRequestError.
                if (NetServiceUtils.isRequestSuccess(response)) {
                    mView.onRequestSuccess(response.getData());
                } else {
                    mView.onRequestError(response == null ? null : response.getMsg());
                }
            }

            @Override
            public void onFail(String errorInfo) {
                // onRequestEnd comes before the error, as it does in onSuccess, so the view ends
                // its loading state before showing the outcome.
                mView.onRequestEnd();
                mView.onRequestError(errorInfo);
            }
        };
        NetServiceUtils.executeRequest(mModel.loadAccount(account), accountObserver, mView);
    }

    @Override
    public void cancelAll() {
        if (accountObserver != null) {
            accountObserver.cancel();
        }
    }
}
