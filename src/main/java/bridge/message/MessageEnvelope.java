/*
 * Holds one bridge message as five values set once in the constructor and read back through
 * getters; with no setters, a built envelope changes only through the JSONObject that getParams
 * returns.
 */
package bridge.message;

import org.json.JSONObject;

public class MessageEnvelope {
    private String source;
    private String target;
    private String method;
    private String path;
    private JSONObject params = new JSONObject();

    public MessageEnvelope(String source, String target, String method, String path, JSONObject params) {
        this.source = source;
        this.target = target;
        this.method = method;
        this.path = path;
        // The empty default object is overwritten by whatever is passed here, null included.
        this.params = params;
    }



    public String getMethod() {
        return method;
    }

    public JSONObject getParams() {
        return params;
    }

    public String getPath() {
        return path;
    }

    public String getSource() {
        return source;
    }

    public String getTarget() {
        return target;
    }

}
