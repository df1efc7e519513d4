/*
 * Lets the user find a space, either by browsing a SpaceFragment or by keyword search, and turns
 * the pick into either a posted ScopeEvent or a jump to WorkOrderEstateContactActivity. onCreate
 * reads the extras first, since from_select, filter, basicId, path and header steer the title,
 * search hint, which loader runs and how a pick is handled. Search results come back through
 * onSpacesLoaded or onSpacesRefreshed, are filtered to house spaces and shown in a
 * SpaceListAdapter, whose selection arrives in onSpaceSelected. In select mode the customers of
 * the chosen room are loaded and deduplicated in onCustomersLoaded before the contact screen
 * opens; otherwise the pick either loads child spaces or posts the event on the path channel and
 * finishes. A cache button, toggled by a LiveEventBus channel, sends the spaces the top
 * SpaceFragment is showing to WorkOrderLocalEstateService.
 */
package com.galnodor.staff.workorder.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.galnodor.staff.base.activity.BaseRequestActivity;
import com.galnodor.staff.bean.workorder.Contact.ContactEntity;
import com.galnodor.staff.bean.workorder.CrTelephoneOutVO;
import com.galnodor.staff.bean.workorder.WorkOrderCrCustomerInfoEntity;
import com.galnodor.staff.bean.workorder.WorkOrderGridEntity;
import com.galnodor.staff.bean.workorder.WorkOrderSpSpaceEntity;
import com.galnodor.staff.componet.crumb.CrumbView;
import com.galnodor.staff.service.offlieWorkOrder.WorkOrderLocalEstateService;
import com.zallato.parkcontrol.manager.UserManager;
import com.aldevia.device_manage.R;

import adapters.SpaceListAdapter;

import fragment.SpaceFragment;

import mvp.BasePresenter;

import views.EstateInfoView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import presenter.EstateInfoPresenter;

import model.EstateInfoModel;

import event.ScopeEvent;

import v2.ClickTracker;

import utils.KeyboardUtils;
import utils.ResourceUtils;
import utils.ToastUtils;

@NBSInstrumented
public class WorkOrderEstateInfoActivity extends BaseRequestActivity
        implements EstateInfoView, SpaceListAdapter.OnSpaceSelectListener {

    /**
     * Title text; first taken from the "name" extra, then overwritten in initTopBar by one of two
     * string resources.
     */
    private String name = "";
    private String defaultTitle = "";
    private EditText et_search;
    private TextView tv_cancel;
    /**
     * Holds the search result list; shown while searching and swapped with container.
     */
    private ViewGroup fl_res;
    /**
     * Holds the browsing view; assigned in loadEstateData, after initSearch has installed
     * listeners that use it, which works because those listeners only fire later.
     */
    private ViewGroup container;

    private String keyword;
    private SpaceListAdapter adapter;
    /**
     * Shared list behind the search adapter; cleared and refilled on every result.
     */
    private List<WorkOrderSpSpaceEntity> spaces;
    private  RecyclerView recyclerView;
    private FragmentManager fm;
    /**
     * Only assigned in createPresenter, so every call on it relies on that having run first.
     */
    private EstateInfoPresenter presenter31;
    private CrumbView crumbView;
    private FrameLayout fl_container;
    /**
     * True when the "from" extra is set: the pick is meant to lead on to choosing a contact rather
     * than finishing with a space.
     */
    private boolean from_select;
    /**
     * Root id that limits browsing and search; empty means no limit, and onGridSelected can
     * replace it.
     */
    private String filter = "";
    /**
     * LiveEventBus channel name for the result event, forwarded to the contact screen and the
     * SpaceFragment.
     */
    private String path;//全局路径
    private String projectName = "";
    private String projectCode = "";
    private String roomName = "";
    private String roomCode = "";
    private String yrSpaceId = "";
    /**
     * When non-empty, loadEstateData loads a grid first instead of showing the space browser
     * directly.
     */
    private String basicId = "";
    private String header;
    private TextView tv_right;

    private void initData() {
        defaultTitle = ResourceUtils.getString(R.string.work_order_choose_condo);
        spaces = new ArrayList<>();
        fm = this.getSupportFragmentManager();
    }

    private void initView() {
        initTopBar();
        initSearch();
        loadEstateData();
    }

    private void initTopBar() {
        // This local shadows the field of the same name and points at the left top-bar view; the
        // field is assigned later in initSearch.
        TextView tv_cancel = findViewById(R.id.tv_left);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        TextView tv_title = findViewById(R.id.tv_title);
        if (from_select) {
            name = ResourceUtils.getString(R.string.work_order_choose_contact);
        } else {
            name = ResourceUtils.getString(R.string.work_order_title_estate);
        }
        tv_title.setText(name);

        tv_right = findViewById(R.id.tv_cache);
        tv_right.setVisibility(View.GONE);
        // Hides itself before caching so the button cannot be pressed again while the cache
        // service starts.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                tv_right.setVisibility(View.GONE);
                cacheSpaces();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Observer bound to this activity's lifecycle; only the status value 4 shows the cache
        // button and any other value hides it.
        LiveEventBus.get("show_estate_cache_button", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                if (status == 4) {
                    tv_right.setVisibility(View.VISIBLE);
                } else {
                    tv_right.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initSearch() {
        et_search = findViewById(R.id.et_search);
        if (!from_select) {
            et_search.setHint(ResourceUtils.getString(R.string.work_order_hint_search_space_estate));
        }
        // Gaining focus switches from browsing to the result list and shows the cancel action;
        // losing focus changes nothing.
        et_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ClickTracker.onFocusChange(v, hasFocus);
                if (hasFocus) {
                    tv_cancel.setVisibility(View.VISIBLE);
                    container.setVisibility(View.GONE);
                    fl_res.setVisibility(View.VISIBLE);
                }
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action key is handled; returning false for others lets the
                // framework process them.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    final String search = et_search.getText().toString();
                    // An empty query shows a hint and still consumes the action so the keyboard
                    // stays up.
                    if (TextUtils.isEmpty(search)) {
                        ToastUtils.show(ResourceUtils.getString(R.string.toast_input_search_key));
                        return true;
                    }
                    keyword = search;
                    KeyboardUtils.hideSoftInput(v);
                    if (TextUtils.isEmpty(et_search.getText())) {
                        ToastUtils.show(ResourceUtils.getString(R.string.toast_input_search_key));
                    } else {
                        keyword = et_search.getText().toString();
                        searchEstate(keyword);
                    }
                    return true;
                }
                return false;
            }
        });
        et_search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of the compound drawables is the right-hand drawable; without one,
                // touches are left to the EditText.
                Drawable drawable = et_search.getCompoundDrawables()[2];
                if (drawable == null) {
                    return false;
                }

                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // Counts as a tap on the right icon when x lies past width minus right padding
                // minus icon width; width 600, padding 20 and icon 40 give x > 540.
                if (event.getX() > et_search.getWidth() - et_search.getPaddingRight() - drawable.getIntrinsicWidth()) {
                    KeyboardUtils.hideSoftInput(et_search);
                    if (TextUtils.isEmpty(et_search.getText())) {
                        ToastUtils.show(ResourceUtils.getString(R.string.toast_input_search_key));
                    } else {
                        keyword = et_search.getText().toString();
                        searchEstate(keyword);
                    }
                }

                // Always returns false so the EditText still receives the touch for cursor and
                // focus handling.
                return false;
            }
        });
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                // Clears the query and restores browsing, the reverse of the focus handler.
                et_search.setText("");
                et_search.clearFocus();
                KeyboardUtils.hideSoftInput(tv_cancel);
                tv_cancel.setVisibility(View.GONE);
                fl_res.setVisibility(View.GONE);
                container.setVisibility(View.VISIBLE);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        fl_res = findViewById(R.id.fl_res);

        recyclerView = findViewById(R.id.recyclerView);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_linear_divider));
        recyclerView.addItemDecoration(itemDecoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
    }


    private void loadEstateData() {
        container = findViewById(R.id.container);
        crumbView = findViewById(R.id.crumb);
        crumbView.setActivity(this);
        fl_container = findViewById(R.id.fl_container);
        // With a basicId the grid loads first and onGridSelected later shows the space browser;
        // otherwise it is shown now.
        if (!TextUtils.isEmpty(basicId)) {
            presenter31.loadGrid(basicId);
        } else {
            showSpaceFragment();
        }
    }

    /**
     * Passes the chosen space to the contact screen; orgId and projectCode both carry projectCode,
     * estate carries roomName, and this activity finishes so it is not left on the back stack.
     */
    private void openContactActivity(ArrayList<ContactEntity> contacts) {
        Intent intent = new Intent(WorkOrderEstateInfoActivity.this, WorkOrderEstateContactActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("contact", contacts);
        bundle.putString("orgId", projectCode);
        bundle.putString("projectCode", projectCode);
        bundle.putString("projectName", projectName);
        bundle.putString("roomCode", roomCode);
        bundle.putString("roomName", roomName);
        bundle.putString("estate", roomName);
        bundle.putString("yrSpaceId", yrSpaceId);
        bundle.putString("path", path);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    private void showSpaceFragment() {
        // Step is 1 when spaces can be picked directly and 0 in select mode.
        final boolean canSelect = !from_select;
        int step = canSelect ? 1 : 0;
        // Building codes are hidden for the "location_detail" path or whenever no root filter is
        // set; after onGridSelected sets filter they show for other paths.
        final boolean hideBuildCode = path.equals("location_detail")
                || (TextUtils.isEmpty(filter));
        final FragmentTransaction fmtransaction = this.getSupportFragmentManager().beginTransaction();
        // The "header" extra is used when present, else a default title string.
        if (!TextUtils.isEmpty(header)) {
            fmtransaction.w(header);
        } else {
            fmtransaction.w(ResourceUtils.getString(R.string.work_order_location_title_choose_space));
        }
        // The fragment receives the current user id, the filter and the path, with fixed values
        // for the other arguments.
        fmtransaction.u(R.id.fl_container, SpaceFragment.newInstance(hideBuildCode, from_select, step, UserManager.getInstance().getUid(), filter, "", "", "", "1", "", "", "", path));
        fmtransaction.i(null);
        fmtransaction.l();
    }

    /**
     * Sends the spaces shown by the most recently added fragment to the local cache service, or
     * hides the button when that fragment is absent or not a SpaceFragment.
     */
    private void cacheSpaces() {
        List<Fragment> fragments = this.getSupportFragmentManager().getFragments();
        if (fragments != null && fragments.size() > 0) {
            Fragment frag = fragments.get(fragments.size() - 1);
            if (frag != null && frag instanceof SpaceFragment) {
                List<WorkOrderSpSpaceEntity> showed = ((SpaceFragment) frag).getShownSpaces();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The list is cast to Serializable as Bundle requires.
                bundle.putSerializable("space", (Serializable) showed);
                intent.putExtras(bundle);
                intent.setClass(WorkOrderEstateInfoActivity.this, WorkOrderLocalEstateService.class);
                // From Android O onward a service started while the app may be in the background
                // has to be started as a foreground service.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(intent);
                } else {
                    startService(intent);
                }
            } else {
                tv_right.setVisibility(View.GONE);
            }
        } else {
            tv_right.setVisibility(View.GONE);
        }
    }

    /**
     * Public helper that clears the query, hides the keyboard and the cancel action, but leaves
     * the result and browsing containers as they are.
     */
    public void cancelFocus(View view) {
        et_search.clearFocus();
        KeyboardUtils.hideSoftInput(view);
        tv_cancel.setVisibility(View.GONE);
        et_search.setText("");
    }

    @Override
    public void onCustomersLoaded(List<WorkOrderCrCustomerInfoEntity> data) {
        // Builds one ContactEntity per distinct name, number and source code, using only phone
        // entries with source code "02" or "00".
        ArrayList<ContactEntity> contacts = new ArrayList<>();
        Set<String> nameInfo = new HashSet<>();
        for (WorkOrderCrCustomerInfoEntity item : data) {
            String name = item.getName();
            for (CrTelephoneOutVO phoneNumber : item.getListCrTelephoneOutVO()) {
                // The key joins name, number and code, so "A" with 123 under "02" twice yields one
                // contact, while the same number under "00" yields a second.
                if (phoneNumber.getSrcSystemCd().equals("02") && !nameInfo.contains(name + phoneNumber.getTelNum() + phoneNumber.getSrcSystemCd())) {//加去重规则，多模块多套电话信息
                    nameInfo.add(name + phoneNumber.getTelNum() + phoneNumber.getSrcSystemCd());
                    ContactEntity contact = new ContactEntity();
                    contact.setName(name);
                    contact.setPhoneNumer(phoneNumber.getTelNum());
                    contacts.add(contact);
                } else if (phoneNumber.getSrcSystemCd().equals("00") && !nameInfo.contains(name + phoneNumber.getTelNum() + phoneNumber.getSrcSystemCd())) {
                    nameInfo.add(name + phoneNumber.getTelNum() + phoneNumber.getSrcSystemCd());
                    ContactEntity contact = new ContactEntity();
                    contact.setName(name);
                    contact.setPhoneNumer(phoneNumber.getTelNum());
                    contacts.add(contact);
                }
            }
        }

        // Always opens the contact screen, even when no entry matched and the list is empty.
        openContactActivity(contacts);
    }

    @Override
    public void onSpacesRefreshed(List<WorkOrderSpSpaceEntity> spaceEntities) {
        // Cleared first so earlier results do not pile up; both branches keep only spaces whose
        // type contains "house".
        spaces.clear();
        if (!from_select) {
            for (WorkOrderSpSpaceEntity space : spaceEntities) {
                if (space.getType().contains("house")) {
                    spaces.add(space);
                }
            }
        } else {
            for (WorkOrderSpSpaceEntity space : spaceEntities) {
                if (space.getType().contains("house")) {
                    spaces.add(space);
                }
            }
        }
        // A new adapter is built for each result and the selection listener is attached again.
        adapter = new SpaceListAdapter(this, spaces);
        adapter.setOnSpaceSelectListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        addChildView(R.layout.work_order_activity_location_estate);
        // Extras must be read before initData and initView, since they decide the title, hint and
        // loader.
        readIntentExtras();
        initData();
        initView();

        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void readIntentExtras() {
        final Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            path = bundle.getString("path", "");
            from_select = bundle.getBoolean("from", false);
            filter = bundle.getString("filter", "");
            basicId = bundle.getString("basicId", "");
            name = bundle.getString("name", "");
            header = bundle.getString("header", "");
        }
    }

    @Override
    public void onSpacesLoaded(List<WorkOrderSpSpaceEntity> spaceEntities) {
        // Same filtering and adapter rebuild as onSpacesRefreshed.
        spaces.clear();
        if (!from_select) {
            for (WorkOrderSpSpaceEntity space : spaceEntities) {
                if (space.getType().contains("house")) {
                    spaces.add(space);
                }
            }
        } else {
            for (WorkOrderSpSpaceEntity space : spaceEntities) {
                if (space.getType().contains("house")) {
                    spaces.add(space);
                }
            }
        }
        adapter = new SpaceListAdapter(this, spaces);
        adapter.setOnSpaceSelectListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Stores the pick; roomName joins root name and space name with "-", so root "Garden" and name
     * "101" give "Garden-101".
     */
    @Override
    public void onSpaceSelected(WorkOrderSpSpaceEntity space, int type) {
        projectName = space.getRootName();
        projectCode = space.getRootId();
        roomName = space.getRootName() + "-" + space.getName();
        roomCode = space.getSpaceId();
        yrSpaceId = space.getYrSpaceId();
        if (from_select) {
            // An empty room code skips the customer request and opens the contact screen with no
            // contacts, where saving then needs no selection.
            if (TextUtils.isEmpty(roomCode)) {
                ArrayList<ContactEntity> contacts = new ArrayList<>();
                openContactActivity(contacts);
            } else {
                // The result arrives in onCustomersLoaded, which opens the contact screen.
                presenter31.loadCustomers(roomCode);
            }
        } else {
            // Only a space whose level string is exactly "4" completes the pick; any other level
            // asks for child spaces of its root.
            if (!space.getLevel().equals("4")) {
                final Map<String, Object> params = new HashMap<>();
                params.put("spaceId", space.getRootId());
                presenter31.loadChildSpaces(params);
            } else {
                final ScopeEvent workOrderEvent = new ScopeEvent();
                workOrderEvent.setOrgId(projectCode);
                workOrderEvent.setProjectName(projectName);
                workOrderEvent.setRoomCode(roomCode);
                workOrderEvent.setRoomName(roomName);
                workOrderEvent.setEstate(roomName);
                workOrderEvent.setYrSpaceId(yrSpaceId);
                // Subscribers on the path channel receive the pick and this screen closes.
                LiveEventBus.get(path).post(workOrderEvent);
                finish();
            }
        }
    }

    @Override
    public void onGridSelected(WorkOrderGridEntity grid) {
        // Sets the root filter before showing the browser, so both the fragment and later searches
        // are limited to this project.
        this.filter = grid.getProjectId();
        this.showSpaceFragment();
    }


    @Override
    public BasePresenter createPresenter() {
        // Assigns the field and returns the same presenter to the base class.
        return this.presenter31 = new EstateInfoPresenter(new EstateInfoModel(), this);
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Finishes on back release before passing the key on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {  //状态变为前台状态
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {   //当前activity 变为后台运行的状态 （不可见）
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }


    /**
     * Search always sends the keyword and user id, and adds rootId only when a filter is set.
     */
    private void searchEstate(String keyword) {
        Map<String, Object> params = new HashMap<>();
        params.put("name", keyword);
        params.put("memberId", UserManager.getInstance().getUid());
        if (!TextUtils.isEmpty(filter)) {
            params.put("rootId", filter);
        }
        presenter31.searchSpaces(params);
    }
}
