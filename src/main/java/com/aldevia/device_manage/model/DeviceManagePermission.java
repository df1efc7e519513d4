/*
 * Keeps each project's permission list as JSON in a SharedPreferences file and answers whether a
 * given permission id appears in it. savePermissions replaces the list stored under a project id.
 * A null or empty id maps to the EMPTY_PROJECT_ID key, so project-less permissions share one slot.
 * Every check reads and parses the stored JSON again, so a save is seen by the next check with no
 * cache to refresh. The paired constants and has...Permission helpers name the ids the app tests,
 * some scoped to a project and some to the shared slot.
 */
package com.aldevia.device_manage.model;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.aldevia.device_manage.utils.JSONUtil;
import com.aldevia.device_manage.utils.SharedPreferencesUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

/**
 * Instances are records read back from the stored JSON; the checks here consult only id.
 */
public class DeviceManagePermission {
    private static final String SP_NAME = "permissions";
    /**
     * Key that stands in for a null or empty projectId in every read, write and delete.
     */
    private static final String EMPTY_PROJECT_ID = "EMPTY_PROJECT_ID";

    private String id;
    private String name;
    private String parentId;
    private String path;
    private int type;

    public static final String TASK_MANAGE_TASK_ALL_LIST = "TaskManage::ViewAllTaskList";
    /**
     * Project-scoped: looks in the list saved under projectId, or in the shared slot when
     * projectId is null or empty.
     */
    public static boolean hasTaskManagerPermission(String projectId) {
        return hasPermission(projectId, TASK_MANAGE_TASK_ALL_LIST);
    }

    public static final String TASK_MANAGE_TASK_SPOT_CHECK = "TaskManage::TaskCollectList_spot_check";
    public static boolean hasTaskSpotCheckPermission(String projectId) {
        return hasPermission(projectId, TASK_MANAGE_TASK_SPOT_CHECK);
    }

    public static final String EC_COLLECT_TASK_LIST = "ECCollect::ViewAllTaskList";
    public static boolean hasFetchPowerListPermission(String projectId) {
        return hasPermission(projectId, EC_COLLECT_TASK_LIST);
    }

    public static final String EC_COLLECT_TASK_ASSIGN = "ECCollect::TaskAssign";
    public static boolean hasPowerAssignPermission(String projectId) {
        return hasPermission(projectId, EC_COLLECT_TASK_ASSIGN);
    }

    public static final String EC_COLLECT_TASK_HANDLE = "ECCollect::TaskProcess";
    public static boolean hasPowerHandlePermission(String projectId) {
        return hasPermission(projectId, EC_COLLECT_TASK_HANDLE);
    }

    public static final String KNOWLEDGE_STANDARD_LIST = "KnowledgeBank::TaskStandardList";
    /**
     * Takes no project and looks only in the EMPTY_PROJECT_ID slot, as do the checks below it, so
     * ids saved under a real project are not found by them.
     */
    public static boolean hasExecuteStandardPermission() {
        return hasPermission(KNOWLEDGE_STANDARD_LIST);
    }

    public static final String KNOWLEDGE_EXCEPTION_GUIDE = "KnowledgeBank::AbnormalDealGuideList";
    public static boolean hasExceptionGuidePermission() {
        return hasPermission(KNOWLEDGE_EXCEPTION_GUIDE);
    }

    public static final String LEDGER_DEVICE_LIST = "LedgerManage::DeviceList";
    public static boolean hasCheckLedgerListPermission() {
        return hasPermission(LEDGER_DEVICE_LIST);
    }

    public static final String ADD_LEDGER_DEVICE = "LedgerManage::AddDevice";
    public static boolean hasAddLedgerDevPermission() {
        return hasPermission(ADD_LEDGER_DEVICE);
    }

    public static final String LEDGER_DEVICE_INFO = "LedgerManage::ViewDeviceInfo";
    public static boolean hasCheckDevInfoPermission() {
        return hasPermission(LEDGER_DEVICE_INFO);
    }

    public static final String LEDGER_UPLOAD_OFFLINE_DEVICES = "LedgerManage::BatchUpload";
    public static boolean hasUploadOfflineDevicesPermission() {
        return hasPermission(LEDGER_UPLOAD_OFFLINE_DEVICES);
    }

    public static final String LEDGER_DOWNLOAD_SETTINGS = "LedgerManage::DownloadData";
    public static boolean hasDownloadOfflineSettingPermission() {
        return hasPermission(LEDGER_DOWNLOAD_SETTINGS);
    }

    public static final String ASSOCIATE_QR_CODE = "LedgerManage::AssociatedQrCode";
    public static boolean hasAssociateQrCodePermission() {
        return hasPermission(ASSOCIATE_QR_CODE);
    }

    public static final String ASSOCIATE_LEDGER_DEVICE = "LedgerManage::AssociatedDevice";
    public static boolean hasAssociateLedgerDevPermission() {
        return hasPermission(ASSOCIATE_LEDGER_DEVICE);
    }


    public static void savePermissions(String projectId, List<DeviceManagePermission> data) {
        // Clears the old entry first, then writes the list serialized by JSONUtil under the same
        // key, so earlier permissions are replaced rather than merged.
        deletePermissions(projectId);
        SharedPreferencesUtil.getInstance(SP_NAME).keepShared(TextUtils.isEmpty(projectId) ? EMPTY_PROJECT_ID : projectId, JSONUtil.toJson(data));
    }

    public static void deletePermissions(String projectId) {
        SharedPreferencesUtil.getInstance(SP_NAME).deleteValue(TextUtils.isEmpty(projectId) ? EMPTY_PROJECT_ID : projectId);
    }

    /**
     * Removes every stored list, the shared slot included.
     */
    public static void deleteAllPermissions() {
        SharedPreferencesUtil.getInstance(SP_NAME).deleteAllValue();
    }

    public static boolean hasPermissions() {
        return hasPermissions(null);
    }

    public static boolean hasPermissions(String projectId) {
        // Checks only that the stored value parses to a non-null list; its entries are not
        // examined.
        String s = SharedPreferencesUtil.getInstance(SP_NAME).queryValue(TextUtils.isEmpty(projectId) ? EMPTY_PROJECT_ID : projectId);
        // The anonymous TypeToken subclass keeps the generic List<DeviceManagePermission> type at
        // runtime, so the parser builds elements of this class.
        Type type = new TypeToken<List<DeviceManagePermission>>() {}.getType();
        List<DeviceManagePermission> data = (List<DeviceManagePermission>) JSONUtil.fromJson(s, type);

        return data != null;
    }

    public static boolean hasPermission(String permissionId) {
        return hasPermission(null, permissionId);
    }

    public static boolean hasPermission(String projectId, String permissionId) {
        // Matching is on id only, by a linear scan that stops at the first hit, and a missing list
        // gives false. Example: a list in the shared slot holding an entry with id
        // LedgerManage::AddDevice makes hasAddLedgerDevPermission() return true.
        String s = SharedPreferencesUtil.getInstance(SP_NAME).queryValue(TextUtils.isEmpty(projectId) ? EMPTY_PROJECT_ID : projectId);
        Type type = new TypeToken<List<DeviceManagePermission>>() {}.getType();
        List<DeviceManagePermission> data = (List<DeviceManagePermission>) JSONUtil.fromJson(s, type);
        if (data == null) {
            return false;
        }

        for (DeviceManagePermission v : data) {
            // Objects.equals lets a null permissionId match an entry whose id is null instead of
            // throwing.
            if (Objects.equals(permissionId, v.id)) {
                return true;
            }
        }

        return false;
    }

    /**
     * SOURCE retention means the compiler drops this annotation, so it cannot be seen at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Permission {}

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setType(int type) {
        this.type = type;
    }
}
