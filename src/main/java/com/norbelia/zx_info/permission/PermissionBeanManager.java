/*
 * Holds one app-wide list of house beans, each with its doors, shared by the selection screens.
 * The instance is created when ManagerHolder is first loaded, which the JVM does once, and readers
 * get the list itself, so bean changes are seen everywhere.
 */
package com.norbelia.zx_info.permission;

import com.norbelia.zx_info.entry.bean.AuthUserBean;

import java.util.ArrayList;
import java.util.List;

public class PermissionBeanManager {

    private List<AuthUserBean> authUserBeanList = new ArrayList<>();

    public static PermissionBeanManager getInstance() {
        return ManagerHolder.instance;
    }

    /**
     * Empties the current list in place, so screens still holding it see it empty too.
     */
    public void clean() {
        if (authUserBeanList != null) {
            authUserBeanList.clear();
        }
    }

    public List<AuthUserBean> getAuthBeanList() {
        return authUserBeanList;
    }

    public void setAuthBeanList(List<AuthUserBean> authUserBeanList) {
        this.authUserBeanList = authUserBeanList;
    }

    private PermissionBeanManager() {

    }

    public static class ManagerHolder {
        private static final PermissionBeanManager instance = new PermissionBeanManager();
    }
}
