/*
 * Presents an add-or-edit form for a client address whose views are injected by ButterKnife.
 * onCreate sets the layout and binds the fields through the generated binding class, which also
 * routes taps on the save button and the location row to onViewClicked. It then wires the
 * listeners and calls initData, which reads "updateType" to decide between the serialized "am"
 * model and a new one. A map pick with request code 105 fills the address text and a "lng,lat"
 * string. saveAddress shows a loading dialog and posts the model as JSON. On success it sets
 * RESULT_OK, posts ClientEvent 109 and finishes.
 */
package com.galnodor.staff.client.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.suke.widget.SwitchButton;
import com.galnodor.common.oldarch.activity.BaseWaterMarkActivity;
import com.galnodor.common.oldarch.eventbus.ClientEvent;
import com.galnodor.common.widget.TitleBarDj;
import com.galnodor.staff.R;
import com.galnodor.staff.client.bean.AddressModel;
import com.galnodor.staff.client.map.ChooseAddressActivity;
import com.galnodor.staff.client.task.Callback;
import com.galnodor.staff.client.task.HomeService;
import com.galnodor.staff.client.task.Task;

import app.util.AppUtils;
import app.util.SpUtils;
import app.util.ToastUtils2;

import org.greenrobot.eventbus.EventBus;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import v2.ClickTracker;

public class AddAddressActivity_temp extends BaseWaterMarkActivity {
    /**
     * These fields are package-visible because the generated binding class assigns them directly;
     * making them private would break that binding.
     */
    @BindView(R.id.title_bar)
    TitleBarDj titleBar;
    @BindView(R.id.nmeEt)
    EditText nmeEt;
    @BindView(R.id.phoneEt)
    EditText phoneEt;
    @BindView(R.id.switch_view)
    SwitchButton switchView;
    @BindView(R.id.saveBtn)
    LinearLayout saveBtn;
    @BindView(R.id.addressEt)
    TextView addressEt;
    @BindView(R.id.hNumberEt)
    EditText hNumberEt;
    @BindView(R.id.ll_choose_address)
    LinearLayout llChooseAddress;

    /**
     * Holds "lng,lat" built from the picker's string extras. It stays null until a pick, and then
     * saveAddress keeps the model's own location.
     */
    private String coordinates;

    private String switchState="0";

    private String updateType="";
    private AddressModel address=null;

    private void onBackClick(View view) {
        ClickTracker.onClick(view);
        finish();
    }

    /**
     * Turns the switch position into the "1"/"0" string that saveAddress sends as isDefault.
     */
    private void onSwitchChanged(SwitchButton view, boolean isChecked) {
        if (isChecked) {
            switchState = "1";
        } else {
            switchState = "0";
        }
    }

    /**
     * This form sends visit type "12". The loading dialog opened below is dismissed in both the
     * success and the error callback, so neither path leaves it showing.
     */
    private void saveAddress(){
        address.setAddress(hNumberEt.getText().toString());
        address.setMapAddress(addressEt.getText().toString());
        address.setFullAddress(addressEt.getText().toString()+hNumberEt.getText().toString());

        address.setLinkman(nmeEt.getText().toString());
        if (coordinates != null) {
            address.setLocation(coordinates);
        }
        address.setMobile(phoneEt.getText().toString());
        address.setIsDefault(switchState);
        address.setOwnerId(SpUtils.getString("userId"));
        address.setVisitType("12");
        address.setAddressType(1);
        String json = new Gson().toJson(address);
        String token = SpUtils.getString("accessToken");
        showLoadingDialog();
        //实例化RequestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        if ("1".equals(updateType)){
            // 传入请求参数并且发送请求
            Task.create(HomeService.class, token).updateAddress(requestBody).enqueue(new Callback<String>() {
                @Override
                public void onSuccess(String t) {
                    dismissLoadingDialog();
                    ToastUtils2.showShortToast("修改地址成功！");
                    // RESULT_OK is set before finish so a caller that used startActivityForResult
                    // can tell the save succeeded.
                    setResult(Activity.RESULT_OK);
                    EventBus.getDefault().post(new ClientEvent(109));
                    finish();
                }

                @Override
                public void onError(String errorMessage) {
                    dismissLoadingDialog();
                    ToastUtils2.showShortToast(""+errorMessage);
                }
            });
        }else {
            // 传入请求参数并且发送请求
            Task.create(HomeService.class, token).addAddress(requestBody).enqueue(new Callback<String>() {
                @Override
                public void onSuccess(String t) {
                    dismissLoadingDialog();
                    setResult(Activity.RESULT_OK);
                    ToastUtils2.showShortToast("新增地址成功！");
                    EventBus.getDefault().post(new ClientEvent(109));
                    finish();
                }

                @Override
                public void onError(String errorMessage) {
                    dismissLoadingDialog();
                    ToastUtils2.showShortToast(""+errorMessage);
                }
            });
        }
    }

    /**
     * The trailing house number is cut off the full address. If the address does not end with it,
     * every occurrence is removed, e.g. "12号A路" with "12号" gives "A路".
     */
    public void fillForm(){
        //初始化数据
        nmeEt.setText(address.getLinkman());
        phoneEt.setText(address.getMobile());
        String fullAddress = address.getFullAddress();
        String houseNumber = address.getAddress();
        addressEt.setText(fullAddress.endsWith(houseNumber)
                ? fullAddress.substring(0, fullAddress.length() - houseNumber.length())
                : fullAddress.replace(houseNumber, ""));

        hNumberEt.setText(address.getAddress());
        if ("1".equals(address.getIsDefault())){
            switchView.setChecked(true);
            switchState ="1";
        }else {
            switchState ="0";
            switchView.setChecked(false);
        }
    }


    /**
     * Must run after ButterKnife.bind, because fillForm writes into the bound views.
     */
    protected void initData() {
        //判断update 判断新增修改
        updateType = getIntent().getExtras().getString("updateType");
        if ("1".equals(updateType)){
            address = (AddressModel) getIntent().getExtras().getSerializable("am");
        }else {
            address = new AddressModel();
        }
        //修改状态说明
        fillForm();
    }


    protected void initListener() {
        titleBar.setOnLeftMenuListener(view -> onBackClick(view));

        switchView.setOnCheckedChangeListener((view, isChecked) -> onSwitchChanged(view,isChecked));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode!= RESULT_OK) {
            return;
        }
        switch (requestCode){
            case 105:
                if(data!=null){
                    String address = data.getStringExtra("address");
                    String title = data.getStringExtra("title");
                    // The coordinates arrive as String extras and are joined with longitude first.
                    String lng = data.getStringExtra("lng");
                    String lat = data.getStringExtra("lat");
                    addressEt.setText(address+title);
                    coordinates = lng + "," + lat;
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.client_add_address);
        // Binding has to follow setMainLayout so the views exist, and precede initListener, which
        // uses titleBar and switchView.
        ButterKnife.bind(this);
        initListener();
        initData();
    }

    /**
     * The binding class invokes this through DebouncingOnClickListener; the isFastClick check adds
     * a second guard against repeated taps.
     */
    @OnClick({R.id.ll_choose_address, R.id.saveBtn})
    public void onViewClicked(View view) {
        if (AppUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_choose_address:
                startActivityForResult(new Intent(this, ChooseAddressActivity.class), 105);
                break;
            case R.id.saveBtn:
                if ("".equals(nmeEt.getText().toString())) {
                    ToastUtils2.showShortToast("请输入联系人!");
                    return;
                }
                // Here the phone only has to be non-empty; its format is not checked.
                if ("".equals(phoneEt.getText().toString())) {
                    ToastUtils2.showShortToast("请输入电话!");
                    return;
                }

                if ("".equals(addressEt.getText().toString())) {
                    ToastUtils2.showShortToast("请输入地址!");
                    return;
                }
               if ("".equals(hNumberEt.getText().toString())) {
                    ToastUtils2.showShortToast("请输入门牌号!");
                    return;
                }
                saveAddress();
                break;
        }
    }
}
