/*
 * Maps an OuterProjectInfo onto the shared task-layer Project by copying its id, name and rootId
 * unchanged.
 */
package com.aldevia.device_manage.network.converter;

import com.aldevia.device_manage.network.model.OuterProjectInfo;
import com.aldevia.device_manage.ui.task.model.Project;

public class OuterProjectConverter extends EntityConverter<OuterProjectInfo, Project> {

    @Override
    public Project convert(OuterProjectInfo outerProjectInfo) {
        Project project = new Project();
        project.setId(outerProjectInfo.id);
        project.setName(outerProjectInfo.name);
        project.setRootId(outerProjectInfo.rootId);
        return project;
    }
}
