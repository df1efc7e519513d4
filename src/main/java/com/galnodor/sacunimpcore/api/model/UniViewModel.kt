/*
 * Runs the two mini-program version lookups and reports their outcome through one-shot LiveData
 * events. For a version check, a non-null result goes to checkUpdateResponse and a failure sets
 * checkUpdateResponseError. A successful null result fires neither event.
 */
package com.galnodor.sacunimpcore.api.model

import android.util.Log
import com.galnodor.base.architecture.SingleLiveEvent
import com.galnodor.base.architecture.viewmodel.BaseViewModel
import com.galnodor.common.architect.ext.request
import com.galnodor.sacunimpcore.api.uniService

class UniViewModel :BaseViewModel(){

    var checkUpdateResponse = SingleLiveEvent<UniUpdateEntity>()
    var checkUpdateResponseError = SingleLiveEvent<Boolean>()
    /**
     * Nullable because a failed request posts null here, while a successful null result only logs
     * and posts nothing.
     */
    var getUniappVersionResponse = SingleLiveEvent<UniUpdateEntity?>()

    fun checkUniappUpdate(appId: String,versionCode:String) {
        request(
            {
                uniService.checkUniappUpdate(appId,versionCode)
            },
            {
                it?.let {
                    checkUpdateResponse.value = it
                }
            },
            {
                checkUpdateResponseError.value = true
                Log.e("UniViewModel-Res", "checkAppUpdate: ${it.errorMsg}", )

            },
            false
        )
    }

    fun getUniappVersion(appId:String,versionType:String){
        request(
            {
                uniService.getUniappVersion(appId,versionType)
            },
            {
                if (it!=null){
                    getUniappVersionResponse.value = it
                }else{
                    Log.e("UniViewModel-Res", "getUniappVersion:null " )
                }

            },
            {
                Log.e("UniViewModel-Res", "checkAppUpdate: ${it.errorMsg},,,,message:${it.message},,,errorLog:${it.errorLog},,,${it}" )
                // Null is the only failure signal for getUniappVersion, since it has no separate
                // error event.
                getUniappVersionResponse.value = null

            },
            false
        )
    }
}
