/*
 * Gson-mapped identity of the current user: account, account extension id, name and phone, plus an
 * encode value. It has only setters, so it is built in code and read through serialization. Its
 * currentUser keys match those of FeedbackContentDao.
 */
package app.feedback.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeedbackUserInfo implements Serializable {

    /**
     * 账号
     */
    @SerializedName("currentUserAccount")
    private String currentUserAccount;

    /**
     * 账号拓展Id
     */
    @SerializedName("currentUserMemberId")
    private String currentUserMemberId;

    /**
     * 姓名
     */
    @SerializedName("currentUserName")
    private String currentUserName;

    /**
     * 电话
     */
    @SerializedName("currentUserPhone")
    private String currentUserPhone;

    /**
     * Set only through setEncode; this class does not read or check its format.
     */
    @SerializedName("encode")
    private String encode;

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

    public void setEncode(String encode) {
        this.encode = encode;
    }
}
