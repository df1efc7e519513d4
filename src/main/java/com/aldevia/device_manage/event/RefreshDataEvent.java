package com.aldevia.device_manage.event;

/** Asks the task screens to reload: taskType names what changed (see TaskClassifyActivity). */
public class RefreshDataEvent {
    public final int taskType;

    public RefreshDataEvent(int taskType) {
        this.taskType = taskType;
    }
}
