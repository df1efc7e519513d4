package com.aldevia.device_manage.network.model.response;

/**
 * A page of devices that can be scrapped.
 */
public class ScrapListResponse {
}
