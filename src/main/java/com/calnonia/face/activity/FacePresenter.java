/*
 * Sends face detection, scaling-save and face upload requests, and reports each result to a
 * FaceContract view through a matching success or error callback. Each method issues at most one
 * request and keeps no state between calls, so the calls do not depend on each other's order.
 */
package com.calnonia.face.activity;

import com.norbelia.rx_base.http.HttpUtils;
import com.norbelia.rx_base.mvp.IMVPPresenter;
import com.calnonia.face.api.FaceApiSerivice;
import com.calnonia.face.bean.FaceDeteceRes;
import com.calnonia.face.bean.FaceDetectReq;
import com.calnonia.face.bean.FaceScaleReq;
import com.calnonia.face.bean.FaceScaleRes;
import com.calnonia.face.bean.FaceUploadRes;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class FacePresenter extends IMVPPresenter<FaceContract.View> implements FaceContract.Presenter {

    @Override
    public void detectFace(FaceDetectReq data) {
        // The request body goes to the service unchanged.
        Observable observable = HttpUtils.getService(FaceApiSerivice.class).detectFace(data);
        HttpUtils.request(observable, new HttpUtils.HttpCallbackImpl<FaceDeteceRes>() {
            @Override
            public void requestError(String errorCode, String errorMsg) {
                // Only the message reaches the view; the error code is dropped, as in the other
                // two requests.
                getView().detectFaceError(errorMsg);
            }

            @Override
            public void requestSuccess(FaceDeteceRes bean) {
                getView().detectFaceSuccess(bean);
            }

            @Override
            public void generateDispose(Disposable d) {

            }
        });
    }

    @Override
    public void saveScalingLogo(FaceScaleReq data) {
        // The request body goes to the service unchanged, and the result reaches the view through
        // the scaling callbacks.
        Observable observable = HttpUtils.getService(FaceApiSerivice.class).saveScalingLogo(data);
        HttpUtils.request(observable, new HttpUtils.HttpCallbackImpl<FaceScaleRes>() {
            @Override
            public void requestError(String errorCode, String errorMsg) {
                getView().saveScalingLogoError(errorMsg);
            }

            @Override
            public void requestSuccess(FaceScaleRes bean) {
                getView().saveScalingLogoSuccess(bean);
            }

            @Override
            public void generateDispose(Disposable d) {

            }
        });
    }

    @Override
    public void uploadFaceId(String personId, String orgId, String faceUrl, int type, String faceId, String editable) {
        Observable mObservable = null;
        switch (type) {
            case 0: // 真心采集
                mObservable = HttpUtils.getService(FaceApiSerivice.class).gatherSelfZhenxin(personId,faceUrl,faceId, editable);
                break;
            case 1:
                mObservable = HttpUtils.getService(FaceApiSerivice.class).gatherPjtStaffOrLiver(personId,faceUrl,orgId, editable, faceId);
                break;
            case 2:
                mObservable = HttpUtils.getService(FaceApiSerivice.class).gatherSelf(personId,faceUrl,faceId, editable);
                break;
        }

        // Any type other than 0, 1 or 2 leaves mObservable null and returns without a request or
        // any view callback.
        if (mObservable == null) {
            return;
        }
        HttpUtils.request(mObservable, new HttpUtils.HttpCallbackImpl<FaceUploadRes>() {
            @Override
            public void requestError(String errorCode, String errorMsg) {
                getView().uploadFaceIdError(errorMsg);
            }

            @Override
            public void requestSuccess(FaceUploadRes bean) {
                getView().uploadFaceIdSuccess(bean);
            }

            // The disposable is not kept, so the upload cannot be cancelled from here.
            @Override
            public void generateDispose(Disposable d) {

            }
        });
    }
}
