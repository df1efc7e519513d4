/*
 * Wraps a push message whose only content is a TransmissionBean payload. @Keep keeps its members
 * for reflection-based parsing.
 */
package hik.ebg.livepreview.videopreview.video.bean;

import androidx.annotation.Keep;

/**
 * des 推送类
 */
@Keep
public class PushBean {

    private TransmissionBean payload;//详见payload数据实体类

    public TransmissionBean getPayload() {
        return payload;
    }

    public void setPayload(TransmissionBean payload) {
        this.payload = payload;
    }
}
