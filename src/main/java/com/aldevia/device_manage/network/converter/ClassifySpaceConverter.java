/*
 * Builds a new ClassifySpace UI model from a network-layer ClassifySpaceInfo by copying its fields
 * one by one, without changing the input.
 */
package com.aldevia.device_manage.network.converter;

import com.aldevia.device_manage.network.model.ClassifySpaceInfo;
import com.aldevia.device_manage.ui.task.model.ClassifySpace;

public class ClassifySpaceConverter extends EntityConverter<ClassifySpaceInfo, ClassifySpace> {

    @Override
    public ClassifySpace convert(ClassifySpaceInfo info) {
        ClassifySpace space = new ClassifySpace();
        // No null check is made on info, so a null argument throws NullPointerException here.
        space.setId(info.spaceId);
        space.setName(info.spaceName);
        space.setProjectId(info.projectId);
        space.setToBeReceiveCount(info.receiveNum);
        space.setTodoCount(info.dealNum);
        return space;
    }
}
