package message;

import com.google.gson.JsonElement;

/**
 * One message of the message centre (v1/messageCenter/listMessage). Type 1 opens its route with its
 * payload, type 0 shows its content; readState 0 is unread.
 */
public class MessageEntity {
    private String messageId;
    private String title;
    private String content;
    private String createTime;
    private int type;
    private int readState;
    private String route;
    private JsonElement payload;

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getType() {
        return type;
    }

    public int getReadState() {
        return readState;
    }

    public String getRoute() {
        return route;
    }

    /**
     * The route's payload as the routes read it: the text of a string, the JSON text of anything
     * else; null when the message has none.
     */
    public String getPayload() {
        if (payload == null || payload.isJsonNull()) {
            return null;
        }
        return payload.isJsonPrimitive() && payload.getAsJsonPrimitive().isString()
                ? payload.getAsString() : payload.toString();
    }
}
