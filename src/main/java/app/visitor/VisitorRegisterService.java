/*
 * Submits a visitor registration and turns the HTTP outcome into a success or error call on the
 * caller's callback. A single instance is created on the first getInstance call and reused
 * afterwards.
 */
package app.visitor;

import com.norbelia.register.entry.request.VisitorRegisterRequestDTO;
import com.norbelia.rx_base.http.HttpUtils;

import app.visit.api.VisitorRegisterApi;
import app.visit.register.VisitorRegisterCallback;
import io.reactivex.disposables.Disposable;

public class VisitorRegisterService implements VisitorRegisterCallback {


    public static VisitorRegisterCallback getInstance() {
        // The check and the assignment are not synchronized.
        if (instance == null) {
            instance = new VisitorRegisterService();
        }
        return instance;
    }

    private static VisitorRegisterCallback instance;

    private VisitorRegisterService() {

    }

    @Override
    public void submit(VisitorRegisterRequestDTO visitorInfo, RegisterResultCallback callback) {
        // HttpUtils runs the register request and calls back the anonymous handler when it
        // finishes.
        HttpUtils.request(HttpUtils.getService(VisitorRegisterApi.class).register(visitorInfo), new HttpUtils.HttpCallbackImpl<Object>() {
            @Override
            public void requestError(String code, String message) {
                // Only the message is passed on, and the error code is dropped.
                callback.onError(message);
            }

            @Override
            public void requestSuccess(Object obj) {
                // The response body is discarded, so callers learn only that the request
                // succeeded.
                callback.onSuccess();
            }

            @Override
            public void generateDispose(Disposable disposable) {

            }
        });
    }
}
