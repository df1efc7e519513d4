package com.galnodor.staff.network.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 描述：下载文件interface
 *
 *
 */
public interface DownloadApi {
    /**
     * file download
     *
     * @param fileUrl 下载链接
     * @return 下载请求
     */
    @Streaming
    @GET
    Call<ResponseBody> download(@Url String fileUrl);

}
