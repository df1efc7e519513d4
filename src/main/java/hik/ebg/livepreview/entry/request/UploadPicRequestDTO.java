/*
 * Wraps a picture encoded as a Base64 string for the uploadPic overload that takes a request
 * object rather than a multipart part.
 */
package hik.ebg.livepreview.entry.request;

import androidx.annotation.Keep;

@Keep
public class UploadPicRequestDTO {

    private String picBase64;

    public String getPicBase64() {
        return picBase64;
    }

    public void setPicBase64(String picBase64) {
        this.picBase64 = picBase64;
    }
}
