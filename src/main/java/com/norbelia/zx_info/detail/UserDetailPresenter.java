/*
 * Forwards the detail screen's load and save requests to the auth repository and passes each
 * callback on to the view, showing a loading indicator while a request runs. The view is fetched
 * again inside each callback rather than being kept in a field.
 */
package com.norbelia.zx_info.detail;

import com.norbelia.rx_base.mvp.IMVPPresenter;
import com.norbelia.zx_info.entry.request.SavePersonAuthRequestDTO;
import com.norbelia.zx_info.entry.request.UserInfoRequestDTO;
import com.norbelia.zx_info.entry.response.UserInfoResponseDTO;
import com.norbelia.zx_info.inject.Injection;
import com.norbelia.zx_info.repository.IAuthDataSource;

/**
 * 详情
 */
public class UserDetailPresenter extends IMVPPresenter<UserDetailContract.IView> implements UserDetailContract.IPresenter {

    /**
     * Obtained from Injection when the presenter is created.
     */
    private IAuthDataSource repository = Injection.provideRepository();

    @Override
    public void requestSaveAuth(SavePersonAuthRequestDTO request) {
        // The loading indicator shown here is dismissed in both callbacks before the view is
        // notified.
        getView().showLoading();
        repository.requestSaveAuth(request, new IAuthDataSource.RequestSaveAuthCallback() {
            @Override
            public void saveAuthError(String message) {
                getView().dismissLoading();
                getView().saveError(message);
            }

            @Override
            public void saveAuthSuccess() {
                getView().dismissLoading();
                getView().saveAuthSuccess();
            }
        });
    }

    @Override
    public void requestUserDetail(UserInfoRequestDTO request) {
        getView().showLoading();
        repository.requestUserDetail(request, new IAuthDataSource.RequestUserInfoCallback() {
            @Override
            public void requestUserInfoError(String message) {
                getView().dismissLoading();
                getView().requestUserDetailError(message);
            }

            @Override
            public void requestUserInfoSuccess(UserInfoResponseDTO bean) {
                // Here the view is filled before the indicator is dismissed, unlike on the error
                // path.
                getView().showUserDetail(bean);
                getView().dismissLoading();
            }
        });
    }
}
