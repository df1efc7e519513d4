/*
 * Drives a form screen that adds a new fire host device or edits an existing one, depending on the
 * "isEdit" intent extra. Host type, device type and manufacturer options come from dictionary
 * lists fetched through the view model on first tap, cached in fields and shown in a bottom list
 * dialog. Gateway and location are picked in other activities and returned through
 * onActivityResult. Submitting validates the visible fields, builds an AddFireDeviceRequest and
 * calls the view model's add or edit method, whose status LiveData shows a timed dialog and then
 * finishes with RESULT_OK. Both back paths first check whether the form changed before leaving.
 */
package com.calnonia.firecontrol.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.calnonia.firecontrol.BR;
import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.api.AddFireDeviceRequest;
import com.calnonia.firecontrol.api.DeviceDetailResponse;
import com.calnonia.firecontrol.api.DictByTypeResponse;
import com.calnonia.firecontrol.base.FireBaseActivity;
import com.calnonia.firecontrol.bean.KeyValueEntity;
import com.calnonia.firecontrol.bean.SpaceEntity;
import com.calnonia.firecontrol.databinding.ActivityAddFireHostBinding;
import com.calnonia.firecontrol.viewmodel.AddFireDeviceViewModel;
import com.calnonia.firecontrol.widget.ItemWithSelectView;
import com.calnonia.firecontrol.widget.ReminderWithTitleDialog;
import com.calnonia.firecontrol.widget.ShowStatusDialog;
import com.calnonia.firecontrol.widget.SimpleBottomListDialog;
import com.galnodor.architecture.mvvm.view.DataBindingConfig;

import java.util.ArrayList;

import v2.ClickTracker;

/**
 * 添加/编辑 消防主机
 */
public class AddFireHostActivity extends FireBaseActivity<ActivityAddFireHostBinding, AddFireDeviceViewModel> {

    /**
     * Request code for the gateway picker; it must differ from SPACE_REQUESTCODE so
     * onActivityResult can tell the two results apart.
     */
    private static final int GATEWAY_REQUESTCODE = 0x70;

    private static final int SPACE_REQUESTCODE = 0x6f;
    /**
     * 主机类型，设备类型，生产厂商
     */
    private ArrayList<KeyValueEntity> hostTypeList, deviceTypeList, manufacturerList;
    /**
     * The three codes hold the dictionary values (not display names) that are sent in the request;
     * in add mode they stay null until a bottom dialog selection, in edit mode they are seeded
     * from deviceInfo.
     */
    private String hostTypeCode, deviceTypeCode, manufacturerCode, projectId, projectName;
    /**
     * 网关id
     */
    private int gatewayId, id;
    /**
     * 是否下挂主机，是否编辑
     */
    private boolean isHanging, isEdit;
    /**
     * 设备位置
     */
    private SpaceEntity spaceNameId = new SpaceEntity();
    /**
     * 设备记录
     */
    private DeviceDetailResponse deviceInfo;
    /**
     * 是否离开提示框
     */
    private ReminderWithTitleDialog dialog;

    /**
     * Returns false; the layout's own titleBar supplies the title and back arrow, which initView
     * configures.
     */
    @Override
    protected boolean hasHeader() {
        return false;
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // Exposes the view model as the layout variable vm and a ClickProxy as click, so the
        // layout's click bindings call the ClickProxy methods.
        return new DataBindingConfig(R.layout.activity_add_fire_host, BR.vm, viewModel)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void initObserver() {
        // Handles each dictionary response: it takes the first entry whose category matches one of
        // the three known ones, appends its values to the matching cached list, opens that list's
        // dialog and stops, so at most one list is filled per emission.
        viewModel.dictList.observe(this, dictByTypeResponses -> {

            // On a null or empty response the cached lists are left untouched, so the next tap on
            // the selector requests the dictionary again.
            if (dictByTypeResponses == null || dictByTypeResponses.size() == 0) {
                toast("没有获取到数据");
                return;
            }
            for (int i = 0; i < dictByTypeResponses.size(); i++) {
                if ("fire_hostcode_category".equals(dictByTypeResponses.get(i).getCategory())) {
                    if (deviceTypeList == null) {
                        deviceTypeList = new ArrayList<>();
                    }
                    for (int j = 0; j < dictByTypeResponses.get(i).getCode().size(); j++) {
                        // The isEdit check comes first because the code fields can be null in add
                        // mode; in edit mode an entry is pre-checked when its value equals the
                        // stored code, e.g. deviceTypeCode "3" checks the entry whose value is
                        // "3".
                        boolean isCheck = isEdit && deviceTypeCode.equals(dictByTypeResponses.get(i).getCode().get(j).getValue());
                        deviceTypeList.add(new KeyValueEntity(dictByTypeResponses.get(i).getCode().get(j).getValue(),
                                dictByTypeResponses.get(i).getCode().get(j).getName(), isCheck));
                    }
                    showBottomDialog("设备类型", deviceTypeList, binding.selectDeviceType);

                    break;
                } else if ("fire_host_manufacturer_category".equals(dictByTypeResponses.get(i).getCategory())) {
                    if (manufacturerList == null) {
                        manufacturerList = new ArrayList<>();
                    }
                    for (int j = 0; j < dictByTypeResponses.get(i).getCode().size(); j++) {
                        boolean isCheck = isEdit && manufacturerCode.equals(dictByTypeResponses.get(i).getCode().get(j).getValue());
                        manufacturerList.add(new KeyValueEntity(dictByTypeResponses.get(i).getCode().get(j).getValue(),
                                dictByTypeResponses.get(i).getCode().get(j).getName(), isCheck));
                    }
                    showBottomDialog("生产厂商", manufacturerList, binding.selectManufacturer);
                    break;
                } else if ("fire_host_masterSlave_category".equals(dictByTypeResponses.get(i).getCategory())) {
                    if (hostTypeList == null) {
                        hostTypeList = new ArrayList<>();
                    }
                    for (int j = 0; j < dictByTypeResponses.get(i).getCode().size(); j++) {
                        boolean isCheck = isEdit && hostTypeCode.equals(dictByTypeResponses.get(i).getCode().get(j).getValue());
                        hostTypeList.add(new KeyValueEntity(dictByTypeResponses.get(i).getCode().get(j).getValue(),
                                dictByTypeResponses.get(i).getCode().get(j).getName(), isCheck));
                    }
                    showBottomDialog("主机类型", hostTypeList, binding.selectHostType);
                    break;
                }

            }
        });
        // After a successful add, a status dialog closes after 1000 ms and only then sets
        // RESULT_OK and finishes, so the starting activity receives the result.
        viewModel.addStatus.observe(this, o -> {
            ShowStatusDialog dialog = new ShowStatusDialog(this);
            dialog.setFinishTime(1000, "已添加", () -> {
                setResult(RESULT_OK);
                finish();
            });
            dialog.show();
        });
        viewModel.editStatus.observe(this, o -> {
            ShowStatusDialog dialog = new ShowStatusDialog(this);
            dialog.setFinishTime(1000, "已保存", () -> {
                setResult(RESULT_OK);
                finish();
            });
            dialog.show();
        });
    }

    @Override
    protected void doBusiness() {
    }

    @Override
    protected void initView() {
        super.initView();
        // The title bar back arrow goes through the same leave check as the hardware back key.
        binding.titleBar.setOnBackClickListener(v -> {
            ClickTracker.onClick(v);
            showReminderDialog();
        });
        Intent intent = getIntent();
        isEdit = intent.getBooleanExtra("isEdit", false);
        isHanging = intent.getBooleanExtra("isHanging", false);
        // In hanging mode the gateway comes fixed from the intent and cannot be changed; the
        // "gatewayId" extra must be a numeric string, because Integer.parseInt throws on a missing
        // or non-numeric value.
        if (isHanging) {
            binding.titleBar.setTitle("添加下挂主机");
            String gatewayName = intent.getStringExtra("gatewayName");
            binding.selectGateway.setText(gatewayName);
            binding.selectGateway.setEditable(false);
            gatewayId = Integer.parseInt(intent.getStringExtra("gatewayId"));
        }

        // In edit mode the gateway is shown as a read-only info row instead of the selector, the
        // device code cannot be edited, and every field and code is seeded from the passed
        // deviceInfo; if it is missing the method returns early and the codes stay null.
        if (isEdit) {
            binding.llGatewayInfo.setVisibility(View.VISIBLE);
            binding.selectGateway.setVisibility(View.GONE);
            binding.titleBar.setTitle("编辑基础信息");
            binding.tvAdd.setText("保存");
            deviceInfo = (DeviceDetailResponse) intent.getSerializableExtra("deviceInfo");
            if (deviceInfo == null) return;
            binding.selectGateway.setText(deviceInfo.getGatewayName());
            binding.tvGatewayName.setText(deviceInfo.getGatewayName() + "（" + deviceInfo.getGatewayCode() + "）");
            binding.inputDeviceName.setText(deviceInfo.getName());
            binding.inputDeviceCode.setText(deviceInfo.getCode());
            binding.inputDeviceCode.setEditable(false);
            binding.selectLocation.setText(deviceInfo.getLocation());
            binding.selectManufacturer.setText(deviceInfo.getManufacturerDesc());
            binding.selectDeviceType.setText(deviceInfo.getDeviceTypeDesc());
            // All five space levels are copied so that saving without picking a new location
            // resubmits the existing location unchanged.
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
            id = deviceInfo.getId();
            hostTypeCode = deviceInfo.getHostType();
            binding.selectHostType.setText(deviceInfo.getHostTypeDesc());
            // The device type is turned into a string so it can be compared with the string values
            // of the dictionary entries and sent as the same kind of code a new selection would
            // store.
            deviceTypeCode = String.valueOf(deviceInfo.getDeviceType());
            manufacturerCode = deviceInfo.getManufacturer();
            gatewayId = deviceInfo.getGatewayId();
            projectId = deviceInfo.getProjectId();
            projectName = deviceInfo.getProjectName();
        } else {
            // In add mode the project comes straight from the intent and is passed on to the
            // gateway and location pickers.
            projectId = getIntent().getStringExtra("projectId");
            projectName = getIntent().getStringExtra("projectName");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored, which keeps the previous gateway or
        // location.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == SPACE_REQUESTCODE) {
            if (data != null) {
                // The whole SpaceEntity is replaced by the picker's result, and the location field
                // shows its combined location text.
                spaceNameId = (SpaceEntity) data.getSerializableExtra("spaceNameId");

                binding.selectLocation.setText(spaceNameId.getLocation());
            }
        } else if (requestCode == GATEWAY_REQUESTCODE) {
            if (data != null) {
                // A missing extra yields 0, which formIsNotChange treats as no gateway chosen.
                gatewayId = data.getIntExtra("gatewayId", 0);
                String gatewayName = data.getStringExtra("gatewayName");

                binding.selectGateway.setText(gatewayName);
            }
        }
    }

    /**
     * Click targets bound from the layout; each dictionary selector either requests its
     * dictionary, which opens the dialog later in the dictList observer, or reopens the already
     * cached list straight away.
     */
    public class ClickProxy {

        public void selectGateway() {
            Intent intent = new Intent(AddFireHostActivity.this, SelectGatewayActivity.class);
            intent.putExtra("projectId", projectId);
            startActivityForResult(intent, GATEWAY_REQUESTCODE);
        }

        public void selectDeviceType() {
            if (deviceTypeList == null || deviceTypeList.size() == 0) {
                viewModel.getDictList("fire_hostcode_category");
            } else {
                showBottomDialog("设备类型", deviceTypeList, binding.selectDeviceType);
            }
        }

        public void selectLocation() {

            Intent intent = new Intent(AddFireHostActivity.this, SelectLocationActivity.class);
            intent.putExtra("projectId", projectId);
            intent.putExtra("projectName", projectName);
            startActivityForResult(intent, SPACE_REQUESTCODE);
        }

        public void selectManufacturer() {
            if (manufacturerList == null || manufacturerList.size() == 0) {
                viewModel.getDictList("fire_host_manufacturer_category");
            } else {
                showBottomDialog("生产厂商", manufacturerList, binding.selectManufacturer);
            }

        }

        public void selectHostType() {
            if (hostTypeList == null || hostTypeList.size() == 0) {
                viewModel.getDictList("fire_host_masterSlave_category");
            } else {
                showBottomDialog("主机类型", hostTypeList, binding.selectHostType);
            }
        }

        /**
         * Checks the required fields in on-screen order and stops at the first empty one with a
         * toast; it checks the displayed texts, so each selector's text stands in for its code
         * having been set.
         */
        public void add() {
            if (TextUtils.isEmpty(binding.selectGateway.getText())) {
                toast("所属网关不能为空");
                return;
            }
            if (TextUtils.isEmpty(binding.selectHostType.getText())) {
                toast("主机类型不能为空");
                return;
            }
            if (TextUtils.isEmpty(binding.inputDeviceName.getText())) {
                toast("设备名称不能为空");
                return;
            }
            if (TextUtils.isEmpty(binding.selectDeviceType.getText())) {
                toast("设备类型不能为空");
                return;
            }
            if (TextUtils.isEmpty(binding.inputDeviceCode.getText())) {
                toast("设备编码不能为空");
                return;
            }
            if (TextUtils.isEmpty(binding.selectLocation.getText())) {
                toast("设备位置不能为空");
                return;
            }
            if (TextUtils.isEmpty(binding.selectManufacturer.getText())) {
                toast("生产厂商不能为空");
                return;
            }
            // The request is built with the constant 2 and the isEdit flag; the location fields
            // are copied level by level from spaceNameId, whether it was seeded from deviceInfo or
            // returned by the picker.
            AddFireDeviceRequest equipmentRequest = new AddFireDeviceRequest(2, isEdit);
            equipmentRequest.setName(binding.inputDeviceName.getText());
            equipmentRequest.setCode(binding.inputDeviceCode.getText());
            equipmentRequest.setDeviceType(deviceTypeCode);
            equipmentRequest.setGatewayId(gatewayId);
            equipmentRequest.setHostType(hostTypeCode);
            equipmentRequest.setManufacturer(manufacturerCode);
            equipmentRequest.setOneSpaceName(spaceNameId.getOneSpaceName());
            equipmentRequest.setOneSpaceId(spaceNameId.getOneSpaceId());
            equipmentRequest.setTwoSpaceName(spaceNameId.getTwoSpaceName());
            equipmentRequest.setTwoSpaceId(spaceNameId.getTwoSpaceId());
            equipmentRequest.setThreeSpaceName(spaceNameId.getThreeSpaceName());
            equipmentRequest.setThreeSpaceId(spaceNameId.getThreeSpaceId());
            equipmentRequest.setFourSpaceName(spaceNameId.getFourSpaceName());
            equipmentRequest.setFourSpaceId(spaceNameId.getFourSpaceId());
            equipmentRequest.setFiveSpaceName(spaceNameId.getFiveSpaceName());
            equipmentRequest.setFiveSpaceId(spaceNameId.getFiveSpaceId());
            // Only the edit path sets the record id, and each path goes to its own view model
            // call, whose LiveData triggers the matching success dialog.
            if (isEdit) {
                equipmentRequest.setId(id);
                viewModel.editDevice(equipmentRequest);
            } else {
                viewModel.addFireDevice(equipmentRequest);
            }
        }
    }

    /**
     * @param structureName 名字（主机类型，设备类型，生产厂商）
     * @param list          数据
     * @param bindView      要显示的view
     */
    private void showBottomDialog(String structureName, ArrayList<KeyValueEntity> list, ItemWithSelectView bindView) {
        // One helper serves all three lists: the click listener sets the chosen name as the
        // selector text and stores the chosen value into the code field of whichever selector
        // bindView is.
        SimpleBottomListDialog dialog = new SimpleBottomListDialog(this);
        dialog.setOnItemClickListener((deviceId, deviceName, index) -> {
            bindView.setText(deviceName);
            if (binding.selectManufacturer.equals(bindView)) {
                manufacturerCode = deviceId;
            } else if (binding.selectHostType.equals(bindView)) {
                hostTypeCode = deviceId;
            } else if (binding.selectDeviceType.equals(bindView)) {
                deviceTypeCode = deviceId;
            }
        });
        dialog.initTitle(structureName);
        dialog.initDataList(list);
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key by returning true, so the activity closes only through
        // showReminderDialog, either at once or after confirmation.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showReminderDialog();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 表单是否修改
     *
     * @return true 未修改，false已修改
     */
    private boolean formIsNotChange() {
        // In edit mode the form counts as unchanged when host type text, name, device type code,
        // location text and manufacturer code all match deviceInfo; the device code and gateway
        // are not compared because edit mode makes them read-only or hidden.
        if (isEdit) {
            if (deviceInfo == null) return true;
            return binding.selectHostType.getText().equals(deviceInfo.getHostTypeDesc())
                    && binding.inputDeviceName.getText().equals(deviceInfo.getName())
                    && deviceTypeCode.equals(String.valueOf(deviceInfo.getDeviceType()))
                    && binding.selectLocation.getText().equals(deviceInfo.getLocation())
                    && manufacturerCode.equals(deviceInfo.getManufacturer());
        }
        // In add mode the form is unchanged only when no gateway was picked (a hanging gateway is
        // preset, so it is ignored) and every other field and code is empty; e.g. picking a
        // gateway sets gatewayId to a nonzero value, so this returns false and the dialog appears.
        return (isHanging || gatewayId == 0)
                && TextUtils.isEmpty(binding.selectHostType.getText())
                && TextUtils.isEmpty(binding.inputDeviceName.getText())
                && TextUtils.isEmpty(deviceTypeCode)
                && TextUtils.isEmpty(binding.inputDeviceCode.getText())
                && TextUtils.isEmpty(binding.selectLocation.getText())
                && TextUtils.isEmpty(manufacturerCode);
    }

    /**
     * 离开提示框
     */
    private void showReminderDialog() {
        // An unchanged form closes at once without asking.
        if (formIsNotChange()) {
            finish();
            return;
        }
        // The dialog is built once and reused; its message is chosen by isEdit, which is set once
        // in initView, so the cached text stays correct.
        if (dialog == null) {
            dialog = new ReminderWithTitleDialog(this);
            dialog.setTitle(getString(R.string.firecontrol_confirm_return));
            if (isEdit) {
                dialog.setMessage("将不保存本次编辑内容");
            } else {
                dialog.setMessage("将不保存已填写内容");
            }

            dialog.setOnNoClickListener("取消", view -> {
                ClickTracker.onClick(view);
                dialog.dismiss();
            });
            // Confirming leaves without saving anything entered; cancelling only closes the dialog
            // and keeps the form.
            dialog.setOnYesClickListener("确定", view -> {
                ClickTracker.onClick(view);
                finish();
                dialog.dismiss();
            });
        }
        dialog.show();
    }

}
