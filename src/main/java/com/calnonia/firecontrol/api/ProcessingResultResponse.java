package com.calnonia.firecontrol.api;

/**
 * One choice of an alarm's handling or review result: its code, its label and whether it is
 * picked.
 */
public class ProcessingResultResponse {

    private int id;
    private String label;
    private boolean isChecked;

    public ProcessingResultResponse(int id, String label) {
        this.id = id;
        this.label = label;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label == null ? "" : label;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
