/*
 * Drives a login screen with two modes, chosen by the "is_outsider" intent extra. Regular accounts
 * go through LoginViewModel2.login and then a smart-community authorization; external users go
 * through externalLogin and go straight to the main route. initData reads the mode and any
 * remembered credentials, initContentView wires the views, and createObserver reacts to the view
 * model's loading result. After a regular success, authorizeSmartCommunity copies the returned
 * tokens into UserManager, ParkingUserManager and UserSession before opening "/app/main", and a
 * failed authorization is retried every 2000 ms through WeakHandler2. The external mode runs as a
 * second instance of this same activity, started with request code 4097, and onActivityResult acts
 * on what it returns.
 */
package com.galnodor.feature_login.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zallato.parkcontrol.http.XLinkApiManager
import com.zallato.parkcontrol.manager.ParkingUserManager
import com.zallato.parkcontrol.utils.PrefUtilCar
import com.galnodor.base.architecture.network.util.CacheUtils
import com.galnodor.common.activity.BaseHeaderActivity
import com.galnodor.core.BaseApplication
import com.galnodor.core.toast.toast.ToastUtil
import com.galnodor.feature_login.R
import com.galnodor.feature_login.api.bean.request.ExternalLoginRequest
import com.galnodor.feature_login.api.bean.request.LoginRequest
import com.galnodor.feature_login.databinding.ActivityLoginActBinding
import com.galnodor.feature_login.viewmodel.LoginViewModel2
import com.zallato.parkcontrol.http.api.ZhenXinAuthService
import com.zallato.parkcontrol.manager.UserManager
import com.aldevia.demo_saas.module.CalnoniaSmartCommunityModule
import app.util.BadgeUtil
import app.util.LocationCache
import app.util.NetworkUtils2
import app.util.RequestBuilder2
import app.util.ToastUtils2
import app.util.UserSession
import dialog2.ConfirmDialog2
import dialog2.NoticeDialog
import dialog2.PopupDialog
import privacy.PrivacyTextBuilder
import logging.Logger2
import v2.ClickTracker
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.regex.Pattern

/**
 * Reached through ARouter by the "/login/main" path; the header base class supplies mViewModel and
 * mViewBinding.
 */
@Route(path = "/login/main")
class LoginActivity : BaseHeaderActivity<LoginViewModel2, ActivityLoginActBinding>() {
    /**
     * Lazy, so the handler is built on first use, which is the first authorization error; it holds
     * the activity only weakly.
     */
    private val handler by lazy { WeakHandler2(this) }
    /**
     * Flipped on each eye click; true shows the password as plain text, false masks it.
     */
    private var passwordVisible = false
    /**
     * Time in milliseconds of the last back press that did not exit; 0 means there has been none
     * yet.
     */
    private var lastBackPressTime: Long = 0
    /**
     * Set from the "is_outsider" extra in initData, and cleared in onActivityResult when an
     * external screen comes back with 200011.
     */
    private var isOutsider: Boolean = false

    /**
     * Matches the whole string: an optional "+digits" prefix, then 1, one of 3, 4, 5 or 8, and
     * nine more digits. "13812345678" and "+8613812345678" match, but "12812345678" does not.
     */
    private fun String.isPhoneNumber(): Boolean =
        Pattern.matches("(\\+\\d+)?1[3458]\\d{9}$", this)

    /**
     * In regular mode, a username shaped like a phone number is refused with a dialog pointing to
     * the external login entry, and nothing is sent. Otherwise each branch posts a RequestBuilder2
     * keyed by its mode and hands a request built from the trimmed fields to the view model. The
     * outcome arrives through the loading observer in createObserver.
     */
    fun login() {
        val kPhone = "calnonia_login"
        val kPhoneOutsider = "others_login"

        val name = mViewBinding.userName.text.toString().trim()
        if (!isOutsider && name.isPhoneNumber()) {
            ConfirmDialog2(this).show("外部人员请点击页面下方【外部人员登录入口】")
        } else {
            if (isOutsider) {
                RequestBuilder2().setKey(kPhoneOutsider).post()
                val outsiderLoginRequest = ExternalLoginRequest().apply {
                    account = (mViewBinding.userName.text.trim().toString())
                    password = (mViewBinding.password.text.trim().toString())
                }
                mViewModel.externalLogin(outsiderLoginRequest)
            } else {
                RequestBuilder2().setKey(kPhone).post()
                val loginRequest = LoginRequest().apply {
                    username = name
                    password = mViewBinding.password.text.trim().toString()
                    // source is fixed to "2" for every regular request.
                    source = "2"
                }
                mViewModel.login(loginRequest)
            }
        }
    }

    /**
     * Opens the external mode as another instance of this activity; onActivityResult matches on
     * request code 4097.
     */
    private val onExternalLoginClickListener = View.OnClickListener {
        ClickTracker.onClick(it)
        BadgeUtil.removeBadge(BaseApplication.getInstance())
        startActivityForResult(getStartIntent(this, true), 4097)
    }

    /**
     * Only ever enables the login button, when both fields hold text and the box becomes checked;
     * unchecking leaves the button as it is.
     */
    private val onRememberCheckChangeListener =
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            ClickTracker.onCheckedChanged(buttonView, isChecked)

            val name = mViewBinding.userName.text.toString()
            val password = mViewBinding.password.text.toString()
            if (name.isNotEmpty()
                && password.isNotEmpty() && isChecked
            ) {
                mViewBinding.loginBtn.isEnabled = true
                mViewBinding.loginBtn.alpha = 1f
            }
        }
    /**
     * Each click swaps both the icon and the transformation together, so the two stay in step with
     * passwordVisible.
     */
    private val onPwdHideClickListener = View.OnClickListener {
        ClickTracker.onClick(it)
        passwordVisible = !passwordVisible
        if (passwordVisible) {
            mViewBinding.passwordHide.setImageResource(R.drawable.password_show)
            mViewBinding.password.transformationMethod = (HideReturnsTransformationMethod.getInstance())
        } else {
            mViewBinding.passwordHide.setImageResource(R.drawable.password_hiden)
            mViewBinding.password.transformationMethod = (PasswordTransformationMethod.getInstance())
        }
    }

    /**
     * Shows loading, then authorizes with the lowercased LocationCache.street and the postcode. On
     * error it schedules message 0 after 2000 ms, which WeakHandler2 turns into another call here,
     * so attempts repeat until one succeeds or the activity is gone.
     */
    private fun authorizeSmartCommunity() {
        showLoading()
        CalnoniaSmartCommunityModule.getInstance().smartCommunityAuthWithUserName(
            this,
            LocationCache.street?.lowercase(Locale.getDefault()),
            LocationCache.postcode,
            object : CalnoniaSmartCommunityModule.SmartCommunityAuthWithUserNameListener {
                override fun onError(errMsg: String, errCode: Int) {
                    handler.sendEmptyMessageDelayed(0, 2000)
                }

                override fun onSuccess(authorizeUserResponse: ZhenXinAuthService.AuthorizeUserResponse) {
                    Logger2.e(" smartCommunityAuthWithUserName  $authorizeUserResponse")
                    dismissLoading()
                    UserManager.getInstance().apply {
                        setAccessToken(authorizeUserResponse.access_token)
                        Log.e("Tester-Res", "登录access-token成功")
                        setUid(authorizeUserResponse.member_id)
                        setRefreshToken(authorizeUserResponse.refresh_token)
                        setTokenExpiredTime(authorizeUserResponse.expire_in)
                        // LocationCache.street is asserted non-null here and again for
                        // ParkingUserManager, so a null street throws inside this callback.
                        setAccount(LocationCache.street!!.lowercase(Locale.getDefault()))
                    }

                    ARouter.getInstance().inject(this@LoginActivity.applicationContext)

                    authorizeUserResponse.access_token.let { UserSession.saveAccessToken(it) }

                    // 车辆模块数据存储
                    ParkingUserManager.getInstance().let {
                        it.setContext(applicationContext)
                        // XLinkApiManager is initialised with the ParkingUserManager before the
                        // tokens are set on it.
                        XLinkApiManager.getInstance().init(applicationContext, it)
                        it.setAccessToken(authorizeUserResponse.access_token)
                        it.setRefreshToken(authorizeUserResponse.refresh_token)
                        it.setTokenExpiredTime(authorizeUserResponse.expire_in)
                        it.setAccount(LocationCache.street!!.lowercase(Locale.getDefault()))
                        // member_id is stored as text under "PREF_KEY_USER_ID".
                        PrefUtilCar.setStringValue(
                            this@LoginActivity, "PREF_KEY_USER_ID",
                            authorizeUserResponse.member_id
                                .toString()
                        )
                    }
                    // Only after both managers hold the tokens does it notify the module, open the
                    // main route and close this screen.
                    CalnoniaSmartCommunityModule.getInstance().onLogin()
                    ARouter.getInstance().build("/app/main").navigation()
                    finish()
                }
            })
    }


    // 弱引用持有页面，用于延迟重试授权
    private class WeakHandler2(activity: LoginActivity?) : Handler() {
        /**
         * get() returns null once the activity has been collected, and the message is then
         * dropped.
         */
        private val weakTarget: WeakReference<LoginActivity?> = WeakReference<LoginActivity?>(activity)
        /**
         * Any message, whatever its what value, triggers another authorization attempt.
         */
        override fun handleMessage(msg: Message) {
            if (weakTarget.get() != null) {
                weakTarget.get()!!.authorizeSmartCommunity()
            }
        }
    }

    /**
     * If the agreement box is unchecked, shows a popup with the agreement text; its OK button
     * calls login() without ticking the box, and cancel does nothing. If the box is checked, it
     * logs in at once.
     */
    private fun onLoginClickListener(view: View) {
        ClickTracker.onClick(view)
        if (!mViewBinding.agreeProtocol.isChecked) {
            PopupDialog.PopupDialogBuilder(this)
                .setMessageSpan(
                    PrivacyTextBuilder.build(
                        this,
                        "请阅读并同意《悦居App用户协议》《悦居App用户隐私协议》"
                    )
                )
                .setTitle("温馨提示")
                .setOkText("同意")
                .setOnOkListener { login() }
                .setOnCancelListener { }
                .setCancelText("取消")
                .build().show()
            return
        }
        login()

    }

    /**
     * The loading LiveData is read as the login outcome: true is success, false is failure.
     */
    override fun createObserver() {
        mViewModel.loading.observe(this) {

            if (it) {
                // In regular mode the remember box decides whether the trimmed name and password
                // are saved or both keys are overwritten with empty strings; the external mode
                // leaves the saved values untouched.
                if (isOutsider) {
                    // 外部人员登录不保存账号信息
                } else if (mViewBinding.rememberPassword.isChecked) {
                    val name = mViewBinding.userName.text.toString().trim()
                    val password = mViewBinding.password.text.toString().trim()
                    CacheUtils.putPreferences("user_name", name)
                    CacheUtils.putPreferences("password", password)
                } else {
                    CacheUtils.putPreferences("user_name", "")
                    CacheUtils.putPreferences("password", "")
                }
                // A regular success still needs the community authorization before leaving. An
                // external success sets RESULT_OK, so the opening instance, waiting on 4097,
                // finishes too.
                if (!isOutsider) {
                    authorizeSmartCommunity()
                } else { //外部人员
                    setResult(Activity.RESULT_OK)
                    ARouter.getInstance().build("/app/main").navigation()
                    finish()
                }
            } else {
                // The message depends only on connectivity at the moment of failure, not on the
                // server's answer.
                val error =
                    if (NetworkUtils2.isNetworkConnected()) "用户不存在/密码错误" else "网络不可用"
                NoticeDialog.show(this, error)
            }
        }
        mViewModel.loginFormState.observe(this) {
            // A null state is ignored; otherwise both error resource ids are passed to getString.
            it ?: return@observe

            mViewBinding.userName.error = getString(it.usernameError)
            mViewBinding.password.error = getString(it.passwordError)

        }
    }


    /**
     * Reads isOutsider for the title, hint, back arrow and toolbar navigation, so these reflect
     * whatever value isOutsider holds when this runs. initData is where it is set from the intent.
     */
    override fun initContentView() {
        val isOffline = isOutsider
        val version = LocationCache.extra
        // The version text comes from LocationCache.extra.
        mViewBinding.version.text = version
        setTitle(if (isOffline) "外部人员登录" else "登录")
        setSupportActionBar(getBasicToolbar())

        supportActionBar!!.setDisplayHomeAsUpEnabled(isOutsider)
        supportActionBar!!.setHomeButtonEnabled(isOutsider)
        supportActionBar!!.setDisplayShowTitleEnabled(false)


        mViewBinding.passwordHide.setOnClickListener(onPwdHideClickListener)
        mViewBinding.externalLogin.setOnClickListener(onExternalLoginClickListener)
        if (isOutsider) {
            getBasicToolbar().setNavigationOnClickListener {
                ClickTracker.onClick(it)
                finish()
            }
            // Default result for an external instance: leaving by the arrow or back returns 200011
            // to the opener, unless a successful login replaces it with RESULT_OK.
            setResult(200011)
        }
        mViewBinding.password.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Enables the button once the password reaches five characters; s is asserted
                // non-null.
                if (s!!.length >= 5) {
                    mViewBinding.loginBtn.isEnabled = true
                    mViewBinding.loginBtn.alpha = 1f
                }
            }
        })
        mViewBinding.loginBtn.setOnClickListener(::onLoginClickListener)
        mViewBinding.userName.setHint(if (isOffline) R.string.prompt_next_phone else R.string.prompt_email)
        mViewBinding.rememberPassword.setOnCheckedChangeListener(onRememberCheckChangeListener)
        mViewBinding.agreeProtocolText.text = PrivacyTextBuilder.build(
            this,
            "我已阅读并同意《悦居App用户协议》《悦居App用户隐私协议》"
        )
        mViewBinding.agreeProtocolText.movementMethod = LinkMovementMethod.getInstance()
        mViewBinding.agreeProtocolText.highlightColor = resources.getColor(android.R.color.transparent)
    }

    /**
     * Builds the intent that tells the two modes apart; it also clears the app badge.
     */
    fun getStartIntent(context: Context, isOutsider: Boolean): Intent {
        BadgeUtil.removeBadge(BaseApplication.getInstance())
        val intent = Intent(context, LoginActivity::class.java)
        intent.putExtra("is_outsider", isOutsider)
        return intent
    }

    /**
     * Reads the mode first and mirrors it in LocationCache.offline, then prefills remembered
     * credentials only in regular mode. The remember box is checked whenever a saved name is
     * non-empty, in either mode.
     */
    override fun initData() {
        val intent = intent
        isOutsider = intent.getBooleanExtra("is_outsider", false)
        LocationCache.offline = isOutsider
        val name = CacheUtils.getPreferences("user_name", "")
        val password = CacheUtils.getPreferences("password", "")
        if (!isOutsider) {
            if (!name.isNullOrEmpty()) {
                mViewBinding.userName.setText(name)
            }
            if (!password.isNullOrEmpty()) {
                mViewBinding.password.setText(password)
            }
        }
        // The entry to the external mode is hidden while already in the external mode.
        mViewBinding.externalLogin.visibility = if (isOutsider) View.GONE else View.VISIBLE
        mViewBinding.rememberPassword.isChecked = !name.isNullOrEmpty()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request 2020202, any result other than OK shows a toast about the refused
        // floating-window permission. For 4097, RESULT_OK means the external login succeeded and
        // already opened the main route, so this screen closes. A 200011 result means the external
        // screen was left without logging in, and the regular mode is restored.
        if (requestCode == 2020202 && resultCode != Activity.RESULT_OK) {
            ToastUtils2.showLongToast("您拒绝了如下权限: \n 浮悬窗权限")
        } else if (requestCode == 4097 && resultCode == Activity.RESULT_OK) {
            finish()
        } else if (requestCode == 4097 && resultCode == 200011) {
            isOutsider = false
            LocationCache.offline = false
        }
    }

    // app退出提示
    override fun onBackPressed() {
        // Exits only when two presses fall within 1500 ms. A press at 10000 followed by one at
        // 11200 (gap 1200) finishes; one at 12000 (gap 2000) just restarts the window and shows
        // the toast again.
        if (System.currentTimeMillis() - lastBackPressTime < 1500L) {
            finish()
        } else {
            lastBackPressTime = System.currentTimeMillis()
            ToastUtil.showCenter("再按一次退出应用")
        }
    }

    companion object

}
