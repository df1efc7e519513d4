/*
 * Holds data for a maintenance member and its maintenance unit in public fields, with two integer
 * codes and two lists of related maintenance ids and names.
 */
package com.aldevia.device_manage.network.model;

import java.util.List;

public class OuterMemberInfo {
    public long maintenanceMemberExtendId;
    public String maintenanceId;
    public String maintenanceName;
    public String maintenanceMemberId;
    public String maintenanceMemberName;
    public int type;
    public int status;
    public List<String> refMaintenanceIds;
    public List<String> refMaintenanceNames;
}
