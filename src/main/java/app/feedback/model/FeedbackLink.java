/*
 * Gson-mapped link and display name, filled only by deserialization since there are no setters.
 */
package app.feedback.model;

import com.google.gson.annotations.SerializedName;

public class FeedbackLink {

    @SerializedName("link")
    private String link;

    @SerializedName("name")
    private String name;

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }
}
