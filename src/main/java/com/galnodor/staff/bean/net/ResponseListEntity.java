/*
 * Generic response envelope holding a status code, a message, a total count and a
 * ResponseRecordsEntity of T as its payload. Its fields are null or zero until set.
 */
package com.galnodor.staff.bean.net;

import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;

public class ResponseListEntity<T> {

    private int code;
    private String msg;
    private int total;
    /**
     * The typed payload sits one level down, inside ResponseRecordsEntity, and is not held here
     * directly.
     */
    private ResponseRecordsEntity<T> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ResponseRecordsEntity<T> getData() {
        return data;
    }

    public void setData(ResponseRecordsEntity<T> data) {
        this.data = data;
    }


}
