/*
 * Event payload pairing a Standard task with an image id; both fields are public and can be
 * changed after construction.
 */
package com.aldevia.device_manage.event;

import com.aldevia.device_manage.ui.knowledge.model.Standard;

public class DownloadTaskImageEvent {

    public Standard task;

    public String imageId;

    public DownloadTaskImageEvent(Standard task, String imageId) {
        this.task = task;
        this.imageId = imageId;
    }
}
