/*
 * Request body naming a project plus either a list of ids or one space id, depending on the
 * constructor used.
 */
package com.aldevia.device_manage.network.model.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReceiveTaskRequest {

    @SerializedName("project_id")
    public String projectId;

    @SerializedName("space_id")
    public String spaceId;

    /**
     * With no annotation, the JSON key is the field name ids.
     */
    public List<String> ids;

    public ReceiveTaskRequest(String pj, List<String> ids) {
        this.projectId = pj;
        this.ids = ids;
    }
    public ReceiveTaskRequest(String pj, String spaceId) {
        this.projectId = pj;
        this.spaceId = spaceId;
    }
}
