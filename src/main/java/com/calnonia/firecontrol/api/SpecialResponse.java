package com.calnonia.firecontrol.api;

import com.galnodor.http.mvvm.BaseResponse;

/**
 * A response of the services that answer with a status string (e.g. "200") beside the usual code
 * and data.
 */
public class SpecialResponse<T> extends BaseResponse<T> {

    private String status;

    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
