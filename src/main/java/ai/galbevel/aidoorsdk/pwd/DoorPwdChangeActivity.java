/*
 * Generates and saves a new door access password for one community. initView creates the
 * EntrancePwdViewModel, asks it for a random password and shows a loading view. The server's
 * answer arrives as a BaseBean event in getPwdMsgResult, which writes the password into the view
 * model's LiveData. The observer set up in initObserve then decrypts the password and displays it.
 * Saving sends the stored password through the view model, and a successful
 * staff_update_access_password answer closes the screen.
 */
package ai.galbevel.aidoorsdk.pwd;

import ai.galbevel.aidoorsdk.GmAiDoorApi;
import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.base.BaseActivity;
import ai.galbevel.aidoorsdk.callback.GmAiDoorCallback;
import ai.galbevel.aidoorsdk.databinding.ActivityDoorPwdChangeBinding;
import ai.galbevel.aidoorsdk.network.bean.BaseBean;
import ai.galbevel.aidoorsdk.pwd.model.EntrancePwdModel;
import ai.galbevel.aidoorsdk.pwd.viewmodel.EntrancePwdViewModel;
import ai.galbevel.aidoorsdk.utils.GMAESUtils;
import ai.galbevel.aidoorsdk.utils.GMToastUtils;
import ai.galbevel.aidoorsdk.utils.GMUserConfig;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import v2.ClickTracker;

public class DoorPwdChangeActivity extends BaseActivity<ActivityDoorPwdChangeBinding> implements View.OnClickListener {

    /**
     * Created in initView. initObserve reads it, so initView must have run first.
     */
    private EntrancePwdViewModel viewModel;
    /**
     * The last password received with resultCode 1, kept in the encrypted form it arrived in.
     * savePwd sends this value, and it is null until the first password arrives.
     */
    private String pwdStr;

    @Override
    protected int initLayout() {
        return R.layout.activity_door_pwd_change;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        viewModel = ViewModelProviders.of(this).get(EntrancePwdViewModel.class);
        viewModel.getIntentData(DoorPwdChangeActivity.this);
        mbinding.setClick(this);
        viewModel.getRandomPwd();
        // getPwdMsgResult hides the loading view when any BaseBean answer arrives.
        loadingShow(this);
    }

    @Override
    protected void initObserve() {
        viewModel.getLiveData().observe(DoorPwdChangeActivity.this, new Observer<EntrancePwdModel>() {
            @Override
            public void onChanged(EntrancePwdModel entrancePwdModel) {
                // resultCode 1 carries a new password, 2 closes the screen and 3 supplies the
                // house name for the header. Other codes are ignored.
                switch (entrancePwdModel.getResultCode()) {
                    case 1:
                        pwdStr = entrancePwdModel.getPwd();
                        String result = null;
                        try {
                            // If decryption throws, pwdStr has still been replaced while the shown
                            // text keeps the previous password.
                            result = GMAESUtils.decrypt(pwdStr);
                            mbinding.chengedTv.setText(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        finish();
                        break;
                    case 3:
                        mbinding.doorPwdChangeHome.setText(entrancePwdModel.getHouseName());
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        ClickTracker.onClick(view);
        int id = view.getId();
        if (id == R.id.save_pwd) {
            viewModel.savePwd(pwdStr);
        } else if (id == R.id.reset_pwd) {
            // Asks for a new random password, which replaces pwdStr once the observer receives it.
            viewModel.getRandomPwd();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPwdMsgResult(BaseBean pwdBean) {
        loadingHide();
        // The error code is recorded in GMUserConfig before either branch runs.
        GMUserConfig.get().setErrorCode(pwdBean.getError_code());
        // Codes accepted by isBelongErrorCode go to showError. On loginSuccess the request named
        // by cmd is sent again, and code 100418 in loginError shows the SDK login error.
        if (isBelongErrorCode(pwdBean.getError_code())) {
            showError(pwdBean.getError_code(), this, getSupportFragmentManager(), new GmAiDoorCallback.InitCallback() {
                        @Override
                        public void loginError(String msg,int errorCode) {
                            if (100418 == errorCode) {
                                GmAiDoorApi.getInstance().gm_showSdkLoginError(getApplicationContext(), msg, getSupportFragmentManager());
                            }
                        }

                        @Override
                        public void loginSuccess() {
                            if ("staff_update_access_password".equals(pwdBean.getCmd())) {
                                viewModel.savePwd(pwdStr);
                            } else
                            if ("new_staff_access_password".equals(pwdBean.getCmd())) {
                                viewModel.getRandomPwd();
                            }
                        }
                    });
        } else {
            if ("staff_update_access_password".equals(pwdBean.getCmd())) {
                // Error code 0 means the new password was stored, so the screen closes; otherwise
                // the server message is shown as a toast.
                if (pwdBean.getError_code() == 0) {
                    finish();
                } else {
                    GMToastUtils.showCommanToast(this, pwdBean.getError_msg());
                }
            } else if ("new_staff_access_password".equals(pwdBean.getCmd())) {
                if (pwdBean.getError_code() == 0 && pwdBean.getData() != null) {
                    Gson gson = new Gson();
                    String s = gson.toJson(pwdBean.getData());
                    try {
                        JSONObject obj = new JSONObject(s);
                        String pwd = obj.optString("password");
                        // The current model is updated in place and posted again, so the observer
                        // runs case 1 with the new encrypted password.
                        viewModel.getLiveData().getValue().setResultCode(1);
                        viewModel.getLiveData().getValue().setPwd(pwd);
                        viewModel.getLiveData().postValue(viewModel.getLiveData().getValue());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }
}
