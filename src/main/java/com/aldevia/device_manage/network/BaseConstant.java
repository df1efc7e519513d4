/*
 * Holds session values (auth info, token, user id, user name, manager flag) as mutable public
 * statics shared across the process. The user name is also saved in a preferences store named by
 * spname: getUserName fills the cache from the store on first use, and setUserName writes both the
 * cache and the store.
 */
package com.aldevia.device_manage.network;

import android.text.TextUtils;

import com.aldevia.device_manage.utils.SharedPreferencesUtil;

public class BaseConstant {

    public static String authInfo = "";
    public static String REQUEST_BASE = "eyJyZXNvdXJjZSI6IkdhdGV3YXkiLCJwZXJtaXNzaW9ucyI6WyIxMjMxMjMxMjMyIl0sIm5hbWUiOiLpk7blubMiLCJpZCI6IjEyMDIxMmJjZTE1NThhMDAiLCJ0eXBlIjoyLCJjb3JwX2lkIjoiMTAwMDA0YmE4NTc0ZWUwMCJ9";

    public static String TOKEN = "";
    public static String USERID = "";
    public static String USERNAME= "";
    //管理员
    public static boolean isManager = false;
    /**
     * Store name used by both getUserName and setUserName; changing it hides names saved under the
     * old store.
     */
    public static String spname = "devicspname";
    public static String getUserName(){
        // Load the stored name when none is cached yet
        if(TextUtils.isEmpty(USERNAME)){
            // If the stored value is also empty, the cache stays empty and the store is queried
            // again on every later call.
            USERNAME = SharedPreferencesUtil.getInstance(spname).queryValue("username");
        }
        return USERNAME;
    }
    /**
     * A null or empty name returns false and leaves the cache unchanged; otherwise the cache is
     * updated first, and the result is whatever keepShared reports.
     */
    public static boolean setUserName(String name){
        if(!TextUtils.isEmpty(name)){
            USERNAME = name;
            return SharedPreferencesUtil.getInstance(spname).keepShared("username",name);
        }
        return false;
    }
}
