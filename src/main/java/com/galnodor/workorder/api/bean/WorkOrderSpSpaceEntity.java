/*
 * Holds one space node from a work-order reply: its name, level and type, its own id, its parent's
 * id, its root's id and name, and yrSpaceId. There are getters only and no setters or constructor
 * arguments, so values arrive only through deserialization.
 */
package com.galnodor.workorder.api.bean;

import java.io.Serializable;

/** A work-order record as the server sends it (only the fields the part reads). */
public class WorkOrderSpSpaceEntity implements Serializable {
    private String level;

    public String getLevel() {
        return level;
    }
    private String name;

    public String getName() {
        return name;
    }
    /**
     * The id of the enclosing node. The root fields name the top of the same chain.
     */
    private String parentId;

    public String getParentId() {
        return parentId;
    }
    private String rootId;

    public String getRootId() {
        return rootId;
    }
    private String rootName;

    public String getRootName() {
        return rootName;
    }
    private String spaceId;

    public String getSpaceId() {
        return spaceId;
    }
    private String type;

    public String getType() {
        return type;
    }
    private String yrSpaceId;

    public String getYrSpaceId() {
        return yrSpaceId;
    }
}
