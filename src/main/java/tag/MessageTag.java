package tag;

/** A message tag of the staff app (v1/messageCenter/getTypes). */
public class MessageTag {
    private String name;

    public String getName() {
        return name;
    }
}
