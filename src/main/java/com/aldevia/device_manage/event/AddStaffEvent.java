/*
 * Event payload carrying a list of staff and an int type; the one-argument constructor leaves type
 * at its default of 0.
 */
package com.aldevia.device_manage.event;

import com.aldevia.device_manage.ui.task.model.Staff;

import java.util.List;

public class AddStaffEvent {

    public List<Staff> staffList;

    public int type;

    public AddStaffEvent(List<Staff> staffList) {
        this.staffList = staffList;
    }

    public AddStaffEvent(List<Staff> staffList, int type) {
        this.staffList = staffList;
        this.type = type;
    }
}
