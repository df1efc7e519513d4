/*
 * Maps a ProjectInfo onto the task-layer Project. The root id is taken from spaceRootId, unlike
 * OuterProjectConverter, which reads rootId.
 */
package com.aldevia.device_manage.network.converter;

import com.aldevia.device_manage.network.model.ProjectInfo;
import com.aldevia.device_manage.ui.task.model.Project;

public class ProjectConverter extends EntityConverter<ProjectInfo, Project> {
    @Override
    public Project convert(ProjectInfo projectInfo) {
        Project project = new Project();
        project.setId(projectInfo.id);
        project.setName(projectInfo.name);
        project.setRootId(projectInfo.spaceRootId);
        return project;
    }
}
