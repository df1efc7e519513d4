package com.aldevia.device_manage.event;

/** A task result was queued for upload: the upload service restarts its timer. */
public class AddTaskUploadEvent {
}
