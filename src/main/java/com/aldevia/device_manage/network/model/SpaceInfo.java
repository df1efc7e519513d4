package com.aldevia.device_manage.network.model;

import java.util.List;

public class SpaceInfo {
    public String id;
    public String type;
    public String name;
    public String parentId;
    public String parentName;
    public String rootId;
    public String rootName;
    public String createTime;
    public String createBy;
    public String updateTime;
    public String updateBy;
    public String organizationId;
    public List<String> fullParentIds;
}
