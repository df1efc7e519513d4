/*
 * Screen for adding a fire device, or for editing the basic information of an existing one, with
 * form fields bound through data binding and a ClickProxy. initView reads the launch intent to
 * choose add, hanging-device add or edit mode; in edit mode it prefills the fields and the shared
 * codes, ids and location entity. Host and location are picked in child activities whose results
 * arrive in onActivityResult, while device type and manufacturer come from bottom-sheet lists
 * loaded on first tap from the view model's dictionary LiveData. ClickProxy.add validates the
 * form, builds one request from the shared state and calls the view model's add or edit method.
 * The status LiveData then shows a timed dialog and finishes with RESULT_OK.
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
import com.calnonia.firecontrol.databinding.ActivityAddFireDeviceBinding;
import com.calnonia.firecontrol.viewmodel.AddFireDeviceViewModel;
import com.calnonia.firecontrol.widget.ItemWithSelectView;
import com.calnonia.firecontrol.widget.ReminderWithTitleDialog;
import com.calnonia.firecontrol.widget.ShowStatusDialog;
import com.calnonia.firecontrol.widget.SimpleBottomListDialog;
import com.galnodor.architecture.mvvm.view.DataBindingConfig;

import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;

public class AddFireDeviceActivity extends FireBaseActivity<ActivityAddFireDeviceBinding, AddFireDeviceViewModel> {
    /**
     * Request codes let onActivityResult tell the location result from the host result, so the two
     * values must stay distinct.
     */
    private static final int SPACE_REQUESTCODE = 112;
    private static final int HOST_REQUESTCODE = 113;
    /**
     * Created on the first back press that needs it and reused after that; its message is fixed at
     * creation from isEdit.
     */
    private ReminderWithTitleDialog dialog;
    /**
     * Holds up to five levels of location ids and names. It starts empty so add() can read it
     * before any location is picked, and the location picker replaces it wholesale.
     */
    private SpaceEntity spaceNameId = new SpaceEntity();
    private boolean isEdit;
    private DeviceDetailResponse deviceInfo;
    /**
     * Dictionary key of the chosen device type, set by a bottom-sheet selection or from deviceInfo
     * in edit mode; add() sends it and formIsNotChange compares it.
     */
    private String deviceTypeCode;
    private String manufacturerCode;
    /**
     * Set only from deviceInfo, so it is meaningful only in edit mode.
     */
    private int id;
    /**
     * Cached after the first dictionary load so later taps reopen the sheet without fetching
     * again.
     */
    private ArrayList<KeyValueEntity> deviceTypeList;
    private ArrayList<KeyValueEntity> manufacturerList;
    /**
     * 0 means no host is chosen yet. It is set from the intent in hanging mode, from deviceInfo in
     * edit mode, or by the host picker.
     */
    private int hostId;
    private String projectId;
    /**
     * When true, the caller supplies the host and gateway, and the host field is locked.
     */
    private boolean isHanging;
    private int gatewayId;
    private String projectName;

    @Override
    protected boolean hasHeader() {
        // No base header; initView drives the layout's own titleBar instead.
        return false;
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // Exposes the view model as vm and a ClickProxy as click, so the layout's click handlers
        // call the ClickProxy methods.
        return new DataBindingConfig(R.layout.activity_add_fire_device, BR.vm, viewModel)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void initObserver() {
        // Both lists share this one LiveData, so each entry's category decides which list is
        // filled. The loop stops at the first matching category, so one emission opens at most one
        // sheet. On an empty or null emission the lists stay unset, so the next tap fetches again.
        viewModel.dictList.observe(this, dictByTypeResponses -> {
            if (dictByTypeResponses == null || dictByTypeResponses.size() == 0) {
                toast("没有获取到数据");
                return;
            }
            for (int i = 0; i < dictByTypeResponses.size(); i++) {
                if ("fire_gb_componentcode_category".equals(dictByTypeResponses.get(i).getCategory())) {
                    if (deviceTypeList == null) {
                        deviceTypeList = new ArrayList<>();
                    }
                    for (int j = 0; j < dictByTypeResponses.get(i).getCode().size(); j++) {
                        // deviceTypeCode is still null in add mode, and in edit mode when no
                        // deviceInfo was passed, so it is checked before being dereferenced.
                        boolean isSelected = isEdit && deviceTypeCode != null && deviceTypeCode.equals(dictByTypeResponses.get(i).getCode().get(j).getValue());
                        // Each entry's value becomes the key and its name the shown text, and the
                        // entry is marked selected when it matches the current code.
                        deviceTypeList.add(new KeyValueEntity(dictByTypeResponses.get(i).getCode().get(j).getValue(), dictByTypeResponses.get(i).getCode().get(j).getName(), isSelected));
                    }
                    showBottomDialog("设备类型", deviceTypeList, binding.selectDeviceType);
                    break;
                }
                if ("fire_singnal_manufacturer_category".equals(dictByTypeResponses.get(i).getCategory())) {
                    if (manufacturerList == null) {
                        manufacturerList = new ArrayList<>();
                    }
                    for (int j = 0; j < dictByTypeResponses.get(i).getCode().size(); j++) {
                        boolean isSelected = isEdit && manufacturerCode != null && manufacturerCode.equals(dictByTypeResponses.get(i).getCode().get(j).getValue());
                        manufacturerList.add(new KeyValueEntity(dictByTypeResponses.get(i).getCode().get(j).getValue(), dictByTypeResponses.get(i).getCode().get(j).getName(), isSelected));
                    }
                    showBottomDialog("生产厂商", manufacturerList, binding.selectManufacturer);
                    break;
                }
            }
        });

        // The emitted value is ignored: any emission shows a dialog that sets RESULT_OK and
        // finishes after 1000 ms, letting the caller react to the new device.
        viewModel.addStatus.observe(this, unused -> {
            ShowStatusDialog dialog = new ShowStatusDialog(this);
            dialog.setFinishTime(1000, "已添加", () -> {
                setResult(RESULT_OK);
                finish();
            });
            dialog.show();
        });

        // Same flow as addStatus, but for a completed edit.
        viewModel.editStatus.observe(this, unused -> {
            ShowStatusDialog dialog = new ShowStatusDialog(this);
            dialog.setFinishTime(1000, "已保存", () -> {
                setResult(RESULT_OK);
                finish();
            });
            dialog.show();
        });
    }

    public class ClickProxy {
        public void add() {
            // Checks run in form order and return at the first empty field, so only one toast
            // appears. The return-address field is not checked and may be sent empty.
            if (TextUtils.isEmpty(binding.selectHost.getText())) {
                toast("所属主机不能为空");
                return;
            }
            if (TextUtils.isEmpty(binding.inputDeviceName.getText())) {
                toast("设备名称不能为空");
                return;
            }
            if (TextUtils.isEmpty(binding.inputDeviceCode.getText())) {
                toast("设备编码不能为空");
                return;
            }
            if (TextUtils.isEmpty(binding.selectDeviceType.getText())) {
                toast("设备类型不能为空");
                return;
            }
            if (TextUtils.isEmpty(binding.selectLocation.getText())) {
                toast("设备位置不能为空");
                return;
            }
            if (TextUtils.isEmpty(binding.inputLocationDesc.getText())) {
                toast("位置描述不能为空");
                return;
            }
            if (TextUtils.isEmpty(binding.selectManufacturer.getText())) {
                toast("生产厂商不能为空");
                return;
            }
            AddFireDeviceRequest deviceRequest = new AddFireDeviceRequest(3, isEdit);
            deviceRequest.setName(binding.inputDeviceName.getText());
            deviceRequest.setCode(binding.inputDeviceCode.getText());
            // Type and manufacturer are sent as the stored codes, not as the visible text. In edit
            // mode an untouched field therefore still sends the code taken from deviceInfo.
            deviceRequest.setDeviceType(deviceTypeCode);
            deviceRequest.setHostId(hostId);
            deviceRequest.setGatewayId(gatewayId);
            deviceRequest.setRemark(binding.inputLocationDesc.getText());
            deviceRequest.setLoopAddress(binding.inputReturnAddress.getText());
            deviceRequest.setManufacturer(manufacturerCode);
            // All five location levels are copied from spaceNameId; levels the picker or
            // deviceInfo never set keep whatever SpaceEntity holds by default.
            deviceRequest.setOneSpaceName(spaceNameId.getOneSpaceName());
            deviceRequest.setOneSpaceId(spaceNameId.getOneSpaceId());
            deviceRequest.setTwoSpaceName(spaceNameId.getTwoSpaceName());
            deviceRequest.setTwoSpaceId(spaceNameId.getTwoSpaceId());
            deviceRequest.setThreeSpaceName(spaceNameId.getThreeSpaceName());
            deviceRequest.setThreeSpaceId(spaceNameId.getThreeSpaceId());
            deviceRequest.setFourSpaceName(spaceNameId.getFourSpaceName());
            deviceRequest.setFourSpaceId(spaceNameId.getFourSpaceId());
            deviceRequest.setFiveSpaceName(spaceNameId.getFiveSpaceName());
            deviceRequest.setFiveSpaceId(spaceNameId.getFiveSpaceId());
            if (isEdit) {
                // The id is attached only for an edit, where it identifies the existing device.
                deviceRequest.setId(id);
                viewModel.editDevice(deviceRequest);
            } else {
                viewModel.addFireDevice(deviceRequest);
            }
        }

        public void selectLocation() {
            Intent intent = new Intent(AddFireDeviceActivity.this, SelectLocationActivity.class);
            // The project id and name are passed on to the location picker; its result comes back
            // under SPACE_REQUESTCODE.
            intent.putExtra("projectId", projectId);
            intent.putExtra("projectName", projectName);
            startActivityForResult(intent, SPACE_REQUESTCODE);
        }

        public void selectManufacturer() {
            // The first tap only starts the fetch; the dictList observer opens the sheet once data
            // arrives.
            if (manufacturerList == null || manufacturerList.size() == 0) {
                viewModel.getDictList("fire_singnal_manufacturer_category");
                return;
            }
            showBottomDialog("生产厂商", manufacturerList, binding.selectManufacturer);
        }

        public void selectDeviceType() {
            if (deviceTypeList == null || deviceTypeList.size() == 0) {
                viewModel.getDictList("fire_gb_componentcode_category");
                return;
            }
            showBottomDialog("设备类型", deviceTypeList, binding.selectDeviceType);
        }

        public void selectHost() {
            Intent intent = new Intent(AddFireDeviceActivity.this, SelectHostActivity.class);
            // The host picker is given the project id, and its result comes back under
            // HOST_REQUESTCODE.
            intent.putExtra("projectId", projectId);
            startActivityForResult(intent, HOST_REQUESTCODE);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The title-bar back arrow goes through the same unsaved-changes check as the hardware
        // back key.
        binding.titleBar.setOnBackClickListener(view -> {
            ClickTracker.onClick(view);
            showReminderDialog();
        });
        Intent intent = getIntent();
        isEdit = intent.getBooleanExtra("isEdit", false);
        isHanging = intent.getBooleanExtra("isHanging", false);
        // Hanging mode: the caller fixes the host. hostId arrives here as a String extra, unlike
        // the int extra returned by the host picker.
        if (isHanging) {
            //添加下挂器件
            binding.titleBar.setTitle("添加下挂器件");
            String hostName = intent.getStringExtra("hostName");
            gatewayId = intent.getIntExtra("gatewayId", 0);
            binding.selectHost.setText(hostName);
            binding.selectHost.setEditable(false);
            hostId = Integer.parseInt(intent.getStringExtra("hostId"));
        }
        // Edit mode shows a read-only host row in place of the host picker and relabels the submit
        // button.
        if (isEdit) {
            binding.llHostInfo.setVisibility(View.VISIBLE);
            binding.selectHost.setVisibility(View.GONE);
            binding.titleBar.setTitle("编辑基础信息");
            binding.tvAdd.setText("保存");
            deviceInfo = (DeviceDetailResponse) intent.getSerializableExtra("deviceInfo");
            // Without deviceInfo the form stays empty, and id, the codes and projectId stay unset.
            if (deviceInfo == null) {
                return;
            }
            // Shows the host as name followed by the code in full-width brackets; for example,
            // name A and code 01 give "A（01）".
            binding.tvHostName.setText(deviceInfo.getHostName() + "（" + deviceInfo.getHostCode() + "）");
            binding.inputDeviceName.setText(deviceInfo.getName());
            binding.inputDeviceCode.setText(deviceInfo.getCode());
            // The device code cannot be changed while editing.
            binding.inputDeviceCode.setEditable(false);
            binding.inputReturnAddress.setText(deviceInfo.getLoopAddress());
            binding.selectLocation.setText(deviceInfo.getLocation());
            binding.selectManufacturer.setText(deviceInfo.getManufacturerDesc());
            binding.selectDeviceType.setText(deviceInfo.getDeviceTypeDesc());
            binding.selectHost.setText(deviceInfo.getHostName());
            binding.inputLocationDesc.setText(deviceInfo.getEnclosureName());

            // Copying the stored location lets a save that never reopens the location picker keep
            // the existing location.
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
            // Converted to a String so it can match the string keys compared in the dictionary
            // observer and in formIsNotChange.
            deviceTypeCode = String.valueOf(deviceInfo.getDeviceType());
            manufacturerCode = deviceInfo.getManufacturer();
            hostId = deviceInfo.getHostId();
            projectId = deviceInfo.getProjectId();
            projectName = deviceInfo.getProjectName();
        } else {
            // Add mode takes the project only from the intent; it is forwarded to both pickers.
            projectId = getIntent().getStringExtra("projectId");
            projectName = getIntent().getStringExtra("projectName");
        }
    }

    @Override
    protected void doBusiness() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves all state unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == SPACE_REQUESTCODE) {
            if (data == null) {
                return;
            }
            // The whole entity is replaced, so all five levels now come from the picker.
            spaceNameId = (SpaceEntity) data.getSerializableExtra("spaceNameId");
            binding.selectLocation.setText(spaceNameId.getLocation());
        } else if (requestCode == HOST_REQUESTCODE) {
            if (data == null) return;
            // Missing extras fall back to 0, the same as no host chosen.
            hostId = data.getIntExtra("hostId", 0);
            gatewayId = data.getIntExtra("gatewayId", 0);
            String hostName = data.getStringExtra("hostName");
            binding.selectHost.setText(hostName);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity closes only through
        // showReminderDialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showReminderDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * True means leaving loses nothing. Edit mode compares only the name, type code, location text
     * and manufacturer code with deviceInfo. Add mode requires every field to be empty; hostId is
     * ignored when hanging because the caller preset it. For example, in add mode with hostId 0
     * and all fields blank the result is true.
     */
    private boolean formIsNotChange() {
        if (isEdit) {//编辑
            // With no deviceInfo there is nothing to compare against, so the form counts as
            // unchanged.
            if (deviceInfo == null) return true;
            return binding.inputDeviceName.getText().equals(deviceInfo.getName()) &&
                    deviceTypeCode.equals(String.valueOf(deviceInfo.getDeviceType())) &&
                    binding.selectLocation.getText().equals(deviceInfo.getLocation()) &&
                    manufacturerCode.equals(deviceInfo.getManufacturer());

        } else {//添加
            return (isHanging || hostId == 0)
                    && TextUtils.isEmpty(binding.inputDeviceName.getText())
                    && TextUtils.isEmpty(deviceTypeCode)
                    && TextUtils.isEmpty(binding.inputDeviceCode.getText())
                    && TextUtils.isEmpty(binding.selectLocation.getText())
                    && TextUtils.isEmpty(binding.inputLocationDesc.getText())
                    && TextUtils.isEmpty(manufacturerCode);
        }
    }

    private void showReminderDialog() {
        // An unchanged form closes without asking.
        if (formIsNotChange()) {
            finish();
            return;
        }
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
            dialog.setOnYesClickListener("确定", view -> {
                ClickTracker.onClick(view);
                // Confirming finishes the activity and drops what was entered.
                finish();
                dialog.dismiss();
            });
        }
        dialog.show();
    }

    /**
     * A new sheet is built on each call. Its listener compares the passed view with the two
     * binding fields to decide which code to store, so one method serves both lists. A selection
     * writes the shown name to the view and the key to the code that add() sends.
     */
    private void showBottomDialog(String title, ArrayList<KeyValueEntity> list, ItemWithSelectView view) {
        SimpleBottomListDialog dialog = new SimpleBottomListDialog(this);
        dialog.setOnItemClickListener((key, value, position) -> {
            view.setText(value);
            if (binding.selectDeviceType.equals(view)) {
                deviceTypeCode = key;
            } else if (binding.selectManufacturer.equals(view)) {
                manufacturerCode = key;
            }
        });
        dialog.initTitle(title);
        dialog.initDataList(list);
        dialog.show();
    }

}
