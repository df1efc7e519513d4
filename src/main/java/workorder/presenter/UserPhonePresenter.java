/*
 * Sends a phone number change for one user. updateUserPhone cancels any earlier update, starts the
 * loading state, and runs the model call with a new observer. That observer ends loading and then
 * either hands the full response to the view or reports an error.
 */
package workorder.presenter;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.R;

import app.util.ResourceUtils2;
import app.util.StringUtil;

import java.util.Map;

import workorder.contract.UpdatePhoneView;
import workorder.contract.UserPhoneModel;

/**
 * 修改手机号
 */
public class UserPhonePresenter extends BasePresenter<UserPhoneModel, UpdatePhoneView> {

    /**
     * Observer of the latest update request; cancelAll and each new update stop it through
     * cancelUpdatePhone.
     */
    private BaseObserver<ResponseObjectEntity<Object>> updatePhoneObserver;

    public UserPhonePresenter(UserPhoneModel model, UpdatePhoneView view) {
        super(model, view);
    }

    @Override
    public void cancelAll() {
        cancelUpdatePhone();
    }

    public void cancelUpdatePhone() {
        if (updatePhoneObserver != null) {
            updatePhoneObserver.cancel();
        }
    }

    public void updateUserPhone(String userId, Map<String, Object> match) {
        cancelUpdatePhone();
        mView.onRequestStart();

        updatePhoneObserver = new BaseObserver<ResponseObjectEntity<Object>>() {
            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                // The transport error text is dropped here, and the view always gets the
                // netdisconnect string instead.
                mView.onRequestError(ResourceUtils2.getString(R.string.netdisconnect));
            }

            @Override
            public void onSuccess(ResponseObjectEntity<Object> entity) {
                if (!NetServiceUtils.isRequestSuccess(entity)) {
                    mView.onRequestEnd();
                    // A failed status shows the server message after it passes through
                    // StringUtil.valueOrDefault, with a fixed literal as the default.
                    mView.onRequestError(StringUtil.valueOrDefault(entity.getMsg(), "网络不可用"));
                } else {
                    mView.onRequestEnd();
                    mView.onUpdatePhoneResult(entity);
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.updateUserPhone(userId, match), updatePhoneObserver, mView);
    }


}
