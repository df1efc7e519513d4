/*
 * Immutable pairing of a failure category with the throwable behind it, which ImageLoadingListener
 * receives when an image load fails.
 */
package app.image2;

/**
 * 图片加载失败的原因包装类
 *
 */
public class ImageLoadFailReason {

    public static enum FailType {
        /**
         * IO 异常：如文件丢失或者链接不可达
         */
        IO_ERROR,
        /**
         * 解码错误：如图片因为意外原因解码为`null`
         */
        DECODING_ERROR,
        /**
         * 当前网络策略禁止下载
         */
        NETWORK_DENIED,
        /**
         * 内存不足
         */
        OUT_OF_MEMORY,
        /**
         * 未知原因
         */
        UNKNOWN
    }

    private final FailType failType;
    private final Throwable cause;

    /**
     * Neither argument is checked, so either may be null.
     */
    public ImageLoadFailReason(FailType failType, Throwable cause) {
        this.failType = failType;
        this.cause = cause;
    }

    public FailType getFailType() {
        return failType;
    }

    public Throwable getCause() {
        return cause;
    }

}
