package com.aldevia.device_manage.network.model.request;

/**
 * The body that asks for a file's download url: the file's id and how long the link lives.
 */
public class GetFileUrlRequest {
    public String id;
    public int expire;

    public GetFileUrlRequest(String id, int expire) {
        this.id = id;
        this.expire = expire;
    }
}
