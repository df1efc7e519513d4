/*
 * Holds one navigation entry: a title, an enabled and a disabled int image id, and a selected
 * flag. All of them can be changed through plain getters and setters that do no checks.
 */
package com.galnodor.staff.bean.home;

public class HomeNavEntity {
    private String title;
    private int enableImgId;
    private int disableImgId;
    private boolean isSelect;

    /**
     * Arguments come as enabled id, disabled id, flag, then title, which is not field order.
     * Swapping the two int ids still compiles without any error.
     */
    public HomeNavEntity(int enableImgId, int disableImgId , boolean isSelect,  String title) {
        this.enableImgId = enableImgId;
        this.disableImgId = disableImgId;
        this.isSelect = isSelect;
        this.title = title;
    }

    public int getDisableImgId() {
        return disableImgId;
    }

    public int getEnableImgId() {
        return enableImgId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setDisableImgId(int disableImgId) {
        this.disableImgId = disableImgId;
    }

    public void setEnableImgId(int enableImgId) {
        this.enableImgId = enableImgId;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
