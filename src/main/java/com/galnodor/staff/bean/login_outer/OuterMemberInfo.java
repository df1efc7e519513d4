/*
 * Public-field record of one member's maintenance type, names, ids, type code and status.
 */
package com.galnodor.staff.bean.login_outer;

public class OuterMemberInfo {
    public String maintenanceId; // 维修类型ID
    public String maintenanceMemberId;
    public String maintenanceMemberName; // 姓名
    public String maintenanceName; // 维修类型名称
    public int    type; // 维修类型
    public int    status;
}
