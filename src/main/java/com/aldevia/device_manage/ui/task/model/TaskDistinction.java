/*
 * Identifies a task by its collect number, device id and space id, with value equality over all
 * three. Two instances with the same three values therefore count as one key in hash-based sets
 * and maps.
 */
package com.aldevia.device_manage.ui.task.model;

import java.util.Objects;

public class TaskDistinction {

    private String task_collect_no;
    private String device_id;
    private String space_id;

    public TaskDistinction() {

    }

    public TaskDistinction(String task_collect_no, String device_id, String space_id) {
        this.task_collect_no = task_collect_no;
        this.device_id = device_id;
        this.space_id = space_id;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getSpace_id() {
        return space_id;
    }

    public String getTask_collect_no() {
        return task_collect_no;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setSpace_id(String space_id) {
        this.space_id = space_id;
    }

    public void setTask_collect_no(String task_collect_no) {
        this.task_collect_no = task_collect_no;
    }

    /**
     * Compares all three strings with String.equals; any object that is not a TaskDistinction
     * falls back to Object.equals, which compares identity and so returns false. For example
     * ("T1","D1","S1") equals another ("T1","D1","S1") but not ("T1","D1","S2").
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof TaskDistinction) {
            TaskDistinction taskDistinction = (TaskDistinction) obj;
            return this.task_collect_no.equals(taskDistinction.getTask_collect_no())
                    && this.device_id.equals(taskDistinction.getDevice_id())
                    && this.space_id.equals(taskDistinction.getSpace_id());
        }
        return super.equals(obj);
    }

    /**
     * Hashes the same three fields that equals compares, so equal objects get equal hash codes;
     * Objects.hash accepts null fields.
     */
    @Override
    public int hashCode() {
        return Objects.hash(task_collect_no, device_id, space_id);
    }

}
