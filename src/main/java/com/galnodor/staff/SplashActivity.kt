/*
 * Runs the app's launch sequence. onCreate reads optional deep-link values from the "skipdata"
 * bundle, then posts the privacy check so it runs later. checkPrivacyAgreement shows a consent
 * dialog until the stored flag is true. Agreeing stores the flag, calls delayInit on the
 * application and continues to checkLoginState. A stored login with a non-empty token fills
 * LocationCache and authorises with the smart-community module before navigateToMain forwards the
 * saved deep-link values. With no stored login, the user goes to LoginActivity.
 */
package com.galnodor.staff

import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.zallato.parkcontrol.http.XLinkApiManager
import com.zallato.parkcontrol.manager.ParkingUserManager
import com.zallato.parkcontrol.utils.PrefUtilCar
import com.galnodor.base.architecture.network.util.CacheUtils
import com.galnodor.common.oldarch.activity.BaseActivity
import com.galnodor.core.BaseApplication
import com.galnodor.feature_login.activity.LoginActivity
import com.galnodor.staff.home.activity.MainActivity
import com.zallato.parkcontrol.http.api.ZhenXinAuthService
import com.zallato.parkcontrol.manager.UserManager
import com.aldevia.demo_saas.module.CalnoniaSmartCommunityModule
import app.util.BadgeUtil
import app.util.LocationCache
import app.util.StringUtils2
import app.util.UserInfoUtils
import app.util.UserSession
import logging.Logger2
import privacy.PrivacyTextBuilder
import dialog2.PopupDialog
import java.util.Locale

class SplashActivity : BaseActivity() {

    private lateinit var splashImage: ImageView
    /**
     * Deep-link target read in onCreate and forwarded to MainActivity as "activity"; stays null
     * when the intent has no "skipdata" bundle.
     */
    private var targetActivity: String? = null
    private var payload: String? = null
    /**
     * -1 is the "no action" sentinel; navigateToMain forwards only values other than -1.
     */
    private var action = -1;
    private var isPrivacyAgreed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before setContentView adds content, so this runs ahead
        // of super.onCreate; the full-screen flag hides the status bar while the splash shows.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
        setContentView(R.layout.root_activity_layout)
        splashImage = findViewById(R.id.iv)
        LocationCache.extra = "V1.9.57"
        val bundle = intent.getBundleExtra("skipdata")
        if (bundle != null) {
            targetActivity = bundle.getString("activity")
            payload = bundle.getString("payload")
            // A bundle without "action" keeps the -1 default.
            action = bundle.getInt("action", -1)
            val int = bundle.getInt("action")
        }
        // Posting to the decor view defers the privacy check until the current message finishes
        // and the view is attached, so the dialog is not built in the middle of onCreate.
        window.decorView.post { startPrivacyCheck(this) }
    }

    private fun startPrivacyCheck(splashActivity: SplashActivity) {
        splashActivity.checkPrivacyAgreement()
    }

    override fun isStatusBarColor(): Boolean {
        return false;
    }

    /**
     * Back simply closes the splash, which abandons the launch sequence without opening any other
     * screen.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Consent is re-read from the "is_privacy_agreed" preference on every launch; once it is true
     * the dialog is skipped entirely.
     */
    private fun checkPrivacyAgreement() {
        isPrivacyAgreed = CacheUtils.getPreferences("is_privacy_agreed", false)
        if (isPrivacyAgreed) {
            checkLoginState()
        } else {
            PopupDialog.PopupDialogBuilder(this)
                .setMessageSpan(
                    PrivacyTextBuilder.build(
                        this,
                        "尊敬的用户，您好!\n我们非常重视您个人信息及隐私的保护，为了更好保障您的个人权益，我们根据现行法律法规更新了《融创臻心App用户协议》。请您在使用融创臻心App前，务必认真阅读协议《融创臻心App用户协议》《融创臻心App用户隐私协议》所有条款(以下统称“协议”)，其与您使用融创臻心App的各项服务息息相关。如您为未成年人，请务必与您的监护人共同阅读并征得监护人的同意。\n在您充分理解协议所述内容前提下如您选择“同意”，即为您同意按协议相关内容处理您的个人信息;如您选择“不同意”，我们会同步提供其他方式供您选择。\n《融创臻心App用户协议》《融创臻心App用户隐私协议》"
                    )
                )
                .setTitle("用户协议与隐私政策")
                .setOkText("同意并继续")
                .setOnOkListener {
                    // The flag is written before delayInit and the login check, so the next launch
                    // goes straight to checkLoginState; delayInit runs only on this consent path,
                    // not for returning users.
                    CacheUtils.putPreferences("is_privacy_agreed", true)
                    // The cast throws ClassCastException if the running application is not a
                    // CalnoniaApplication.
                    val calnoniaApplication = BaseApplication.getInstance() as CalnoniaApplication
                    calnoniaApplication.delayInit()
                    checkLoginState()
                }
                .setOnCancelListener {
                    // Declining finishes the splash with no other activity started, so consent is
                    // asked again on the next launch.
                    finish()
                }
                .setCancelText("不同意")
                .build()
                .show()
        }
    }

    private fun checkLoginState() {
        // Both conditions are required: for example, "is_logged_in" true with an empty "token"
        // still leads to LoginActivity.
        val isLogin = CacheUtils.getPreferences<Boolean>("is_logged_in", false)
        val token = CacheUtils.getPreferences<String>("token", "")
        if (isLogin && !token.isNullOrEmpty()) {
            // Cached profile values are copied into LocationCache before authorisation; missing
            // string entries become "", pendingCount and errorCode become -1, and offline becomes
            // false.
            val locationCache = LocationCache
            locationCache.postcode = CacheUtils.getPreferences<String>("token", "")
            locationCache.detail = CacheUtils.getPreferences<String>("user_real_name", "")
            locationCache.street = CacheUtils.getPreferences<String>("user_account", "")
            locationCache.province =
                CacheUtils.getPreferences<String>("org_name", "")
            locationCache.coordType =
                CacheUtils.getPreferences<String>("user_phone", "")
            locationCache.countryCode =
                CacheUtils.getPreferences<String>("login_phone", "")
            locationCache.country =
                CacheUtils.getPreferences<String>("oa_account", "")
            locationCache.town = CacheUtils.getPreferences<String>("user_id", "")
            locationCache.adCode =
                CacheUtils.getPreferences<String>("user_staff_sign", "")
            locationCache.poiAddress =
                CacheUtils.getPreferences<String>("user_avatar", "")
            locationCache.poiName =
                CacheUtils.getPreferences<String>("user_email", "")
            locationCache.pendingCount = CacheUtils.getPreferences<Int>("user_scope", -1)
            locationCache.latitude =
                CacheUtils.getPreferences<String>("user_buttons_permission", "")
            locationCache.errorCode =
                CacheUtils.getPreferences<Int>("user_identity", -1)
            locationCache.offline = CacheUtils.getPreferences<Boolean>("isouter", false)
            authorizeSmartCommunity()
        } else {
            // No stored session exists on this path, so the launcher badge is cleared before
            // opening LoginActivity and closing the splash.
            BadgeUtil.removeBadge(CalnoniaApplication.appContext)
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
    }

    private fun authorizeSmartCommunity() {
        showLoadingDialog()
        // The account is lower-cased with the default locale before it is sent, and the same
        // lower-cased value is stored as the account in both user managers on success.
        CalnoniaSmartCommunityModule.getInstance().smartCommunityAuthWithUserName(this, UserInfoUtils.getUserAccount().lowercase(
            Locale.getDefault()), UserInfoUtils.getToken(), object : CalnoniaSmartCommunityModule.SmartCommunityAuthWithUserNameListener {
            override fun onSuccess(authorizeUserResponse: ZhenXinAuthService.AuthorizeUserResponse) {
                // The access token, refresh token and expiry from the response go to UserManager
                // first, then the same three values are copied into ParkingUserManager once
                // XLinkApiManager has been initialised with it.
                UserManager.getInstance().setAccessToken(authorizeUserResponse.access_token)
                UserSession.saveAccessToken(authorizeUserResponse.access_token)
                // Only whether a token is present is logged, never its value
                Logger2.log(
                    "Splash",
                    "启动的Token " + if (UserManager.getInstance().getAccessToken().isNullOrEmpty()) "empty" else "set"
                )
                UserManager.getInstance().setUid(authorizeUserResponse.member_id)
                UserManager.getInstance().setRefreshToken(authorizeUserResponse.refresh_token)
                UserManager.getInstance().setTokenExpiredTime(authorizeUserResponse.expire_in)
                UserManager.getInstance()
                    .setAccount(UserInfoUtils.getUserAccount().lowercase(Locale.getDefault()))
                ARouter.getInstance().inject(this)
                // ParkingUserManager gets its context before XLinkApiManager.init receives it, and
                // its tokens are set afterwards.
                ParkingUserManager.getInstance().setContext(applicationContext)
                XLinkApiManager.getInstance()
                    .init(this@SplashActivity, ParkingUserManager.getInstance())
                ParkingUserManager.getInstance().setAccessToken(authorizeUserResponse.access_token)
                ParkingUserManager.getInstance().setRefreshToken(authorizeUserResponse.refresh_token)
                ParkingUserManager.getInstance().setTokenExpiredTime(authorizeUserResponse.expire_in)
                ParkingUserManager.getInstance()
                    .setAccount(UserInfoUtils.getUserAccount().lowercase(Locale.getDefault()))
                // member_id is also saved as a string under "PREF_KEY_USER_ID" through
                // PrefUtilCar.
                PrefUtilCar.setStringValue(
                    this@SplashActivity, "PREF_KEY_USER_ID",
                    authorizeUserResponse.member_id.toString()
                )
                dismissLoadingDialog()
                navigateToMain()
            }

            // A failed authorisation still opens MainActivity; msg and code are not used.
            override fun onError(msg: String, code: Int) {
                navigateToMain()
            }
        })
    }

    /**
     * Only deep-link values that are set are passed on: StringUtils2.isEmptyOrBrackets filters the
     * target and payload, and an action of -1 is dropped. finish removes the splash from the back
     * stack.
     */
    private fun navigateToMain() {
        val intent = Intent(this, MainActivity::class.java)
        if (!StringUtils2.isEmptyOrBrackets(targetActivity)) {
            intent.putExtra("activity", targetActivity)
        }
        if (!StringUtils2.isEmptyOrBrackets(payload)) {
            intent.putExtra("payload", payload)
        }
        if (action != -1) {
            intent.putExtra("action", action)
        }
        startActivity(intent)
        finish()
    }
}
