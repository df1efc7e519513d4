/*
 * Holds a fault reason's name, id and survey degree, all kept as strings with plain getters and
 * setters. It is Serializable, so instances can be written with Java object serialization together
 * with every non-transient field, including the selection flag.
 */
package com.aldevia.device_manage.network.model;

import java.io.Serializable;

public class FaultReason implements Serializable {
    /**
     * name : 故障原因名称
     * reason_id : 故障原因id
     * survey_degree : 需要紧急检修
     */

    private String name;
    private String reason_id;
    private String survey_degree;
    /**
     * Not reached by any accessor in this class.
     */
    private boolean isSelected;

    public String getName() {
        return name;
    }

    public String getReason_id() {
        return reason_id;
    }

    public String getSurvey_degree() {
        return survey_degree;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReason_id(String reason_id) {
        this.reason_id = reason_id;
    }

    public void setSurvey_degree(String survey_degree) {
        this.survey_degree = survey_degree;
    }
}
