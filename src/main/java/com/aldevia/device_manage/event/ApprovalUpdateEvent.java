package com.aldevia.device_manage.event;

/** Posted when an approval has been decided: the list drops the row with this id. */
public class ApprovalUpdateEvent {
    public final String id;

    public ApprovalUpdateEvent(String id) {
        this.id = id;
    }
}
