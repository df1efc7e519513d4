/*
 * Gson-mapped attachment of a feedback entry with a link, name and integer type; only the link has
 * a getter, the others are only set.
 */
package app.feedback.model;

import com.google.gson.annotations.SerializedName;

public class FeedbackAttachment {

    @SerializedName("link")
    private String link;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private int type;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }


}
