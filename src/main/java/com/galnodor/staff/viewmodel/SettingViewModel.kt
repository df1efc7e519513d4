package com.galnodor.staff.viewmodel

import com.galnodor.base.architecture.SingleLiveEvent
import com.galnodor.base.architecture.viewmodel.BaseViewModel
import com.galnodor.common.architect.ext.request
import com.galnodor.staff.api.bean.appService
import com.galnodor.staff.bean.update.VersionUpdateEntity

/**
 * The settings screen's version row: asks the server about this build (its version code, Android's
 * platform code 1) and publishes the answer. A failed call publishes nothing.
 */
class SettingViewModel : BaseViewModel() {
    private val versionLiveData = SingleLiveEvent<VersionUpdateEntity>()

    fun checkVersion(versionCode: Long) {
        request(
            apiCall = { appService.checkVersionUpdate(mapOf("osPlatformCode" to 1, "versionCode" to versionCode)) },
            onSuccess = { versionLiveData.value = it },
            isShowDialog = false
        )
    }

    fun getVersion(): SingleLiveEvent<VersionUpdateEntity> = versionLiveData
}
