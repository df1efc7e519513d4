/*
 * Declares a model that requests update info from an options map and returns a nullable Observable
 * of a paged response.
 */
package update

import com.galnodor.common.oldarch.mvp.model.BaseModel
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity
import com.galnodor.common.oldarch.network.entity.ResponsePageEntity
import com.galnodor.staff.bean.home.UpdateInfoEntity
import io.reactivex.Observable

interface UpdateModel : BaseModel {
    fun requestUpdateInfo(options: Map<String, Any?>):
            Observable<ResponseObjectEntity<ResponsePageEntity<UpdateInfoEntity>>>?
}
