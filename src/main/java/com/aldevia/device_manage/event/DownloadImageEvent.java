package com.aldevia.device_manage.event;

import com.aldevia.device_manage.ui.task.model.Task;

/** A task's image is known by id only: its url is to be fetched. */
public class DownloadImageEvent {
    public final Task task;
    public final String imageId;

    public DownloadImageEvent(Task task, String imageId) {
        this.task = task;
        this.imageId = imageId;
    }
}
