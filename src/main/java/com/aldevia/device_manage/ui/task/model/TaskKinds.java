package com.aldevia.device_manage.ui.task.model;

/** A kind of task offered in a filter: its code and what it is called. */
public class TaskKinds {
    private final String code;
    private final String desc;

    public TaskKinds(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
