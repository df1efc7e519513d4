/*
 * Fetches face permissions for a person and reports the outcome to the face-info view through its
 * success or error callback.
 */
package com.calnonia.face.activity;

import com.norbelia.rx_base.http.HttpUtils;
import com.norbelia.rx_base.mvp.IMVPPresenter;
import com.calnonia.face.api.FaceApiSerivice;
import com.calnonia.face.bean.FacePermsRes;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class FaceInfoZXPresenter extends IMVPPresenter<FaceInfoZXContract.View> implements FaceInfoZXContract.Presenter {
    @Override
    public void getFaceInfo(int gatherType, String personId) {
        // Only gather type 1 sends the person id; any other type sends an empty staff id. Example:
        // (1, "p") queries "p", while (0, "p") queries "".
        String staffId = "";
        if (gatherType == 1) {
            staffId = personId;
        }
        Observable observable = HttpUtils.getService(FaceApiSerivice.class).queryFacePerms(staffId);
        HttpUtils.request(observable, new HttpUtils.HttpCallbackImpl<FacePermsRes>() {
            @Override
            public void requestError(String errorCode, String errorMsg) {
                // Only the message is passed on; the error code is dropped.
                getView().getFaceInfoError(errorMsg);
            }

            @Override
            public void requestSuccess(FacePermsRes bean) {
                getView().getFaceInfoSuccess(bean);
            }

            // The disposable is not kept, so the request cannot be cancelled from here.
            @Override
            public void generateDispose(Disposable d) {

            }
        });
    }
}
