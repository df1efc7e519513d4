/*
 * Gson-mapped feedback payload. Callers fill the text, attachment list, current-user fields and
 * the chosen module and type through setters, and Gson reads each field under the key in its
 * annotation. With no getters, the object is only read through serialization or toString.
 */
package app.feedback.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedbackContentDao {

    @SerializedName("attachmentList")
    private List<FeedbackAttachment> attachmentList;

    @SerializedName("content")
    private String content;

    /**
     * The four currentUser keys match those in FeedbackUserInfo, so the same values map to the
     * same JSON names in both classes.
     */
    @SerializedName("currentUserAccount")
    private String currentUserAccount;

    @SerializedName("currentUserMemberId")
    private String currentUserMemberId;

    @SerializedName("currentUserName")
    private String currentUserName;

    @SerializedName("currentUserPhone")
    private String currentUserPhone;

    @SerializedName("memberPost")
    private String memberPost;

    /**
     * moduleId and typeId are primitive ints, so they hold 0 until set rather than null.
     */
    @SerializedName("moduleId")
    private int moduleId;

    @SerializedName("moduleName")
    private String moduleName;

    @SerializedName("typeId")
    private int typeId;

    @SerializedName("typeName")
    private String typeName;

    public void setAttachmentList(List<FeedbackAttachment> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCurrentUserAccount(String currentUserAccount) {
        this.currentUserAccount = currentUserAccount;
    }

    public void setCurrentUserMemberId(String currentUserMemberId) {
        this.currentUserMemberId = currentUserMemberId;
    }

    public void setCurrentUserName(String currentUserName) {
        this.currentUserName = currentUserName;
    }

    public void setCurrentUserPhone(String currentUserPhone) {
        this.currentUserPhone = currentUserPhone;
    }


    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }



    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Prints every field for logging, including memberPost; strings are wrapped in single quotes,
     * ints are not, and the list appears through its own toString.
     */
    @Override
    public String toString() {
        return "FeedBackContentDao{" +
                "attachmentList=" + attachmentList +
                ", content='" + content + '\'' +
                ", currentUserAccount='" + currentUserAccount + '\'' +
                ", currentUserMemberId='" + currentUserMemberId + '\'' +
                ", currentUserName='" + currentUserName + '\'' +
                ", currentUserPhone='" + currentUserPhone + '\'' +
                ", memberPost='" + memberPost + '\'' +
                ", moduleId=" + moduleId +
                ", moduleName='" + moduleName + '\'' +
                ", typeId=" + typeId +
                ", typeName='" + typeName + '\'' +
                '}';
    }
}
