/*
 * Shows a form that either edits an existing client address or creates a new one. onCreate looks
 * up the views, wires the listeners and then calls initData. initData reads the "updateType"
 * extra, picks the model and has fillForm copy it into the fields. Tapping the location row opens
 * a map picker with request code 105, and onActivityResult writes the picked text and a
 * "longitude,latitude" string back into the form. On save, onClick checks the fields and
 * saveAddress sends the model to the update or add endpoint; on success it posts ClientEvent 109
 * and closes the screen. The switchState and coordinates fields carry form state between these
 * steps.
 */
package com.galnodor.staff.client.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class AddAddressActivity extends BaseWaterMarkActivity implements View.OnClickListener {
    private TitleBarDj titleBar;
    private EditText nameEt;
    private EditText phoneEt;

    private TextView addressEt;
    private EditText houseNumberEt;

    private SwitchButton switchView;
    /**
     * Mirrors the default switch as "1" or "0" and is sent as isDefault. fillForm and the switch
     * listener both overwrite it.
     */
    private String switchState="0";

    private LinearLayout saveBtn;
    private LinearLayout chooseAddressLayout;
    /**
     * "1" selects edit mode. Any other value, including null from a missing extra, selects add
     * mode.
     */
    private String updateType="";
    /**
     * Assigned in initData before fillForm reads it. saveAddress changes this same object, so in
     * edit mode the fields it does not set are sent back as they were received.
     */
    private AddressModel address=null;

    /**
     * Holds "longitude,latitude" and is set only when a map pick returns. Until then it stays
     * null, and saveAddress keeps the address's own location.
     */
    private String coordinates;

    private void onBackClick(View view) {
        ClickTracker.onClick(view);
        finish();
    }

    /**
     * The full address is the map text followed directly by the house number with no separator,
     * e.g. "A路" + "12号" gives "A路12号". fillForm splits that string back apart when the address is
     * edited. Visit type "1" and address type 1 are fixed values.
     */
    private void saveAddress(){
        address.setAddress(houseNumberEt.getText().toString());
        address.setMapAddress(addressEt.getText().toString());
        address.setFullAddress(addressEt.getText().toString()+houseNumberEt.getText().toString());

        address.setLinkman(nameEt.getText().toString());
        // Without a map pick, an edited address keeps its stored location and a new one gets none.
        if (coordinates != null) {
            address.setLocation(coordinates);
        }
        address.setMobile(phoneEt.getText().toString());
        address.setIsDefault(switchState);
        address.setOwnerId(SpUtils.getString("userId"));
        address.setVisitType("1");
        address.setAddressType(1);
        String json = new Gson().toJson(address);
        String token = SpUtils.getString("accessToken");
        //实例化RequestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // Both branches post the same JSON body; updateType decides which endpoint receives it.
        if ("1".equals(updateType)){
            // 传入请求参数并且发送请求
            Task.create(HomeService.class, token).updateAddress(requestBody).enqueue(new Callback<String>() {
                @Override
                public void onSuccess(String result) {
                    Log.i("=======全部==",""+result);
                    ToastUtils2.showShortToast("修改地址成功！");
                    // AddressActivity subscribes to event 109 and reloads its list when it
                    // arrives.
                    EventBus.getDefault().post(new ClientEvent(109));
                    finish();
                }

                @Override
                public void onError(String errorMessage) {
                    ToastUtils2.showShortToast(""+errorMessage);
                    Log.i("=======getMealList修改==",""+errorMessage);
                }
            });
        }else {
            // 传入请求参数并且发送请求
            Task.create(HomeService.class, token).addAddress(requestBody).enqueue(new Callback<String>() {
                @Override
                public void onSuccess(String result) {
                    Log.i("=======新增地址==",""+result);
                    EventBus.getDefault().post(new ClientEvent(109));
                    ToastUtils2.showShortToast("新增地址成功！");
                    finish();
                }

                @Override
                public void onError(String errorMessage) {
                    ToastUtils2.showShortToast(""+errorMessage);
                    Log.i("=======getMealList新增==",""+errorMessage);
                }
            });
        }
    }

    /**
     * Runs after initView because fillForm writes into the views found there.
     */
    private void initData() {
        //判断update 判断新增修改
        updateType = getIntent().getExtras().getString("updateType");
        if ("1".equals(updateType)){
            // In edit mode the caller must put a Serializable AddressModel under "am".
            address = (AddressModel) getIntent().getExtras().getSerializable("am");
        }else {
            address = new AddressModel();
        }
        //修改状态说明
        fillForm();
    }

    private void initListener() {
        titleBar.setOnLeftMenuListener(view -> onBackClick(view));

        saveBtn.setOnClickListener(this);
        chooseAddressLayout.setOnClickListener(this);
        // Keeps switchState equal to the switch position, so saveAddress sends the state the user
        // last chose.
        switchView.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    Log.e("==========", "按钮打开");
                    switchState = "1";
                } else {
                    Log.e("=", "按钮关闭");
                    switchState = "0";
                }
            }
        });
    }

    private void initView() {
        saveBtn = findViewById(R.id.saveBtn);
        titleBar=findViewById(R.id.title_bar);
        nameEt = findViewById(R.id.nmeEt);
        phoneEt = findViewById(R.id.phoneEt);
        addressEt = findViewById(R.id.addressEt);
        houseNumberEt = findViewById(R.id.hNumberEt);
        switchView = findViewById(R.id.switch_view);
        chooseAddressLayout = findViewById(R.id.ll_choose_address);
    }

    //验证手机号
    public boolean isValidPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        } else {
            String phoneRegex = "^(13[0-9]|14[5-9]|15[0-3,5-9]|16[2,5,6,7]|17[0-8]|18[0-9]|19[0-3,5-9])\\d{8}$";
            return phone.matches(phoneRegex);
        }
    }

    /**
     * Recovers the map part by deleting the house number from the full address, e.g. "A路12号" minus
     * "12号" gives "A路". When the full address ends with the house number, only that trailing
     * occurrence is removed.
     */
    public void fillForm(){
        //初始化数据
        nameEt.setText(address.getLinkman());
        phoneEt.setText(address.getMobile());
        String fullAddress = address.getFullAddress();
        String houseNumber = address.getAddress();
        // When houseNumber is empty, endsWith is true and zero characters are removed, so the full
        // address is shown unchanged.
        addressEt.setText(fullAddress.endsWith(houseNumber)
                ? fullAddress.substring(0, fullAddress.length() - houseNumber.length())
                : fullAddress.replace(houseNumber, ""));
        houseNumberEt.setText(address.getAddress());
        // Any value other than "1", null included, shows the address as not default.
        if ("1".equals(address.getIsDefault())){
            switchView.setChecked(true);
            switchState ="1";
        }else {
            switchState ="0";
            switchView.setChecked(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves both the address text and coordinates unchanged.
        if (resultCode!= RESULT_OK) {
            return;
        }
        switch (requestCode){
            // 105 is the request code that onClick uses when it starts the map picker.
            case 105:
                if(data!=null){
                    String pickedAddress = data.getStringExtra("address");
                    String pickedTitle = data.getStringExtra("title");

                    addressEt.setText(pickedAddress+pickedTitle);
                    // A missing coordinate extra defaults to 0. For example, longitude 116.4 and
                    // latitude 39.9 give "116.4,39.9", with longitude first.
                    double latitude = data.getDoubleExtra("latitude", 0);
                    double longitude = data.getDoubleExtra("longitude", 0);
                    coordinates = longitude + "," + latitude;
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        // A tap that AppUtils.isFastClick reports as a rapid repeat is dropped, so a double tap on
        // save does not start a second request.
        if (AppUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            // The fields are checked in order and the first failing one shows its toast and stops
            // the save. Name, address and house number need to be non-empty; the phone must also
            // pass isValidPhone.
            case R.id.saveBtn:
                if ("".equals(nameEt.getText().toString())) {
                    ToastUtils2.showShortToast("请输入正确的联系人");
                    return;
                }
                if (!isValidPhone(phoneEt.getText().toString())) {
                    ToastUtils2.showShortToast("请输入正确的手机号");
                    return;
                }

                if ("".equals(addressEt.getText().toString())) {
                    ToastUtils2.showShortToast("请输入正确的地址");
                    return;
                }
                 if ("".equals(houseNumberEt.getText().toString())) {
                    ToastUtils2.showShortToast("请输入正确的门牌号");
                    return;
                }

                saveAddress();
                break;
            case R.id.ll_choose_address:
                Intent intent = new Intent(this, ChooseAddressActivity.class);
                startActivityForResult(intent, 105);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are found before listeners are attached and before initData fills them.
        setMainLayout(R.layout.client_add_address);
        initView();
        initListener();
        initData();
    }

}
