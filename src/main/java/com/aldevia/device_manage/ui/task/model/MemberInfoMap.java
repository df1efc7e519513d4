package com.aldevia.device_manage.ui.task.model;

/**
 * A member an order is assigned to (order_member_map), kept as JSON in task_show.
 */
public class MemberInfoMap {

    private String id;
    private String name;

    public String getName() {
        return name;
    }
}
