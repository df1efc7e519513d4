/*
 * Builds a Staff from a StaffInfo by copying the contact and project fields. Its labels and roles
 * become SkillLabel and Staff.Role lists built from id and name only.
 */
package com.aldevia.device_manage.network.converter;

import com.aldevia.device_manage.network.model.StaffInfo;
import com.aldevia.device_manage.ui.task.model.SkillLabel;
import com.aldevia.device_manage.ui.task.model.Staff;

import java.util.ArrayList;
import java.util.List;

public class StaffConverter extends EntityConverter<StaffInfo, Staff> {
    @Override
    public Staff convert(StaffInfo staffInfo) {
        Staff staff = new Staff();
        staff.setId(staffInfo.id);
        staff.setName(staffInfo.name);
        staff.setEmail(staffInfo.email);
        staff.setPhone(staffInfo.phone);
        staff.setProjectId(staffInfo.projectId);
        List<SkillLabel> skillLabels = new ArrayList<>();
        // A null labels list becomes an empty list, so the Staff always gets a non-null labels
        // list; roles below follow the same rule.
        if (staffInfo.labels != null) {
            for (StaffInfo.Label label : staffInfo.labels) {
                skillLabels.add(new SkillLabel(label.id, label.name));
            }
        }
        staff.setLabels(skillLabels);
        List<Staff.Role> roles = new ArrayList<>();
        if (staffInfo.roles != null) {
            for (StaffInfo.Role role : staffInfo.roles) {
                roles.add(new Staff.Role(role.id, role.name));
            }
        }
        staff.setRoles(roles);
        return staff;
    }
}
