// Stand-in for the app's event-analytics SDK (called under the package "analytics"), which no
// registry here serves. Of the settings that CalnoniaApplication.initSdkConfig gives it, it keeps
// the user id (RequestSender reads it); the others are taken and dropped.
package analytics;

public class RequestConfig {
    private String userId;

    public RequestConfig(String appId, String channel) {
    }

    public void setCookieStore(String cookieStore) {
    }

    public void setEncrypt(boolean encrypt) {
    }

    public void setLogEnabled(boolean logEnabled) {
    }

    public void setGzip(boolean gzip) {
    }

    public void setAutoLogin(boolean autoLogin) {
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
