/*
 * Exposes a routed provider that reports whether the current user has a collected face. It calls
 * fetchFaceZhenxin with the user's uid and caches the outcome in isFaceCollected. It also
 * serializes a CallBackBean to JSON with Gson and passes it to the callback.
 * fetchFaceCollectStateGX runs the same request without a callback, only to refresh the cached
 * flag.
 */
package com.calnonia.face.impl;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.norbelia.rx_base.base.CallBackBean;
import com.norbelia.rx_base.http.HttpUtils;
import com.norbelia.rx_base.provider.IFetchFaceStateProvider;
import com.norbelia.rx_base.provider.IProviderCallBack;
import com.calnonia.face.api.FaceApiSerivice;
import com.calnonia.face.bean.FaceCollectBean;
import com.zallato.parkcontrol.manager.UserManager;

import io.reactivex.disposables.Disposable;

@Route(path = "/face_zx/face-state")
public class FetchFaceServiceImpl implements IFetchFaceStateProvider {

    /**
     * Stays false until a successful response arrives; errors do not change it, so it keeps its
     * last value.
     */
    private boolean isFaceCollected;

    @Override
    public void init(Context context) {}

    @Override
    public void fetchFaceCollectState(IProviderCallBack callBack) {
        //获取人脸信息接口
        final CallBackBean callBackBean = new CallBackBean();
        String uid;
        uid = UserManager.getInstance().getUid();

        HttpUtils.request(HttpUtils.getService(FaceApiSerivice.class).fetchFaceZhenxin(uid), new HttpUtils.HttpCallbackImpl<String>() {
            @Override
            public void requestSuccess(String faceUrl) {
                callBackBean.setResult(true);
                FaceCollectBean faceCollectBean = new FaceCollectBean();
                // A non-empty URL gives face_state 1 with that URL, and a null or empty one gives
                // face_state 0 with "".
                if (!TextUtils.isEmpty(faceUrl)) {
                    isFaceCollected = true;
                    faceCollectBean.setFace_state(1);
                    faceCollectBean.setFace_url(faceUrl);
                }else{
                    isFaceCollected = false;
                    faceCollectBean.setFace_state(0);
                    faceCollectBean.setFace_url("");
                }
                callBackBean.setData(faceCollectBean);
                String json = new Gson().toJson(callBackBean);
                if (callBack != null) {
                    callBack.result(json);
                }
            }
            @Override
            public void requestError(String code, String errorMessage) {
                // On error the bean carries result false and the message, and no data is set.
                callBackBean.setResult(false);
                callBackBean.setError_msg(errorMessage);
                String json = new Gson().toJson(callBackBean);
                if (callBack != null) {
                    callBack.result(json);
                }
            }

            @Override
            public void generateDispose(Disposable d) {

            }
        });
    }

    @Override
    public void fetchFaceCollectStateGX() {
        // A null callback means only the cached flag is refreshed, because both handlers skip the
        // callback when it is null.
        fetchFaceCollectState(null);
    }

    @Override
    public boolean isFaceCollected() {
        // Returns the cached flag only; the request runs asynchronously, so the value reflects a
        // fetch only after its response has arrived.
        return isFaceCollected;
    }
}
