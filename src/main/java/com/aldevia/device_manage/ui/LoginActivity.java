/*
 * Implements the login screen. It pre-fills account and password from the "loginstatus"
 * preferences and gets a LoginViewModel through LoginViewModelFactory. Button clicks are
 * dispatched by view ID to login or outerLogin, using either the typed credentials or fixed
 * literal ones. Both typed-credential paths call the view model only when the account and password
 * fields are both non-empty.
 */
package com.aldevia.device_manage.ui;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundActivity;
import com.aldevia.device_manage.databinding.ActivityDeviceManageLoginBinding;
import com.aldevia.device_manage.ui.login.LoginViewModel;
import com.aldevia.device_manage.ui.login.LoginViewModelFactory;
import com.aldevia.device_manage.utils.SharedPreferencesUtil;

import v2.ClickTracker;

public class LoginActivity extends BaseDataBoundActivity<ActivityDeviceManageLoginBinding> implements View.OnClickListener {

    private LoginViewModel loginViewModel;

    @Override
    protected void initData() {

    }

    @Override
    protected void onDataBindingCreated(ActivityDeviceManageLoginBinding binding) {
        binding.btnLogin.setOnClickListener(this);
        binding.btnManagerLogin.setOnClickListener(this);
        binding.btnStaffLogin.setOnClickListener(this);

        binding.btnLoginGuixin.setOnClickListener(this);
        binding.btnOuterLogin.setOnClickListener(this);
        binding.btnOuterAutoLogin.setOnClickListener(this);
        binding.account.setText(SharedPreferencesUtil.getInstance("loginstatus").queryValue("username"));
        binding.password.setText(SharedPreferencesUtil.getInstance("loginstatus").queryValue("password"));

        // The view model is scoped to this activity and survives configuration changes; it is
        // created here, so onClick can use it once this method has returned.
        loginViewModel = ViewModelProviders.of(this, new LoginViewModelFactory())
                .get(LoginViewModel.class);
    }

    @Override
    public void onClick(View v) {

        // Every click is reported to ClickTracker before it is dispatched, including clicks on
        // buttons that do nothing.
        ClickTracker.onClick(v);

        int id = v.getId();
        if (id == R.id.btn_login) {
            onLogin();
        } else if (id == R.id.btn_login_guixin) {
            onLoginGuixin();
        } else if (id == R.id.btn_manager_login) {
            // These buttons log in with fixed literal credentials and ignore whatever is typed in
            // the fields.
            loginViewModel.login("manager@login.example", "YOUR_PASSWORD", this);
        } else if (id == R.id.btn_staff_login) {
            loginViewModel.login("staff@login.example", "YOUR_PASSWORD", this);
        } else if (id == R.id.btn_outer_login) {
            onOuterLogin();
        } else if (id == R.id.btn_outer_auto_login) {
            loginViewModel.outerLogin("10000000000", "YOUR_OUTER_PASSWORD", this);
        }
    }

    public void onLogin() {
        // If either field is empty, nothing happens and no message is shown.
        if (!TextUtils.isEmpty(getDataBinding().account.getText().toString()) && !TextUtils.isEmpty(getDataBinding().password.getText().toString())) {
            loginViewModel.login(getDataBinding().account.getText().toString(), getDataBinding().password.getText().toString(), this);
        }
    }

    public void onLoginGuixin() {
    }

    public void onOuterLogin() {
        if (!TextUtils.isEmpty(getDataBinding().account.getText().toString()) && !TextUtils.isEmpty(getDataBinding().password.getText().toString())) {
            // Uses the same empty-field check as onLogin, but sends the typed credentials to
            // outerLogin instead.
            loginViewModel.outerLogin(getDataBinding().account.getText().toString(), getDataBinding().password.getText().toString(), this);
        }
    }

}
