/*
 * Holds one space_id and task_collect_no pair, used as an entry of TaskReceiveRequest's
 * receive_list.
 */
package com.aldevia.device_manage.network.model.request;

import com.google.gson.annotations.SerializedName;

public class TaskSpaceRequest {


    @SerializedName("space_id")
    private String space_id;
    @SerializedName("task_collect_no")
    private String task_collect_no;

    /**
     * The empty constructor leaves both fields null until the setters run.
     */
    public TaskSpaceRequest() {

    }

    public String getSpace_id() {
        return space_id;
    }

    public String getTask_collect_no() {
        return task_collect_no;
    }

    public void setSpace_id(String space_id) {
        this.space_id = space_id;
    }

    public void setTask_collect_no(String task_collect_no) {
        this.task_collect_no = task_collect_no;
    }

    /**
     * Argument order is space id first, then task collect number. Swapping them still compiles,
     * because both are strings.
     */
    public TaskSpaceRequest(String space_id, String task_collect_no) {
        this.space_id = space_id;
        this.task_collect_no = task_collect_no;
    }
}
