package com.aldevia.device_manage.network.model.request;

/**
 * The body of a file upload.
 */
public class UploadFileRequest {
    public String url;
    /** The file content as a base64 string. */
    public String file;

    public UploadFileRequest(String url, String file) {
        this.url = url;
        this.file = file;
    }
}
