/*
 * Checks whether the user's face photo is authorized and reports the result to the permission view
 * through its success or error callback.
 */
package com.calnonia.face.activity;

import com.norbelia.rx_base.http.HttpUtils;
import com.norbelia.rx_base.mvp.IMVPPresenter;
import com.calnonia.face.api.FaceApiSerivice;
import com.calnonia.face.bean.FacePermissionRes;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class FacePermissionPresenter extends IMVPPresenter<FacePermissionContract.View> implements FacePermissionContract.Presenter {
    @Override
    public void getFacePermission() {
        // The first call and every polled call send the same request with no arguments.
        Observable observable = HttpUtils.getService(FaceApiSerivice.class).checkFacePicValid();
        HttpUtils.request(observable, new HttpUtils.HttpCallbackImpl<FacePermissionRes>() {
            @Override
            public void requestError(String errorCode, String errorMsg) {
                // Only the message is passed on; the error code is dropped.
                getView().getFacePermissionError(errorMsg);
            }

            @Override
            public void requestSuccess(FacePermissionRes bean) {
                getView().getFacePermissionSuccess(bean);
            }

            // The disposable is not kept, so a request already sent cannot be cancelled from here.
            @Override
            public void generateDispose(Disposable d) {

            }
        });
    }
}
