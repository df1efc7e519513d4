package com.aldevia.device_manage.network.model.request;

/**
 * The body of a file upload.
 */
public class UploadFileRequest {
}
