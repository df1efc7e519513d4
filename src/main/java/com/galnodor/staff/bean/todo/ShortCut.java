/*
 * Holds one shortcut entry for a user as a Serializable bean whose string fields never read back
 * as null. Each string field starts as an empty string, each setter stores "" in place of null,
 * and each getter repeats the same null check. The only int field has no such handling and keeps
 * the default 0 until its setter runs.
 */
package com.galnodor.staff.bean.todo;

import java.io.Serializable;

public class ShortCut implements Serializable {
    /**
     * Primitive int, so it starts at 0; the setter stores any int as given, including negative
     * values.
     */
    private int unReadChoujiangMsgCount;
    /**
     * The "" initial values mean a freshly built instance already reads back as empty strings,
     * before any setter is called.
     */
    private String userId = "";
    private String isDefault = "";
    private String pvalue = "";
    private String porder = "";
    private String pname = "";
    private String pimage = "";
    private String ptype = "";

    public String getIsDefault() {
        return isDefault == null ? "" : isDefault;
    }

    public String getPimage() {
        return pimage == null ? "" : pimage;
    }

    public String getPname() {
        return pname == null ? "" : pname;
    }

    public String getPorder() {
        return porder == null ? "" : porder;
    }

    public String getPtype() {
        return ptype == null ? "" : ptype;
    }

    public String getPvalue() {
        return pvalue == null ? "" : pvalue;
    }

    public int getUnReadChoujiangMsgCount() {
        return unReadChoujiangMsgCount;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    /**
     * Storing "" for null here, and again in the getter, keeps the "never null" rule even if a
     * null reaches the field some other way.
     */
    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault == null ? "" : isDefault;
    }

    public void setPimage(String pimage) {
        this.pimage = pimage == null ? "" : pimage;
    }

    public void setPname(String pname) {
        this.pname = pname == null ? "" : pname;
    }

    public void setPorder(String porder) {
        this.porder = porder == null ? "" : porder;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype == null ? "" : ptype;
    }

    public void setPvalue(String pvalue) {
        this.pvalue = pvalue == null ? "" : pvalue;
    }

    public void setUnReadChoujiangMsgCount(int unReadChoujiangMsgCount) {
        this.unReadChoujiangMsgCount = unReadChoujiangMsgCount;
    }

    public void setUserId(String userId) {
        this.userId = userId == null ? "" : userId;
    }
}
