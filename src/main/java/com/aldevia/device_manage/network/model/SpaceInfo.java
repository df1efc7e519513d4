/*
 * Gson maps each camel-case field to the snake-case key named in its SerializedName; id, type and
 * name keep their own names as keys.
 */
package com.aldevia.device_manage.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A space as the device-outside service lists it (snake-case keys, as its other answers). */
public class SpaceInfo {
    public String id;
    public String type;
    public String name;
    @SerializedName("parent_id")
    public String parentId;
    @SerializedName("parent_name")
    public String parentName;
    @SerializedName("root_id")
    public String rootId;
    @SerializedName("root_name")
    public String rootName;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("create_by")
    public String createBy;
    @SerializedName("update_time")
    public String updateTime;
    @SerializedName("update_by")
    public String updateBy;
    @SerializedName("organization_id")
    public String organizationId;
    /**
     * The ids of the space's ancestors; the key must match full_parent_ids exactly, or Gson leaves
     * the list null.
     */
    @SerializedName("full_parent_ids")
    public List<String> fullParentIds;
}
