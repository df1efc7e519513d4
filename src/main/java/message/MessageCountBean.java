package message;

/** The unread message count (v1/messageCenter/getUnreadMessageCount). */
public class MessageCountBean {
    private int count;

    public int getCount() {
        return count;
    }
}
