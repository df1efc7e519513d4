/*
 * Defines the contract shared by the repository and its local and remote sources. Each method
 * starts an operation and reports its outcome later through the supplied callback. Save and
 * user-detail use the two nested callback types; the inmate list, add and delete methods use
 * ResultCallback.
 */
package com.norbelia.zx_info.repository;

import com.norbelia.rx_base.http.callback.ResultCallback;
import com.norbelia.zx_info.entry.bean.InmateBean;
import com.norbelia.zx_info.entry.request.SavePersonAuthRequestDTO;
import com.norbelia.zx_info.entry.request.UserInfoRequestDTO;
import com.norbelia.zx_info.entry.response.AddInmateResponseDTO;
import com.norbelia.zx_info.entry.response.UserInfoResponseDTO;

import java.util.List;

public interface IAuthDataSource {

    /**
     * Success carries no data; on failure only a description string is given.
     */
    interface RequestSaveAuthCallback {
        void saveAuthSuccess();

        void saveAuthError(String description);
    }

    /**
     * Success hands over the parsed user info response.
     */
    interface RequestUserInfoCallback {
        void requestUserInfoSuccess(UserInfoResponseDTO userInfoResponseDTO);

        void requestUserInfoError(String description);
    }

    void requestSaveAuth(SavePersonAuthRequestDTO requestDTO, RequestSaveAuthCallback callback);

    void requestUserDetail(UserInfoRequestDTO requestDTO, RequestUserInfoCallback callback);

    void getInmateList(String orgId, String houseId, String doorId, ResultCallback<List<InmateBean>> callback);

    void addInmate(InmateBean inmateBean, ResultCallback<AddInmateResponseDTO> callback);

    void deleteInmate(String orgId, String houseId, String inmateId, ResultCallback<Object> callback);
}
