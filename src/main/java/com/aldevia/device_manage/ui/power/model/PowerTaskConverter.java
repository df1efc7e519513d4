/*
 * Builds the UpdatePowerTask request body from a task id, a record date and the task's detail
 * entities. Each entity becomes an EnergyTask of its detail id and recorded value, in list order.
 */
package com.aldevia.device_manage.ui.power.model;

import java.util.ArrayList;
import java.util.List;

public class PowerTaskConverter {
    /**
     * energyTasks must be non-null, since isEmpty is called on it. An empty list gives an empty
     * energyTasks list, not null.
     */
    public static UpdatePowerTask convertToPowerTask(final List<PowerTaskDetailEntity> energyTasks, final String taskId, final String recordDt) {
        final UpdatePowerTask powerTask = new UpdatePowerTask();
        powerTask.id = taskId;
        powerTask.recordDt = recordDt;

        final List<UpdatePowerTask.EnergyTask> tasks = new ArrayList<>();
        if (!energyTasks.isEmpty()) {
            for (final PowerTaskDetailEntity energyTask : energyTasks) {
                tasks.add(new UpdatePowerTask.EnergyTask(energyTask.getDetailId(), energyTask.getRecordValue()));
            }
        }
        powerTask.energyTasks = tasks;

        return powerTask;
    }
}
