/*
 * Lets a manager browse task executions by project, butler and status. Three SelectorTextView tabs
 * act as a single-choice status filter, the title-bar dropdown picks a project from
 * AppModeHolder.projectList, and a second dropdown picks a butler. Every choice is written into
 * queryParams, the map that each ManageRoomFragment.loadTasks call receives. Start-up calls
 * presenter.loadInitData; initProjectDropdown and onSuccess are view callbacks invoked from
 * outside this class, and onSuccess starts the first task load. Tab counts arrive separately
 * through onTaskCountLoaded and are requested again on each resume.
 */
package com.galnodor.staff.task.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.galnodor.staff.R;
import com.galnodor.staff.base.activity.BaseRequestWithTitleActivity;
import com.galnodor.staff.bean.task.CategoryTaskexecNum;
import com.galnodor.staff.widget.SelectorTextView;
import com.galnodor.staff.widget.StringDropdownSelectorView;
import com.galnodor.staff.widget.TitleBar;
import com.galnodor.staff.widget.entity.KeyValueEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import mvp.BasePresenter;

import fragments.ManageRoomFragment;

import contracts.ManageView;

import models.TaskManageModel;

import presenters.ManagePresenter;

import v2.ClickTracker;

import config.AppModeHolder;

import utils.ResourceUtils;
import utils.StringUtils2;
import app.util.UserInfoUtils;

@NBSInstrumented
public class TaskManageActivity extends BaseRequestWithTitleActivity<List<KeyValueEntity>> implements ManageView {

    private ManageRoomFragment roomFragment;
    private ManagePresenter presenter;
    private SelectorTextView allTabView;
    private SelectorTextView waitTabView;
    private SelectorTextView overTabView;
    private LinearLayout dropdownContainer;

    /**
     * Shared request filter with the keys projectId, butlerAccount and request_type, written by
     * the dropdowns and tabs and passed to every loadTasks call.
     */
    private Map<String, Object> queryParams = new HashMap<>();

    private boolean pendingRefresh = false;
    /**
     * Stays null until initProjectDropdown finds at least one project; the butler handlers and
     * onSuccess dereference it, while onResume checks it first.
     */
    private KeyValueEntity selectedProject;
    private StringDropdownSelectorView projectDropdownView;

    /**
     * Starts as the logged-in account, takes the key of each butler that is picked, and is reset
     * to the logged-in account when the project changes.
     */
    private String butlerAccount = UserInfoUtils.getAccount();

    @Override
    public void onTaskCountLoaded(CategoryTaskexecNum response) {
        allTabView.setText(ResourceUtils.getFormattedString(R.string.taskAll, response.getAllNum()));
        waitTabView.setText(ResourceUtils.getFormattedString(R.string.taskWait, response.getWaitNum()));
        overTabView.setText(ResourceUtils.getFormattedString(R.string.taskOver, response.getOverNum()));
    }

    /**
     * Updates only the label of a selected tab; a null or empty num leaves every label unchanged.
     */
    public void refreshTabText(String num) {
        if (allTabView.getSelectStatus() && !TextUtils.isEmpty(num)) {
            allTabView.setText(ResourceUtils.getFormattedString(R.string.taskAll, num));
        }
        if (waitTabView.getSelectStatus() && !TextUtils.isEmpty(num)) {
            waitTabView.setText(ResourceUtils.getFormattedString(R.string.taskWait, num));
        }
        if (overTabView.getSelectStatus() && !TextUtils.isEmpty(num)) {
            overTabView.setText(ResourceUtils.getFormattedString(R.string.taskOver, num));
        }
    }

    @Override
    public void onRequestFinish() {
        // Lets the fragment end its refresh state once a request completes.
        roomFragment.finishRefresh();

    }

    @Override
    public void initProjectDropdown() {
        // Does nothing when the project list is null or empty, which leaves selectedProject null
        // and the title dropdown not shown by this method.
        List<KeyValueEntity> projects = AppModeHolder.projectList;
        if (projects != null && projects.size() > 0) {
            // The first project is the default selection.
            selectedProject = AppModeHolder.projectList.get(0);
            titleBar.showDropdownView();
            titleBar.setDropdownText(selectedProject.getValue());
            titleBar.setDropdownDataList(AppModeHolder.projectList);

            titleBar.setOnDropdownItemClickListener(new TitleBar.OnDropdownItemClickListener() {
                @Override
                public void onDropdownItemClick(KeyValueEntity item, int index) {
                    // A project change clears the chosen butler, resets the account, empties the
                    // task list and shows loading labels before it asks for that project's
                    // butlers; the butler list then arrives in onSuccess, which reloads the tasks.
                    selectedProject = item;
                    projectDropdownView.clear();
                    butlerAccount = UserInfoUtils.getAccount();
                    queryParams.remove("butlerAccount");
                    queryParams.put("butlerAccount", butlerAccount);
                    queryParams.remove("projectId");
                    queryParams.put("projectId", selectedProject.getKey());
                    roomFragment.setTaskList(new ArrayList<>());
                    allTabView.setText(ResourceUtils.getFormattedString(R.string.taskAll, ResourceUtils.getString(R.string.loading)));
                    waitTabView.setText(ResourceUtils.getFormattedString(R.string.taskWait, ResourceUtils.getString(R.string.loading)));
                    overTabView.setText(ResourceUtils.getFormattedString(R.string.taskOver, ResourceUtils.getString(R.string.loading)));
                    // loadButlers takes the project's code, whereas queryParams and loadTaskCounts
                    // use its key.
                    presenter.loadButlers(selectedProject.getCode(), butlerAccount);
                }
            });
            // Seeds the project filter, so the tab handlers and onSuccess find a projectId already
            // present.
            queryParams.put("projectId", selectedProject.getKey());
        }
    }


    // While a dropdown is open, a touch only closes it and is not passed on
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (projectDropdownView.isShowing() || titleBar.isShowDropdownView()) {
            projectDropdownView.dismiss();
            titleBar.dismissDropdownListMenu();
            // Returning false means no view receives this touch, including the one under the
            // finger.
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onSuccess(List<KeyValueEntity> data) {
        // The butler list is handed to the dropdown before the size check.
        projectDropdownView.setDataList(data);
        if (data != null && data.size() > 0) {
            // When an account is already set, only the matching entry's label is shown. The
            // account is upper-cased with Locale.ROOT before comparison, so account ab12 matches
            // key AB12 but not key ab12; when nothing matches, the label stays as it was.
            if (queryParams.get("butlerAccount") != null && !StringUtils2.isEmpty(queryParams.get("butlerAccount").toString())) {
                for (KeyValueEntity item : data) {
                    if (queryParams.get("butlerAccount").toString().toUpperCase(Locale.ROOT).equals(item.getKey())) {
                        projectDropdownView.setDefaultText(item.getValue(), item.getKey());
                        break;
                    }
                }
            } else {
                // With no account set yet, the first butler becomes the default filter, and
                // projectId is taken from selectedProject, which must already be non-null at this
                // point.
                projectDropdownView.setDefaultText(data.get(0).getValue(), data.get(0).getKey());
                queryParams.put("butlerAccount", data.get(0).getKey());
                queryParams.put("projectId", selectedProject.getKey());
            }
            // Tasks load for any non-empty list, even when no entry matched the account.
            roomFragment.loadTasks(queryParams);
        } else {
            // An empty or null list shows a fixed placeholder label and loads no tasks.
            projectDropdownView.setDefaultText("无管家");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        addChildView(R.layout.activity_task_manage);

        dropdownContainer = (findViewById(R.id.llDropdown));
        allTabView = findViewById(R.id.stv_tab_all);
        waitTabView = findViewById(R.id.stv_tab_wait);
        overTabView = findViewById(R.id.stv_tab_over);
        projectDropdownView = findViewById(R.id.svDropdown);

        // The tabs show a loading placeholder until the counts arrive.
        allTabView.setText(ResourceUtils.getFormattedString(R.string.taskAll, ResourceUtils.getString(R.string.loading)));
        waitTabView.setText(ResourceUtils.getFormattedString(R.string.taskWait, ResourceUtils.getString(R.string.loading)));
        overTabView.setText(ResourceUtils.getFormattedString(R.string.taskOver, ResourceUtils.getString(R.string.loading)));

        projectDropdownView.setVisibility(View.VISIBLE);

        // The All tab is selected before any listener is attached, so this selection fires no
        // load.
        allTabView.setSelectStatus();
        roomFragment = new ManageRoomFragment();
        getSupportFragmentManager().n().u(R.id.fl_container, roomFragment).k();
        allTabView.setOnStatusChangeListener(new SelectorTextView.OnStatusChangeListener() {
            @Override
            public void onStatusChange(boolean status) {
                // Each tab handler first clears request_type, so deselecting a tab leaves no
                // status filter. Selecting a tab sets its code, deselects the other two and
                // informs the fragment; the codes are All 1000, wait 1002 and over 1001.
                queryParams.remove("request_type");
                if (status) {
                    queryParams.put("request_type", 1000);
                    waitTabView.setUnSelectStatus();
                    overTabView.setUnSelectStatus();
                    roomFragment.setRequestType(1000);
                }
                // Tasks reload only when projectId and butlerAccount are both non-empty, so a tab
                // tap that comes before initProjectDropdown changes only the filter.
                if (queryParams.get("projectId") != null && !TextUtils.isEmpty(queryParams.get("projectId").toString())
                        && queryParams.get("butlerAccount") != null && !TextUtils.isEmpty(queryParams.get("butlerAccount").toString())) {
                    roomFragment.loadTasks(queryParams);
                }
            }
        });
        // Same pattern as the All tab, using code 1002.
        waitTabView.setOnStatusChangeListener(new SelectorTextView.OnStatusChangeListener() {
            @Override
            public void onStatusChange(boolean status) {
                queryParams.remove("request_type");
                if (status) {
                    queryParams.put("request_type", 1002);
                    allTabView.setUnSelectStatus();
                    overTabView.setUnSelectStatus();
                    roomFragment.setRequestType(1002);
                }
                if (queryParams.get("projectId") != null && !TextUtils.isEmpty(queryParams.get("projectId").toString())
                        && queryParams.get("butlerAccount") != null && !TextUtils.isEmpty(queryParams.get("butlerAccount").toString())) {
                    roomFragment.loadTasks(queryParams);
                }
            }
        });
        // Same pattern as the All tab, using code 1001.
        overTabView.setOnStatusChangeListener(new SelectorTextView.OnStatusChangeListener() {
            @Override
            public void onStatusChange(boolean status) {
                queryParams.remove("request_type");
                if (status) {
                    queryParams.put("request_type", 1001);
                    allTabView.setUnSelectStatus();
                    waitTabView.setUnSelectStatus();
                    roomFragment.setRequestType(1001);
                }
                if (queryParams.get("projectId") != null && !TextUtils.isEmpty(queryParams.get("projectId").toString())
                        && queryParams.get("butlerAccount") != null && !TextUtils.isEmpty(queryParams.get("butlerAccount").toString())) {
                    roomFragment.loadTasks(queryParams);
                }
            }
        });

        projectDropdownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                ClickTracker.onClick(view);
                // Opens the butler list anchored to dropdownContainer with no offset.
                projectDropdownView.show(dropdownContainer, 0, 0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        projectDropdownView.setOnItemClickListener(new StringDropdownSelectorView.OnItemClickListener() {
            @Override
            public void onItemClick(KeyValueEntity item, int index) {
                // Picking a butler empties the task list, shows loading labels, then reloads both
                // the tasks and the counts for the current project and that butler;
                // selectedProject must already be set.
                roomFragment.setTaskList(new ArrayList<>());
                butlerAccount = item.getKey();
                allTabView.setText(ResourceUtils.getFormattedString(R.string.taskAll, ResourceUtils.getString(R.string.loading)));
                waitTabView.setText(ResourceUtils.getFormattedString(R.string.taskWait, ResourceUtils.getString(R.string.loading)));
                overTabView.setText(ResourceUtils.getFormattedString(R.string.taskOver, ResourceUtils.getString(R.string.loading)));
                queryParams.put("butlerAccount", item.getKey());
                queryParams.put("projectId", selectedProject.getKey());
                roomFragment.loadTasks(queryParams);
                presenter.loadTaskCounts(selectedProject.getKey(), butlerAccount);
            }
        });

        // Seeding butlerAccount with the current account makes the first butler list match against
        // it, instead of defaulting to the list's first entry.
        queryParams.put("butlerAccount", String.valueOf(UserInfoUtils.getAccount()));
        HashMap<String, String> params = new HashMap<>();
        // loadInitData gets its own string map, keyed currentUserAccount, kept separate from
        // queryParams.
        params.put("currentUserAccount", String.valueOf(UserInfoUtils.getAccount()));
        presenter.loadInitData(params);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The butler popup is dismissed after base teardown.
        projectDropdownView.dismiss();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // Counts are requested again on every resume, but only once a project has been chosen.
        if (selectedProject != null) {
            presenter.loadTaskCounts(selectedProject.getKey(), butlerAccount);
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public BasePresenter createPresenter() {
        // The presenter is kept in a field as well as returned, because onCreate and the listeners
        // call it directly.
        presenter = new ManagePresenter(new TaskManageModel(), this);
        return presenter;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press, then defers to the base handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        // The start is reported to the state monitor before super.onStart; onStop mirrors this
        // with activityStopped.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
