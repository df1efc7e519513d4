package com.galnodor.payment.api.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A node of the arrears-reason tree: a class (type 1) with child reasons, or a reason (type 2, a
 * leaf that can be picked). The picked leaf carries its parent's name.
 */
public class ArrearsReasonEntity implements Serializable {

    private String guid;
    private String pguid;
    private String name;
    private int type;
    private String pguName;
    private List<ArrearsReasonEntity> children;
    private transient boolean checked;

    public String getGuid() {
        return guid;
    }

    public String getPguid() {
        return pguid;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getPguName() {
        return pguName;
    }

    public void setPguName(String pguName) {
        this.pguName = pguName;
    }

    public List<ArrearsReasonEntity> getChildren() {
        if (children == null) {
            children = new ArrayList<>();
        }
        return children;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
