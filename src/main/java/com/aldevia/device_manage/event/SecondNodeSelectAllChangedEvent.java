package com.aldevia.device_manage.event;

/** Whether every child of the first-level node at position is now selected. */
public class SecondNodeSelectAllChangedEvent {
    public final boolean isSelectedAll;
    public final int position;

    public SecondNodeSelectAllChangedEvent(boolean isSelectedAll, int position) {
        this.isSelectedAll = isSelectedAll;
        this.position = position;
    }
}
