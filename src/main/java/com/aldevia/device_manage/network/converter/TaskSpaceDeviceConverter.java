/*
 * Copies four public fields, id, name, typeId and qrCodeId, from a TaskSpaceDeviceInfo into a new
 * TaskSpaceDevice through its setters. The source fields are read directly, so a null input fails
 * on the first read.
 */
package com.aldevia.device_manage.network.converter;

import com.aldevia.device_manage.network.model.TaskSpaceDeviceInfo;
import com.aldevia.device_manage.ui.task.model.TaskSpaceDevice;

public class TaskSpaceDeviceConverter extends EntityConverter<TaskSpaceDeviceInfo, TaskSpaceDevice> {
    @Override
    public TaskSpaceDevice convert(TaskSpaceDeviceInfo info) {
        TaskSpaceDevice taskSpaceDevice = new TaskSpaceDevice();
        taskSpaceDevice.setId(info.id);
        taskSpaceDevice.setName(info.name);
        taskSpaceDevice.setTypeId(info.typeId);
        taskSpaceDevice.setQrCodeId(info.qrCodeId);
        return taskSpaceDevice;
    }
}
