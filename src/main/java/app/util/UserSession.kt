/*
 * Keeps the logged-in user's data and app settings in CacheUtils preferences and assembles them
 * into JSON. saveLoginInfo copies LocationCache fields into named preference keys. clearSession
 * blanks those fields and then runs the same copy, so the stored keys are blanked too.
 * buildUserInfo and buildAppInfo read the keys back. Permission ids and projects are stored as
 * Gson JSON arrays under their own keys.
 */
package app.util

import building.Region2
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galnodor.base.architecture.network.util.CacheUtils

object UserSession {


    /**
     * Order matters: the fields are reset first so saveLoginInfo persists the empty values
     * (user_identity becomes -1), and is_logged_in is written false afterward because
     * saveLoginInfo sets it true.
     */
    fun clearSession() {
        val cache = LocationCache
        cache.postcode = ""
        cache.detail = ""
        cache.street = ""
        cache.province = ""
        cache.coordType = ""
        cache.countryCode = ""
        cache.country = ""
        cache.town = ""
        cache.adCode = ""
        cache.poiAddress = ""
        cache.poiName = ""
        cache.pendingCount = 0
        cache.latitude = ""
        cache.region = ""
        cache.errorCode = -1
        cache.offline = false
        cache.poiAddress = ""
        cache.district = ""
        cache.summary = ""
        CacheUtils.putPreferences("isouter", false)
        saveLoginInfo()
        CacheUtils.putPreferences("is_logged_in", false)
    }


    /**
     * userId and memberID both come from user_id; projects lists each stored project's name and id
     * as name and identification, and is an empty array when none are stored.
     */
    fun buildUserInfo(): JSONObject {
        val userDict = JSONObject()
        userDict.put("oaAccount", CacheUtils.getPreferences("oa_account", ""))
        userDict.put("accesstoken", CacheUtils.getPreferences("access_token", ""))
        userDict.put("userId", CacheUtils.getPreferences("user_id", ""))
        userDict.put("memberID", CacheUtils.getPreferences("user_id", ""))
        userDict.put("userName", CacheUtils.getPreferences("user_real_name", ""))
        userDict.put("userPhone", CacheUtils.getPreferences("user_phone", ""))
        userDict.put("isExternalUser", CacheUtils.getPreferences("isouter", ""))
        userDict.put("orgName", CacheUtils.getPreferences("org_name", ""))
        userDict.put("projectIds", CacheUtils.getPreferences("user_project", ""))
        val userProjects = getUserProjects()
        val userProjectsList = JSONArray()
        for (userProject in userProjects) {
            val userProjectDict = JSONObject()
            userProjectDict["name"] = userProject.getName()
            userProjectDict["identification"] = userProject.getId()
            userProjectsList.add(userProjectDict)
        }
        userDict["projects"] = userProjectsList
        return userDict
    }

    fun buildAppInfo(): JSONObject {
        val appInfo = JSONObject()
        appInfo.put("appName", "臻心")
        appInfo.put("appID", "com.example.staff")
        val appVersion = CacheUtils.getPreferences("app_version", "")
        appInfo.put("appVersion", appVersion)
        appInfo.put("appBuildVersion", "31")
        // A stored 1 selects uat; any other value, including the default 0 when nothing is stored,
        // selects pro.
        val appEnv = if (CacheUtils.getPreferences("appEnv", 0) == 1) "uat" else "pro"
        appInfo.put("appEnv", appEnv)
        val appConfig = CacheUtils.getPreferences("appConfig", "")
        appInfo.put("appConfig", appConfig)

        return appInfo
    }

    /**
     * Exact match against the stored list, which is read and parsed from preferences on every
     * call.
     */
    fun hasPermission(permission: String): Boolean {
        return getUserPermissions().contains(permission)
    }

    //用户权限
    fun saveUserPermissions(idList: List<String>) {
        LogUtils2.log("saveUserPermission:$idList")
        // Stored as a JSON array string, e.g. [a, b] becomes ["a","b"], which getUserPermissions
        // parses back.
        val userInfoListJson = Gson().toJson(idList)
        CacheUtils.putPreferences("user_permission", userInfoListJson)
    }

    /**
     * Subclassing TypeToken keeps the List element type at runtime, so Gson can build the typed
     * list.
     */
    private class UserPermissionListType : TypeToken<List<String>>()

    fun getUserPermissions(): List<String> {
        val userInfoListJson = CacheUtils.getPreferences("user_permission", "")
        LogUtils2.log("getUserPermission:$userInfoListJson")
        val type = UserPermissionListType().type
        /**
         * When nothing is stored, the result is an empty list and Gson is not called.
         */
        val list = if (userInfoListJson.isNotEmpty()) {
            Gson().fromJson<List<String>>(userInfoListJson, type)!!
        } else {
            listOf()
        }
        return list

    }

    fun saveUserProjects(idList: List<Region2>) {
        LogUtils2.log("saveUserPermission:$idList")
        val userInfoListJson = Gson().toJson(idList)
        CacheUtils.putPreferences("user_projects", userInfoListJson)
    }

    private class UserProjectListType : TypeToken<List<Region2>>()

    fun getUserProjects(): List<Region2> {
        val userInfoListJson = CacheUtils.getPreferences("user_projects", "")
        val type = UserProjectListType().type
        /**
         * With nothing stored, the empty string makes Gson return null, which becomes an empty
         * list.
         */
        return Gson().fromJson<List<Region2>>(userInfoListJson, type) ?: listOf()
    }

    /**
     * Also marks the user as logged in; clearSession relies on this write happening before its own
     * false.
     */
    fun saveLoginInfo() {
        val cache = LocationCache
        CacheUtils.putPreferences("is_logged_in", true)
        CacheUtils.putPreferences("token", cache.postcode)
        CacheUtils.putPreferences("user_real_name", cache.detail)
        CacheUtils.putPreferences("user_account", cache.street)
        CacheUtils.putPreferences("org_name", cache.province)
        CacheUtils.putPreferences("user_phone", cache.coordType)
        CacheUtils.putPreferences("login_phone", cache.countryCode)
        CacheUtils.putPreferences("oa_account", cache.country)
        CacheUtils.putPreferences("user_id", cache.town)
        CacheUtils.putPreferences("user_staff_sign", cache.adCode)
        // poiAddress is stored under both user_avatar and headerimv.
        CacheUtils.putPreferences("user_avatar", cache.poiAddress)
        CacheUtils.putPreferences("user_email", cache.poiName)
        CacheUtils.putPreferences("user_scope", cache.pendingCount)
        CacheUtils.putPreferences("user_buttons_permission", cache.latitude)
        CacheUtils.putPreferences("user_identity", cache.errorCode)
        CacheUtils.putPreferences("isouter", cache.offline)
        CacheUtils.putPreferences("headerimv", cache.poiAddress)
        CacheUtils.putPreferences("isouter", cache.offline)
        CacheUtils.putPreferences("user_header_image", cache.district)
        CacheUtils.putPreferences("crop_org_name", cache.summary)
    }

    /**
     * 保存应用信息（版本号、环境、配置）
     */
    fun saveAppInfo(appVersion: String, appEnv: Int, appConfig: String) {
        // These three keys are the ones buildAppInfo reads back.
        CacheUtils.putPreferences("app_version", appVersion)
        CacheUtils.putPreferences("appEnv", appEnv)
        CacheUtils.putPreferences("appConfig", appConfig)
    }

    fun saveAccessToken(accessToken: String) {
        // buildUserInfo publishes this value under accesstoken.
        CacheUtils.putPreferences("access_token", accessToken)
    }

}
