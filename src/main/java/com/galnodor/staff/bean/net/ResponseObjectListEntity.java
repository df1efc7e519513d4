/*
 * Generic response envelope with a code, a message, a success flag and a total, plus two payloads:
 * a string-to-integer map and a list of T. Numeric fields read zero and success reads false until
 * set, while the map and list stay null.
 */
package com.galnodor.staff.bean.net;

import java.util.HashMap;
import java.util.List;

public class ResponseObjectListEntity<T> {


    private int code;
    private String msg;
    /**
     * Kept separately from code; no accessor derives one from the other.
     */
    private boolean success;
    private int total;
    /**
     * Integer values keyed by string, with no link to the type parameter T.
     */
    private HashMap<String, Integer> data;
    /**
     * 不完整数量
     */
    private int inCompleteCount;
    /**
     * The typed items; this is null, not an empty list, when never set.
     */
    private List<T> list;

    public int getInCompleteCount() {
        return inCompleteCount;
    }

    public void setInCompleteCount(int inCompleteCount) {
        this.inCompleteCount = inCompleteCount;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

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

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public HashMap<String, Integer> getData() {
        return data;
    }

    public void setData(HashMap<String, Integer> data) {
        this.data = data;
    }


}
