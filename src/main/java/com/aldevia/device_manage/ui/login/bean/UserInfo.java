/*
 * Holds the current user's profile and persists it as JSON in the "user" preferences under one
 * key, through static save, load and remove helpers. `setRoles` fills both the role list and an
 * id-to-name map, and `getRoleName` looks names up in that map. `getPhone` replaces a null phone
 * with an empty string and keeps it. Whether the user is outer comes from `UserManager`'s
 * identity, not from the stored role field.
 */
package com.aldevia.device_manage.ui.login.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zallato.parkcontrol.manager.UserManager;
import com.aldevia.device_manage.utils.JSONUtil;
import com.aldevia.device_manage.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInfo{
    /**
     * These are values for the int role field. `isOuter` does not consult them.
     */
    public static final int ROLE_MANAGER = 1;
    public static final int ROLE_STAFF = 0;
    public static final int ROLE_OUTER = 2;
    private static final String CURRENT_USER_INFO = "CURRENT_USER_INFO";
    private String lastAuthTime;
    private int role;
    private String createTime;
    private boolean isAlert;
    private String phone;
    private String name;
    private String id;
    private boolean isNotice;
    private String email;
    private List<String> positionIds;
    private int status;
    private String account;
    private List<Role> roles;
    /**
     * Filled only through `setRoles`. Because it starts as an empty map, `getRoleName` can look
     * ids up before any roles are set.
     */
    private Map<String, String> roleMap = new HashMap<>();
    private String sex;
    private List<Organization> organizations;

    /**
     * Parses back the JSON last written by `saveCurrentUserInfo`.
     */
    public static UserInfo getCurrentUserInfo() {
        return JSONUtil.fromJson(SharedPreferencesUtil.getInstance("user").queryValue(CURRENT_USER_INFO),UserInfo.class);
    }
    public static void removeCurrentUserInfo() {
        SharedPreferencesUtil.getInstance("user").deleteValue(CURRENT_USER_INFO);
    }
    /**
     * Serializes the whole object and replaces any profile saved earlier.
     */
    public static void saveCurrentUserInfo(UserInfo info) {
        SharedPreferencesUtil.getInstance("user").keepShared(CURRENT_USER_INFO,JSONUtil.toJson(info));
    }
    public String getAccount() {
        return account;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getLastAuthTime() {
        return lastAuthTime;
    }

    public String getName() {
        return name;
    }

    public List<Organization> getOrganizations() {
        return organizations;
    }

    public String getPhone() {
        // The empty string is stored into the field, so after this call `toString` shows an empty
        // phone instead of null.
        if (phone == null){
            phone = "";
        }
        return phone;
    }

    public List<String> getPositionIds() {
        return positionIds;
    }

    public int getRole() {
        return role;
    }

    /**
     * An empty or null id gives the first role's name, and a non-empty id is looked up in
     * `roleMap`. A missing result becomes "". Example: with one role named "Admin" with id "7",
     * calling with "" or "7" gives "Admin", and calling with "9" gives "".
     */
    public String getRoleName(String id) {
        String roleName = "";
        if (TextUtils.isEmpty(id) && roles != null && !roles.isEmpty()){
            roleName = roles.get(0).name;
        }else if (!TextUtils.isEmpty(id)) {
            roleName = roleMap.get(id);
        }
        return  roleName == null?"":roleName;
    }

    public List<Role> getRoles() {
        return roles;
    }

    public String getSex() {
        return sex;
    }

    public int getStatus() {
        return status;
    }

    public boolean isAlert() {
        return isAlert;
    }

    public boolean isNotice() {
        return isNotice;
    }
    /**
     * True only when `UserManager` identity is 1, which `outerLogin` sets and staff `login`
     * replaces with 0.
     */
    public boolean isOuter(){
        return UserManager.getInstance().getIdentity() == 1;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAlert(boolean alert) {
        isAlert = alert;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastAuthTime(String lastAuthTime) {
        this.lastAuthTime = lastAuthTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotice(boolean notice) {
        isNotice = notice;
    }

    public void setOrganizations(List<Organization> organizations) {
        this.organizations = organizations;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPositionIds(List<String> positionIds) {
        this.positionIds = positionIds;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setRoles(List<Role> roles) {
        // Entries are added without clearing the map, so ids from an earlier call remain. If a
        // list repeats an id, the later role's name wins.
        this.roles = roles;
        if (roles != null){
            for (Role role: roles) {
                roleMap.put(role.id,role.name);
            }
        }
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // `positionIds`, `roles` and `organizations` are left out of this text.
        return "UserInfo{" +
                "lastAuthTime='" + lastAuthTime + '\'' +
                ", role=" + role +
                ", createTime='" + createTime + '\'' +
                ", isAlert=" + isAlert +
                ", phone='" + phone + '\'' +
                ", name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", isNotice=" + isNotice +
                ", email='" + email + '\'' +
                ", status=" + status +
                ", account='" + account + '\'' +
                ", sex='" + sex + '\'' +
                '}';
    }

    /**
     * The constructor takes the name before the id.
     */
    public static class Role {
        private String name;
        private String id;
        public Role(String name, String id){
            this.name = name;
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class Organization {
        /**
         * Only `fullName` is renamed for JSON, to "full_name". The other fields use their own
         * names.
         */
        @SerializedName("full_name")
        private String fullName;
        private String name;
        private String id;
        public Organization(String fullName, String name, String id){
            this.fullName = fullName;
            this.name = name;
            this.id = id;
        }
        public String getFullName() {
            return fullName;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
