/*
 * Gson maps project_id, project_root_id and project_name onto the shorter fields id, rootId and
 * name.
 */
package com.aldevia.device_manage.network.model;

import com.google.gson.annotations.SerializedName;

public class OuterProjectInfo {

    @SerializedName(value = "project_id")
    public String id;
    @SerializedName(value = "project_root_id")
    public String rootId;
    @SerializedName(value = "project_name")
    public String name;
}
