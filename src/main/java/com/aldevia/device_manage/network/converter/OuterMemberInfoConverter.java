/*
 * Turns an OuterMemberInfo into a UserInfo with an id that falls back to the member name and a
 * role code fixed at 2. The primary maintenance entry and any referenced maintenance entries are
 * gathered into one role list.
 */
package com.aldevia.device_manage.network.converter;

import com.aldevia.device_manage.network.model.OuterMemberInfo;
import com.aldevia.device_manage.ui.login.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class OuterMemberInfoConverter extends EntityConverter<OuterMemberInfo, UserInfo> {

    @Override
    public UserInfo convert(OuterMemberInfo outerMemberInfo) {
        UserInfo userInfo = new UserInfo();
        // A null or empty member id falls back to the member name, e.g. id "" with name "crew-a"
        // gives id "crew-a".
        if (outerMemberInfo.maintenanceMemberId != null && outerMemberInfo.maintenanceMemberId.length() > 0) {
            userInfo.setId(outerMemberInfo.maintenanceMemberId);
        } else {
            userInfo.setId(outerMemberInfo.maintenanceMemberName);
        }
        userInfo.setName(outerMemberInfo.maintenanceMemberName);
        userInfo.setRole(2);

        List<UserInfo.Role> roles = new ArrayList<>();
        // The primary maintenance entry is always first in the list, even when its name or id is
        // null.
        roles.add(new UserInfo.Role(outerMemberInfo.maintenanceName, outerMemberInfo.maintenanceId));
        if (outerMemberInfo.refMaintenanceIds != null) {
            for (int i = 0; i < outerMemberInfo.refMaintenanceIds.size(); i++) {
                String id = outerMemberInfo.refMaintenanceIds.get(i);
                // Names are matched to ids by index; when the names list is null or shorter, the
                // id stands in as the name, e.g. ids [a, b] with names [A] give roles (A, a) and
                // (b, b).
                String name = outerMemberInfo.refMaintenanceNames != null && outerMemberInfo.refMaintenanceNames.size() > i ?
                        outerMemberInfo.refMaintenanceNames.get(i) : id;
                roles.add(new UserInfo.Role(name, id));
            }
        }
        userInfo.setRoles(roles);
        return userInfo;
    }
}
