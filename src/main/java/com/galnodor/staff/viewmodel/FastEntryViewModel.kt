/*
 * Loads home-screen entry data through appService and publishes each result on a single-fire live
 * event for the UI to observe. Class entries are picked from the response by task type and then
 * filtered by the user's projects and permissions. The shortcut list and the salary scheme URL are
 * posted as received. Failures are logged or ignored, except for the salary URL, whose error is
 * also forwarded to netError.
 */
package com.galnodor.staff.viewmodel

import com.galnodor.base.architecture.SingleLiveEvent
import com.galnodor.base.architecture.viewmodel.BaseViewModel
import com.galnodor.common.architect.ext.request
import com.galnodor.common.architect.ext.requestWithError
import com.galnodor.staff.R
import com.galnodor.staff.api.bean.appService
import com.galnodor.staff.bean.home.ClassEntryBean
import com.galnodor.staff.bean.payment.ShortCutEntity
import app.util.ToastUtils2
import app.util.LocationCache
import app.util.ResourceUtils2
import app.util.UserInfoUtils
import logging.Logger2
import app.imagepicker.WorkorderPermissions

class FastEntryViewModel : BaseViewModel() {
    val shortCutLiveData = SingleLiveEvent<ShortCutEntity>()
    val classEntryLiveData = SingleLiveEvent<List<ClassEntryBean>>()

    val salaryUrlLiveData = SingleLiveEvent<String>()

    /**
     * An entry whose resource is "open_auth" is always shown; any other entry is shown when the
     * user's projects contain its resource or the permission check grants it.
     */
    private fun isEntryVisible(entry: ClassEntryBean): Boolean {
        return when (val resource = entry.resource) {
            "open_auth" -> true
            else -> {
                val inProject = UserInfoUtils.containsProject(resource)
                val hasPermission = WorkorderPermissions.hasPermission(resource)
                inProject || hasPermission
            }
        }
    }

    /**
     * taskType picks one group of the response, for example "zx" picks zxaq. An unknown type or a
     * null response gives an empty list rather than null, so observers always receive a list.
     */
    fun loadClassEntries(taskType: String) {
        request({
            appService.getClassEntry(LocationCache.country)
        }, { response ->
            classEntryLiveData.value =
                when (taskType) {
                    "bg" -> response?.ygzz
                    "gjkf" -> response?.pzfw
                    "zx" -> response?.zxaq
                    "hj" -> response?.gxyy
                    "gc" -> response?.gcwh
                    else -> null
                }.orEmpty().filter { isEntryVisible(it) }
        }, { netError ->
            Logger2.error("HomeViewModel", "saveConfig: ${netError.errorMsg} ${netError.errCode}")
        })
    }

    /**
     * Errors go to an empty handler, so on failure no value is posted and the observer sees
     * nothing.
     */
    fun loadFastEntries() {
        request({
            val params =
                hashMapOf(Pair("userId", LocationCache.town), Pair("ptype", "quick_entry"))
            appService.getShortCutList(params)
        }, { shortCutEntity ->
            shortCutLiveData.value = shortCutEntity
        }, {})
    }

    fun loadSalarySchemeUrl() {
        requestWithError({
            appService.getSalaryScheme(UserInfoUtils.getUserAccount())
        }, { url ->
            salaryUrlLiveData.value = url
            Logger2.debug("HomeViewModel", "getSalarySchemeUrl 成功: ")
        }, { netError ->
            this@FastEntryViewModel.netError.value = netError.errorMsg
            Logger2.error("HomeViewModel", "getSalarySchemeUrl: ${netError.errorMsg} ${netError.errCode}")
        })
    }

    /**
     * Success shows a localized toast, and a failure is only logged.
     */
    fun saveConfig(param: Map<String, Any>) {
        request<Any?>({ appService.saveUserConfig(param) }, { // the answer carries no data (null)
            ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.save_success))
        }, { netError ->
            Logger2.error("HomeViewModel", "saveConfig: ${netError.errorMsg} ${netError.errCode}")
        })
    }
}
