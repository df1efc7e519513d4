/*
 * Shows the task list for one butler account in one project, filtered by status and by role, with
 * a count per status. The three status selectors, the role dropdown and the project dropdown in
 * the title bar all write into the shared requestParams map and then ask listFragment to reload
 * with it. The status selectors reload only once both projectId and butlerAccount hold values.
 * Counts arrive through showCategoryTaskNum after loadTaskNum, and the role list arrives through
 * onRequestSuccess. Projects are read from BaseConstant.PROJECT_LIST in showEmptyStats, which must
 * set currentProject before a role can be picked.
 */
package com.galnodor.moudule_butler_task.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.galnodor.common.oldarch.activity.BaseRequestWithTitleActivity;
import com.galnodor.common.oldarch.constant.BaseConstant;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.widget.StringDropdownSelectorView;
import com.galnodor.common.widget.TitleBar;
import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.entity.CategoryTaskexecNum;
import com.galnodor.moudule_butler_task.fragment.TaskManageListFragment;
import com.galnodor.moudule_butler_task.widget.SelectorTextView;

import app.talnerix.contract.HomeStatsView;
import app.talnerix.repository.TaskHomeRepository;
import app.presenter.HomePresenter;
import app.util.ResourceUtils2;
import app.util.StringUtils2;
import app.util.UserInfoUtils;
import v2.ClickTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 任务
 */
public class TaskManageActivity extends BaseRequestWithTitleActivity<List<KeyValueEntity>> implements HomeStatsView {

    /*** 状态选择器*/
    private LinearLayout selectorWrapper;
    private SelectorTextView allSelector, todoSelector, finishSelector;
    /*** 角色选择器*/
    private StringDropdownSelectorView roleSelector;

    /**
     * Created once in onCreate and used by every selector, role and project handler.
     * reloadWithParams is given the shared requestParams map itself.
     */
    private TaskManageListFragment listFragment;

    /**
     * Shared request state with up to three keys: request_type (a status code), projectId
     * (currentProject's key) and butlerAccount (the picked role key or the user's account).
     * Handlers overwrite single keys and leave the rest, so each reload carries the latest choice
     * for all three.
     */
    private Map<String, Object> requestParams = new HashMap<>();

    /**
     * Assigned only in getBasePresenter. onCreate calls loadProjects on it, so that method must
     * have run before then.
     */
    private HomePresenter presenter;

    /**
     * Null until showEmptyStats finds a project in BaseConstant.PROJECT_LIST. onResume checks for
     * null, but the role handler and the first-role branch of onRequestSuccess read its key, so
     * they need it set.
     */
    private KeyValueEntity currentProject;

    private boolean hasLoaded = false;

    /**
     * This account is passed to loadTaskNum and loadHomeData. A role pick replaces it, and a
     * project switch resets it to UserInfoUtils.getUserAccount().
     */
    private String selectedAccount = UserInfoUtils.getUserAccount();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.activity_task_manage);
        selectorWrapper = (LinearLayout) findViewById(R.id.ll_selector_wrapper);
        allSelector = (SelectorTextView) findViewById(R.id.tv_all);
        todoSelector = (SelectorTextView) findViewById(R.id.tv_todo);
        finishSelector = (SelectorTextView) findViewById(R.id.tv_finish);
        roleSelector = (StringDropdownSelectorView) findViewById(R.id.dsv_role);

        // Each status label shows the empty-data placeholder in place of its count until
        // showCategoryTaskNum fills in real numbers.
        allSelector.setText(ResourceUtils2.getFormattedString(R.string.task_all_total, ResourceUtils2.getString(R.string.empty_indicator_data)));
        todoSelector.setText(ResourceUtils2.getFormattedString(R.string.task_todo_status, ResourceUtils2.getString(R.string.empty_indicator_data)));
        finishSelector.setText(ResourceUtils2.getFormattedString(R.string.task_finish_status, ResourceUtils2.getString(R.string.empty_indicator_data)));
        roleSelector.setVisibility(View.VISIBLE);

        allSelector.showSelected();

        listFragment = new TaskManageListFragment();
        // commitAllowingStateLoss lets the transaction commit even after the activity state has
        // been saved. The cost is that the change can be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_list, listFragment).commitAllowingStateLoss();

        allSelector.setOnStatusChangeListener(new SelectorTextView.OnStatusChangeListener() {
            @Override
            public void onStatusChanged(boolean isChecked) {
                // request_type is removed first, so unchecking a selector leaves no status filter
                // in the map. It is put back only when that selector becomes checked.
                requestParams.remove("request_type");
                if (isChecked) {
                    requestParams.put("request_type", 1000);
                    todoSelector.showUnselected();
                    finishSelector.showUnselected();
                    listFragment.setListType(1000);
                }
                // The list reloads only when both projectId and butlerAccount are non-empty. Until
                // then the status choice is only stored for the next reload.
                if (requestParams.get("projectId") == null || TextUtils.isEmpty(requestParams.get("projectId").toString())) {
                    return;
                } else {
                    if (requestParams.get("butlerAccount") == null || TextUtils.isEmpty(requestParams.get("butlerAccount").toString()))
                        return;
                    else
                        listFragment.reloadWithParams(requestParams);
                }
            }
        });

        todoSelector.setOnStatusChangeListener(new SelectorTextView.OnStatusChangeListener() {
            @Override
            public void onStatusChanged(boolean isChecked) {
                requestParams.remove("request_type");
                if (isChecked) {
                    requestParams.put("request_type", 1002);
                    allSelector.showUnselected();
                    finishSelector.showUnselected();
                    listFragment.setListType(1002);
                }

                if (requestParams.get("projectId") == null || TextUtils.isEmpty(requestParams.get("projectId").toString())) {
                    return;
                } else {
                    if (requestParams.get("butlerAccount") == null || TextUtils.isEmpty(requestParams.get("butlerAccount").toString()))
                        return;
                    else
                        listFragment.reloadWithParams(requestParams);
                }
            }
        });

        finishSelector.setOnStatusChangeListener(new SelectorTextView.OnStatusChangeListener() {
            @Override
            public void onStatusChanged(boolean isChecked) {
                requestParams.remove("request_type");
                if (isChecked) {
                    requestParams.put("request_type", 1001);
                    allSelector.showUnselected();
                    todoSelector.showUnselected();
                    listFragment.setListType(1001);
                }

                if (requestParams.get("projectId") == null || TextUtils.isEmpty(requestParams.get("projectId").toString())) {
                    return;
                } else {
                    if (requestParams.get("butlerAccount") == null || TextUtils.isEmpty(requestParams.get("butlerAccount").toString()))
                        return;
                    else
                        listFragment.reloadWithParams(requestParams);
                }
            }
        });

        roleSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                ClickTracker.onClick(view);
                // Opens the role list anchored to the status selector row, with zero offset.
                roleSelector.showDropdown(selectorWrapper, 0, 0);
            }
        });

        roleSelector.setOnItemClickListener(new StringDropdownSelectorView.OnItemClickListener2() {
            @Override
            public void onItemClick(KeyValueEntity keyValueEntity, int resId) {
                // Empties the list and resets the three counts to the placeholder, so the previous
                // role's data is not shown while the new requests run.
                listFragment.onRequestSuccess(new ArrayList<>());
                selectedAccount = keyValueEntity.getKey();
                allSelector.setText(ResourceUtils2.getFormattedString(R.string.task_all_total, ResourceUtils2.getString(R.string.empty_indicator_data)));
                todoSelector.setText(ResourceUtils2.getFormattedString(R.string.task_todo_status, ResourceUtils2.getString(R.string.empty_indicator_data)));
                finishSelector.setText(ResourceUtils2.getFormattedString(R.string.task_finish_status, ResourceUtils2.getString(R.string.empty_indicator_data)));
                // The picked key becomes butlerAccount, and projectId is refreshed from
                // currentProject. The list and the counts are then reloaded for that account.
                requestParams.put("butlerAccount", keyValueEntity.getKey());
                requestParams.put("projectId", currentProject.getKey());
                listFragment.reloadWithParams(requestParams);
                presenter.loadTaskNum(currentProject.getKey(), selectedAccount);
            }
        });

        // Seeding butlerAccount with the user's own account makes onRequestSuccess search the role
        // list for it instead of taking the first entry.
        requestParams.put("butlerAccount", UserInfoUtils.getUserAccount() + "");
        HashMap<String, String> projectRequest = new HashMap<>();
        projectRequest.put("currentUserAccount", UserInfoUtils.getUserAccount() + "");
        presenter.loadProjects(projectRequest);
    }

    @Override
    public void onRequestSuccess(List<KeyValueEntity> data) {
        // The dropdown is given the list even when it is null or empty. Only a non-empty list
        // selects an entry and reloads the task list.
        roleSelector.setDataList(data);
        if (data != null && data.size() > 0) {
            // When no butlerAccount is stored yet, the first entry becomes the selected role, and
            // both butlerAccount and projectId are stored.
            if (requestParams.get("butlerAccount") == null || StringUtils2.isNullOrEmpty(requestParams.get("butlerAccount").toString())) {
                roleSelector.setSelectedTextAndFilter(data.get(0).getValue(), data.get(0).getKey());
                requestParams.put("butlerAccount", data.get(0).getKey());
                requestParams.put("projectId", currentProject.getKey());
            } else {
                for (KeyValueEntity keyValueEntity : data) {
                    // The stored account is upper-cased with Locale.ROOT and compared to each key
                    // as it stands. So account "abc" matches key "ABC" but not key "abc". If
                    // nothing matches, the dropdown text stays as it was and the list still
                    // reloads with the stored account.
                    if (requestParams.get("butlerAccount").toString().toUpperCase(Locale.ROOT).equals(keyValueEntity.getKey())) {
                        roleSelector.setSelectedTextAndFilter(keyValueEntity.getValue(), keyValueEntity.getKey());
                        break;
                    }
                }
            }
            listFragment.reloadWithParams(requestParams);
        } else {
            // An empty or null list only sets a default text; the task list is not reloaded.
            roleSelector.setDefaultText("无管家");
        }
    }

    @Override
    public void showCategoryTaskNum(CategoryTaskexecNum categoryTaskexecNum) {
        // A null result leaves the labels unchanged, for example still showing the placeholder.
        if (categoryTaskexecNum == null) return;
        allSelector.setText(ResourceUtils2.getFormattedString(R.string.task_all_total, categoryTaskexecNum.getAllNum()));
        todoSelector.setText(ResourceUtils2.getFormattedString(R.string.task_todo_status, categoryTaskexecNum.getWaitNum()));
        finishSelector.setText(ResourceUtils2.getFormattedString(R.string.task_finish_status, categoryTaskexecNum.getOverNum()));
    }

    /**
     * Writes ss as the count of whichever status selectors report themselves selected. A null or
     * empty ss changes nothing, and unselected labels keep their text.
     */
    public void updateStatusTexts(String ss) {
        if (allSelector.getSelectStatus()) {
            if (!TextUtils.isEmpty(ss))
                allSelector.setText(ResourceUtils2.getFormattedString(R.string.task_all_total, ss));
        }
        if (todoSelector.getSelectStatus()) {
            if (!TextUtils.isEmpty(ss))
                todoSelector.setText(ResourceUtils2.getFormattedString(R.string.task_todo_status, ss));
        }
        if (finishSelector.getSelectStatus()) {
            if (!TextUtils.isEmpty(ss))
                finishSelector.setText(ResourceUtils2.getFormattedString(R.string.task_finish_status, ss));
        }
    }

    @Override
    public BasePresenter getBasePresenter() {
        // The only place presenter is assigned; this activity is passed in as its HomeStatsView.
        presenter = new HomePresenter(new TaskHomeRepository(), this);
        return presenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts are refreshed each time the screen resumes, but only once a project is known. The
        // list itself is not reloaded here.
        if (currentProject != null) {
            presenter.loadTaskNum(currentProject.getKey(), selectedAccount);
        }
    }

    @Override
    public void showEmptyStats() {
        // With no projects in BaseConstant.PROJECT_LIST nothing happens: currentProject stays null
        // and the title bar dropdown is not set up.
        if (BaseConstant.PROJECT_LIST != null && BaseConstant.PROJECT_LIST.size() > 0) {
            // The first project becomes current by default, and the whole list is offered in the
            // title bar dropdown.
            currentProject = BaseConstant.PROJECT_LIST.get(0);
            titleBar.showDropdownWrapper();
            titleBar.setDropdownText(currentProject.getValue());
            titleBar.setDropdownDataList(BaseConstant.PROJECT_LIST);
            titleBar.setOnDropdownItemClickListener(new TitleBar.OnDropdownItemClickListener() {
                @Override
                public void onDropdownItemClick(KeyValueEntity keyValueEntity, int position) {
                    // Switching project resets the role to the user's own account and clears the
                    // role dropdown, the list and the counts. It then asks for the new project's
                    // data.
                    currentProject = keyValueEntity;
                    roleSelector.clear();
                    selectedAccount = UserInfoUtils.getUserAccount();
                    requestParams.remove("butlerAccount");
                    requestParams.put("butlerAccount", selectedAccount);
                    requestParams.remove("projectId");
                    requestParams.put("projectId", currentProject.getKey());
                    listFragment.onRequestSuccess(new ArrayList<>());
                    allSelector.setText(ResourceUtils2.getFormattedString(R.string.task_all_total, ResourceUtils2.getString(R.string.empty_indicator_data)));
                    todoSelector.setText(ResourceUtils2.getFormattedString(R.string.task_todo_status, ResourceUtils2.getString(R.string.empty_indicator_data)));
                    finishSelector.setText(ResourceUtils2.getFormattedString(R.string.task_finish_status, ResourceUtils2.getString(R.string.empty_indicator_data)));
                    // loadHomeData takes the project's tag, whereas projectId and loadTaskNum use
                    // its key.
                    presenter.loadHomeData(currentProject.getTag(), selectedAccount);
                }
            });
            // Stores the default project's key so the status selectors' guard can pass once
            // butlerAccount is also set.
            requestParams.put("projectId", currentProject.getKey());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While either dropdown is open, a touch closes both and returns false without calling
        // super, so the touch does not reach the views underneath.
        if (roleSelector.isShowing() || titleBar.isDropdownShowing()) {
            roleSelector.dismiss();
            titleBar.dismissDropdown();
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the role popup so it does not stay attached after the activity is gone.
        roleSelector.dismiss();
    }

    @Override
    public void onRequestDataEmpty() {
        listFragment.onRequestDataEmpty();
    }
}
