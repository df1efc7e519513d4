/*
 * Drives a form screen that adds a new fire gateway or edits an existing one, depending on the
 * "isEdit" intent extra. initView fills the form and the code fields, from the passed
 * DeviceDetailResponse in edit mode or from caller extras otherwise. Taps reach ClickProxy through
 * data binding; each picker asks the view model for its data only on first use, and the observers
 * turn the reply into KeyValueEntity lists and open a bottom list dialog whose pick sets both the
 * text and the matching code. add() validates the form, builds one AddFireDeviceRequest and hands
 * it to the view model; the add or edit status observers then return RESULT_OK and close. Every
 * back press goes through showReminderDialog, which checks the form against its starting state
 * first.
 */
package com.calnonia.firecontrol.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;

import v2.ClickTracker;
import com.calnonia.firecontrol.BR;
import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.api.AddFireDeviceRequest;
import com.calnonia.firecontrol.api.CommunityListResponse;
import com.calnonia.firecontrol.api.DeviceDetailResponse;
import com.calnonia.firecontrol.api.DictByTypeResponse;
import com.calnonia.firecontrol.base.FireBaseActivity;
import com.calnonia.firecontrol.bean.KeyValueEntity;
import com.calnonia.firecontrol.bean.SpaceEntity;
import com.calnonia.firecontrol.databinding.ActivityAddFireGatewayBinding;
import com.calnonia.firecontrol.viewmodel.AddFireDeviceViewModel;
import com.calnonia.firecontrol.widget.ItemWithSelectView;
import com.calnonia.firecontrol.widget.ReminderWithTitleDialog;
import com.calnonia.firecontrol.widget.ShowStatusDialog;
import com.calnonia.firecontrol.widget.SimpleBottomListDialog;
import com.galnodor.architecture.mvvm.view.DataBindingConfig;

import java.util.ArrayList;
import java.util.List;

public class AddFireGatewayActivity extends FireBaseActivity<ActivityAddFireGatewayBinding, AddFireDeviceViewModel> {

    /**
     * Last enclosure list received from the view model; getEnclosureId searches it by name, and it
     * stays null until the enclosure picker has loaded data.
     */
    private List<CommunityListResponse.Location> locationList; //位置列表
    private boolean isEdit;//true 代表编辑
    /**
     * Option lists cached per picker: each is created by its observer on the first reply, and
     * ClickProxy reopens the dialog from it instead of fetching again while it is non-empty.
     */
    private ArrayList<KeyValueEntity> communityList,deviceTypeList, transmissionList, messageList, manufacturerList;
    private DeviceDetailResponse deviceInfo;
    private String projectId;   //项目id
    private String projectName; //项目名称
    /**
     * Codes sent in the request, seeded from deviceInfo in edit mode and overwritten by
     * showBottomDialog when the user picks; in add mode they stay null until a pick.
     */
    private String deviceTypeCode;
    private String manufacturerCode;
    private String transmissionProtocolCode;
    private String messageProtocolCode;
    /**
     * Server id of the device being edited, sent only when isEdit is true.
     */
    private int id;
    private static final int SPACE_REQUESTCODE = 110;   //选择位置回调
    /**
     * Starts empty so add() can read its getters even if no location was picked; replaced by the
     * entity returned from SelectLocationActivity.
     */
    private SpaceEntity spaceNameId = new SpaceEntity();    //选择位置bean
    private String enclosureId = "";
    /**
     * Exit confirmation dialog, built once on first need and reused afterwards.
     */
    private ReminderWithTitleDialog dialog;


    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // The layout receives the view model as BR.vm and a ClickProxy as BR.click, so its click
        // handlers call the ClickProxy methods below.
        return new DataBindingConfig(R.layout.activity_add_fire_gateway, BR.vm, viewModel)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void initObserver() {
        viewModel.communityList.observe(this, communityListResponse -> {
            // A null or empty reply only shows a toast and opens no dialog.
            if (communityListResponse == null || communityListResponse.getList() == null || communityListResponse.getList().size() == 0) {
                toast("没有获取到数据");
            } else {
                if (communityList == null) {
                    communityList = new ArrayList<>();
                }
                // Kept so add() can later map the chosen enclosure name back to its id.
                locationList = communityListResponse.getList();
                for (int j = 0; j < communityListResponse.getList().size(); j++) {
                    boolean isSelect = false;
                    // In edit mode the entry whose name equals the current enclosure text is
                    // marked selected. For example, with the field showing "A" and names [A, B],
                    // only the first entry gets isSelect true.
                    if (isEdit && binding.inputInstallationLocation.getText().equals(communityListResponse.getList().get(j).getName())) {
                        isSelect = true;
                    }
                    // The name is passed as both key and label, and showBottomDialog stores no
                    // code for the enclosure field, so only the displayed name is kept.
                    communityList.add(
                            new KeyValueEntity(locationList.get(j).getName(),
                            locationList.get(j).getName(), isSelect));
                }
                showBottomDialog("围合名称", communityList, binding.inputInstallationLocation);
            }
        });
        // One dictList stream serves four pickers; each reply's category decides which list is
        // filled and which field the dialog writes to.
        viewModel.dictList.observe(this, dictByTypeResponses -> {
            if (dictByTypeResponses == null || dictByTypeResponses.size() == 0) {
                toast("没有获取到数据");
            } else {
                //获取值相同的枚举
                for (int i = 0; i < dictByTypeResponses.size(); i++) {
                    // Categories are checked in a fixed order, and the first matching entry is
                    // handled and then the loop breaks, so a single reply opens at most one
                    // dialog.
                    if ("fire_gateway_type_category".equals(dictByTypeResponses.get(i).getCategory())) {
                        if (deviceTypeList == null) {
                            deviceTypeList = new ArrayList<>();
                        }
                        for (int j = 0; j < dictByTypeResponses.get(i).getCode().size(); j++) {
                            boolean isSelect = false;
                            // deviceTypeCode comes from String.valueOf in edit mode, so it is a
                            // string that can be compared with dictionary values to preselect the
                            // current type.
                            if (isEdit && deviceTypeCode.equals(dictByTypeResponses.get(i).getCode().get(j).getValue())) {
                                isSelect = true;
                            }
                            // The dictionary value is passed first and the name second; the name
                            // becomes the text shown in the field when picked.
                            deviceTypeList.add(new KeyValueEntity(dictByTypeResponses.get(i).getCode().get(j).getValue(),
                                    dictByTypeResponses.get(i).getCode().get(j).getName(), isSelect));
                        }
                        showBottomDialog("设备类型", deviceTypeList, binding.selectDeviceType);
                        break;
                    } else if ("fire_transmission_protocol_category".equals(dictByTypeResponses.get(i).getCategory())) {
                        if (transmissionList == null) {
                            transmissionList = new ArrayList<>();
                        }
                        for (int j = 0; j < dictByTypeResponses.get(i).getCode().size(); j++) {
                            boolean isSelect = false;
                            // Same preselection as for device type, comparing against the protocol
                            // code seeded from deviceInfo.
                            if (isEdit && transmissionProtocolCode.equals(dictByTypeResponses.get(i).getCode().get(j).getValue())) {
                                isSelect = true;
                            }
                            transmissionList.add(new KeyValueEntity(dictByTypeResponses.get(i).getCode().get(j).getValue(),
                                    dictByTypeResponses.get(i).getCode().get(j).getName(), isSelect));
                        }
                        showBottomDialog("传输协议", transmissionList, binding.selectTransmissionProtocol);
                        break;
                    } else if ("fire_message_protocol_category".equals(dictByTypeResponses.get(i).getCategory())) {
                        if (messageList == null) {
                            messageList = new ArrayList<>();
                        }
                        for (int j = 0; j < dictByTypeResponses.get(i).getCode().size(); j++) {
                            boolean isSelect = false;
                            if (isEdit && messageProtocolCode.equals(dictByTypeResponses.get(i).getCode().get(j).getValue())) {
                                isSelect = true;
                            }
                            messageList.add(new KeyValueEntity(dictByTypeResponses.get(i).getCode().get(j).getValue(),
                                    dictByTypeResponses.get(i).getCode().get(j).getName(), isSelect));
                        }
                        showBottomDialog("报文协议", messageList, binding.selectMessageProtocol);
                        break;

                    } else if ("fire_gateway_manufacturer_category".equals(dictByTypeResponses.get(i).getCategory())) {
                        if (manufacturerList == null) {
                            manufacturerList = new ArrayList<>();
                        }
                        for (int j = 0; j < dictByTypeResponses.get(i).getCode().size(); j++) {
                            boolean isSelect = false;
                            if (isEdit && manufacturerCode.equals(dictByTypeResponses.get(i).getCode().get(j).getValue())) {
                                isSelect = true;
                            }
                            manufacturerList.add(new KeyValueEntity(dictByTypeResponses.get(i).getCode().get(j).getValue(),
                                    dictByTypeResponses.get(i).getCode().get(j).getName(), isSelect));
                        }
                        showBottomDialog("生产厂商", manufacturerList, binding.selectManufacturer);
                        break;
                    }
                }
            }
        });
        // Any emission, whatever its value, shows the status dialog with a finish time of 1000;
        // its callback returns RESULT_OK to the caller and closes the screen.
        viewModel.addStatus.observe(this, aBoolean -> {
            ShowStatusDialog dialog = new ShowStatusDialog(AddFireGatewayActivity.this);
            dialog.setFinishTime(1000,"已添加", () -> {
                setResult(RESULT_OK);
                finish();
            });
            dialog.show();
        });
        // Same flow as adding, with the saved label.
        viewModel.editStatus.observe(this, aBoolean -> {
            ShowStatusDialog dialog = new ShowStatusDialog(AddFireGatewayActivity.this);
            dialog.setFinishTime(1000,"已保存", () -> {
                setResult(RESULT_OK);
                finish();
            });
            dialog.show();
        });
    }

    /**
     * Left empty because loading happens on demand from the ClickProxy methods rather than at
     * startup.
     */
    @Override
    protected void doBusiness() {

    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        // Defaults to add mode when the extra is absent; this flag then selects the title, button
        // text, preselection, request type and reminder text.
        isEdit = intent.getBooleanExtra("isEdit", false);
        // Routes the title bar back button through the same unsaved-changes check as the hardware
        // back key.
        binding.titleBar.setOnBackClickListener(v -> {
            ClickTracker.onClick(v);
            showReminderDialog();
        });
        if (isEdit) {
            binding.titleBar.setTitle("编辑基础信息");
            binding.tvAdd.setText("保存");
            deviceInfo = (DeviceDetailResponse) intent.getSerializableExtra("deviceInfo");
            // Without deviceInfo the form and codes stay unset; formIsNotChange treats a null
            // deviceInfo as unchanged, so back then closes at once.
            if(deviceInfo==null) return;
            binding.inputDeviceName.setText(deviceInfo.getName());
            binding.inputDeviceCode.setText(deviceInfo.getCode());
            // The device code is shown but cannot be changed while editing.
            binding.inputDeviceCode.setEditable(false);
            binding.inputInstallationLocation.setText(deviceInfo.getEnclosureName());
            binding.inputInstallationLocation.setEditable(true);
            binding.selectLocation.setText(deviceInfo.getLocation());
            binding.selectTransmissionProtocol.setText(deviceInfo.getTransmissionProtocolDesc());
            binding.selectMessageProtocol.setText(deviceInfo.getMessageProtocolDesc());
            binding.selectManufacturer.setText(deviceInfo.getManufacturerDesc());
            binding.selectDeviceType.setText(deviceInfo.getDeviceTypeDesc());
            // Copies all five space levels so that add() resends the existing location unchanged
            // unless a new one is picked.
            spaceNameId.setOneSpaceId(deviceInfo.getOneSpaceId());
            spaceNameId.setOneSpaceName(deviceInfo.getOneSpaceName());
            spaceNameId.setTwoSpaceId(deviceInfo.getTwoSpaceId());
            spaceNameId.setTwoSpaceName(deviceInfo.getTwoSpaceName());
            spaceNameId.setThreeSpaceId(deviceInfo.getThreeSpaceId());
            spaceNameId.setThreeSpaceName(deviceInfo.getThreeSpaceName());
            spaceNameId.setFourSpaceId(deviceInfo.getFourSpaceId());
            spaceNameId.setFourSpaceName(deviceInfo.getFourSpaceName());
            spaceNameId.setFiveSpaceId(deviceInfo.getFiveSpaceId());
            spaceNameId.setFiveSpaceName(deviceInfo.getFiveSpaceName());
            projectId = deviceInfo.getProjectId();
            projectName = deviceInfo.getProjectName();
            id = deviceInfo.getId();
            // Stored as a string so it can be compared with dictionary values and with deviceInfo
            // in formIsNotChange.
            deviceTypeCode = String.valueOf(deviceInfo.getDeviceType());
            manufacturerCode = deviceInfo.getManufacturer();
            transmissionProtocolCode = deviceInfo.getTransmissionProtocol();
            messageProtocolCode = deviceInfo.getMessageProtocol();
        } else {
            // In add mode the project and a preset device code come from the caller; the code
            // field stays editable.
            projectId = getIntent().getStringExtra("projectId");
            projectName = getIntent().getStringExtra("projectName");
            binding.inputDeviceCode.setText(getIntent().getStringExtra("deviceCode"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the previous spaceNameId and text in place.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case SPACE_REQUESTCODE:
                if (data == null) return;
                // The whole location entity is replaced, and its getLocation text is what the
                // field shows.
                spaceNameId = (SpaceEntity) data.getSerializableExtra("spaceNameId");
                binding.selectLocation.setText(spaceNameId.getLocation());
                break;
            default:
                break;
        }
    }

    /**
     * 是否保存已填写内容提示
     */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the screen closes only through
        // showReminderDialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showReminderDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Methods called from the layout's click bindings. Each picker fetches once, and the matching
     * observer opens the dialog when data arrives; later taps reopen the cached list.
     */
    public class ClickProxy {
        //选择围合名称
        public void chooseCommunity() {
            if (communityList == null || communityList.size() == 0) {
                // The enclosure list is requested for the current projectId; the communityList
                // observer shows the dialog.
                viewModel.getCommunityList(projectId);
            } else {
                showBottomDialog("围合名称", communityList, binding.inputInstallationLocation);
            }
        }

        //选择设备类型
        public void selectDeviceType() {
            if (deviceTypeList == null || deviceTypeList.size() == 0) {
                viewModel.getDictList("fire_gateway_type_category");
            } else {
                showBottomDialog("设备类型", deviceTypeList, binding.selectDeviceType);
            }
        }

        /**
         * Opens the location picker for this project; its result comes back in onActivityResult
         * under SPACE_REQUESTCODE.
         */
        public void selectLocation() {
            Intent intent = new Intent(AddFireGatewayActivity.this, SelectLocationActivity.class);
            intent.putExtra("projectId", projectId);
            intent.putExtra("projectName", projectName);
            startActivityForResult(intent, SPACE_REQUESTCODE);
        }

        public void selectTransmissionProtocol() {
            if (transmissionList == null || transmissionList.size() == 0) {
                viewModel.getDictList("fire_transmission_protocol_category");
            } else {
                showBottomDialog("传输协议", transmissionList, binding.selectTransmissionProtocol);
            }
        }

        public void selectMessageProtocol() {
            if (messageList == null || messageList.size() == 0) {
                viewModel.getDictList("fire_message_protocol_category");
            } else {
                showBottomDialog("报文协议", messageList, binding.selectMessageProtocol);
            }
        }

        public void selectManufacturer() {
            if (manufacturerList == null || manufacturerList.size() == 0) {
                viewModel.getDictList("fire_gateway_manufacturer_category");
            } else {
                showBottomDialog("生产厂商", manufacturerList, binding.selectManufacturer);
            }
        }

        public void add() {
            // Fields are checked in display order, and the first empty one stops submission with
            // its own toast.
            if (TextUtils.isEmpty(binding.inputDeviceName.getText())) {
                toast("设备名称不能为空");
                return;
            }
            if (TextUtils.isEmpty(binding.selectDeviceType.getText())) {
                toast("设备类型不能为空");
                return;
            }
            if (TextUtils.isEmpty(binding.inputInstallationLocation.getText())) {
                toast("围合名称不能为空");
                return;
            }
            if (TextUtils.isEmpty(binding.selectLocation.getText())) {
                toast("设备位置不能为空");
                return;
            }
            if (TextUtils.isEmpty(binding.selectTransmissionProtocol.getText())) {
                toast("传输协议不能为空");
                return;
            }
            if (TextUtils.isEmpty(binding.selectMessageProtocol.getText())) {
                toast("报文协议不能为空");
                return;
            }
            if (TextUtils.isEmpty(binding.selectManufacturer.getText())) {
                toast("生产厂商不能为空");
                return;
            }
            AddFireDeviceRequest request = new AddFireDeviceRequest(1, isEdit);
            request.setName(binding.inputDeviceName.getText());
            request.setProjectId(projectId);
            request.setProjectName(projectName);
            request.setCode(binding.inputDeviceCode.getText());
            // The enclosure id is looked up from the cached list by the field's name; it is an
            // empty string if that list was never loaded, for example when editing without opening
            // the enclosure picker.
            request.setEnclosureId(getEnclosureId(binding.inputInstallationLocation.getText()));
            // The remark also receives the enclosure name text.
            request.setRemark(binding.inputInstallationLocation.getText());
            // These codes come from the picker selections or from the edit seed in initView.
            request.setDeviceType(deviceTypeCode);
            request.setManufacturer(manufacturerCode);
            request.setTransmissionProtocol(transmissionProtocolCode);
            request.setMessageProtocol(messageProtocolCode);
            request.setOneSpaceName(spaceNameId.getOneSpaceName());
            request.setOneSpaceId(spaceNameId.getOneSpaceId());
            request.setTwoSpaceName(spaceNameId.getTwoSpaceName());
            request.setTwoSpaceId(spaceNameId.getTwoSpaceId());
            request.setThreeSpaceName(spaceNameId.getThreeSpaceName());
            request.setThreeSpaceId(spaceNameId.getThreeSpaceId());
            request.setFourSpaceName(spaceNameId.getFourSpaceName());
            request.setFourSpaceId(spaceNameId.getFourSpaceId());
            request.setFiveSpaceName(spaceNameId.getFiveSpaceName());
            request.setFiveSpaceId(spaceNameId.getFiveSpaceId());
            // Editing adds the device id and calls editDevice; the result returns through the
            // editStatus or addStatus observer.
            if (isEdit) {
                request.setId(id);
                viewModel.editDevice(request);
            } else {
                viewModel.addFireDevice(request);
            }
        }
    }

    @Override
    protected boolean hasHeader() {
        return false;
    }

    /**
     * 表单内容是否有修改
     */
    private boolean formIsNotChange() {
        // In edit mode the form counts as unchanged when the name, type code, location and the
        // three description texts still equal deviceInfo. In add mode it counts as unchanged only
        // when every field and deviceTypeCode is empty; a null deviceTypeCode counts as empty.
        if (isEdit) {
            if(deviceInfo==null) return true;
            return binding.inputDeviceName.getText().equals(deviceInfo.getName()) &&
                    deviceTypeCode.equals(String.valueOf(deviceInfo.getDeviceType())) &&
                    binding.selectLocation.getText().equals(deviceInfo.getLocation()) &&
                    binding.selectTransmissionProtocol.getText().equals(deviceInfo.getTransmissionProtocolDesc()) &&
                    binding.selectMessageProtocol.getText().equals(deviceInfo.getMessageProtocolDesc()) &&
                    binding.selectManufacturer.getText().equals(deviceInfo.getManufacturerDesc());
        } else {
            return TextUtils.isEmpty(binding.inputDeviceName.getText()) &&
                    TextUtils.isEmpty(deviceTypeCode) &&
                    TextUtils.isEmpty(binding.inputInstallationLocation.getText())&&
                    TextUtils.isEmpty(binding.selectLocation.getText()) &&
                    TextUtils.isEmpty(binding.selectTransmissionProtocol.getText()) &&
                    TextUtils.isEmpty(binding.selectMessageProtocol.getText()) &&
                    TextUtils.isEmpty(binding.selectManufacturer.getText());
        }
    }

    /**
     * 获取位置ID
     */
    private String getEnclosureId(String enclosureName) {
        // Returned as-is when no name matches.
        String enclosureId = "";
        // 围合列表尚未加载时（如编辑时未打开选择框）
        if (locationList == null) return enclosureId;
        for (int i = 0; i < locationList.size(); i++) {
            // The first entry with an exactly equal name wins, even if later entries share that
            // name.
            if (enclosureName.equals(locationList.get(i).getName())) {
                enclosureId = locationList.get(i).getId();
                break;
            }
        }
        return enclosureId;
    }

    /**
     * A shared picker for all option lists; the view passed in decides which code field a pick
     * updates. A view matching none of the four, such as the enclosure field, only gets its text
     * set.
     */
    private void showBottomDialog(String tittle, ArrayList<KeyValueEntity> data, ItemWithSelectView itemWithSelectView) {
        SimpleBottomListDialog dialog = new SimpleBottomListDialog(this);
        dialog.setOnItemClickListener((code, desc, status) -> {
            itemWithSelectView.setText(desc);
            if (binding.selectTransmissionProtocol.equals(itemWithSelectView)) {
                transmissionProtocolCode = code;
            } else if (binding.selectMessageProtocol.equals(itemWithSelectView)) {
                messageProtocolCode = code;
            } else if (binding.selectManufacturer.equals(itemWithSelectView)) {
                manufacturerCode = code;
            } else if (binding.selectDeviceType.equals(itemWithSelectView)) {
                deviceTypeCode = code;
            }
        });
        // Title and data are set before show so the dialog opens filled.
        dialog.initTitle(tittle);
        dialog.initDataList(data);
        dialog.show();
    }

    /**
     * 编辑已修改，是否要退出页面(不保存修改)
     */
    private void showReminderDialog() {
        // An unchanged form closes at once without asking.
        if(formIsNotChange()){
            finish();
            return;
        }
        // The message is chosen from isEdit when the dialog is first built; later calls reuse it
        // as built.
        if (dialog == null) {
            dialog = new ReminderWithTitleDialog(AddFireGatewayActivity.this);
            dialog.setTitle(getString(R.string.firecontrol_confirm_return));
            if (isEdit) dialog.setMessage("将不保存本次编辑内容");
            else dialog.setMessage("将不保存已填写内容");
            dialog.setOnNoClickListener("取消", v -> {
                ClickTracker.onClick(v);
                dialog.dismiss();
            });
            dialog.setOnYesClickListener("确定", v -> {
                ClickTracker.onClick(v);
                // Confirming leaves without saving anything.
                finish();
                dialog.dismiss();
            });
        }
        dialog.show();
    }
}
