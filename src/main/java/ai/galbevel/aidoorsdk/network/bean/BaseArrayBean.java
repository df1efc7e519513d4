/*
 * Envelope for a reply whose data is a list. It has only getters, so its fields are filled by the
 * parser, and HttpChannel.sendArrayMessage passes it to ReceiveMsgManager.
 */
package ai.galbevel.aidoorsdk.network.bean;

import java.util.List;

/**
 * Reply of the door service whose data is a list.
 */
public class BaseArrayBean {
    private String cmd;
    private int error_code;
    private String error_msg;
    /**
     * The elements are plain Objects, so Gson, HttpChannel's converter, fills them with generic
     * maps and numbers rather than model classes.
     */
    private List<Object> data;

    public String getCmd() {
        return cmd;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<Object> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BaseArrayBean{cmd='" + cmd + "', error_code=" + error_code + ", error_msg='" + error_msg + "', data=" + data + '}';
    }
}
