package com.aldevia.device_manage.ui.knowledge.model;

import java.io.Serializable;

/**
 * A label of a task collection (task_label), kept as JSON in the task tables.
 */
public class TaskLabel implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }
}
