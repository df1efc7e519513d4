/*
 * Serializable permission record whose field names match their JSON keys, except parentId, which
 * Gson fills from parent_id.
 */
package com.aldevia.device_manage.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PermissionInfo implements Serializable {
    public String id;
    public String name;
    public int type;
    @SerializedName(value = "parent_id")
    public String parentId;
    public String path;
}
