package com.aldevia.device_manage.network.model;

public class SubjectInfo {
    public String id;
    public String name;
    public int level;
    public String parentId;
    /**
     * 1 when the subject has attributes.
     */
    public int hasSubjectAttribute;
}
