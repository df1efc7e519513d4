package com.aldevia.device_manage.network.model.request;

/**
 * The body that asks for a file's download url.
 */
public class GetFileUrlRequest {
    public String url;
    public int expire;

    public GetFileUrlRequest(String url, int expire) {
        this.url = url;
        this.expire = expire;
    }
}
