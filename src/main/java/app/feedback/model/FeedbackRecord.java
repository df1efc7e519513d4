/*
 * Gson-mapped single feedback entry, as held in a FeedbackListDao page: attachments, content, the
 * member's details, module, type and audit fields. Only content, attachments, module name, type
 * name and update time have getters; the other fields are filled by Gson but not read here.
 */
package app.feedback.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedbackRecord {

    @SerializedName("attachmentList")
    private List<FeedbackAttachment> attachmentList;

    @SerializedName("channel")
    private int channel;

    @SerializedName("content")
    private String content;

    @SerializedName("createBy")
    private String createdBy;

    @SerializedName("createTime")
    private String createTime;

    @SerializedName("id")
    private int id;

    @SerializedName("memberAccount")
    private String memberAccount;

    @SerializedName("memberName")
    private String memberName;

    @SerializedName("memberPhone")
    private String memberPhone;

    @SerializedName("memberPost")
    private String memberPost;

    @SerializedName("moduleId")
    private int moduleId;

    @SerializedName("moduleName")
    private String moduleName;

    @SerializedName("typeId")
    private int typeId;

    @SerializedName("typeName")
    private String typeName;

    @SerializedName("updateBy")
    private String updatedBy;

    @SerializedName("updateTime")
    private String updateTime;

    /**
     * version is a String here, while FeedbackModule and FeedbackType map the same key to int.
     */
    @SerializedName("version")
    private String version;

    public List<FeedbackAttachment> getAttachmentList() {
        return attachmentList;
    }

    public String getContent() {
        return content;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * Returned as the raw JSON string; no date parsing happens in this class.
     */
    public String getUpdateTime() {
        return updateTime;
    }
}
