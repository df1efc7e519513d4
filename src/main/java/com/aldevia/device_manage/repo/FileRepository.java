/*
 * Wraps file-service calls: getting a download URL for a stored file and uploading base64 content.
 * Each call builds a new BasicRestfulResource whose network result is kept in a field of that
 * resource and returned by loadFromDb, so nothing is written to the database. Results belong to
 * one call and are not shared between calls.
 */
package com.aldevia.device_manage.repo;

import androidx.lifecycle.LiveData;

import com.aldevia.device_manage.AppExecutors;
import com.aldevia.device_manage.db.AppDataBase;
import com.aldevia.device_manage.db.AppDataBaseHelper;
import com.aldevia.device_manage.db.TaskDao;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.http.model.BasicApiResponse;
import com.aldevia.device_manage.http.model.BasicRestfulResource;
import com.aldevia.device_manage.http.model.ConvenientLiveData;
import com.aldevia.device_manage.network.model.DownloadFileInfo;
import com.aldevia.device_manage.network.model.UploadFileInfo;
import com.aldevia.device_manage.network.model.request.GetFileUrlRequest;
import com.aldevia.device_manage.network.model.request.UploadFileRequest;
import com.aldevia.device_manage.network.netutils.RetrofitFactory;

import retrofit2.Call;

public class FileRepository {

    private final AppDataBase mDataBase;
    private TaskDao mTaskDao;

    public FileRepository() {
        mDataBase = AppDataBaseHelper.getInstance().getAppDataBase();
        mTaskDao = mDataBase.taskDao();
    }

    /**
     * The url and expire values are sent together in a GetFileUrlRequest; the reply holds the
     * download information.
     */
    public LiveData<ApiResponse<DownloadFileInfo>> getFileUrl(final String url, final int expire) {

        return new BasicRestfulResource<DownloadFileInfo, DownloadFileInfo>(AppExecutors.getInstance()) {

            // Null until saveNetworkResult stores the server reply; unlike the energy resources it
            // is not cleared after loading.
            DownloadFileInfo result;

            @Override
            protected LiveData<DownloadFileInfo> loadFromDb() {
                // Returns the latest stored reply, or a LiveData holding null if no fetch has
                // finished yet.
                return new ConvenientLiveData<>(result);
            }

            @Override
            protected boolean shouldFetch(DownloadFileInfo data) {
                return true;
            }

            @Override
            protected Call<BasicApiResponse<DownloadFileInfo>> createCall() {


                GetFileUrlRequest getFileUrlRequest = new GetFileUrlRequest(url, expire);
                return RetrofitFactory
                    .getInstance()
                    .getHttpApi()
                    .getFileUrl(getFileUrlRequest);
            }

            @Override
            protected void saveNetworkResult(DownloadFileInfo item) {
                result = item;
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return false;
            }
        }.asLiveData();

    }

    /**
     * Sends the base64 content with the target url in one UploadFileRequest; the server reply
     * describes the uploaded file.
     */
    public LiveData<ApiResponse<UploadFileInfo>> uploadFile(final String url, final String base64) {

        return new BasicRestfulResource<UploadFileInfo, UploadFileInfo>(AppExecutors.getInstance()) {

            UploadFileInfo result;

            @Override
            protected LiveData<UploadFileInfo> loadFromDb() {
                // Wraps the reply saved by saveNetworkResult, or null before the upload returns.
                return new ConvenientLiveData<>(result);
            }

            @Override
            protected boolean shouldFetch(UploadFileInfo data) {
                return true;
            }

            @Override
            protected Call<BasicApiResponse<UploadFileInfo>> createCall() {


                UploadFileRequest uploadFileRequest = new UploadFileRequest(url, base64);
                return RetrofitFactory
                    .getInstance()
                    .getHttpApi()
                    .uploadFile(uploadFileRequest);
            }

            @Override
            protected void saveNetworkResult(UploadFileInfo item) {
                result = item;
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return false;
            }
        }.asLiveData();

    }


}
