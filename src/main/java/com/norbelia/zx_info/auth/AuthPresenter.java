/*
 * Forwards a permission request to the shared DataCache and relays its callback to the view. A
 * loading indicator is shown before the call and hidden in each callback.
 */
package com.norbelia.zx_info.auth;

import com.norbelia.rx_base.mvp.IMVPPresenter;
import com.zallato.parkcontrol.http.api.ZhenXinApiService;

import api.ApiProvider;

import data.DataCache;

public class AuthPresenter extends IMVPPresenter<AuthContract.IView> implements AuthContract.IPresenter {
    /**
     * Obtained once, when the presenter is constructed.
     */
    private final DataCache repository = ApiProvider.getDataCache();

    @Override
    public void requestPermission(ZhenXinApiService.GetMobileUiListRequest req) {
        getView().showLoading();
        repository.checkPersonAuth(req, new DataCache.UiListCallback() {
            @Override
            public void requestPermissionError(String msg) {
                // On error, loading is hidden before the message is shown. On success, the cards
                // are updated first and loading is hidden afterwards.
                getView().dismissLoading();
                getView().requestPermissionError(msg);
            }

            @Override
            public void requestPermissionSuccess(boolean isOwner, boolean isStaff) {
                getView().showPermission(isOwner, isStaff);
                getView().dismissLoading();
            }
        });
    }
}
