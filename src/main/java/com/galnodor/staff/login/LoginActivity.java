/*
 * Runs staff sign-in in two modes, chosen by the "isOuter" intent extra: inner staff, and outer
 * staff, whose screen the inner screen launches for a result with request code 4097. onCreate
 * restores remembered credentials, wires the widgets and sends the typed name and password to the
 * view model's login or outerLogin. Its LiveData results come back to observers that save or
 * remove the encrypted credentials and choose the next step. For user type 0, autoLogin authorises
 * with the smart-community module, copies the tokens into UserManager and opens MainActivity,
 * retrying every 2 seconds through RetryHandler while the activity lives. Other user types go
 * straight to MainActivity, and AppModeHolder.loginMode mirrors the current mode.
 */
package com.galnodor.staff.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.brirador.rcwz.R;
import com.zallato.parkcontrol.http.XLinkApiManager;
import com.zallato.parkcontrol.utils.PrefUtilCar;
import com.galnodor.staff.AnalyticsTracker;
import com.galnodor.staff.CalnoniaApplication;
import com.galnodor.staff.base.activity.BaseRequestActivity;
import com.galnodor.staff.home.activity.MainActivity;
import com.galnodor.staff.widget.NoticeDialog;
import com.zallato.parkcontrol.http.api.ZhenXinAuthService;
import com.zallato.parkcontrol.manager.UserManager;
import com.aldevia.demo_saas.module.CalnoniaSmartCommunityModule;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import presenter.BasePresenter;
import network.NetworkUtil;
import v2.ClickTracker;
import config.AppModeHolder;
import utils.AppInitializer;
import utils.AppLog;
import utils.CredentialCipher;
import utils.LoginPrefStore;
import utils.OuterStaffChecker;
import utils.PermissionUtils;
import utils.StringUtils2;
import app.util.UserInfoUtils;

/**
 * 登录 Activity
 **/
@NBSInstrumented
public class LoginActivity extends BaseRequestActivity {
    /**
     * Created in onCreate through LoginViewModelFactory; its LiveData feeds the form-state and
     * login-result observers, and its login/outerLogin methods start a request.
     */
    private LoginViewModel viewModel;
    private Button loginButton;
    /**
     * Looked up in onCreate before initView, which attaches rememberListener to it; its checked
     * state when login succeeds decides whether credentials are saved or removed.
     */
    private CheckBox rememberCheckBox;
    /**
     * sp 存储user 的key
     **/
    private final String usernameKey = "CALNONIA_USERNAME"; // 内部员工
    /**
     * Outer-mode counterpart of usernameKey, so the two modes keep separate remembered
     * credentials; each entry is a map with "username" and "password" values.
     */
    private final String outerUsernameKey = "CALNONIA_USERNAME_OUT"; //外部员工
    /**
     * Created only when a successful login reports user type 0, right before the first autoLogin
     * call; autoLogin's error path posts to it, and onDestroy clears its queue.
     */
    private RetryHandler retryHandler;

    /**
     * 当前 Activity 界面是否是外部员工
     **/
    private boolean isOuter;
    private Toolbar toolbar;
    private TextView outerLoginText;
    private TextView titleText;
    /**
     * Set to this in onCreate; passed as the context for the error dialogs and to the view model's
     * login calls.
     */
    private Activity activity = null;

    /**
     * 跳转到主页
     **/
    private void goToMain() {
        // Only starts MainActivity; each caller calls finish() itself afterwards.
        startActivity(new Intent().setClass(this, MainActivity.class));
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter; this screen works through the view model.
        return null;
    }

    /**
     * 勾选记住密码后启用登录按钮
     **/
    CompoundButton.OnCheckedChangeListener rememberListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            ClickTracker.onCheckedChanged(compoundButton, b);
            // Checking only enables the button, and unchecking leaves it as it was. The listener
            // is attached in initView, after onCreate has already set the restored checked state,
            // so restoring does not fire it.
            if (b) {
                loginButton.setEnabled(true);
                loginButton.setAlpha(1f);
            }
        }
    };


    /**
     * 智慧社区授权，失败后延时重试
     **/
    private void autoLogin() {
        // Proceeds only when the stored "login_status" is exactly "1"; otherwise it returns
        // without doing anything, which also ends any retry loop.
        boolean isLogin = LoginPrefStore.getString("login_status").equals("1");
        Log.e("yubo", "登录状态: " + isLogin);
        if (!isLogin) {
            return;
        }
        // The user name is lowercased here and again for the stored account, so input that differs
        // only in case maps to the same account.
        CalnoniaSmartCommunityModule.getInstance().smartCommunityAuthWithUserName(LoginActivity.this, UserInfoUtils.getUserName().toLowerCase(), UserInfoUtils.getPassword(), new CalnoniaSmartCommunityModule.SmartCommunityAuthWithUserNameListener() {
            @Override
            public void onError(String msg, int errorCode) {
                Log.e("yubo", "yubo smartCommunityAuthWithUserName  onError");
                // Reruns the whole autoLogin after 2000 ms, with no limit on attempts; the check
                // keeps a closing activity from queuing more work, and onDestroy drops anything
                // already queued.
                if (!isFinishing() && !isDestroyed()) {
                    retryHandler.sendEmptyMessageDelayed(0, 2000);
                }
            }

            @Override
            public void onSuccess(ZhenXinAuthService.AuthorizeUserResponse authorizeUserResponse) {
                Log.e("yubo", "yubo smartCommunityAuthWithUserName  onSuccess :" + authorizeUserResponse.toString());

                // Stores the access token, member id, refresh token and expiry on the UserManager
                // singleton.
                UserManager.getInstance().setAccessToken(authorizeUserResponse.access_token);
                UserManager.getInstance().setUid(authorizeUserResponse.member_id);
                UserManager.getInstance().setRefreshToken(authorizeUserResponse.refresh_token);
                UserManager.getInstance().setTokenExpiredTime(authorizeUserResponse.expire_in);
                UserManager.getInstance().setAccount(UserInfoUtils.getUserName().toLowerCase());

                // 同步停车模块的登录信息
                ARouter.getInstance().inject(getApplicationContext());
                // The same UserManager class is given the application context and passed to
                // XLinkApiManager.init, and the token fields are then set again after that init.
                com.zallato.parkcontrol.manager.UserManager.getInstance().setContext(LoginActivity.this.getApplicationContext());
                XLinkApiManager.getInstance().init(LoginActivity.this.getApplicationContext(), com.zallato.parkcontrol.manager.UserManager.getInstance());
                com.zallato.parkcontrol.manager.UserManager.getInstance().setAccessToken(authorizeUserResponse.access_token);
                com.zallato.parkcontrol.manager.UserManager.getInstance().setRefreshToken(authorizeUserResponse.refresh_token);
                com.zallato.parkcontrol.manager.UserManager.getInstance().setTokenExpiredTime(authorizeUserResponse.expire_in);
                com.zallato.parkcontrol.manager.UserManager.getInstance().setAccount(UserInfoUtils.getUserName().toLowerCase());
                // The member id is stored as a string by concatenating it with "".
                PrefUtilCar.setStringValue(LoginActivity.this, "PREF_KEY_USER_ID", authorizeUserResponse.member_id + "");
                CalnoniaSmartCommunityModule.getInstance().onLogin();

                /**
                 *  跳转主页
                 **/
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                goToMain();
                finish();
            }
        });

    }

    /**
     * 自动重试登录
     **/
    private static class RetryHandler extends Handler {
        /**
         * Held weakly so a delayed retry message does not keep a closed activity alive; if the
         * activity has been collected, the message does nothing.
         */
        WeakReference<LoginActivity> activityRef = null;

        public RetryHandler(LoginActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (activityRef.get() != null) {
                activityRef.get().autoLogin();
            }
        }
    }

    /**
     * 根据密码框内容  设置登录按钮的状态
     **/
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Enables the button once the password has 5 or more characters, e.g. "abcd" leaves it
            // unchanged and "abcde" enables it; shorter text does not disable it here.
            if (!(editable.length() < 5)) {
                loginButton.setEnabled(true);
                loginButton.setAlpha(1f);
            }
        }
    };

    /**
     * Toggled by the eye icon in onCreate; the password starts hidden.
     */
    private boolean passwordVisible = false; // 密码是否可见

    /**
     * 界面UI初始化
     **/
    public void initView() {
        // Assumes onCreate has already set isOuter and rememberCheckBox, since this method reads
        // both.
        loginButton = (Button) findViewById(R.id.login);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleText = (TextView) findViewById(R.id.toolbar_title);
        outerLoginText = (TextView) findViewById(R.id.login_out_user);

        setSupportActionBar(toolbar);
        getSupportActionBar().v(isOuter);
        getSupportActionBar().t(isOuter);
        getSupportActionBar().u(false);
        titleText.setText(isOuter ? com.aldevia.device_manage.R.string.outer_login : R.string.app_name);
        ImageView iconImageView = (ImageView) findViewById(R.id.icon);
        iconImageView.setImageDrawable(createRoundedDrawable(NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.crm_icon)));
        // The link to the outer login is shown only on the inner screen, so an outer screen cannot
        // open another outer screen.
        outerLoginText.setVisibility(isOuter ? View.GONE : View.VISIBLE);

        if (isOuter == true) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    ClickTracker.onClick(view);
                    LoginActivity.this.finish();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            // Default result of an outer screen: if it closes without a successful login, the
            // inner screen reads 200011 and switches back to inner mode. A later successful login
            // overrides it with RESULT_OK.
            setResult(200011);
        }
        rememberCheckBox.setOnCheckedChangeListener(rememberListener);

    }


    /**
     * Order matters here: isOuter must be read and rememberCheckBox found before initView, and the
     * restored texts must be set before the checkbox state is derived from them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        this.activity = this;

        setContentView(R.layout.activity_logins);
        isOuter = getIntent().getBooleanExtra("isOuter", false);
        viewModel = ViewModelProviders.of(this, new LoginViewModelFactory())
                .get(LoginViewModel.class);


        // Global mode flag; onActivityResult resets it to "inner" when an outer screen returns
        // 200011.
        AppModeHolder.loginMode = isOuter ? "outer" : "inner";

        final EditText userNameEditText = findViewById(R.id.etUserNmae);
        final EditText userPswEditText = findViewById(com.zallato.parkcontrol.R.id.password);


        rememberCheckBox = findViewById(R.id.remember);
        HashMap<String, String> rememberMap;
        if (isOuter == true) {
            rememberMap = LoginPrefStore.getMap(outerUsernameKey);
        } else {
            rememberMap = LoginPrefStore.getMap(usernameKey);
        }

        if (rememberMap != null) {

            // A stored value is the ciphertext with its 8-character key appended, e.g.
            // "XYZQWERT12345678" splits into key "12345678" and ciphertext "XYZQWERT"; values of 8
            // characters or fewer are skipped.
            if (rememberMap.containsKey("username") && rememberMap.get("username").length() > 8) {
                String key = rememberMap.get("username");
                String secret = key.substring(key.length() - 8, key.length());
                String source = key.substring(0, key.length() - 8);
                userNameEditText.setText(CredentialCipher.decrypt(secret, source));
            }
            if (rememberMap.containsKey("password") && rememberMap.get("password").length() > 8) {
                String key = rememberMap.get("password");
                String secret = key.substring(key.length() - 8, key.length());
                String source = key.substring(0, key.length() - 8);
                userPswEditText.setText(CredentialCipher.decrypt(secret, source));
            }
        }
        // The box starts checked only when a user name was restored, so remembering continues
        // until the user unchecks it.
        String userName = userNameEditText.getText().toString().trim();
        if (StringUtils2.isEmpty(userName)) {
            rememberCheckBox.setChecked(false);
        } else {
            rememberCheckBox.setChecked(true);
        }

        ImageView eyeImageIV = findViewById(R.id.eye_passeord);
        eyeImageIV.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                ClickTracker.onClick(view);
                // Each tap flips the password between plain and masked text, and the icon is
                // swapped to match.
                passwordVisible = !passwordVisible; // 切换可见性状态

                if (passwordVisible) {
                    eyeImageIV.setImageResource(R.drawable.visibility_off); // 显示关闭眼睛图标
                    userPswEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance()); // 显示密码
                } else {
                    eyeImageIV.setImageResource(R.drawable.visibility); // 显示打开眼睛图标
                    userPswEditText.setTransformationMethod(PasswordTransformationMethod.getInstance()); // 隐藏密码
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // This local shadows the field; both refer to the same view, and the field is set in
        // initView.
        final Button loginButton = findViewById(R.id.login);
        final ProgressBar loadingProgressBar = findViewById(R.id.loading);
        initView();
        userNameEditText.setHint(isOuter ? R.string.info_title : R.string.userName);
        ((TextView) findViewById(R.id.clock_time)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        outerLoginText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                ClickTracker.onClick(view);

                AnalyticsTracker.track("tv_outer_login");

                AppInitializer.init(CalnoniaApplication.instance);
                // Opens a new LoginActivity in outer mode with request code 4097; onActivityResult
                // closes this screen when that one returns RESULT_OK.
                startActivityForResult(LoginActivity.createIntent(LoginActivity.this, true), 4097);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        viewModel.getLoginFormState().observe(this, new Observer<LoginFormState>() {
            @Override
            public void onChanged(@Nullable LoginFormState loginFormState) {
                // Null values are ignored, and only non-null error resources are shown; errors
                // already on the fields are not cleared here.
                if (loginFormState == null) {
                    return;
                }

                if (loginFormState.getUsernameError() != null) {
                    userNameEditText.setError(getString(loginFormState.getUsernameError()));
                }
                if (loginFormState.getPasswordError() != null) {
                    userPswEditText.setError(getString(loginFormState.getPasswordError()));
                }
            }
        });

        viewModel.getLoginResult().observe(this, new Observer<LoginResult>() {
            @Override
            public void onChanged(@Nullable LoginResult loginResult) {
                if (loginResult == null) {
                    return;
                }
                if (loginResult.getError() != null) {
                    // With a network available the failure is reported as an I/O error, otherwise
                    // as a bad connection; both use the non-cancelable dialog.
                    if (NetworkUtil.isNetworkAvailable()) { // 判断当前网络
                        String message = getResources().getString(R.string.io_exception);
                        showMessageDialog(message, activity);
                    } else {
                        String message = getResources().getString(R.string.connect_bad);
                        showMessageDialog(message, activity);
                    }
                    return;
                }
                if (loginResult.getSuccess() != null) {
                    if (rememberCheckBox.isChecked()) {//密码加密
                        try {
                            // Each save makes two new 8-character keys, one per field, and appends
                            // each key to its ciphertext; the restore code in onCreate relies on
                            // that 8-character length.
                            String secretKey1 = CredentialCipher.randomKey(8);
                            String secretKey2 = CredentialCipher.randomKey(8);
                            String userName = userNameEditText.getText().toString().trim();
                            String userPass = userPswEditText.getText().toString();
                            userName = CredentialCipher.encrypt(secretKey1, userName);
                            userPass = CredentialCipher.encrypt(secretKey2, userPass);
                            HashMap<String, String> map = new HashMap<>();
                            map.put("username", userName + secretKey1);
                            map.put("password", userPass + secretKey2);
                            AppLog.debug("" + isOuter);
                            if (isOuter == true) {
                                LoginPrefStore.putMap(outerUsernameKey, map);
                            } else {
                                LoginPrefStore.putMap(usernameKey, map);
                            }
                        } catch (Exception e) {
                            AppLog.error("error", e.toString());
                        }
                    } else {
                        // An unchecked box removes the stored entry for the current mode only.
                        if (isOuter == true) {
                            LoginPrefStore.remove(outerUsernameKey);
                        } else {
                            LoginPrefStore.remove(usernameKey);
                        }
                    }
                    // Type 0 needs the extra smart-community authorisation before MainActivity;
                    // the handler must exist before autoLogin because its error path posts to it.
                    if (UserInfoUtils.getUserType() == 0) {
                        retryHandler = new RetryHandler(LoginActivity.this);
                        autoLogin();
                    } else {
                        goToMain();
                        finish();
                    }
                }
                // Reached for any non-null result without an error, including one with no success
                // value; RESULT_OK tells a launching inner screen to finish.
                Activity activity = LoginActivity.this;
                activity.setResult(Activity.RESULT_OK);
            }
        });
        userPswEditText.addTextChangedListener(textWatcher);

        userPswEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the editor action to default handling.
                return false;
            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                String username = userNameEditText.getText().toString().trim();
                // On the inner screen, a name recognised as outer staff gets a notice pointing to
                // the outer login link at the bottom of the page, and no request is sent.
                if (!isOuter && OuterStaffChecker.isOuterStaff(username)) {
                    new NoticeDialog(LoginActivity.this).show("外部人员请点击页面下方【外部人员登录入口】");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (isOuter) {
                    AnalyticsTracker.track("others_login");
                    // The check above used the trimmed name, but the untrimmed texts are what get
                    // sent.
                    viewModel.outerLogin(userNameEditText.getText().toString(),
                            userPswEditText.getText().toString(), activity);
                } else {
                    AnalyticsTracker.track("calnonia_login");
                    viewModel.login(userNameEditText.getText().toString(),
                            userPswEditText.getText().toString(), activity);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        PermissionUtils.requestPermissions(this, null);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 显示提示
     **/
    public void showMessageDialog(String msg, final Context pContext) {
        // The dialog is non-cancelable, so back presses and outside taps do not close it; only its
        // button does, and that button skips dismiss once the activity is finishing or destroyed.
        AlertDialog.Builder builder = new AlertDialog.Builder(pContext);
        builder.setCancelable(false);
        LayoutInflater inflater = LayoutInflater.from(pContext);
        View dialogView = inflater.inflate(R.layout.message_dialog_android, null, false);
        TextView message_detail = dialogView.findViewById(R.id.message_detail);
        message_detail.setText(msg);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialogView.findViewById(R.id.tv_login_dialog_i_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                ClickTracker.onClick(view);
                if (!isDestroyed() && !isFinishing()) {
                    dialog.dismiss();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2020202 with any result other than RESULT_OK shows a toast saying the
        // floating-window permission was refused.
        if (requestCode == 2020202 && resultCode != RESULT_OK) {
            // 未授予悬浮窗权限时提示
            Toast.makeText(LoginActivity.this, "您拒绝了如下权限: \n " + "浮悬窗权限", Toast.LENGTH_SHORT).show();
        }
        // A successful outer login closes this inner screen too, while 200011 from an outer screen
        // returns this screen to inner mode.
        if (requestCode == 4097 && resultCode == Activity.RESULT_OK) {
            finish(); //关闭本页
        } else if (requestCode == 4097 && resultCode == 200011) {
            isOuter = false;
            AppModeHolder.loginMode = "inner";
        }
    }

    public static Intent createIntent(Context context, boolean isOuter) {
        // Initialises AppInitializer before building the intent, as the outer-login click also
        // does.
        AppInitializer.init(CalnoniaApplication.instance);
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("isOuter", isOuter);
        return intent;
    }

    private RoundedBitmapDrawable createRoundedDrawable(Bitmap bitmap) {
        RoundedBitmapDrawable dr = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
        // The icon is decoded from resources and given a large fixed corner radius in pixels.
        dr.e(true);
        // 设置圆角半径
        dr.setCornerRadius(500);
        return dr;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This and the lifecycle overrides below wrap each call to super with instrumentation
        // hooks that record the event.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Drops any pending retry so autoLogin does not run after destruction.
        if (retryHandler != null) {
            retryHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
