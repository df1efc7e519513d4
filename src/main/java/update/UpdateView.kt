/*
 * Declares a request view that receives a paged update-info response through onUpdateInfo.
 */
package update

import com.galnodor.common.oldarch.mvp.view.BaseRequestView
import com.galnodor.common.oldarch.network.entity.ResponsePageEntity
import com.galnodor.staff.bean.home.UpdateInfoEntity

interface UpdateView : BaseRequestView<Any> {
    fun onUpdateInfo(response: ResponsePageEntity<UpdateInfoEntity>)
}
