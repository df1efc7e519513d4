/*
 * Describes a project that can be shown and selected as a screen-filter item. It also persists the
 * current task project and the current power project as JSON in the device_manage_project
 * SharedPreferences store. The static helpers map a project type constant to its storage key, then
 * read, write or clear that store. The instance fields carry id, name, root id and the selection
 * flag.
 */
package com.aldevia.device_manage.ui.task.model;

import android.text.TextUtils;

import com.aldevia.device_manage.utils.JSONUtil;
import com.aldevia.device_manage.utils.SharedPreferencesUtil;
import com.aldevia.device_manage.widgets.screen.IScreenViewData;

public class Project implements IScreenViewData {

    private static final String SP_PROJECT = "device_manage_project";

    private static final String CURRENT_TASK_PROJECT = "CURRENT_TASK_PROJECT";
    private static final String CURRENT_POWER_PROJECT = "CURRENT_POWER_PROJECT";

    public static final int PROJECT_TYPE_TASK = 0;
    public static final int PROJECT_TYPE_POWER = 1;

    private String id;
    private String name;
    private String rootId;

    private boolean isSelected;

    /**
     * Maps PROJECT_TYPE_TASK (0) or PROJECT_TYPE_POWER (1) to its key; any other type leaves the
     * key empty and returns null without touching storage.
     */
    public static Project getCurrentTaskProject(int projectType) {
        String key = "";
        switch (projectType) {
            case PROJECT_TYPE_TASK:
                key = CURRENT_TASK_PROJECT;
                break;
            case PROJECT_TYPE_POWER:
                key = CURRENT_POWER_PROJECT;
                break;
        }
        if (!TextUtils.isEmpty(key)) {
            String projectStr = SharedPreferencesUtil.getInstance(SP_PROJECT).queryValue(key);
            return JSONUtil.fromJson(projectStr, Project.class);
        }
        return null;
    }

    /**
     * Deletes every value in the store, so the task and power projects are cleared together.
     */
    public static void removeCurrentProject() {
        SharedPreferencesUtil.getInstance(SP_PROJECT).deleteAllValue();
    }

    /**
     * An unknown projectType is ignored and nothing is saved.
     */
    public static void saveCurrentProject(Project project, int projectType) {
        String key = "";
        switch (projectType) {
            case PROJECT_TYPE_TASK:
                key = CURRENT_TASK_PROJECT;
                break;
            case PROJECT_TYPE_POWER:
                key = CURRENT_POWER_PROJECT;
                break;
        }
        if (!TextUtils.isEmpty(key)) {
            SharedPreferencesUtil.getInstance(SP_PROJECT).keepShared(key, JSONUtil.toJson(project));
        }
    }

    public String getId() {
        return id;
    }

    @Override
    public String getItemParentId() {
        return null;
    }

    /**
     * The project's own id doubles as the filter item id, and no parent id is reported.
     */
    @Override
    public String getItemId() {
        return this.id;
    }

    public String getName() {
        return name;
    }

    public String getRootId() {
        return rootId;
    }

    @Override
    public String getScreenViewText() {
        return name;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRootId(String rootId) {
        this.rootId = rootId;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
