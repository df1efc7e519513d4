/*
 * Loads the face picture URL for FaceInfoActivity and reports it through getFaceInfoSuccess or
 * getFaceInfoError.
 */
package com.calnonia.face.activity;

import com.norbelia.rx_base.http.HttpUtils;
import com.norbelia.rx_base.mvp.IMVPPresenter;
import com.calnonia.face.api.FaceApiSerivice;

import io.reactivex.disposables.Disposable;

public class FaceInfoPresenter extends IMVPPresenter<FaceInfoContract.View> implements FaceInfoContract.Presenter {

    @Override
    public void getFaceInfo(String accountId, String personId, int gatherType) {
        // gatherType selects the request: 0 fetches by account with fetchFaceZhenxin, 2 by account
        // with fetchFace, and any other value by personId with gatOrtherFace. The result string
        // and error message are passed to the view unchanged.
        HttpUtils.request(gatherType == 0 ? HttpUtils.getService(FaceApiSerivice.class).fetchFaceZhenxin(accountId)
                : gatherType == 2 ? HttpUtils.getService(FaceApiSerivice.class).fetchFace(accountId)
                : HttpUtils.getService(FaceApiSerivice.class).gatOrtherFace(personId),
                new HttpUtils.HttpCallbackImpl<String>() {
            @Override
            public void requestError(String code, String message) {
                getView().getFaceInfoError(message);
            }

            @Override
            public void requestSuccess(String result) {
                getView().getFaceInfoSuccess(result);
            }

            @Override
            public void generateDispose(Disposable d) {

            }
        });
    }
}
