package app.util;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a file to object storage with the post policy the server handed out: the policy's form
 * fields and the file go to its host as one multipart post. The callback hears the object's key
 * (the form's "key", its ${filename} replaced by the file's name) on the main thread.
 */
public class OssUploader {
    public interface UploadCallback {
        void onSuccess(String fileName);

        void onFailure();
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final UploadCallback callback;
    private final Handler main = new Handler(Looper.getMainLooper());

    public OssUploader(UploadCallback callback) {
        this.callback = callback;
    }

    public void uploadAudio(String path, String host, Map<String, String> form) {
        File file = new File(path);
        String key = form.containsKey("key") ? form.get("key").replace("${filename}", file.getName()) : file.getName();
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> field : form.entrySet()) {
            body.addFormDataPart(field.getKey(), "key".equals(field.getKey()) ? key : field.getValue());
        }
        body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        CLIENT.newCall(new Request.Builder().url(host).post(body.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(callback::onFailure);
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean ok = response.isSuccessful();
                response.close();
                main.post(() -> {
                    if (ok) {
                        callback.onSuccess(key);
                    } else {
                        callback.onFailure();
                    }
                });
            }
        });
    }
}
