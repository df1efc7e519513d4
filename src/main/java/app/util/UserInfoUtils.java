package app.util;

import com.galnodor.base.architecture.network.util.CacheUtils;

import java.util.List;

/**
 * The signed-in user's details, read from the preferences that UserSession.saveLoginInfo writes.
 * Several getters answer the same detail under the names their callers use (for example the
 * "currentUserPhone" that requests carry, or the account sent as "currentUserAccount").
 */
public final class UserInfoUtils {
    private UserInfoUtils() {
    }

    private static String value(String key) {
        return CacheUtils.getPreferences(key, "");
    }

    public static boolean isLoggedIn() {
        return CacheUtils.getPreferences("is_logged_in", false);
    }

    public static String getToken() {
        return value("token");
    }

    /** The user's phone as the profile shows it (it may be masked with '*'). */
    public static String getUserPhone() {
        return value("user_phone");
    }

    public static String getPhone() {
        return value("user_phone");
    }

    public static String getMobile() {
        return value("user_phone");
    }

    public static String getUserMobile() {
        return value("user_phone");
    }

    public static String getDefaultPhone() {
        return value("user_phone");
    }

    public static String getButlerPhone() {
        return value("user_phone");
    }

    /** The phone the user signs in with, never masked: requests fall back to it. */
    public static String getLoginPhone() {
        return value("login_phone");
    }

    public static String getBackupPhone() {
        return value("login_phone");
    }

    public static String getFallbackPhone() {
        return value("login_phone");
    }

    public static String getUnmaskedPhone() {
        return value("login_phone");
    }

    public static String getFullPhone() {
        return value("login_phone");
    }

    /** The user's real name. */
    public static String getUserRealName() {
        return value("user_real_name");
    }

    public static String getUserNickname() {
        return value("user_real_name");
    }

    public static String getUserName() {
        return value("user_real_name");
    }

    public static String getRealName() {
        return value("user_real_name");
    }

    public static String getAccountName() {
        return value("user_real_name");
    }

    /** The account the user signs in with. */
    public static String getUserAccount() {
        return value("user_account");
    }

    public static String getAccount() {
        return value("user_account");
    }

    public static String getButlerAccount() {
        return value("user_account");
    }

    public static String getCurrentUserAccount() {
        return value("user_account");
    }

    public static String getLoginAccount() {
        return value("user_account");
    }

    /** The member id of the user. */
    public static String getUserId() {
        return value("user_id");
    }

    public static String getOaAccount() {
        return value("oa_account");
    }

    public static String getOrgName() {
        return value("org_name");
    }

    public static String getDeptName() {
        return value("crop_org_name");
    }

    public static String getUserEmail() {
        return value("user_email");
    }

    /** The user's identity (role) code, as login saves it under "user_identity" (-1 when none). */
    public static String getUserRoleId() {
        return String.valueOf(CacheUtils.getPreferences("user_identity", -1));
    }

    /** The user's projects, as HomeViewModel.loadProjects saves them under "user_project". */
    public static List<String> getProjectList() {
        return SpUtils.getList("user_project", String.class);
    }

    public static int getUserLevel() {
        return CacheUtils.getPreferences("user_scope", -1);
    }

    public static String getPassword() {
        return value("password");
    }

    /** Whether the staff member has signed in for the day: the staff sign that login saves under "user_staff_sign" is 1. */
    public static boolean isStaffSigned() {
        return "1".equals(value("user_staff_sign"));
    }

    /** Whether the staff member is a verifier, who only looks: the staff sign that login saves is 2. */
    public static boolean isStaffVerified() {
        return "2".equals(value("user_staff_sign"));
    }

    public static boolean hasPermission(String permission) {
        return UserSession.INSTANCE.hasPermission(permission);
    }

    public static boolean containsProject(String permission) {
        return UserSession.INSTANCE.hasPermission(permission);
    }
}
