package com.aldevia.device_manage.event;

/** Whether every first-level node of a checkable tree list is now selected. */
public class FirstNodeSelectAllChangedEvent {
    public final boolean isSelectedAll;

    public FirstNodeSelectAllChangedEvent(boolean isSelectedAll) {
        this.isSelectedAll = isSelectedAll;
    }
}
