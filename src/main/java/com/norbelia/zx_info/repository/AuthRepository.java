/*
 * Handles authentication and inmate operations through one shared repository object that
 * implements the same data-source interface it wraps. Callers get it from getInstance, and each
 * operation is handed unchanged, with its callback, to the remote source. Results therefore arrive
 * later through that callback rather than as a return value.
 */
package com.norbelia.zx_info.repository;

import com.norbelia.rx_base.http.callback.ResultCallback;
import com.norbelia.zx_info.entry.bean.InmateBean;
import com.norbelia.zx_info.entry.request.SavePersonAuthRequestDTO;
import com.norbelia.zx_info.entry.request.UserInfoRequestDTO;
import com.norbelia.zx_info.entry.response.AddInmateResponseDTO;

import java.util.List;

public class AuthRepository implements IAuthDataSource{

    private IAuthDataSource mLocalDataSource;
    private IAuthDataSource mRemoteDataSource;

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static AuthRepository repository = null;

    /**
     * The sources passed on the first call are the ones kept. Later calls return that same object
     * and ignore their arguments.
     */
    public static IAuthDataSource getInstance(IAuthDataSource mLocalDataSource,
                                              IAuthDataSource mRemoteDataSource) {
        if (repository == null){
            repository = new AuthRepository(mLocalDataSource, mRemoteDataSource);
        }
        return repository;
    }

    /**
     * Private, so the only way to build one is getInstance.
     */
    private AuthRepository(IAuthDataSource mLocalDataSource, IAuthDataSource mRemoteDataSource) {
        this.mLocalDataSource = mLocalDataSource;
        this.mRemoteDataSource = mRemoteDataSource;
    }

    @Override
    public void requestSaveAuth(SavePersonAuthRequestDTO requestDTO, RequestSaveAuthCallback callback) {
        mRemoteDataSource.requestSaveAuth(requestDTO, callback);
    }

    @Override
    public void requestUserDetail(UserInfoRequestDTO requestDTO, RequestUserInfoCallback callback) {
        mRemoteDataSource.requestUserDetail(requestDTO, callback);
    }

    @Override
    public void getInmateList(String orgId, String houseId, String doorId, ResultCallback<List<InmateBean>> callback) {
        mRemoteDataSource.getInmateList(orgId, houseId, doorId, callback);
    }

    @Override
    public void addInmate(InmateBean inmateBean, ResultCallback<AddInmateResponseDTO> callback) {
        mRemoteDataSource.addInmate(inmateBean, callback);
    }

    @Override
    public void deleteInmate(String orgId, String houseId, String doorId, ResultCallback<Object> callback) {
        mRemoteDataSource.deleteInmate(orgId, houseId, doorId, callback);
    }
}
