/*
 * Wraps a stream so that skip keeps going until n bytes are passed or the stream ends, instead of
 * stopping at the first short skip.
 */
package app.image2;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class SkipFullyInputStream extends FilterInputStream {

    public SkipFullyInputStream(InputStream in) {
        super(in);
    }

    /**
     * <p>这里重写了{@link FilterInputStream#skip(long)}方法，以确保跳过的字节已经真正的跳过了；
     * 底层skip返回0时读取一个字节，读到流末尾则返回已跳过的字节数</p>
     */
    @Override
    public long skip(long n) throws IOException {
        long total;
        long cur;

        for (total = 0; total < n; total += cur) {
            cur = in.skip(n - total);
            // When the wrapped skip makes no progress, one byte is read to move on; a result of -1
            // means the end of the stream.
            if (cur == 0) {
                if (read() < 0) {
                    return total;
                }
                cur = 1;
            }
        }

        return total;
    }
}
