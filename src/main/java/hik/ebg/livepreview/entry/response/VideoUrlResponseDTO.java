/*
 * A read-only holder for the stream address returned for live preview.
 */
package hik.ebg.livepreview.entry.response;

/**
 * 实时预览的取流地址
 */
public class VideoUrlResponseDTO {
    private String url;

    public String getUrl() {
        return url;
    }
}
