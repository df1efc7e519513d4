// Stand-in for the app's event-analytics SDK (called under the package "analytics"), which no
// registry here serves. It keeps the settings that CalnoniaApplication.initSdkConfig gives it.
package analytics;

public class RequestConfig {
    private final String appId;
    private final String channel;
    private String cookieStore;
    private boolean encrypt;
    private boolean logEnabled;
    private boolean gzip;
    private boolean autoLogin;
    private String userId;

    public RequestConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public String getAppId() {
        return appId;
    }

    public String getChannel() {
        return channel;
    }

    public void setCookieStore(String cookieStore) {
        this.cookieStore = cookieStore;
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public void setGzip(boolean gzip) {
        this.gzip = gzip;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
