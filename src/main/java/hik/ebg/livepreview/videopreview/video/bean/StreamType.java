/*
 * Lists four stream choices, each carrying an int code from 0 to 3 in its public stream field.
 */
package hik.ebg.livepreview.videopreview.video.bean;

import androidx.annotation.Keep;

@Keep
public enum StreamType {
    MAIN_STREAM_HIGH(0),
    SUB_STREAM_STANDARD(1),
    SUB_STREAM_LOW(2),
    STREAM_SUPER_CLEAR(3);
    public int stream;

    StreamType(int streamType) {
        this.stream = streamType;
    }

}
