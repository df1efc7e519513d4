/*
 * Builds a UserInfo from a MemberInfo by copying its scalar fields and rebuilding the organization
 * and role lists as UserInfo's own nested types. Both lists are always replaced by freshly built
 * ones, so the result never carries a null list, even when the member data has none.
 */
package com.aldevia.device_manage.network.converter;

import com.aldevia.device_manage.network.model.MemberInfo;
import com.aldevia.device_manage.ui.login.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class UserInfoConverter extends EntityConverter<MemberInfo, UserInfo> {
    @Override
    public UserInfo convert(MemberInfo info) {
        UserInfo userInfo = new UserInfo();
        userInfo.setLastAuthTime(info.lastAuthTime);
        userInfo.setCreateTime(info.createTime);
        userInfo.setAlert(info.isAlert);
        userInfo.setPhone(info.phone);
        userInfo.setName(info.name);
        userInfo.setId(info.id);
        userInfo.setNotice(info.isNotice);
        userInfo.setEmail(info.email);
        userInfo.setStatus(info.status);
        userInfo.setAccount(info.account);
        userInfo.setSex(info.sex);
        // The source field posIds feeds positionIds.
        userInfo.setPositionIds(info.posIds);

        // A null organizations list in the input yields an empty list here rather than null.
        List<UserInfo.Organization> organizations = new ArrayList<>();
        List<MemberInfo.Organization> memberInfoOrganizations = info.organizations;
        if (memberInfoOrganizations != null) {
            for (MemberInfo.Organization item : memberInfoOrganizations) {
                // The constructor takes fullName, name, id in that order; swapping the two strings
                // would compile silently.
                UserInfo.Organization organization = new UserInfo.Organization(item.fullName, item.name, item.id);
                organizations.add(organization);
            }
        }
        userInfo.setOrganizations(organizations);

        // Roles follow the same rule: null input gives an empty list, and each role keeps its name
        // and id in that order.
        List<UserInfo.Role> roles = new ArrayList<>();
        List<MemberInfo.Role> memberInfoRoles = info.roles;
        if (memberInfoRoles != null) {
            for (MemberInfo.Role item : memberInfoRoles) {
                UserInfo.Role role = new UserInfo.Role(item.name, item.id);
                roles.add(role);
            }
        }
        userInfo.setRoles(roles);
        return userInfo;
    }
}
