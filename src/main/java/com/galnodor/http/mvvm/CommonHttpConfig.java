/*
 * Extends HttpConfig with the Android context and the string settings a caller fills in before
 * passing the config to ApiHelper.init. Only the context comes through the constructor, and
 * baseURL, mockURL, cid and staticKey stay null until their setters run. getUuid has no backing
 * field.
 */
package com.galnodor.http.mvvm;

import android.content.Context;

import com.galnodor.http.HttpConfig;

public class CommonHttpConfig extends  HttpConfig{
    private Context context;
    private String baseURL;
    private String mockURL;
    private String cid;
    private String staticKey;

    public CommonHttpConfig(Context context) {
        this.context = context;
    }

    public String getBaseURL() {
        return baseURL;
    }

    public String getCid() {
        return cid;
    }

    public Context getContext() {
        return context;
    }

    public String getMockURL() {
        return mockURL;
    }

    public String getStaticKey() {
        return staticKey;
    }

    public String getUuid() {
        return "";
    }

    public void setBaseURL(String baseURL) {
        this.baseURL = baseURL;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setMockURL(String mockURL) {
        this.mockURL = mockURL;
    }

    public void setStaticKey(String staticKey) {
        this.staticKey = staticKey;
    }

}
