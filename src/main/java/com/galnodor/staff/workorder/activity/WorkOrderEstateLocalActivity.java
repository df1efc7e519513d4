/*
 * Shows the spaces from AccountHelper.getSpaceList() and lets the user pick one, either from the
 * full list or from a name search. onCreate reads the intent extras first. init then wires the
 * title bar, the search box with its clear button and two lists, and fills the main list. A search
 * starts from the keyboard's search key or from a tap on the field's right-hand drawable, and
 * fills the second list with the matching spaces. Picking an entry from either list posts a
 * ScopeEvent on the LiveEventBus channel named by the "path" extra and closes the screen.
 */
package com.galnodor.staff.workorder.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.galnodor.staff.base.activity.BaseWaterMarkActivity;
import com.galnodor.staff.bean.workorder.WorkOrderExtraInfoEntity;
import com.galnodor.staff.bean.workorder.WorkOrderSpSpaceEntity;
import com.aldevia.device_manage.R;

import adapters.SpaceListAdapter;

import java.util.ArrayList;
import java.util.List;

import helpers.AccountHelper;
import helpers.ScopeEvent;

import v2.ClickTracker;

import utils.ResourceUtils;
import utils.KeyboardUtils;
import utils.ToastUtils;

@NBSInstrumented
public class WorkOrderEstateLocalActivity extends BaseWaterMarkActivity implements SpaceListAdapter.OnSpaceSelectListener {

    private EditText searchEditText;
    private RecyclerView spaceList;
    private String title = "";
    private String filter = "";
    /**
     * Last searched text; it is set only when a search runs with non-empty input.
     */
    private String keyword;
    private TextView clearButton;
    private ViewGroup filterContainer;
    private RecyclerView searchResultList;
    /**
     * From the "from" extra; when it is false the layout's search hint is replaced in initSearch.
     */
    private boolean fromFlag;
    private String basicId = "";
    private String extraType = "";
    private String extraValue = "";
    private String extraLabel = "";
    private String extraCode = "";
    private String extraName = "";
    /**
     * LiveEventBus channel name taken from the "path" extra; onSpaceSelected posts its result
     * there.
     */
    private String resultPath;
    /**
     * Full list, loaded once in initData; filterSpaces searches it and never changes it.
     */
    private List<WorkOrderSpSpaceEntity> spaceEntities;
    /**
     * Holds the main list's adapter until the first search, then the newest search-result adapter.
     */
    private SpaceListAdapter adapter;

    /**
     * The order matters: initSearch looks up spaceList, which initData then gives its adapter.
     * initTitleBar needs title, which onCreate reads before calling init.
     */
    private void init() {
        initTitleBar();
        initSearch();
        initData();
    }

    private void initData() {
        spaceEntities = AccountHelper.getSpaceList();
        adapter = new SpaceListAdapter(this, spaceEntities);
        adapter.setOnSpaceSelectListener(this);
        spaceList.setAdapter(adapter);
    }

    private void initSearch() {
        searchEditText = (EditText) findViewById(R.id.edit_search);
        if (!fromFlag) {
            // The layout's hint is replaced only when "from" was false or absent.
            searchEditText.setHint(ResourceUtils.getString(2131821038));
        }
        // The listeners below use clearButton and filterContainer, which are looked up further
        // down in this method, so they rely on no event arriving before initSearch returns.
        searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ClickTracker.onFocusChange(v, hasFocus);
                // Focus shows the clear button and the filter area; the clear button hides both
                // again, while cancelFocus hides only the button.
                if (hasFocus) {
                    clearButton.setVisibility(View.VISIBLE);
                    filterContainer.setVisibility(View.VISIBLE);
                }
            }
        });

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action is handled. Returning true consumes it, and
                // returning false lets the field treat other actions as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String string = searchEditText.getText().toString();
                    // Empty input shows a toast and leaves keyword and the result list unchanged.
                    if (TextUtils.isEmpty(string)) {
                        ToastUtils.show(ResourceUtils.getString(2131821037));
                        return true;
                    } else {
                        keyword = string;
                        KeyboardUtils.hideKeyboard(v);
                        if (TextUtils.isEmpty(searchEditText.getText())) {
                            ToastUtils.show(ResourceUtils.getString(2131821037));
                        } else {
                            keyword = searchEditText.getText().toString();
                            filterSpaces(keyword);

                        }
                    }
                    return true;
                }
                return false;
            }
        });

        searchEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables() is the right-hand drawable; without one,
                // touches pass straight to the field.
                Drawable rightDrawable = searchEditText.getCompoundDrawables()[2];

                if (rightDrawable == null) {
                    return false;
                }

                // Only the finger-up event is checked. The hit area starts at width minus right
                // padding minus drawable width: with a 400 px field, 16 px padding and a 48 px
                // icon, a release at x > 336 triggers the search.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A tap on the right-hand drawable starts the search
                    if (event.getX() > searchEditText.getWidth() - searchEditText.getPaddingRight() - rightDrawable.getIntrinsicWidth()) {
                        KeyboardUtils.hideKeyboard(searchEditText);
                        if (TextUtils.isEmpty(searchEditText.getText())) {
                            ToastUtils.show(ResourceUtils.getString(2131821037));
                        } else {
                            keyword = searchEditText.getText().toString();
                            filterSpaces(keyword);

                        }
                    }
                } else {
                    return false;
                }
                // Every path returns false, so the field still receives the touch for focus and
                // cursor placement even when a search ran.
                return false;
            }
        });

        clearButton = (TextView) findViewById(R.id.tv_clear_search);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                // Clearing the text, the focus and the keyboard returns the screen to the plain
                // list; the old results stay in searchResultList while filterContainer is hidden.
                searchEditText.setText("");
                searchEditText.clearFocus();
                KeyboardUtils.hideKeyboard(clearButton);
                clearButton.setVisibility(View.GONE);
                filterContainer.setVisibility(View.GONE);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        filterContainer = (ViewGroup) findViewById(R.id.ll_filter);
        searchResultList = (RecyclerView) findViewById(R.id.rcl_search_result);
        // Both lists get the same vertical divider drawable and a vertical LinearLayoutManager.
        DividerItemDecoration searchDividerItemDecoration = new DividerItemDecoration(this, RecyclerView.VERTICAL);
        searchDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_linear_divider));
        searchResultList.addItemDecoration(searchDividerItemDecoration);
        searchResultList.setLayoutManager(new LinearLayoutManager(this));

        spaceList = (RecyclerView) findViewById(R.id.rcl_space);
        DividerItemDecoration spaceDividerItemDecoration = new DividerItemDecoration(this, RecyclerView.VERTICAL);
        spaceDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_linear_divider));
        spaceList.addItemDecoration(spaceDividerItemDecoration);
        spaceList.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * title comes from the "title" extra and is empty when no extras were passed.
     */
    private void initTitleBar() {
        ((TextView) findViewById(R.id.tv_back_title_only)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        ((TextView) findViewById(R.id.tv_title_only)).setText(title);
    }

    /**
     * Matching is a case-sensitive substring test on getName(): keyword "B2" keeps "Tower B2" and
     * drops "tower b2". A null or empty space list gives an empty result.
     */
    private void filterSpaces(String keyword) {
        List<WorkOrderSpSpaceEntity> result = new ArrayList<>();
        if (spaceEntities != null && !spaceEntities.isEmpty()) {
            for (WorkOrderSpSpaceEntity spaceEntity : spaceEntities) {
                if (spaceEntity.getName().contains(keyword)) {
                    result.add(spaceEntity);
                }
            }
        }
        // A fresh adapter is built per search and also reports selections to this activity, so
        // picking a result acts like picking from the main list; spaceList keeps its original
        // adapter.
        adapter = new SpaceListAdapter(this, result);
        adapter.setOnSpaceSelectListener(this);
        searchResultList.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // The layout id goes to the base class before init() runs, since init looks views up by
        // id.
        addChildView(2131493096);

        // Extras are read before init() because initTitleBar and initSearch use title and
        // fromFlag; missing keys fall back to empty strings or false.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            resultPath = bundle.getString("path", "");
            fromFlag = bundle.getBoolean("from", false);
            filter = bundle.getString("filter", "");
            basicId = bundle.getString("basicId", "");
            title = bundle.getString("title", "");
        }

        init();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        NBSActionInstrumentation.onKeyDownAction(paramInt, getClass().getName());
        return super.onKeyDown(paramInt, paramKeyEvent);
    }

    /**
     * Unlike the clear button, this hides only the clear button and leaves filterContainer as it
     * is; the text is cleared after focus is dropped.
     */
    public void cancelFocus(View view) {
        searchEditText.clearFocus();
        KeyboardUtils.hideKeyboard(view);
        clearButton.setVisibility(View.GONE);
        searchEditText.setText("");
    }

    @Override
    public void onStart() {
        // Each lifecycle override only brackets the super call with the instrumentation hooks.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    public void onSpaceSelected(WorkOrderSpSpaceEntity entity, int position) {
        // A null entity is ignored and the screen stays open.
        if (entity != null) {
            // The extra info is looked up by the entity's getYrSpaceId() and sent together with
            // the space in one ScopeEvent.
            WorkOrderExtraInfoEntity workOrderExtraInfoEntity = AccountHelper.getExtraInfo(entity.getYrSpaceId());
            ScopeEvent event = new ScopeEvent();
            event.setSpaceEntity(entity);
            event.setExtraInfo(workOrderExtraInfoEntity);
            // The channel is whatever the caller passed as "path"; the screen closes right after
            // posting.
            LiveEventBus.get(resultPath).post(event);
            finish();
        }
    }
}
