/*
 * Pairs the face info view callbacks with the single presenter call that loads a face picture URL
 * for an account or person.
 */
package com.calnonia.face.activity;

import com.norbelia.rx_base.base.IBaseContract;

public class FaceInfoContract {

    interface View extends IBaseContract.IBaseView{

        void getFaceInfoSuccess(String result);

        void getFaceInfoError(String msg);
    }

    interface Presenter{

        void getFaceInfo(String accountId, String personId, int gatherType);
    }
}
