package com.aldevia.device_manage.network.model.request;

/**
 * The body that asks for a file's download url.
 */
public class GetFileUrlRequest {
}
