/*
 * Result of adding or editing a co-resident. It carries the record id and the stored picture's id,
 * count, URL and a pass flag. The add screen reads the id back into its bean and uses the flag to
 * decide whether the saved face was accepted.
 */
package com.norbelia.zx_info.entry.response;

import androidx.annotation.Keep;

@Keep
public class AddInmateResponseDTO {
    private String conhabitId;
    private String pictureId;
    private int pictureNum;
    /**
     * The add screen treats false, when its bean has a face URL, as a failed score and asks for
     * recollection instead of finishing.
     */
    private boolean pictureType;
    private String pictureUrl;

    public String getConhabitId() {
        return conhabitId;
    }

    public String getPictureId() {
        return pictureId;
    }

    public int getPictureNum() {
        return pictureNum;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    /**
     * Boolean getter named with the "is" prefix, so a property-based mapper sees the property as
     * pictureType.
     */
    public boolean isPictureType() {
        return pictureType;
    }

    public void setConhabitId(String conhabitId) {
        this.conhabitId = conhabitId;
    }

    public void setPictureId(String pictureId) {
        this.pictureId = pictureId;
    }

    public void setPictureNum(int pictureNum) {
        this.pictureNum = pictureNum;
    }

    public void setPictureType(boolean pictureType) {
        this.pictureType = pictureType;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }
}
