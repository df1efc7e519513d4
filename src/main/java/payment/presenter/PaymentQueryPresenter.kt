/*
 * Loads projects, buildings and grids for the payment query view. Each load method tells the view
 * a request started, then builds a BaseObserver that maps the ResponseObjectEntity result onto
 * view callbacks. It hands that observer, with the model's Observable, to
 * NetServiceUtils.executeRequest. A successful response delivers its data to the matching loaded
 * callback. A non-success response shows the server msg or a fallback string, and a failure shows
 * its message. Building and grid loads cancel their previous observer first, while project loads
 * also record timing for a report.
 */
package payment.presenter

import android.text.TextUtils
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter
import com.galnodor.common.oldarch.net.NetServiceUtils
import com.galnodor.common.oldarch.network.BaseObserver
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity
import com.galnodor.payment.R
import com.galnodor.payment.api.entity.BuildingEntity
import com.galnodor.payment.api.entity.GridEntity
import com.galnodor.payment.api.entity.ProjectEntity
import app.util.DateUtils
import app.util.RequestBuilder2
import app.util.ResourceUtils2
import payment.contract.PaymentQueryModel
import payment.contract.PaymentQueryView

/**
 * 查询项目、网格和楼栋数据
 */
class PaymentQueryPresenter(model: PaymentQueryModel, view: PaymentQueryView) :
    BasePresenter<PaymentQueryModel, PaymentQueryView>(model, view) {

    /**
     * Each field holds the observer of the most recent request of its kind. Only the building and
     * grid observers are ever cancelled.
     */
    private var projectObserver: BaseObserver<ResponseObjectEntity<List<ProjectEntity>>>? = null
    private var buildingObserver: BaseObserver<ResponseObjectEntity<List<BuildingEntity>>>? = null
    private var gridObserver: BaseObserver<ResponseObjectEntity<List<GridEntity>>>? = null

    /**
     * loadProjects writes startTime and reportQueryTiming reads it, so an overlapping project load
     * overwrites the earlier start.
     */
    private var startTime: Long = 0L
    private var endTime: Long = 0L

    override fun cancelAll() {}

    /**
     * 取消网络请求
     */
    fun cancelBuildingQuery() {
        // Does nothing before the first loadBuildings call, while the field is still null.
        buildingObserver?.cancel()
    }

    /**
     * 取消网络请求
     */
    fun cancelGridQuery() {
        gridObserver?.cancel()
    }

    /**
     * 获取项目
     */
    fun loadProjects(butler: String) {
        // The timer starts before the view is notified. Both onSuccess and onFail call
        // reportQueryTiming, so each completion path reports once.
        startTime = DateUtils.nowMillis()
        mView.onRequestStart()
        projectObserver = object : BaseObserver<ResponseObjectEntity<List<ProjectEntity>>>() {
            override fun onSuccess(entity: ResponseObjectEntity<List<ProjectEntity>>?) {
                reportQueryTiming()
                mView.onRequestEnd()
                // When isRequestSuccess passes, entity?.data may still be null and is handed to
                // the view as is.
                if (NetServiceUtils.isRequestSuccess(entity)) {
                    mView.onProjectsLoaded(entity?.data)
                } else {
                    // The server message is preferred. A null or empty msg falls back to the
                    // localized request_error string.
                    if (!TextUtils.isEmpty(entity?.msg)) {
                        mView.onRequestError(entity?.msg)
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error))
                    }
                }
            }

            override fun onFail(msg: String?) {
                reportQueryTiming()
                mView.onRequestEnd()
                mView.onRequestError(msg)
            }
        }
        NetServiceUtils.executeRequest(mModel.queryAreaByButler(butler), projectObserver, mView)
    }

    /**
     * 获取楼栋
     */
    fun loadBuildings(projectId: String?, area: String?) {
        mView.onRequestStart()
        // The old observer is cancelled before the field is reassigned, because once replaced it
        // could no longer be reached to cancel.
        cancelBuildingQuery()
        buildingObserver = object : BaseObserver<ResponseObjectEntity<List<BuildingEntity>>>() {
            override fun onSuccess(entity: ResponseObjectEntity<List<BuildingEntity>>?) {
                mView.onRequestEnd()
                if (NetServiceUtils.isRequestSuccess(entity)) {
                    mView.onBuildingsLoaded(entity?.data)
                } else {
                    if (!TextUtils.isEmpty(entity?.msg)) {
                        mView.onRequestError(entity?.msg)
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error))
                    }
                }
            }

            override fun onFail(msg: String?) {
                mView.onRequestEnd()
                mView.onRequestError(msg)
            }
        }
        NetServiceUtils.executeRequest(mModel.queryBuildingByGrid(projectId, area), buildingObserver, mView)
    }

    /**
     * 获取网格
     */
    fun loadGridInfo(projectId: String?, blockCode: String?) {
        mView.onRequestStart()
        // This follows the same cancel-before-replace order as loadBuildings, keeping one grid
        // request tracked.
        cancelGridQuery()
        gridObserver = object : BaseObserver<ResponseObjectEntity<List<GridEntity>>>() {
            override fun onSuccess(entity: ResponseObjectEntity<List<GridEntity>>?) {
                mView.onRequestEnd()
                if (NetServiceUtils.isRequestSuccess(entity)) {
                    mView.onGridsLoaded(entity?.data)
                } else {
                    if (!TextUtils.isEmpty(entity?.msg)) {
                        mView.onRequestError(entity?.msg)
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error))
                    }
                }
            }

            override fun onFail(msg: String?) {
                mView.onRequestEnd()
                mView.onRequestError(msg)
            }
        }
        NetServiceUtils.executeRequest(mModel.queryGridInfo(projectId, blockCode), gridObserver, mView)
    }

    /**
     * 上报查询耗时信息
     */
    private fun reportQueryTiming() {
        // endTime is written only here, so it holds the time of the last reported project
        // completion.
        endTime = DateUtils.nowMillis()
        val costTime = DateUtils.elapsedSeconds(startTime, endTime)
        // Posts one record under the collect_fee_according_object key with formatted start and end
        // times and the elapsed value. Nothing checks the result of post.
        RequestBuilder2()
            .setKey("collect_fee_according_object")
            .put("query_start_time", DateUtils.formatTimestamp(startTime))
            .put("query_end_time", DateUtils.formatTimestamp(endTime))
            .put("query_total_time", costTime)
            .post()
    }

}
