/*
 * Shows a list of contacts handed in through the "contact" extra, lets the user pick one, and on
 * save posts a ScopeEvent on the LiveEventBus channel named by the "path" extra, then opens
 * WorkOrderCreateActivity and finishes. onCreate must read the extras and create the presenter
 * before initView runs, because initView reads estate, roomCode and contacts and may call the
 * presenter. When roomCode is set, the presenter loads extra info, onExtraInfoLoaded asks for the
 * space's full name, and setSpaceFullName replaces the estate label. Callbacks from the presenter
 * share the estate field with the save handler.
 */
package com.galnodor.staff.workorder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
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
import com.galnodor.staff.R;
import com.galnodor.staff.base.activity.BaseWaterMarkActivity;
import com.galnodor.staff.bean.workorder.Contact.ContactEntity;
import com.galnodor.staff.bean.workorder.WorkOrderExtraInfoEntity;
import com.galnodor.staff.bean.workorder.WorkOrderSpaceFullNameByEntity;

import adapters.ContactAdapter;

import views.EstateContactView;

import java.util.ArrayList;

import presenter.EstateContactPresenter;

import model.EstateContactModel;

import event.ScopeEvent;

import v2.ClickTracker;

import utils.DensityUtil;
import utils.ResourceUtils;

@NBSInstrumented
public class WorkOrderEstateContactActivity extends BaseWaterMarkActivity implements View.OnClickListener, EstateContactView {

    private Toolbar toolbar;
    private TextView tv_estate;
    private Button bt_save;

    private TextView tv_title;
    private EstateContactPresenter presenter;

    private String projectCode = "";
    private String projectName = "";
    private String roomName = "";
    private String orgId = "";
    /**
     * Starts as the "estate" extra and may be overwritten by setSpaceFullName; whatever it holds
     * at save time becomes both the event's estate and its room name.
     */
    private String estate = "";//选择的楼栋房屋
    private String yrSpaceId;
    private String roomCode = "";
    private RecyclerView rv_contact;
    private ContactAdapter adapter;
    private String path;
    /**
     * Replaced in onCreate by the "contact" extra when a bundle is present, and the adapter is
     * bound to that same list, so an adapter index maps directly into it.
     */
    private ArrayList<ContactEntity> contacts = new ArrayList<>();

    private ScopeEvent workOrderEvent = null;

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText(ResourceUtils.getString(com.galnodor.staff.R.string.work_order_choose_contact));
        final TextView tv_rigth = findViewById(R.id.tv_right);
        tv_rigth.setVisibility(View.INVISIBLE);
        tv_estate = findViewById(R.id.tv_estate);
        tv_estate.setText(estate);
        // Only a non-empty room code starts the extra-info request; without one the label keeps
        // the passed-in estate text.
        if (roomCode != null && !roomCode.equals("")) {
            presenter.loadExtraInfo(roomCode);
        }
        bt_save = (Button) findViewById(R.id.btn_save);
        bt_save.setOnClickListener(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        rv_contact = findViewById(R.id.rv_contact);
        // The adapter is given the list read from the extras, so this must run after onCreate has
        // replaced contacts.
        adapter = new ContactAdapter(WorkOrderEstateContactActivity.this, contacts);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_contact.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, com.galnodor.staff.R.drawable.order_common_line));
        rv_contact.addItemDecoration(itemDecoration);
        rv_contact.setAdapter(adapter);
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public void onRequestEnd() {
    }

    @Override
    public void setSpaceFullName(WorkOrderSpaceFullNameByEntity workOrderSpaceFullNameByEntity) {
        // Ignores a null result or one with an empty name, keeping the current label; otherwise a
        // root name "Garden" and name "B1-101" give "Garden-B1-101".
        if (workOrderSpaceFullNameByEntity != null && !TextUtils.isEmpty(workOrderSpaceFullNameByEntity.getName())) {
            estate = workOrderSpaceFullNameByEntity.getRootName() + "-" + workOrderSpaceFullNameByEntity.getName();
            tv_estate.setText(estate);
        }
    }

    /**
     * Save handler: builds the event from the screen's fields, then either blocks with a tip or
     * publishes and moves on.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        ClickTracker.onClick(v);
        // A negative index means no row is selected.
        int index = adapter.getSelectedIndex();
        workOrderEvent = new ScopeEvent();
        workOrderEvent.setEstate(estate);
        workOrderEvent.setProjectCode(projectCode);
        workOrderEvent.setProjectName(projectName);
        // The room name sent is the display label, not the roomName extra.
        workOrderEvent.setRoomName(estate);
        workOrderEvent.setRoomCode(roomCode);
        workOrderEvent.setYrSpaceId(yrSpaceId);
        workOrderEvent.setOrgId(orgId);
        // With 3 contacts and none chosen the tip is shown and the screen stays; with 0 contacts
        // index is negative but the save still goes through with no contact fields set.
        if (adapter.getItemCount() > 0 && index < 0) {
            DensityUtil.showMessage(ResourceUtils.getString(com.galnodor.staff.R.string.work_order_contact_tip_choose_owner), WorkOrderEstateContactActivity.this);
        } else {
            if (index >= 0) {
                ContactEntity contact = contacts.get(index);
                workOrderEvent.setContactName(contact.getName());
                workOrderEvent.setContactPhone(contact.getPhoneNumer());
            }
            // Receivers subscribed to the same path string get the event; path comes from the
            // extras.
            LiveEventBus.get(path).post(workOrderEvent);
            Intent intent = new Intent();
            intent.putExtra("page", 1);
            // Reopens the create screen with "page" set to 1 and closes this picker.
            intent.setClass(WorkOrderEstateContactActivity.this, WorkOrderCreateActivity.class);
            startActivity(intent);
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        addChildView(R.layout.activity_work_order_choose_contact);
        presenter = new EstateContactPresenter(new EstateContactModel(), this);
        // Without extras every field keeps its default, leaving contacts as the empty list created
        // with the field.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            projectCode = bundle.getString("projectCode", "");
            projectName = bundle.getString("projectName", "");
            roomCode = bundle.getString("roomCode", "");
            roomName = bundle.getString("roomName", "");
            orgId = bundle.getString("orgId", "");
            estate = bundle.getString("estate", "");
            yrSpaceId = bundle.getString("yrSpaceId", "");
            // getSerializable returns whatever list the caller stored under "contact".
            contacts = (ArrayList<ContactEntity>) bundle.getSerializable("contact");
            path = bundle.getString("path", "");
        }
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Only a non-null space id triggers the second request that ends in setSpaceFullName.
     */
    @Override
    public void onExtraInfoLoaded(WorkOrderExtraInfoEntity workOrderExtraInfoEntity) {
        if (workOrderExtraInfoEntity.getSpaceId() != null) {
            presenter.loadSpaceFullName(workOrderExtraInfoEntity.getSpaceId());
        }
    }

    /**
     * This and the lifecycle overrides below wrap the framework calls with begin and end
     * instrumentation hooks and add no screen logic.
     */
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
}
