/*
 * Describes one overdue plan node as Gson reads it from JSON. SerializedName binds each field to a
 * key of the same name, so renaming a field does not change the JSON it maps to.
 */
package com.galnodor.staff.bean.plan;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * Each field type here, String and Date, is itself Serializable, so Java serialization can write
 * the whole object, for example into a Bundle.
 */
public class NodeDelayItem implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("nodeName")
    private String nodeName;
    @SerializedName("overdueTime")
    private String overdueTime;
    @SerializedName("personLiableId")
    private String personLiableId;
    @SerializedName("personLiableName")
    private String personLiableName;
    /**
     * The planned finish time is a Date, while the overdue time stays a String. How this value is
     * parsed from JSON therefore depends on the date handling of the Gson instance that reads it.
     */
    @SerializedName("planFinishTime")
    private Date planFinishTime;
    @SerializedName("planName")
    private String planName;

    public String getId() {
        return id;
    }

    public String getNodeName() {
        return nodeName;
    }

    public String getOverdueTime() {
        return overdueTime;
    }

    public String getPersonLiableId() {
        return personLiableId;
    }

    public String getPersonLiableName() {
        return personLiableName;
    }

    public Date getPlanFinishTime() {
        return planFinishTime;
    }

    public String getPlanName() {
        return planName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public void setOverdueTime(String overdueTime) {
        this.overdueTime = overdueTime;
    }

    public void setPersonLiableId(String personLiableId) {
        this.personLiableId = personLiableId;
    }

    public void setPersonLiableName(String personLiableName) {
        this.personLiableName = personLiableName;
    }

    public void setPlanFinishTime(Date planFinishTime) {
        this.planFinishTime = planFinishTime;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }
}
