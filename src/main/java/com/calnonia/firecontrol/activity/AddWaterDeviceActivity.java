/*
 * Collects the fields of a water device, checks that none is empty, and submits them through the
 * view model as either a new device or an edit of an existing one. initView reads the intent: edit
 * mode fills the form from a DeviceDetailResponse and stores its dictionary codes. The layout
 * calls ClickProxy; each picker shows a cached list or asks the view model for its dictionary
 * category, and the dictList observer builds the list and opens the bottom dialog. The location
 * comes back from SelectLocationActivity through onActivityResult. Both back paths run
 * formIsNotChange before leaving.
 */
package com.calnonia.firecontrol.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.calnonia.firecontrol.BR;
import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.api.AddFireDeviceRequest;
import com.calnonia.firecontrol.api.DeviceDetailResponse;
import com.calnonia.firecontrol.base.FireBaseActivity;
import com.calnonia.firecontrol.bean.KeyValueEntity;
import com.calnonia.firecontrol.bean.SpaceEntity;
import com.calnonia.firecontrol.databinding.ActivityAddWaterDeviceBinding;
import com.calnonia.firecontrol.viewmodel.AddFireDeviceViewModel;
import com.calnonia.firecontrol.widget.ItemWithSelectView;
import com.calnonia.firecontrol.widget.ReminderWithTitleDialog;
import com.calnonia.firecontrol.widget.ShowStatusDialog;
import com.calnonia.firecontrol.widget.SimpleBottomListDialog;
import com.galnodor.architecture.mvvm.view.DataBindingConfig;

import java.util.ArrayList;

import v2.ClickTracker;

public class AddWaterDeviceActivity extends FireBaseActivity<ActivityAddWaterDeviceBinding, AddFireDeviceViewModel> {

    /**
     * Dictionary option lists stay null until the dictList observer first fills them, and are then
     * reused so later taps open the dialog without fetching again.
     */
    private ArrayList<KeyValueEntity> deviceTypeList;
    private ArrayList<KeyValueEntity> deviceModelList;
    private ArrayList<KeyValueEntity> manufacturerList;
    private ArrayList<KeyValueEntity> netTypeList;
    /**
     * Holds up to five levels of space ids and names for the request; edit mode copies them from
     * deviceInfo, and a location result replaces the whole object.
     */
    private SpaceEntity spaceNameId = new SpaceEntity();
    /**
     * Request code for SelectLocationActivity, matched in onActivityResult.
     */
    private static final int SPACE_REQUESTCODE = 0x73;
    /**
     * Dictionary values sent in the request, while the select views only hold display names; the
     * device model has no code here because it is submitted as its displayed text.
     */
    private String deviceTypeCode, manufacturerCode, netTypeCode;
    private boolean isEdit;
    /**
     * Device id, set only in edit mode and sent through setId when saving.
     */
    private int id;
    private String projectId;
    private String projectName;
    /**
     * Snapshot of the device as loaded, used by formIsNotChange to detect edits.
     */
    private DeviceDetailResponse deviceInfo;
    /**
     * Created on the first back press that finds changes, then reused.
     */
    private ReminderWithTitleDialog dialog;

    /**
     * Bound to the layout as BR.click in getDataBindingConfig, so the layout invokes these methods
     * on taps.
     */
    public class ClickProxy {
        public void add() {
            // The fields are checked in a fixed order; the first empty one shows a toast and stops
            // the submit. Only presence is checked, not format.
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
            if (TextUtils.isEmpty(binding.selectDeviceModel.getText())) {
                toast("设备型号不能为空");
                return;
            }
            if (TextUtils.isEmpty(binding.selectNetType.getText())) {
                toast("联网方式不能为空");
                return;
            }
            if (TextUtils.isEmpty(binding.inputImei.getText())) {
                toast("IMEI不能为空");
                return;
            }
            if (TextUtils.isEmpty(binding.inputImsi.getText())) {
                toast("IMSI不能为空");
                return;
            }
            if (TextUtils.isEmpty(binding.selectManufacturer.getText())) {
                toast("生产厂商不能为空");
                return;
            }
            // Type, net type and manufacturer are sent as stored codes, but the model is sent as
            // its displayed text. In edit mode these codes come from deviceInfo unless the user
            // picked new values.
            AddFireDeviceRequest request = new AddFireDeviceRequest(4, isEdit);
            request.setName(binding.inputDeviceName.getText());
            request.setCode(binding.inputDeviceCode.getText());
            request.setImei(binding.inputImei.getText());
            request.setImsi(binding.inputImsi.getText());
            request.setProjectName(projectName);
            request.setProjectId(projectId);
            request.setDeviceType(deviceTypeCode);
            request.setModel(binding.selectDeviceModel.getText());
            request.setNetType(netTypeCode);
            request.setManufacturer(manufacturerCode);

            // In edit mode these are the loaded device's space levels unless a new location was
            // chosen.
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
            // Editing needs the id read in initView; the outcome arrives through the editStatus or
            // addStatus observer.
            if (isEdit) {
                request.setId(id);
                viewModel.editDevice(request);
            } else {
                viewModel.addFireDevice(request);
            }

        }

        public void selectDeviceType() {
            // The first tap only starts a fetch; the dialog opens from the dictList observer once
            // the data arrives.
            if (deviceTypeList != null && deviceTypeList.size() != 0) {
                showBottomDialog("设备类型", deviceTypeList, binding.selectDeviceType);
            } else {
                viewModel.getDictList("device_water_devicetype_category");
            }
        }

        public void selectDeviceModel() {
            if (deviceModelList != null && deviceModelList.size() != 0) {
                showBottomDialog("设备型号", deviceModelList, binding.selectDeviceModel);
            } else {
                viewModel.getDictList("water_gateway_model_category");
            }
        }

        public void selectNetType() {
            if (netTypeList != null && netTypeList.size() != 0) {
                showBottomDialog("联网方式", netTypeList, binding.selectNetType);
            } else {
                viewModel.getDictList("device_nettype_category");
            }
        }

        public void selectManufacturer() {
            if (manufacturerList != null && manufacturerList.size() != 0) {
                showBottomDialog("生产厂商", manufacturerList, binding.selectManufacturer);
            } else {
                viewModel.getDictList("water_gateway_manufacturer_category");
            }
        }

        public void selectLocation() {
            // The result returns to onActivityResult under SPACE_REQUESTCODE.
            Intent intent = new Intent(AddWaterDeviceActivity.this, SelectLocationActivity.class);
            intent.putExtra("projectId", projectId);
            intent.putExtra("projectName", projectName);
            startActivityForResult(intent, SPACE_REQUESTCODE);
        }

    }

    /**
     * Returns true when leaving loses nothing. In edit mode each field is compared with
     * deviceInfo: the type by code, the others by displayed text. The device code is skipped
     * because it is locked in edit mode. For example, changing only the IMEI makes its comparison
     * fail, so the result is false and the reminder dialog appears. With no deviceInfo the result
     * is true. In add mode every field must still be empty.
     */
    private boolean formIsNotChange() {
        if (isEdit) {
            if (deviceInfo == null) return true;
            return (binding.inputDeviceName.getText().equals(deviceInfo.getName())
                    && deviceTypeCode.equals(String.valueOf(deviceInfo.getDeviceType()))
                    && binding.selectLocation.getText().equals(deviceInfo.getLocation())
                    && binding.selectDeviceModel.getText().equals(deviceInfo.getModel())
                    && binding.selectNetType.getText().equals(deviceInfo.getNetTypeDesc())
                    && binding.inputImei.getText().equals(deviceInfo.getImei())
                    && binding.inputImsi.getText().equals(deviceInfo.getImsi())
                    && binding.selectManufacturer.getText().equals(deviceInfo.getManufacturerDesc()));
        } else {
            return TextUtils.isEmpty(binding.inputDeviceName.getText())
                    && TextUtils.isEmpty(deviceTypeCode)
                    && TextUtils.isEmpty(binding.inputDeviceCode.getText())
                    && TextUtils.isEmpty(binding.selectLocation.getText())
                    && TextUtils.isEmpty(binding.selectDeviceModel.getText())
                    && TextUtils.isEmpty(binding.selectNetType.getText())
                    && TextUtils.isEmpty(binding.inputImei.getText())
                    && TextUtils.isEmpty(binding.inputImsi.getText())
                    && TextUtils.isEmpty(binding.selectManufacturer.getText());
        }
    }

    /**
     * The screen uses binding.titleBar from its own layout instead of a base-class header.
     */
    @Override
    protected boolean hasHeader() {
        return false;
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // Exposes the view model as BR.vm and a ClickProxy as BR.click to the layout.
        return new DataBindingConfig(R.layout.activity_add_water_device, BR.vm, viewModel)
                .addBindingParam(BR.click, new ClickProxy());
    }

    /**
     * Nothing is loaded up front; dictionary lists are fetched when a picker is first tapped.
     */
    @Override
    protected void doBusiness() {

    }


    @Override
    protected void initObserver() {
        // Handles only the first response whose category matches one of the four pickers: it
        // appends that category's entries, opens its dialog, then breaks. A non-empty response
        // with no matching category does nothing.
        viewModel.dictList.observe(this, dictByTypeResponses -> {
            if (dictByTypeResponses != null && dictByTypeResponses.size() != 0) {
                for (int i = 0; i < dictByTypeResponses.size(); i++) {
                    if ("water_gateway_manufacturer_category".equals(dictByTypeResponses.get(i).getCategory())) {
                        if (manufacturerList == null) {
                            manufacturerList = new ArrayList<>();
                        }
                        for (int j = 0; j < dictByTypeResponses.get(i).getCode().size(); j++) {
                            // In edit mode the entry whose value equals the stored code is
                            // pre-checked. For example, deviceType 3 gives deviceTypeCode "3", so
                            // the entry with value "3" is marked.
                            boolean isChecked = isEdit && manufacturerCode != null && manufacturerCode.equals(dictByTypeResponses.get(i).getCode().get(j).getValue());
                            manufacturerList.add(new KeyValueEntity(dictByTypeResponses.get(i).getCode().get(j).getValue(), dictByTypeResponses.get(i).getCode().get(j).getName(), isChecked)
                            );
                        }
                        showBottomDialog("生产厂商", manufacturerList, binding.selectManufacturer);
                        break;
                    }
                    if ("water_gateway_model_category".equals(dictByTypeResponses.get(i).getCategory())) {
                        if (deviceModelList == null) {
                            deviceModelList = new ArrayList<>();
                        }
                        for (int j = 0; j < dictByTypeResponses.get(i).getCode().size(); j++) {
                            // The model keeps no code, so its current choice is matched by the
                            // displayed name in the view.
                            boolean isChecked = isEdit && binding.selectDeviceModel.getText().equals(dictByTypeResponses.get(i).getCode().get(j).getName());
                            deviceModelList.add(new KeyValueEntity(dictByTypeResponses.get(i).getCode().get(j).getValue(),
                                    dictByTypeResponses.get(i).getCode().get(j).getName(), isChecked));
                        }
                        showBottomDialog("设备型号", deviceModelList, binding.selectDeviceModel);
                        break;
                    }
                    if ("device_water_devicetype_category".equals(dictByTypeResponses.get(i).getCategory())) {
                        if (deviceTypeList == null) {
                            deviceTypeList = new ArrayList<>();
                        }
                        for (int j = 0; j < dictByTypeResponses.get(i).getCode().size(); j++) {
                            boolean isChecked = isEdit && deviceTypeCode != null && deviceTypeCode.equals(dictByTypeResponses.get(i).getCode().get(j).getValue());
                            deviceTypeList.add(new KeyValueEntity(dictByTypeResponses.get(i).getCode().get(j).getValue(),
                                    dictByTypeResponses.get(i).getCode().get(j).getName(), isChecked));
                        }
                        showBottomDialog("设备类型", deviceTypeList, binding.selectDeviceType);
                        break;
                    }
                    if ("device_nettype_category".equals(dictByTypeResponses.get(i).getCategory())) {
                        if (netTypeList == null) {
                            netTypeList = new ArrayList<>();
                        }
                        for (int j = 0; j < dictByTypeResponses.get(i).getCode().size(); j++) {
                            boolean isChecked = isEdit && netTypeCode != null && netTypeCode.equals(dictByTypeResponses.get(i).getCode().get(j).getValue());
                            netTypeList.add(new KeyValueEntity(dictByTypeResponses.get(i).getCode().get(j).getValue(),
                                    dictByTypeResponses.get(i).getCode().get(j).getName(), isChecked));
                        }
                        showBottomDialog("联网方式", netTypeList, binding.selectNetType);
                        break;
                    }
                }
            } else {
                // Covers both a null and an empty response.
                toast("没有获取到数据");
            }
        });
        // Any emission counts as success. The status dialog runs its 1000 finish time, then
        // returns RESULT_OK to the launching screen and closes this one.
        viewModel.addStatus.observe(this, item -> {
            ShowStatusDialog dialog = new ShowStatusDialog(AddWaterDeviceActivity.this);
            dialog.setFinishTime(1000, "已添加", ()->{
                setResult(RESULT_OK);
                finish();
            });
            dialog.show();
        });

        // Same flow as adding, with a different label after a save.
        viewModel.editStatus.observe(this, item -> {
            ShowStatusDialog dialog = new ShowStatusDialog(AddWaterDeviceActivity.this);
            dialog.setFinishTime(1000, "已保存",  ()->{
                setResult(RESULT_OK);
                finish();
            });
            dialog.show();

        });

    }

    /**
     * Builds a fresh dialog on each call. The chosen title is written to the view, and the code
     * field to update is found by matching the passed view against the binding's views. The
     * lambda's id is the dictionary value, not the device id field.
     */
    private void showBottomDialog(String text, ArrayList<KeyValueEntity> list, ItemWithSelectView deviceViewType) {
        SimpleBottomListDialog brandDialog = new SimpleBottomListDialog(this);
        brandDialog.setOnItemClickListener((id, title, position) -> {
            deviceViewType.setText(title);
            if (binding.selectManufacturer.equals(deviceViewType)) {
                manufacturerCode = id;
            } else if (binding.selectDeviceModel.equals(deviceViewType)) {
                // the model is submitted by its displayed name, no code to keep
            } else if (binding.selectDeviceType.equals(deviceViewType)) {
                deviceTypeCode = id;
            } else if (binding.selectNetType.equals(deviceViewType)) {
                netTypeCode = id;
            }
        });
        brandDialog.initTitle(text);
        brandDialog.initDataList(list);
        brandDialog.show();

    }


    @Override
    protected void initView() {
        super.initView();
        // The title-bar back runs the same unsaved-changes check as the hardware back key.
        binding.titleBar.setOnBackClickListener(view -> {
            ClickTracker.onClick(view);
            showReminderDialog();
        });
        Intent intent = getIntent();
        // isEdit is fixed here for the screen's life, which the cached reminder dialog's message
        // relies on.
        isEdit = intent.getBooleanExtra("isEdit", false);
        if (isEdit) {
            binding.titleBar.setTitle("编辑基础信息");
            binding.tvAdd.setText("保存");
            deviceInfo = (DeviceDetailResponse) intent.getSerializableExtra("deviceInfo");
            // Without device data the form stays empty, id stays 0 and the project fields stay
            // null.
            if (deviceInfo == null) {
                return;
            }
            binding.inputDeviceName.setText(deviceInfo.getName());
            binding.inputDeviceCode.setText(deviceInfo.getCode());
            // The device code is shown but cannot change when editing, which is why
            // formIsNotChange does not compare it.
            binding.inputDeviceCode.setEditable(false);
            binding.selectDeviceType.setText(deviceInfo.getDeviceTypeDesc());
            binding.selectDeviceModel.setText(deviceInfo.getModel());
            binding.selectNetType.setText(deviceInfo.getNetTypeDesc());
            binding.selectLocation.setText(deviceInfo.getLocation());
            binding.selectManufacturer.setText(deviceInfo.getManufacturerDesc());
            binding.inputImsi.setText(deviceInfo.getImsi());
            binding.inputImei.setText(deviceInfo.getImei());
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
            // Stored as text so it can be compared with dictionary values in the observer and sent
            // unchanged if the user never reopens the picker.
            deviceTypeCode = String.valueOf(deviceInfo.getDeviceType());
            netTypeCode = String.valueOf(deviceInfo.getNetType());
            manufacturerCode = deviceInfo.getManufacturer();
            projectId = deviceInfo.getProjectId();
            projectName = deviceInfo.getProjectName();
        } else {
            // In add mode the project comes from the caller's extras and is passed on to the
            // location picker and the request.
            projectId = getIntent().getStringExtra("projectId");
            projectName = getIntent().getStringExtra("projectName");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a non-OK result, so the previous location and space levels
        // are kept.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case SPACE_REQUESTCODE:
                if (data != null) {
                    // Replaces every space level with the picker's choice and shows its combined
                    // location text.
                    spaceNameId = (SpaceEntity) data.getSerializableExtra("spaceNameId");
                    binding.selectLocation.setText(spaceNameId.getLocation());
                }
                break;
            default:
                break;
        }
    }

    private void showReminderDialog() {
        // With nothing changed the screen closes without asking.
        if (formIsNotChange()) {
            finish();
            return;
        }
        // Built only once; the message chosen by isEdit stays valid because isEdit does not change
        // after initView.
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
            // Confirming discards the input and closes the screen.
            dialog.setOnYesClickListener("确定", view -> {
                ClickTracker.onClick(view);
                finish();
                dialog.dismiss();
            });
        }
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the hardware back key by returning true, so the default close is skipped and
        // the unsaved-changes check runs instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showReminderDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
