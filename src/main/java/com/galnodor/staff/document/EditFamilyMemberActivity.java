/*
 * Lets staff add or edit one cohabiting family member of a customer, using the title, customer id,
 * customer name and an optional existing member from the launching intent. After the form is
 * built, presenter6 is asked to load relation and phone types. The view callbacks
 * showRelationTypes and showPhoneTypes then fill the relation picker and the phone rows, with an
 * existing member's values preselected. The title bar's right item checks the name, joins the
 * phone rows into a comma list of type|phone pairs and passes a map with one cohabit entry to
 * saveFamilyMember. onSaveSuccess sends a refresh broadcast, and the screen closes once the notice
 * is confirmed.
 */
package com.galnodor.staff.document;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.galnodor.staff.base.activity.BaseRequestWithTitleActivity;
import com.galnodor.staff.base.activity.BaseWithTitleActivity;
import com.galnodor.staff.bean.document.AddPhoneEntity;
import com.galnodor.staff.bean.document.FamilyMemberEntity;
import com.galnodor.staff.widget.AddPhoneLayout;
import com.galnodor.staff.widget.LeftRightInputView;
import com.galnodor.staff.widget.LeftRightTextItemView;
import com.galnodor.staff.widget.NoticeDialog;
import com.galnodor.staff.widget.StringPickerView;
import com.galnodor.staff.widget.entity.KeyValueEntity;
import com.aldevia.device_manage.R;

import contract.EditFamilyMemberView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.FamilyMemberModel;

import mvp.BasePresenter;

import presenter.FamilyMemberPresenter;

import util.ResourceUtils;

@NBSInstrumented
public class EditFamilyMemberActivity extends BaseRequestWithTitleActivity implements EditFamilyMemberView {

    private LeftRightInputView nameInput;
    private StringPickerView relationPicker;
    private LeftRightTextItemView custNameItem;
    private AddPhoneLayout phoneLayout;
    /**
     * Non-null when editing; its custId becomes cohabit_cust_id, and its fields prefill the name,
     * the phones and the relation.
     */
    private FamilyMemberEntity member;
    /**
     * Set by showPhoneTypes and handed to each phone row, including rows added later; null until
     * the types arrive.
     */
    private List<KeyValueEntity> phoneTypeList;
    /**
     * The chosen relation, from the picker or preselected by showRelationTypes; its value is sent
     * as cohabit_type, or an empty string if none is set.
     */
    private KeyValueEntity selectedRelation;
    /**
     * Id of the member being edited, not of the customer; the customer id from the intent is kept
     * in a local in onCreate.
     */
    private String custId;
    /**
     * Assigned only in createPresenter; onCreate uses it after super.onCreate, so it must be set
     * by then.
     */
    private FamilyMemberPresenter presenter6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        setTitle2(title);
        setRightText(ResourceUtils.getString(R.string.save));
        // This local shadows the field and is captured by the save listener as cust_id.
        final String custId = getIntent().getStringExtra("custid");
        String custName = getIntent().getStringExtra("custname");
        //编辑同住人的信息
        member = getIntent().getParcelableExtra("member");
        if (member != null) {
            this.custId = member.getCustId();
        }
        addChildView(R.layout.activity_edit_family_member);
        nameInput = (LeftRightInputView) findViewById(R.id.li_name);
        phoneLayout = (AddPhoneLayout) findViewById(R.id.add_phone);
        relationPicker = (StringPickerView) findViewById(R.id.picker_relation);
        custNameItem = (LeftRightTextItemView) findViewById(R.id.ri_cust_name);
        nameInput.setLeftText(ResourceUtils.getString(R.string.name));
        relationPicker.setLeftText(ResourceUtils.getString(R.string.my_relation));
        custNameItem.setLeftText(ResourceUtils.getString(R.string.phone_host_name));
        nameInput.setHintText(ResourceUtils.getString(R.string.please_enter_your_value));
        relationPicker.setRightText(ResourceUtils.getString(R.string.please_select_your_relation));
        relationPicker.setTitle(ResourceUtils.getString(R.string.please_select_your_relation));
        custNameItem.showRightArrow(false);
        custNameItem.setRightText(custName);
        if (member != null) {
            nameInput.setRightText(member.getCustName());
        }
        // Each add appends an empty row that carries the current phone types.
        phoneLayout.setOnAddClickListener(new AddPhoneLayout.OnAddClickListener() {
            @Override
            public void onAddClick(List<AddPhoneEntity> dataList) {
                AddPhoneEntity addPhoneEntity = new AddPhoneEntity();
                addPhoneEntity.setPhoneTypeList(phoneTypeList);
                dataList.add(addPhoneEntity);
            }
        });
        relationPicker.setOnItemClickListener(new StringPickerView.OnItemClickListener() {
            @Override
            public void onItemClick(KeyValueEntity entity, int position) {
                selectedRelation = entity;
            }
        });
        setRightItemClickListener(new BaseWithTitleActivity.OnRightItemClickListener() {
            @Override
            public void onRightItemClick(View view) {
                // 保存同住人
                String name = nameInput.getInputText();
                // A blank name stops the save with a notice dialog.
                if (TextUtils.isEmpty(name)) {
                    showNoticeDialog(ResourceUtils.getString(R.string.stay_with_name_can_not_be_empty));
                    return;
                }
                List<AddPhoneEntity> phoneEntities = phoneLayout.getDataList();
                StringBuilder stringBuilder = new StringBuilder();
                // Each row becomes type|phone, and rows are joined with commas. Rows with no phone
                // are dropped, and rows with a phone but no type fall back to the 手机 label.
                // Example: (A,111), (no type,222) and (B, empty) give A|111,手机|222.
                if (phoneEntities != null && phoneEntities.size() > 0) {
                    for (int i = 0; i < phoneEntities.size(); i++) {
                        AddPhoneEntity entity = phoneEntities.get(i);
                        if (entity.getType() == null || TextUtils.isEmpty(entity.getType().getValue()) || TextUtils.isEmpty(entity.getPhone())) {
                            if (!TextUtils.isEmpty(entity.getPhone())) {
                                if (stringBuilder.length() > 0) {
                                    stringBuilder.append(",");
                                }
                                stringBuilder.append("手机|" + entity.getPhone());
                            }
                            continue;
                        }
                        if (stringBuilder.length() > 0) {
                            stringBuilder.append(",");
                        }
                        stringBuilder.append(entity.getType().getValue() + "|" + entity.getPhone());
                    }
                }
                Map<String, String> map = new HashMap<>();
                // Empty when adding a new member, since custId is set only from an existing
                // member.
                map.put("cohabit_cust_id", EditFamilyMemberActivity.this.custId == null ? "" : EditFamilyMemberActivity.this.custId);
                map.put("cohabit_mobile", stringBuilder.toString());
                map.put("cohabit_name", name);
                map.put("cohabit_type", selectedRelation != null ? selectedRelation.getValue() : "");
                // The entry is always sent as not deleted.
                map.put("is_deleted", "0");
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("cust_id", custId);
                // The cohabits list holds just this one entry.
                List<Map<String, String>> list = new ArrayList<>();
                list.add(map);
                paramsMap.put("cohabits", list);
                presenter6.saveFamilyMember(paramsMap);
            }
        });
        // The type lists load after every listener is set; the results come back through
        // showRelationTypes and showPhoneTypes.
        presenter6.loadRelationTypes();
        presenter6.loadPhoneTypes();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any dialog the phone layout may still be showing as the activity goes away.
        phoneLayout.dismissDialog();
    }

    @Override
    public BasePresenter createPresenter() {
        presenter6 = new FamilyMemberPresenter(new FamilyMemberModel(), this);
        return presenter6;
    }

    @Override
    public void showPhoneTypes(List<KeyValueEntity> phoneTypeList) {
        this.phoneTypeList = phoneTypeList;
        List<AddPhoneEntity> dataList = new ArrayList<>();
        // Existing phones are rebuilt only when the member has both type names and numbers;
        // otherwise one blank row is shown.
        if (member != null && !TextUtils.isEmpty(member.getTelName()) && !TextUtils.isEmpty(member.getTel())) {
            String[] telTypeNames = member.getTelName().split(",");
            String[] phones = member.getTel().split(",");
            String[] telTypeCodes = new String[0];
            if (!TextUtils.isEmpty(member.getTelCode())) {
                telTypeCodes = member.getTelCode().split(",");
            }
            // The count of numbers sets the count of rows. A missing type name becomes empty, and
            // the key is the type code at that index, or else the name. Example: names Home,Work,
            // tels 111,222 and code H give rows (H,Home,111) and (Work,Work,222).
            int length = phones.length;
            for (int i = 0; i < length; i++) {
                AddPhoneEntity addPhoneEntity = new AddPhoneEntity();
                addPhoneEntity.setPhoneTypeList(phoneTypeList);
                addPhoneEntity.setPhone(phones[i]);
                String typeName = i < telTypeNames.length ? telTypeNames[i] : "";
                String key = typeName;
                if (i < telTypeCodes.length) {
                    key = telTypeCodes[i];
                }
                addPhoneEntity.setType(new KeyValueEntity(key, typeName));
                dataList.add(addPhoneEntity);
            }
        } else {
            AddPhoneEntity addPhoneEntity = new AddPhoneEntity();
            addPhoneEntity.setPhoneTypeList(phoneTypeList);
            dataList.add(addPhoneEntity);
        }
        phoneLayout.setDataList(dataList);
    }

    @Override
    public void showRelationTypes(List<KeyValueEntity> relationTypeList) {
        // The picker gets every type. An existing member's relation is preselected by matching its
        // code to each entry's key, and the first match wins.
        relationPicker.setDataList(relationTypeList);
        if (member != null) {
            for (KeyValueEntity keyValueEntity : relationTypeList) {
                if (!TextUtils.isEmpty(member.getRelaTypeCode()) && member.getRelaTypeCode().equals(keyValueEntity.getKey())) {
                    selectedRelation = keyValueEntity;
                    // The picker text shows the member's stored relation name rather than the
                    // matched entry's value.
                    relationPicker.setRightText(member.getRelaTypeName());
                    break;
                }
            }
        }
    }

    @Override
    public void onSaveSuccess() {
        // The dialog is shown first and its confirm listener is set after it; confirming finishes
        // the screen.
        showNoticeDialog(ResourceUtils.getString(R.string.save_success));
        // The broadcast action refresh_family_member_list lets listening screens reload their
        // member lists.
        sendBroadcast(new Intent("refresh_family_member_list"));
        setConfirmClickListener(new NoticeDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The lifecycle overrides wrap their super calls with the monitoring agent's hooks.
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
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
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
