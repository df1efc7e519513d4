/*
 * A skill label, its parent label, and int flags for member and task binding.
 */
package com.aldevia.device_manage.network.model;

public class SkillLabelInfo {
    public String id;
    public String name;
    public String parentId;
    public String parentName;
    public int isBindMember;
    public int isBindTask;
    public String updateTime;
}
