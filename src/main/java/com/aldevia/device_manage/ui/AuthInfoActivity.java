package com.aldevia.device_manage.ui;

import android.widget.TextView;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundActivity;
import com.aldevia.device_manage.databinding.ActivityAuthInfoBinding;
import com.aldevia.device_manage.ui.login.bean.UserInfo;

/** The signed-in account of the part run alone: its name, account and when it last signed in. */
public class AuthInfoActivity extends BaseDataBoundActivity<ActivityAuthInfoBinding> {

    @Override
    protected void onDataBindingCreated(ActivityAuthInfoBinding binding) {
        TextView info = binding.getRoot().findViewById(R.id.tv_auth_info);
        UserInfo user = UserInfo.getCurrentUserInfo();
        info.setText(user == null ? getString(R.string.auth_info_none)
                : user.getName() + "\n" + user.getAccount() + "\n" + user.getLastAuthTime());
    }

    @Override
    protected void initData() {
    }
}
