/*
 * Implements PaymentQueryModel by forwarding each query to NewPaymentApi, obtained from NetService
 * on every call. Each method returns the Observable without subscribing to it, so scheduling and
 * error handling are left to the caller.
 */
package app.payment.remote2

import com.galnodor.common.oldarch.network.NetService
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity
import com.galnodor.payment.api.NewPaymentApi
import com.galnodor.payment.api.entity.BuildingEntity
import com.galnodor.payment.api.entity.GridEntity
import com.galnodor.payment.api.entity.ProjectEntity
import io.reactivex.Observable
import payment.contract.PaymentQueryModel

/**
 * 通过 NewPaymentApi 查询项目、楼栋和网格
 */
class PaymentQueryRepository : PaymentQueryModel {

    /**
     * The butler string is passed to the API unchanged. The result is a ResponseObjectEntity
     * wrapping the project list.
     */
    override fun queryAreaByButler(butler: String): Observable<ResponseObjectEntity<List<ProjectEntity>>> {
        return NetService.getInstance().getApi(NewPaymentApi::class.java).queryAreaByButler(butler)
    }

    /**
     * 查询包含楼栋
     */
    override fun queryBuildingByGrid(
        projectId: String,
        area: String
    ): Observable<ResponseObjectEntity<List<BuildingEntity>>> {
        return NetService.getInstance().getApi(NewPaymentApi::class.java).queryBuildingByGrid(area, projectId)
    }

    /**
     * 查询网格
     */
    override fun queryGridInfo(
        projectId: String,
        blockCode: String
    ): Observable<ResponseObjectEntity<List<GridEntity>>> {
        // projectId and blockCode reach the API in the same order they arrive here.
        return NetService.getInstance().getApi(NewPaymentApi::class.java)
            .queryGridInfo(projectId, blockCode)
    }

}
