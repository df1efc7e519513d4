/*
 * A read-only holder for the stream address returned for playback.
 */
package hik.ebg.livepreview.entry.response;

/**
 * 回放的取流地址
 */
public class PlayBackUrlResponseDTO {
    private String url;

    public String getUrl() {
        return url;
    }
}
