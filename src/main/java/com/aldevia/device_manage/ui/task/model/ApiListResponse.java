package com.aldevia.device_manage.ui.task.model;

import java.util.List;

/** One page of a list: the items and how many there are in all. */
public class ApiListResponse<T> {
    private int count;
    private List<T> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
