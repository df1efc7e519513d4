/*
 * Gson-mapped feedback type with id, name, status and audit fields; it is Serializable, like the
 * FeedbackOptionsDao that holds it.
 */
package app.feedback.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeedbackType implements Serializable {

    @SerializedName("createBy")
    private String createdBy;

    @SerializedName("createTime")
    private String createTime;

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("status")
    private int status;

    @SerializedName("updateBy")
    private String updatedBy;

    @SerializedName("updateTime")
    private String updateTime;

    @SerializedName("version")
    private int version;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the name so the object can be shown as text wherever toString is used; a missing
     * name gives null.
     */
    @Override
    public String toString() {
        return name;
    }
}
