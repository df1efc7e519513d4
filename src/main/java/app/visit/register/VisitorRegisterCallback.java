/*
 * Submits a visitor registration request and reports the outcome through a nested callback, either
 * success or an error message.
 */
package app.visit.register;

import com.norbelia.register.entry.request.VisitorRegisterRequestDTO;

/**
 * 登记请求
 */
public interface VisitorRegisterCallback {

    void submit(VisitorRegisterRequestDTO visitorRegisterRequestDTO, RegisterResultCallback callback);

    interface RegisterResultCallback {
        void onSuccess();

        void onError(String msg);
    }
}
