/*
 * Holds the cameraPictureId and cameraPictureUrl that UploadPicCallback.uploadSuccess delivers
 * after either uploadPic call.
 */
package hik.ebg.livepreview.entry.response;

import androidx.annotation.Keep;

@Keep
public class UploadPicResponseDTO {
    /**
     * Both values are plain strings set through setters, and either can be null if it was never
     * set.
     */
    private String cameraPictureId;
    private String cameraPictureUrl;

    public String getCameraPictureId() {
        return cameraPictureId;
    }

    public String getCameraPictureUrl() {
        return cameraPictureUrl;
    }

    public void setCameraPictureId(String cameraPictureId) {
        this.cameraPictureId = cameraPictureId;
    }

    public void setCameraPictureUrl(String cameraPictureUrl) {
        this.cameraPictureUrl = cameraPictureUrl;
    }
}
