/*
 * Wraps an OkHttp response body so that every read from it reports the running byte count to a
 * listener. Length and media type are delegated to the wrapped body. source() builds a buffered
 * forwarding source once and returns that same buffer afterward, so all reads pass through the
 * counter.
 */
package app.download;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Describe:下载进度监听的返回值
 */
public class ProgressResponseBody extends ResponseBody {
    private ResponseBody responseBody;
    private ProgressListener listener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {

        // The source is built once and cached, so a second call returns the same buffer instead of
        // restarting the count.
        if (null == bufferedSource) {
            bufferedSource = Okio.buffer(wrapWithProgress(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source wrapWithProgress(Source source) {
        return new ForwardingSource(source) {
            long totalRead = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // At the end of the stream read returns -1, which is not added, so totalRead stays
                // equal to the bytes actually read.
                totalRead += bytesRead != -1 ? bytesRead : 0;

                if (null != listener) {
                    // The final call passes done as true with the unchanged total; OkHttp reports
                    // contentLength as -1 when the length is unknown.
                    listener.onProgress(sink, totalRead, responseBody.contentLength(), bytesRead == -1);
                }
                return bytesRead;
            }
        };
    }

    public interface ProgressListener {
        void onProgress(Buffer sink, long bytesReaded, long contentLength, boolean done);
    }
}
