/*
 * Describes one home navigation tab: image ids for its enabled and disabled looks, a selection
 * flag, and two titles.
 */
package com.galnodor.staff.client.bean;

public class ClientHomeNavEntity {
    private int enableImgId;
    private int disableImgId;
    private boolean isSelect;
    private String tabTitle;

    private String title;

    public ClientHomeNavEntity(int enableImgId, int disableImgId, boolean isSelect, String tabTitle, String title) {
        this.enableImgId = enableImgId;
        this.disableImgId = disableImgId;
        this.isSelect = isSelect;
        this.tabTitle = tabTitle;
        this.title = title;
    }
    /**
     * isSelect is the only field that can change after construction, through setIsSelect; title
     * has no getter.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public int getDisableImgId() {
        return disableImgId;
    }



    public int getEnableImgId() {
        return enableImgId;
    }

    /**
     * Maps a null tab title to "".
     */
    public String getTabTitle() {
        return tabTitle == null ? "" : tabTitle;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
