package com.zallato.parkcontrol.mvp.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zallato.parkcontrol.R;
import com.zallato.parkcontrol.RouterPath;
import com.zallato.parkcontrol.base.BaseActivity;
import com.zallato.parkcontrol.manager.ParkingUserManager;
import com.zallato.parkcontrol.utils.OnGetProjIdListener;
import com.zallato.parkcontrol.utils.PrefUtilCar;
import com.zallato.parkcontrol.utils.ProjIdsEntity;

import v2.ClickTracker;

/**
 * The parking module's own entry: it takes the user it is opened for (userid, username, password,
 * projid) and offers the four parking screens the workbench offers. Like the workbench, each
 * entry first loads the user's parks (ProjIdsEntity.getProjID) and opens its screen only when
 * that succeeds; a failed load shows its message and opens nothing.
 */
@Route(path = RouterPath.MainActivity)
public class MainActivity extends BaseActivity {
    @Autowired
    String projid;
    @Autowired
    String password;
    @Autowired
    String userid;
    @Autowired
    String username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_park_main);

        // The screens read the user id from preferences; a user passed in replaces the stored one.
        if (!TextUtils.isEmpty(userid)) {
            PrefUtilCar.setStringValue(this, "PREF_KEY_USER_ID", userid);
        }
        if (!TextUtils.isEmpty(username)) {
            ParkingUserManager.getInstance().setAccount(username);
        }

        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                finish();
            }
        });
        ((TextView) findViewById(R.id.title_text)).setText("停车管理");
        ((TextView) findViewById(R.id.park_main_user)).setText(TextUtils.isEmpty(username) ? "" : username);

        bindEntry(R.id.park_main_financial, RouterPath.FinancialManageActivity, null);
        bindEntry(R.id.park_main_fixed, RouterPath.FixedCarManageActivity, null);
        bindEntry(R.id.park_main_special, RouterPath.SpecialCarManageActivity, "2");
        bindEntry(R.id.park_main_record, RouterPath.ParkingRecordActivity, null);
    }

    private void bindEntry(int viewId, final String path, final String statusType) {
        findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                ProjIdsEntity.getProjID(MainActivity.this, new OnGetProjIdListener() {
                    @Override
                    public void onSuccess() {
                        if (statusType == null) {
                            ARouter.getInstance().build(path).navigation(MainActivity.this);
                        } else {
                            ARouter.getInstance().build(path).withString("status_type", statusType).navigation(MainActivity.this);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        showToast(msg);
                    }
                });
            }
        });
    }
}
