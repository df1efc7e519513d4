/*
 * Runs the internal and the external login requests and, on success, copies the returned tokens
 * and user fields into LocationCache, UserSession, UserManager and an analytics profile post.
 * login goes straight from saving to setting loading to true. externalLogin saves the external
 * response, then fetches staff info, and only that second success sets loading to true. Any
 * failure sets loading to false, so observers read loading as the outcome of the whole flow.
 */
package com.galnodor.feature_login.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galnodor.base.architecture.viewmodel.BaseViewModel
import com.galnodor.common.architect.ext.request
import com.galnodor.feature_login.api.apiService
import com.galnodor.feature_login.api.bean.ExternalLoginResponse
import com.galnodor.feature_login.api.bean.ExternalStaffInfo
import com.galnodor.feature_login.api.bean.LoginFormState
import com.galnodor.feature_login.api.bean.LoginResponse
import com.galnodor.feature_login.api.bean.request.ExternalLoginRequest
import com.galnodor.feature_login.api.bean.request.LoginRequest
import com.galnodor.feature_login.api.deviceService
import com.galnodor.feature_login.api.externalService
import com.zallato.parkcontrol.manager.UserManager
import app.util.LocationCache
import app.util.RequestBuilder2
import app.util.UserSession
import analytics.RequestSender
import java.util.Locale

class LoginViewModel2 : BaseViewModel() {
    val loginFormState = MutableLiveData<LoginFormState>()
    val loading = MutableLiveData<Boolean>()

    private fun callLoadStaffInfo() {
        loadStaffInfo()
    }

    private fun handleLoginSuccess(response: LoginResponse, request: LoginRequest) {
        saveLoginData(response, request)
    }

    private fun handleExternalLoginSuccess(
        response: ExternalLoginResponse?,
        request: ExternalLoginRequest
    ) {
        saveExternalLoginData(response, request)
    }

    private fun loadStaffInfo() {
        // A person of no maintenance unit gets no data ({"code":0,"data":null}): the success takes
        // a nullable value.
        this@LoginViewModel2.request<ExternalStaffInfo?>({
            deviceService.getExternalStaffInfo()
        }, {
            // With null info, detail and town keep the account and member_id written by
            // saveExternalLoginData, yet the session is still saved and loading still turns true.
            it?.apply {
                // 保存外部员工所属的维保单位名称和 ID
                LocationCache.detail = this.maintenanceMemberName
                LocationCache.town = this.maintenanceMemberId
            }

            UserSession.saveLoginInfo()
            loading.value = true
        }, {
            loading.value = false
        })
    }


    /**
     * Maps the staffSign code to a position label: "1" and "2" get their own labels, and any other
     * value, empty included, falls to the catch-all.
     */
    private fun getStaffPosition(key: String): String {
        return if (key == "1") {
            "大管家"
        } else if (key == "2") {
            "管家"
        } else {
            "其他"
        }
    }


    /**
     * 保存登录信息
     */
    private fun saveLoginData(response: LoginResponse, request: LoginRequest) {
        // The internal path stores the token in postcode and the user id as text in town; the
        // external path writes the same fields, and errorCode is 0 here but 1 there.
        LocationCache.postcode = response.token
        LocationCache.town = response.userId.toString()
        LocationCache.detail = response.userName
        LocationCache.street = request.username
        LocationCache.coordType = response.userPhone
        LocationCache.countryCode = response.loginPhone
        LocationCache.country = response.oaAccount
        LocationCache.adCode = response.staffSign
        LocationCache.poiAddress = response.avatar
        LocationCache.poiName = response.email
        LocationCache.pendingCount = response.userScope
        LocationCache.errorCode = 0
        LocationCache.province = response.orgName

        UserSession.saveLoginInfo()

        // Posts the user profile; user_position comes from staffSign, so "2" gives 管家, and
        // user_account reads back the username just stored in street.
        RequestBuilder2()
            .put("user_name", response.userName)
            .put("user_account", LocationCache.street)
            .put("user_position", getStaffPosition(response.staffSign))
            .put("work_phone_number", LocationCache.coordType)
            .put("user_type", "内部")
            .postBody()

        RequestSender.bindUser(LocationCache.street)

        // Buttons are stored only when non-empty and are joined by commas, so [a, b] becomes
        // "a,b"; otherwise latitude keeps its earlier value.
        if (!response.buttons.isNullOrEmpty()) LocationCache
            .latitude = response.buttons.joinToString(",")
    }

    /**
     * 保存登录信息
     */
    private fun saveExternalLoginData(response: ExternalLoginResponse?, request: ExternalLoginRequest) {
        // A null response skips all saving, but externalLogin still goes on to load staff info.
        response?.run {
            // The response carries only tokens and an id, so the typed account fills the name,
            // account and phone fields, and the token goes into both address and postcode.
            LocationCache.address = access_token
            LocationCache.postcode = access_token
            LocationCache.town = member_id
            LocationCache.detail = request.account
            LocationCache.street = request.account
            LocationCache.country = request.account
            LocationCache.coordType = request.account
            LocationCache.countryCode = request.account
            LocationCache.errorCode = 1
            LocationCache.pendingCount = 1

            UserSession.saveAccessToken(access_token)

            // The account is lowercased with the default locale, so "Admin" is stored as "admin".
            UserManager.getInstance().run {
                accessToken = response.access_token
                uid = response.member_id
                refreshToken = response.refresh_token
                tokenExpiredTime = response.expire_in
                account = request.account.lowercase(Locale.getDefault())
            }

            // user_position reads adCode, which this path does not write, so the label depends on
            // whatever the cache already holds and is the catch-all for anything but "1" or "2".
            RequestBuilder2()
                .put("user_name", LocationCache.street)
                .put("user_account", LocationCache.street)
                .put("user_position", getStaffPosition(LocationCache.adCode))
                .put("work_phone_number", LocationCache.coordType)
                .put("user_type", "外部")
                .postBody()

            RequestSender.bindUser(LocationCache.coordType)

            UserManager.getInstance().apply {
                accessToken = response.access_token
                account = request.account.lowercase(Locale.getDefault())
                uid = response.member_id
                refreshToken = response.refresh_token
                tokenExpiredTime = response.expire_in
            }

        }
    }

    /**
     * Success stores the external tokens first, then starts the staff-info call; failure of either
     * request sets loading to false.
     */
    fun externalLogin(request: ExternalLoginRequest) {
        this@LoginViewModel2.request({
            externalService.externalLogin(request)
        }, {
            // 成功获取 response 对象
            handleExternalLoginSuccess(response = it, request = request)
            callLoadStaffInfo()
        }, {
            loading.value = false
        })
    }

    /**
     * Internal login needs one request: success saves the response and sets loading to true at
     * once, and failure logs the error and sets it to false.
     */
    fun login(request: LoginRequest) {
        this@LoginViewModel2.request({
            apiService.login(request)
        }, {
            handleLoginSuccess(response = it, request = request)
            loading.value = true
        }, {
            Log.e(
                "Jordan",
                "login: 登录失败$it"
            )
            loading.value = false
        })
    }
}
