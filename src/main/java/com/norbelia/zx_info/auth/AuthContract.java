/*
 * Links the auth screen's view and presenter. The presenter receives a UI list request, and the
 * view gets either an error message or separate owner and staff permission flags.
 */
package com.norbelia.zx_info.auth;

import com.norbelia.rx_base.base.IBaseContract;
import com.zallato.parkcontrol.http.api.ZhenXinApiService;

public interface AuthContract {
    interface IView extends IBaseContract.IBaseView {
        void requestPermissionError(String msg);

        void showPermission(boolean isOwner, boolean isStaff);
    }

    interface IPresenter {
        void requestPermission(ZhenXinApiService.GetMobileUiListRequest req);

    }
}
