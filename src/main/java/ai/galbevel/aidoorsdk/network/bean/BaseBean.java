/*
 * Generic envelope for a door service reply, where T is the type that data is read into.
 * HttpChannel.sendMessage hands such beans to ReceiveMsgManager along with their cmd.
 */
package ai.galbevel.aidoorsdk.network.bean;

/**
 * Reply of the door service: the cmd it answers, error_code (0 is success), error_msg and data.
 */
public class BaseBean<T> {
    private String cmd;
    private int error_code;
    private String error_msg;
    private T data;

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints data through its own toString, so a log shows the model only as far as T's
        // toString goes.
        return "BaseBean{cmd='" + cmd + "', error_code=" + error_code + ", error_msg='" + error_msg + "', data=" + data + '}';
    }
}
