/*
 * Plain holder for a list-style server response: a success flag, a message and a code, a list of
 * items of type T with a total, a map from string keys to integers, and one more integer count. It
 * has no logic; each getter returns the field exactly as set, and unset fields keep Java defaults
 * (false, 0, null).
 */
package com.galnodor.common.oldarch.network.entity;

import java.util.HashMap;
import java.util.List;

public class ResponseObjectListEntity<T> {
    private boolean success;
    private String msg;
    private int code;
    private int inCompleteCount;

    /**
     * The element type is fixed by T where the response is declared; the list is null until it is
     * set.
     */
    private List<T> list;

    /**
     * Stored separately and not computed from list.size(), so the two can differ, for example when
     * the list holds one page of a larger result.
     */
    private int total;

    private HashMap<String, Integer> data;

    public boolean isSuccess()
    {
        return success;
    }

    public void setSuccess(boolean success)
    {
        this.success = success;
    }

    public String getMsg()
    {
        return msg;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    public int getCode()
    {
        return code;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public List<T> getList()
    {
        return list;
    }

    public void setList(List<T> list)
    {
        this.list = list;
    }

    public int getTotal()
    {
        return total;
    }

    public void setTotal(int total)
    {
        this.total = total;
    }

    public HashMap<String, Integer> getData()
    {
        return data;
    }

    public void setData(HashMap<String, Integer> data)
    {
        this.data = data;
    }

    public int getInCompleteCount()
    {
        return inCompleteCount;
    }

    public void setInCompleteCount(int inCompleteCount)
    {
        this.inCompleteCount = inCompleteCount;
    }
}
