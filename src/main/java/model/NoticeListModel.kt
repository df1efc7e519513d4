package model

import com.galnodor.common.oldarch.network.NetService
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity
import com.galnodor.common.oldarch.network.entity.ResponsePageEntity
import com.galnodor.staff.bean.home.UpdateInfoEntity
import com.galnodor.staff.network.api.SystemApi
import io.reactivex.Observable
import update.UpdateModel

/** Loads the release notes (the app's version list) one page at a time through SystemApi. */
class NoticeListModel : UpdateModel {
    override fun requestUpdateInfo(options: Map<String, Any?>):
            Observable<ResponseObjectEntity<ResponsePageEntity<UpdateInfoEntity>>>? =
        NetService.getInstance().getApi(SystemApi::class.java).getUpdateList(options)
}
