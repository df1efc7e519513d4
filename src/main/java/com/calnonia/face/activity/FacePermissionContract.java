/*
 * Declares the status request the permission presenter offers and the success and error callbacks
 * the permission activity implements.
 */
package com.calnonia.face.activity;

import com.norbelia.rx_base.base.IBaseContract;
import com.calnonia.face.bean.FacePermissionRes;

public class FacePermissionContract {
    interface View extends IBaseContract.IBaseView {
        void getFacePermissionError(String msg);

        void getFacePermissionSuccess(FacePermissionRes bean);
    }

    interface Presenter {
        void getFacePermission();
    }
}
