/*
 * Adds or edits one family member of a customer. onCreate reads the customer id and name and an
 * optional member from the intent, and fills the fields when editing. It then asks the presenter
 * for relation types and contact types, which come back through showRelativeTypes and
 * showContactTypes to fill the relation picker and the phone rows. Save builds a map with one
 * member entry and passes it to presenter.editFamilyMember. Success shows a notice, sends the
 * refresh_family_member_list broadcast and finishes when the notice is confirmed.
 */
package com.galnodor.moudule_butler_task.document;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.galnodor.common.oldarch.activity.BaseRequestWithTitleActivity;
import com.galnodor.common.oldarch.activity.BaseWithTitleActivity;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.widget.LeftRightTextItemView;
import com.galnodor.common.oldarch.widget.StringPickerView;
import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.staff.bean.document.FamilyMemberEntity;
import com.galnodor.moudule_butler_task.widget.AddPhoneLayout;
import com.galnodor.moudule_butler_task.widget.LeftRightInputView;

import app.contract.FamilyRelationView;

import dialog2.ConfirmDialog2;

import model.FamilyMemberModel;

import picker.PickerData;

import butler.task.ui.CustomerRelativePresenter;

import app.util.ResourceUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditFamilyMemberActivity extends BaseRequestWithTitleActivity implements FamilyRelationView {

    private LeftRightInputView nameInput; // 姓名

    private AddPhoneLayout phoneLayout; // 联系方式

    private StringPickerView relativePicker; // 与客户关系

    private LeftRightTextItemView belongItem; // 所属客户

    private List<KeyValueEntity> relativeOptions; // 联系方式

    private KeyValueEntity selectedRelative; // 选择的与客户关系

    private String memberId;

    private CustomerRelativePresenter presenter;

    private FamilyMemberEntity member;

    @Override
    public void showContactTypes(List<KeyValueEntity> contactTypes) {
        // Kept so that rows added later with the add button get the same contact type options.
        relativeOptions = contactTypes;
        // 设置默认值
        List<PickerData> initPickerDatas = new ArrayList<>();
        // 新增家庭成员
        if (member == null || TextUtils.isEmpty(member.getTelCode()) || TextUtils.isEmpty(member.getTel())) {
            // A new member, or one with no stored type codes or numbers, starts with one empty
            // row.
            PickerData pickerData = new PickerData();
            pickerData.setOptions(contactTypes);
            initPickerDatas.add(pickerData);
        } else {
            // 编辑家庭成员
            String[] numbers = member.getTelCode().split(",");
            String[] searchTexts = member.getTel().split(",");
            String[] descriptions = new String[]{};
            if (!TextUtils.isEmpty(member.getTelName())) {
                descriptions = member.getTelName().split(",");
            }
            // One row per mobile. A mobile with no type at its index gets no selected type, and
            // extra types are skipped.
            int switchSize = searchTexts.length;
            for (int i = 0; i < switchSize; i++) {
                PickerData pickerData = new PickerData();
                pickerData.setOptions(contactTypes);
                pickerData.setSearchText(searchTexts[i]);
                if (i >= numbers.length) {
                    initPickerDatas.add(pickerData);
                    continue;
                }
                String description = numbers[i];
                if (i < descriptions.length) {
                    description = descriptions[i];
                }
                pickerData.setSelectedItem(new KeyValueEntity(description, numbers[i]));
                initPickerDatas.add(pickerData);
            }
        }
        phoneLayout.setDataList(initPickerDatas);
    }

    @Override
    public void showRelativeTypes(List<KeyValueEntity> customerRelations) {
        // When editing, the member's relation code is matched against each entry's key, and the
        // picker shows the member's relation name; with no match, the hint set in onCreate stays.
        relativePicker.setDataList(customerRelations);
        if (member == null) {
            return;
        }
        for (KeyValueEntity entity : customerRelations) {
            if (!TextUtils.isEmpty(member.getRelaTypeCode()) && member.getRelaTypeCode().equals(entity.getKey())) {
                selectedRelative = entity;
                relativePicker.setRightText(member.getRelaTypeName());
                break;
            }
        }
    }

    @Override
    public void showEditSuccess() {
        // Sending the broadcast lets list screens reload; the activity only closes when the notice
        // is confirmed.
        showNoticeDialog(ResourceUtils2.getString(R.string.add_member_success));
        sendBroadcast(new Intent("refresh_family_member_list"));
        setNoticeDialogListener(new ConfirmDialog2.ConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                finish();
            }
        });
    }

    @Override
    public BasePresenter getBasePresenter() {
        // presenter is assigned only here; the presenter calls at the end of onCreate rely on this
        // having run by then.
        presenter = new CustomerRelativePresenter(new FamilyMemberModel(), this);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        setTitleRightText(ResourceUtils2.getString(R.string.save));

        String custId = getIntent().getStringExtra("custid");
        String custname = getIntent().getStringExtra("custname");
        member = getIntent().getParcelableExtra("member");
        if (member != null) {
            // memberId stays null for a new member and is sent as an empty cohabit_cust_id on
            // save.
            memberId = member.getCustId();
        }

        setMainLayout(R.layout.activity_edit_family_member);
        nameInput = findViewById(R.id.lriv_name);
        phoneLayout = findViewById(R.id.apl_phone);
        relativePicker = findViewById(R.id.spv_relative);
        belongItem = findViewById(R.id.lrtiv_belong);

        nameInput.setLeftText(ResourceUtils2.getString(R.string.name));
        relativePicker.setLeftText(ResourceUtils2.getString(R.string.customer_relative_1));
        belongItem.setLeftText(ResourceUtils2.getString(R.string.customer_belong));

        nameInput.setHintText(ResourceUtils2.getString(R.string.name_input_desc));
        relativePicker.setRightText(ResourceUtils2.getString(R.string.relative_input_desc));
        relativePicker.setTitle(ResourceUtils2.getString(R.string.relative_input_desc));
        belongItem.showRightArrow(false);
        belongItem.setRightText(custname);
        if (member != null) {
            nameInput.setRightText(member.getCustName());
        }

        phoneLayout.setOnAddClickListener(new AddPhoneLayout.OnAddClickListener() {
            @Override
            public void onAddClick(List<PickerData> pickerDatas) {
                // relativeOptions is null until showContactTypes has run, so a row added earlier
                // has no options.
                PickerData pickerData = new PickerData();
                pickerData.setOptions(relativeOptions);
                pickerDatas.add(pickerData);
            }
        });
        relativePicker.setOnItemClickListener(new StringPickerView.OnItemClickListener() {
            @Override
            public void onItemClick(KeyValueEntity selectedItem, int position) {
                selectedRelative = selectedItem;
            }
        });
        // 保存事件
        setOnRightItemClickListener(new BaseWithTitleActivity.OnRightItemClickListener() {
            @Override
            public void onRightItemClick(View view) {
                String name = nameInput.getInputText();
                // An empty name stops the save; every other field may be blank.
                if (TextUtils.isEmpty(name)) {
                    showNoticeDialog(ResourceUtils2.getString(R.string.name_empty_desc));
                    return;
                }
                List<PickerData> pickerDatas = phoneLayout.getDataList();
                StringBuilder phoneSb = new StringBuilder();
                int switchSize = 0;
                if (pickerDatas != null) {
                    switchSize = pickerDatas.size();
                }
                if (switchSize > 0) {
                    for (int index = 0; index < switchSize; index++) {
                        PickerData pickerData = pickerDatas.get(index);
                        // Rows with a number but no usable type are sent with the fixed type 手机,
                        // and rows with no number are skipped. Example: rows (01,"138"),
                        // (none,"139") and (02,"") give "01|138,手机|139".
                        if (pickerData.getSelectedItem() == null || TextUtils.isEmpty(pickerData.getSelectedItem().getValue()) || TextUtils.isEmpty(pickerData.getSearchText())) {
                            if (!TextUtils.isEmpty(pickerData.getSearchText())) {
                                if (phoneSb.length() > 0) {
                                    phoneSb.append(",");
                                }
                                phoneSb.append("手机" + "|" + pickerData.getSearchText());
                            }
                            continue;
                        }
                        if (phoneSb.length() > 0) {
                            phoneSb.append(",");
                        }
                        phoneSb.append(pickerData.getSelectedItem().getValue() + "|" + pickerData.getSearchText());
                    }
                }
                Map<String, String> cohabitMap = new HashMap<>();
                // The request always carries exactly one member entry, marked not deleted, inside
                // the cohabits list under cust_id.
                cohabitMap.put("cohabit_cust_id", memberId == null ? "" : memberId);
                cohabitMap.put("cohabit_mobile", phoneSb.toString());
                cohabitMap.put("cohabit_name", name);
                cohabitMap.put("cohabit_type"
                        , selectedRelative != null ? selectedRelative.getValue() : "");
                cohabitMap.put("is_deleted", "0");
                Map<String, Object> map = new HashMap<>();
                map.put("cust_id", custId);
                List<Map<String, String>> mapList = new ArrayList<>();
                mapList.add(cohabitMap);
                map.put("cohabits", mapList);
                presenter.editFamilyMember(map);
            }
        });
        // Both lists load in the background, and their results arrive through showRelativeTypes
        // and showContactTypes.
        presenter.loadRelatives();
        presenter.loadContactTypes();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The phone layout is released after the superclass teardown.
        phoneLayout.release();
    }
}
