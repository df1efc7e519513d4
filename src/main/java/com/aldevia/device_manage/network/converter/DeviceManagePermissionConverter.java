/*
 * Copies a PermissionInfo into a DeviceManagePermission field for field (id, name, parent id, path
 * and type), with no transformation and no null check on the input.
 */
package com.aldevia.device_manage.network.converter;

import com.aldevia.device_manage.model.DeviceManagePermission;
import com.aldevia.device_manage.network.model.PermissionInfo;

public class DeviceManagePermissionConverter extends EntityConverter<PermissionInfo, DeviceManagePermission> {
    @Override
    public DeviceManagePermission convert(PermissionInfo originalEntity) {
        DeviceManagePermission target = new DeviceManagePermission();
        target.setId(originalEntity.id);
        target.setName(originalEntity.name);
        target.setParentId(originalEntity.parentId);
        target.setPath(originalEntity.path);
        target.setType(originalEntity.type);
        return target;
    }
}
