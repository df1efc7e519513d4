/*
 * Shows the estate text and the contact list handed over by the space picker, and on confirm sends
 * the chosen location and contact back through LiveEventBus. onCreate copies the extras into
 * fields before initView, which uses them. When a room code is present, the presenter loads extra
 * info; showGridCustInfo then asks for the space's full name, and showSpaceFullName rewrites the
 * shared estate field and its label. Confirm packs these fields and the checked contact into a
 * WorkOrderFormData, posts it on the channel named by "path", then opens WorkOrderCreateActivity
 * and closes.
 */
package com.galnodor.workorder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.common.oldarch.activity.BaseWaterMarkActivity;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.ContactEntity;
import com.galnodor.workorder.api.bean.WorkOrderExtraInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpaceFullNameByEntity;

import workorder.list.ContactAdapter;
import workorder.contract.SpaceFullNameView;
import app.imagepicker.WorkOrderFormData;
import workorder.presenter.WorkOrderSpaceInfoPresenter;
import app.workorder.remote.SpaceInfoRepo;
import v2.ClickTracker;
import app.util.AppUtils;
import app.util.ResourceUtils2;

import java.util.ArrayList;

/**
 *
 * 工单物业定位信息
 */
public class WorkOrderEstateContactActivity extends BaseWaterMarkActivity implements View.OnClickListener, SpaceFullNameView {
    //物业信息
    private String estate = "";
    /**
     * Starts out showing the "estate" extra; showSpaceFullName replaces the text once the full
     * space name arrives.
     */
    private TextView estateTextView;
    private String path;
    private String orgId = "";
    private String projectCode = "";
    private String projectName = "";
    private String roomCode = "";//房号空间ID
    private String roomName = "";//房号名称
    private Button confirmButton;
    /**
     * Rebuilt on every confirm click, so nothing from an earlier click carries over.
     */
    private WorkOrderFormData workOrder = null;
	/**
	 * Created in onCreate before initView runs, because initView may call loadExtraInfo on it
	 * straight away.
	 */
	private WorkOrderSpaceInfoPresenter presenter;
	private String yrSpaceId;

    private Toolbar toolbar;

    //联系人
    private RecyclerView contactRecyclerView;
    private ContactAdapter contactAdapter;
    /**
     * Replaced in onCreate by the "contact" list from the extras, and the adapter is built on that
     * same list, so an adapter position indexes it directly.
     */
    private ArrayList<ContactEntity> contacts = new ArrayList<>();


    /**
     * 初始化标题
     */
    private void initView() {
        toolbar = findViewById(R.id.toobarBack);
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                finish();
            }
        });
        ((TextView) findViewById(R.id.txtHeader)).setText(ResourceUtils2.getString(R.string.choose_estate_info));
        ((TextView) findViewById(R.id.txtDelete)).setVisibility(View.INVISIBLE);
        estateTextView = findViewById(R.id.txtEstateContent);
        estateTextView.setText(estate);
        // Only a non-empty room code starts the lookup chain loadExtraInfo, then showGridCustInfo,
        // then loadSpaceFullName, then showSpaceFullName.
        if (!(roomCode == null || roomCode.equals(""))){
            presenter.loadExtraInfo(roomCode);
        }
        confirmButton = (Button) findViewById(R.id.btnConfirm);
        confirmButton.setOnClickListener(this);
        //init联系人列表
        initContactList();
    }

    private void initContactList() {
        contactRecyclerView = findViewById(R.id.rvContact);
        contactAdapter = new ContactAdapter(this, contacts);
        contactRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_dark_divider));
        contactRecyclerView.addItemDecoration(dividerDecoration);
        contactRecyclerView.setAdapter(contactAdapter);
    }

    @Override
    public void onClick(View view) {
        ClickTracker.onClick(view);
        int contactIndex = contactAdapter.getCheckedPosition();
        // The estate goes into both source and type, projectCode into status, projectName into
        // category, roomCode into title and orgId into description; whoever listens on the path
        // channel reads the location under these names.
        workOrder = new WorkOrderFormData();
        workOrder.setSource(estate);
        workOrder.setStatus(projectCode);
        workOrder.setCategory(projectName);
        workOrder.setType(estate);
        workOrder.setTitle(roomCode);
        workOrder.setYrSpaceId(yrSpaceId);
        workOrder.setDescription(orgId);

        // With contacts listed, one must be checked or confirm stops here and nothing is posted.
        // With an empty list the result is posted without reporter or phone.
        if (contactAdapter.getItemCount() > 0){
            if (contactIndex < 0){
                AppUtils.showNotice(ResourceUtils2.getString(R.string.please_choose_contact), this);
                return;
            }
        }
        if (contactIndex >= 0){
            // contacts is the list the adapter shows, so the checked position picks the matching
            // entry.
            ContactEntity contactInfoEntity = (ContactEntity) contacts.get(contactIndex);
            workOrder.setReporter(contactInfoEntity.getName());
            workOrder.setPhone(contactInfoEntity.getPhoneNumer());
        }

        //回调搜索界面
        LiveEventBus.get(path).post(workOrder);
        Intent intent = new Intent();
        // The create screen receives page 1. finish() then removes this screen from the back
        // stack.
        intent.putExtra("page", 1);
        intent.setClass(this, WorkOrderCreateActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.activity_contact_estate);

	    // The presenter has to exist before initView, which is why it is built ahead of reading
	    // the extras.
	    this.presenter = new WorkOrderSpaceInfoPresenter(new SpaceInfoRepo(), this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            projectCode = extras.getString("projectCode", "");
            projectName = extras.getString("projectName", "");
            roomCode = extras.getString("roomCode", "");
            roomName = extras.getString("roomName", "");
            orgId = extras.getString("orgId", "");
            estate = extras.getString("estate", "");
            yrSpaceId = extras.getString("yrSpaceId", "");
            contacts = (ArrayList<ContactEntity>) extras.getSerializable("contact");
            path = extras.getString("path", "");
        }

        initView();
    }


    /**
     * The request lifecycle and error callbacks do nothing, so a failed lookup leaves the estate
     * text as it was passed in.
     */
    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void onRequestSuccess(Object value) {

    }

    @Override
    public void onRequestError(String errorMessage) {

    }

    @Override
    public void onRequestDataEmpty() {

    }

    @Override
    public void onInternetError() {

    }


    @Override
    public void showSpaceFullName(WorkOrderSpaceFullNameByEntity menusByMemberEntity) {
   // Only a non-null entity with a non-empty name replaces the estate. For example, root name
   // "Park" and name "B2-1203" give "Park-B2-1203", which is shown and also posted on confirm.
   if (menusByMemberEntity !=null&&!TextUtils.isEmpty(menusByMemberEntity.getName())){
	        estate = menusByMemberEntity.getRootName()+"-"+menusByMemberEntity.getName();
	        estateTextView.setText(estate);
        }
    }

    @Override
    public void showGridCustInfo(WorkOrderExtraInfoEntity workOrderExtraInfoEntity) {
      // The full-name request goes out only when the extra info carries a space id.
      if (workOrderExtraInfoEntity.getSpaceId()!=null){
	      presenter.loadSpaceFullName(workOrderExtraInfoEntity.getSpaceId());
      }
    }
}
