/*
 * Builds Retrofit download services whose requests resume from a byte offset and report progress
 * while the body is read. A lazily created singleton exposes createDownloadApi, which assembles a
 * new OkHttp client on every call. Network interceptors add a Range header and wrap the response
 * body in a progress-reporting body. An application interceptor logs the traffic.
 */
package app.download;

import com.galnodor.staff.network.api.DownloadApi;

import app.util.LogUtils2;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Describe:下载专用
 */
public class DownloadClient {

    private static DownloadClient instance;

    private DownloadClient() {
    }

    /**
     * Double-checked creation: the lock is taken only while the instance is still null, and the
     * second check inside stops two threads from both creating one.
     */
    public static DownloadClient getInstance() {
        if (null == instance) {
            synchronized (DownloadClient.class) {
                if (null == instance) {
                    instance = new DownloadClient();
                }
            }
        }
        return instance;
    }

    /**
     * Each call builds a new client, so start and progressListener are fixed for the returned
     * service; a different offset or listener needs another call.
     */
    public DownloadApi createDownloadApi(final String baseUrl, final int start, final ProgressResponseBody.ProgressListener progressListener) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                Request.Builder builder = originalRequest.newBuilder();
                // Asks the server for everything from byte start to the end, so a start of 1024
                // skips the first 1024 bytes and a start of 0 requests the whole body.
                builder.addHeader("Range", "bytes=" + start + "-");
                return chain.proceed(builder.build());
            }
        });

        // This interceptor is added after the Range interceptor, so it proceeds with the ranged
        // request, and the body it returns reports progress as the caller consumes it.
        builder.networkInterceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                return response.newBuilder().body(new ProgressResponseBody(response.body(), progressListener)).build();
            }
        });

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogUtils2.log(message);
            }
        });
        // The BODY level logs the headers and bodies through LogUtils2.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        builder.addInterceptor(loggingInterceptor);

        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);

        Retrofit retrofit = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(baseUrl)
                .build();

        return retrofit.create(DownloadApi.class);
    }
}
