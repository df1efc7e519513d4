/*
 * Implements the authentication data-source contract locally, held as a lazily created singleton.
 * It can be passed to AuthRepository.getInstance as the local source. Each operation has an empty
 * body, so no callback passed in is ever called through this source.
 */
package com.norbelia.zx_info.repository.local;

import com.norbelia.rx_base.http.callback.ResultCallback;
import com.norbelia.zx_info.entry.bean.InmateBean;
import com.norbelia.zx_info.entry.request.SavePersonAuthRequestDTO;
import com.norbelia.zx_info.entry.request.UserInfoRequestDTO;
import com.norbelia.zx_info.entry.response.AddInmateResponseDTO;
import com.norbelia.zx_info.repository.IAuthDataSource;

import java.util.List;

public class AuthLocalDataSource implements IAuthDataSource {

    private static AuthLocalDataSource instance = null;

    /**
     * Creates the single instance on first use and returns that same object afterwards.
     */
    public static AuthLocalDataSource getInstance() {
        if (instance == null) {
            instance = new AuthLocalDataSource();
        }
        return instance;
    }

    /**
     * Private, so instances only come from getInstance.
     */
    private AuthLocalDataSource() {

    }


    @Override
    public void requestSaveAuth(SavePersonAuthRequestDTO requestDTO, RequestSaveAuthCallback callback) {

    }

    @Override
    public void requestUserDetail(UserInfoRequestDTO requestDTO, RequestUserInfoCallback callback) {

    }

    @Override
    public void getInmateList(String orgId, String houseId, String doorId, ResultCallback<List<InmateBean>> callback) {

    }

    @Override
    public void addInmate(InmateBean inmateBean, ResultCallback<AddInmateResponseDTO> callback) {

    }

    @Override
    public void deleteInmate(String orgId, String houseId, String inmateId, ResultCallback<Object> callback) {

    }
}
