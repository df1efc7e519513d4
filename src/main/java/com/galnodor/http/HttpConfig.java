package com.galnodor.http;

/**
 * Settings that HttpServiceProvider reads once, when it builds the service: where requests go,
 * the read and write timeouts in seconds, and whether traffic is logged.
 */
public abstract class HttpConfig {
    private boolean debug;
    // OkHttp's own default until a caller sets one; 0 would mean no timeout at all.
    private long readTimeout = 10;
    private long writeTimeout = 10;

    /**
     * Used when a request names no base URL of its own.
     */
    public abstract String getBaseURL();

    /**
     * Used instead of the base URL for requests marked as mock tests.
     */
    public abstract String getMockURL();

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public long getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(long readTimeout) {
        this.readTimeout = readTimeout;
    }

    public long getWriteTimeout() {
        return writeTimeout;
    }

    public void setWriteTimeout(long writeTimeout) {
        this.writeTimeout = writeTimeout;
    }
}
