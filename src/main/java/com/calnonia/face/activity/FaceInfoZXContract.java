/*
 * Declares the request the face-info presenter offers and the success and error callbacks the
 * face-info activity implements.
 */
package com.calnonia.face.activity;

import com.norbelia.rx_base.base.IBaseContract;
import com.calnonia.face.bean.FacePermsRes;

public class FaceInfoZXContract {
    interface View extends IBaseContract.IBaseView {
        void getFaceInfoError(String msg);

        void getFaceInfoSuccess(FacePermsRes bean);
    }

    interface Presenter {
        void getFaceInfo(int gatherType, String personId);
    }
}
