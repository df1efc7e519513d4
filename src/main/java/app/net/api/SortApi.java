/*
 * Declares a request for a URL with a range string, timeout and progress listener, returning a
 * raw-body call.
 */
package app.net.api;

import app.download.ProgressResponseBody.ProgressListener;

import okhttp3.ResponseBody;

import retrofit2.Call;

public interface SortApi {
    Call<ResponseBody> request(String url, String range, int timeOut, ProgressListener progressListener);
}
