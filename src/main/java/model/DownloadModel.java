package model;

import app.download.DownloadClient;
import app.download.ProgressResponseBody;
import okhttp3.HttpUrl;
import okhttp3.ResponseBody;
import retrofit2.Call;

/** The update package's download: a ranged GET of the package's address, from the offset already on disk. */
public class DownloadModel {

    public Call<ResponseBody> download(String url, int start, ProgressResponseBody.ProgressListener listener) {
        HttpUrl parsed = HttpUrl.get(url);
        String baseUrl = parsed.scheme() + "://" + parsed.host() + ":" + parsed.port() + "/";
        return DownloadClient.getInstance().createDownloadApi(baseUrl, start, listener).download(url);
    }
}
