/*
 * Carries the confirmation of one alarm event: id, system category, a result code, a note and an
 * uploaded image value. getUrlAction returns the alarmEventConfirm path.
 */
package com.calnonia.firecontrol.api;

/**
 * 告警事件确认
 */
public class AlarmEventConfirmRequest extends FirePostRequest {
    /**
     * The note and image getters return an empty string when unset, and the three ints read as 0.
     */
    private String confirmNote;
    private int confirmResult;
    private int id;
    private int systemCategory;
    private String uploadImage;

    public String getConfirmNote() {
        return confirmNote == null ? "" : confirmNote;
    }

    public int getConfirmResult() {
        return confirmResult;
    }

    public int getId() {
        return id;
    }

    public int getSystemCategory() {
        return systemCategory;
    }

    public String getUploadImage() {
        return uploadImage == null ? "" : uploadImage;
    }

    public void setConfirmNote(String confirmNote) {
        this.confirmNote = confirmNote;
    }

    public void setConfirmResult(int confirmResult) {
        this.confirmResult = confirmResult;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSystemCategory(int systemCategory) {
        this.systemCategory = systemCategory;
    }

    public void setUploadImage(String uploadImage) {
        this.uploadImage = uploadImage;
    }

    @Override
    public String getUrlAction() {
        return "/alarm/app/alarmEvent/alarmEventConfirm";
    }
}
