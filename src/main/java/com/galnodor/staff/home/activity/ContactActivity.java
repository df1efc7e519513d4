/*
 * Lets the signed-in user view their name, login phone and work phone, and submit a new work phone
 * number. initViews fills the fields from UserInfoUtils and wires the buttons. A confirm click
 * checks the work-phone field, and submitPhone sends it through the presenter built in
 * getBasePresenter. When the presenter reports back, onUpdatePhoneResult stores the field's text
 * locally and closes the screen.
 */
package com.galnodor.staff.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.galnodor.base.architecture.network.util.CacheUtils;
import com.galnodor.common.oldarch.activity.BaseRequestActivity;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.staff.R;
import com.galnodor.staff.SystemUserService;

import app.util.LocationCache;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;

import app.util.RegexUtils;
import workorder.contract.UpdatePhoneView;
import workorder.presenter.UserPhonePresenter;

import java.util.HashMap;
import java.util.Map;

/***
 * 跟换手机号
 */
public class ContactActivity extends BaseRequestActivity implements UpdatePhoneView {

    /**
     * Prefilled with the nickname, but its text is never read back, so edits here are not
     * submitted.
     */
    private EditText userNameField;
    private EditText phoneField;
    private EditText updatePhoneField;
    private Button cancelButton;
    private Button confirmButton;
    /**
     * Assigned only in getBasePresenter. submitPhone dereferences it, so that method must have run
     * before the first confirm click.
     */
    private UserPhonePresenter presenter;
    private TextView titleView;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.activity_contact_layout);
        initViews();
    }

    private void initViews() {
        toolbar = findViewById(R.id.toolbar);
        titleView = findViewById(R.id.bartitle);
        setSupportActionBar(toolbar);
        // Relies on the toolbar having just been installed as the action bar. Before that,
        // getSupportActionBar can return null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleView.setText("联系方式");
        // The back arrow and the cancel button both close the screen without saving anything.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clk) {
                v2.ClickTracker.onClick(clk);
                finish();
            }
        });

        userNameField = findViewById(R.id.userName);
        userNameField.setText(UserInfoUtils.getUserNickname());
        phoneField = findViewById(R.id.userPhone);
        phoneField.setText(UserInfoUtils.getLoginPhone());
        updatePhoneField = findViewById(R.id.updatePhone);
        updatePhoneField.setText(UserInfoUtils.getUserPhone());
        cancelButton = findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clk) {
                v2.ClickTracker.onClick(clk);
                finish();
            }
        });
        confirmButton = findViewById(R.id.confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clk) {
                v2.ClickTracker.onClick(clk);
                // An empty field shows the "enter work phone" toast. A value failing
                // RegexUtils.isPhoneNumber shows the "enter a correct number" toast. Only a value
                // passing both checks reaches submitPhone.
                if (!TextUtils.isEmpty(updatePhoneField.getText().toString())) {
                    if (RegexUtils.isPhoneNumber(updatePhoneField.getText().toString())) {
                        submitPhone();
                    } else {
                        ToastUtils2.showShortToast("请输入正确的手机号码");
                    }
                } else {
                    ToastUtils2.showShortToast("请输入工作电话");
                }
            }
        });
    }

    /***
     * 提交修改号码
     */
    private void submitPhone() {
        // The body carries userId and the new userPhone, and the user id is also passed separately
        // as the first argument.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserInfoUtils.getUserId());
        map.put("userPhone", updatePhoneField.getText().toString());
        presenter.updateUserPhone(UserInfoUtils.getUserId(), map);
    }

    @Override
    public BasePresenter getBasePresenter() {
        presenter = new UserPhonePresenter(new SystemUserService(), this);
        return presenter;
    }

    @Override
    public void onUpdatePhoneResult(ResponseObjectEntity<Object> result) {
        ToastUtils2.showShortToast("操作成功");
        // Both writes read the field again now, so they store whatever it holds when the result
        // arrives, which may differ from the submitted value. The second write uses the
        // "user_phone" preference key.
        LocationCache.INSTANCE.setCoordType(updatePhoneField.getText().toString());
        CacheUtils.putPreferences("user_phone", updatePhoneField.getText().toString());
        finish();
    }
}
