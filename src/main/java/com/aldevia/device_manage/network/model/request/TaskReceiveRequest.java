/*
 * Request body pairing a project id with a receive_list of TaskSpaceRequest entries, each naming a
 * space and a task collect number. It can be built empty and filled through setters, or in one
 * step through the two-argument constructor.
 */
package com.aldevia.device_manage.network.model.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskReceiveRequest {
    @SerializedName("project_id")
    private String project_id;
    @SerializedName("receive_list")
    private List<TaskSpaceRequest> receive_list;


    /**
     * Leaves both fields null until they are set.
     */
    public TaskReceiveRequest() {

    }

    public String getProject_id() {
        return project_id;
    }

    public List<TaskSpaceRequest> getReceive_list() {
        return receive_list;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public void setReceive_list(List<TaskSpaceRequest> receive_list) {
        this.receive_list = receive_list;
    }

    public TaskReceiveRequest(String project_id, List<TaskSpaceRequest> receive_list) {
        this.project_id = project_id;
        this.receive_list = receive_list;
    }
}
