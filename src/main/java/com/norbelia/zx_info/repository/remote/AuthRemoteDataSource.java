/*
 * Sends the authentication and inmate requests to the server through the AuthApi service obtained
 * from HttpUtils. Two calling styles are used. Save and user-detail go through HttpUtils.request
 * with an HttpCallbackImpl that turns the outcome into the interface's named callbacks. The inmate
 * list, add and delete calls pass the API stream through TransformUtils.parseResult and subscribe
 * the caller's ResultCallback directly. Each method returns at once, and results come later
 * through the callback.
 */
package com.norbelia.zx_info.repository.remote;

import com.norbelia.rx_base.http.HttpUtils;
import com.norbelia.rx_base.http.callback.ResultCallback;
import com.norbelia.rx_base.http.utils.TransformUtils;
import com.norbelia.zx_info.api.AuthApi;
import com.norbelia.zx_info.entry.bean.InmateBean;
import com.norbelia.zx_info.entry.request.SavePersonAuthRequestDTO;
import com.norbelia.zx_info.entry.request.UserInfoRequestDTO;
import com.norbelia.zx_info.entry.response.AddInmateResponseDTO;
import com.norbelia.zx_info.entry.response.UserInfoResponseDTO;
import com.norbelia.zx_info.repository.IAuthDataSource;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class AuthRemoteDataSource implements IAuthDataSource {

    private static AuthRemoteDataSource instance = null;

    /**
     * Lazily creates the one shared instance.
     */
    public static AuthRemoteDataSource getInstance() {
        if (instance == null) {
            instance = new AuthRemoteDataSource();
        }
        return instance;
    }

    private AuthRemoteDataSource() {

    }

    @Override
    public void requestSaveAuth(SavePersonAuthRequestDTO requestDTO, RequestSaveAuthCallback callback) {
        HttpUtils.request(HttpUtils.getService(AuthApi.class)
                .savePeronAuth(requestDTO), new HttpUtils.HttpCallbackImpl<Object>() {
            // The error code is dropped; only the message reaches saveAuthError.
            @Override
            public void requestError(String code, String errorMessage) {
                callback.saveAuthError(errorMessage);
            }

            // The response object is ignored, so success carries no data to the caller.
            @Override
            public void requestSuccess(Object responseDTO) {
                callback.saveAuthSuccess();

            }

            // The disposable is not stored, so this code keeps no handle for cancelling the
            // request.
            @Override
            public void generateDispose(Disposable disposable) {

            }
        });
    }

    @Override
    public void requestUserDetail(UserInfoRequestDTO requestDTO, RequestUserInfoCallback callback) {
        HttpUtils.request(HttpUtils.getService(AuthApi.class)
                .requestUserDetail(requestDTO), new HttpUtils.HttpCallbackImpl<UserInfoResponseDTO>() {
            // As with saving, the code is dropped and only the message is passed on.
            @Override
            public void requestError(String code, String errorMessage) {
                callback.requestUserInfoError(errorMessage);
            }

            @Override
            public void requestSuccess(UserInfoResponseDTO responseDTO) {
                callback.requestUserInfoSuccess(responseDTO);
            }

            @Override
            public void generateDispose(Disposable disposable) {

            }
        });
    }

    /**
     * The caller's ResultCallback is the subscriber, so success and error handling are whatever
     * that callback implements.
     */
    @Override
    public void getInmateList(String orgId, String houseId, String doorId, ResultCallback<List<InmateBean>> callback) {
        HttpUtils.getService(AuthApi.class)
                .getInmateList(orgId, houseId, doorId)
                .compose(TransformUtils.parseResult())
                .subscribe(callback);
    }

    /**
     * Sends the bean as it is; the parsed AddInmateResponseDTO goes to the callback.
     */
    @Override
    public void addInmate(InmateBean inmateBean, ResultCallback<AddInmateResponseDTO> callback) {
        HttpUtils.getService(AuthApi.class)
                .addInmate(inmateBean)
                .compose(TransformUtils.parseResult())
                .subscribe(callback);
    }

    /**
     * The third value is passed to the API as the inmate id.
     */
    @Override
    public void deleteInmate(String orgId, String houseId, String inmateId, ResultCallback<Object> callback) {
        HttpUtils.getService(AuthApi.class)
                .deleteInmate(orgId, houseId, inmateId)
                .compose(TransformUtils.parseResult())
                .subscribe(callback);
    }
}
