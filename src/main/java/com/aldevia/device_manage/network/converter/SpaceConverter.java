/*
 * Copies a SpaceInfo into a task-layer Space one field at a time: id and type, parent and root ids
 * with their names, creation and update times with their authors, the organization id and the full
 * parent id chain. No field is defaulted, so nulls in the source stay null.
 */
package com.aldevia.device_manage.network.converter;

import com.aldevia.device_manage.network.model.SpaceInfo;
import com.aldevia.device_manage.ui.task.model.Space;

public class SpaceConverter extends EntityConverter<SpaceInfo, Space> {

    @Override
    public Space convert(SpaceInfo spaceInfo) {
        Space space = new Space();
        space.setId(spaceInfo.id);
        space.setType(spaceInfo.type);
        space.setName(spaceInfo.name);
        space.setParentId(spaceInfo.parentId);
        space.setParentName(spaceInfo.parentName);
        space.setRootId(spaceInfo.rootId);
        space.setRootName(spaceInfo.rootName);
        space.setCreateTime(spaceInfo.createTime);
        space.setCreateBy(spaceInfo.createBy);
        space.setUpdateTime(spaceInfo.updateTime);
        space.setUpdateBy(spaceInfo.updateBy);
        space.setOrganizationId(spaceInfo.organizationId);
        space.setFullParentIds(spaceInfo.fullParentIds);
        return space;
    }
}
