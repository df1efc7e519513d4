package presenter;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import app.download.ProgressResponseBody;
import app.net.api.ResultListener;
import model.DownloadModel;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Downloads the update package on a worker thread. Reading the body drives the progress listener,
 * which receives the bytes; a failure or an interruption is reported to the screen once, on the
 * main thread, with its reason.
 */
public class Downloader {
    private final DownloadModel model;
    private final ResultListener view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile Call<ResponseBody> call;

    public Downloader(DownloadModel model, ResultListener view) {
        this.model = model;
        this.view = view;
    }

    public void download(String url, String saveDir, String fileName, int start, ProgressResponseBody.ProgressListener listener) {
        Call<ResponseBody> current = model.download(url, start, listener);
        call = current;
        new Thread(() -> {
            try {
                Response<ResponseBody> response = current.execute();
                if (!response.isSuccessful() || response.body() == null) {
                    fail(current, "下载失败(" + response.code() + ")");
                    return;
                }
                try (ResponseBody body = response.body()) {
                    // reading the body hands each chunk to the listener
                    body.source().readAll(okio.Okio.blackhole());
                }
            } catch (IOException e) {
                fail(current, "下载失败：" + e.getMessage());
            }
        }, "update-download").start();
    }

    private void fail(Call<ResponseBody> failed, String reason) {
        if (failed.isCanceled()) {
            return;
        }
        main.post(() -> view.onResult(reason));
    }

    public void cancel() {
        Call<ResponseBody> current = call;
        if (current != null) {
            current.cancel();
        }
    }
}
