/*
 * Carries the handling record of one alarm event: id, system category, a result code, a handling
 * note and an uploaded image value. getUrlAction returns the alarmEventHandle path.
 */
package com.calnonia.firecontrol.api;

public class AlarmEventHandleRequest extends FirePostRequest {

    /**
     * This handle request still holds its result in a field named confirmResult; like the other
     * ints, it reads as 0 until set.
     */
    private int confirmResult;
    private String handleNote;
    private int id;
    private int systemCategory;
    /**
     * The getters for this field and for handleNote return an empty string when unset, never null.
     */
    private String uploadImage;

    public int getConfirmResult() {
        return confirmResult;
    }

    public String getHandleNote() {
        return handleNote == null ? "" : handleNote;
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

    public void setConfirmResult(int confirmResult) {
        this.confirmResult = confirmResult;
    }

    public void setHandleNote(String handleNote) {
        this.handleNote = handleNote;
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
        return "/alarm/app/alarmEvent/alarmEventHandle";
    }
}
