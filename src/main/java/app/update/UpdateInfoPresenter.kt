/*
 * Requests one page of update information for the current user and passes the result to the view.
 * The request carries the user's account, member id and phone, and goes through the model and
 * NetServiceUtils. A successful, accepted response hands its page data to onUpdateInfo; a failed
 * call or a rejected response ends the request and reports an error.
 */
package app.update

import app.util.ResourceUtils2
import app.util.UserInfoUtils
import com.galnodor.common.oldarch.constant.BaseConstant
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter
import com.galnodor.common.oldarch.net.NetServiceUtils
import com.galnodor.common.oldarch.network.BaseObserver
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity
import com.galnodor.common.oldarch.network.entity.ResponsePageEntity
import com.galnodor.staff.R
import com.galnodor.staff.bean.home.UpdateInfoEntity
import com.zallato.parkcontrol.manager.UserManager
import update.UpdateModel
import update.UpdateView

class UpdateInfoPresenter(model: UpdateModel, view: UpdateView) :
    BasePresenter<UpdateModel, UpdateView>(model, view) {

    /**
     * Holds the observer of the latest request; each call to requestUpdateInfoPage replaces it.
     */
    private var observer: BaseObserver<ResponseObjectEntity<ResponsePageEntity<UpdateInfoEntity>>>? =
        null

    fun requestUpdateInfoPage(page: Int) {
        val params: MutableMap<String, Any?> = HashMap()
        params["currentUserAccount"] = UserInfoUtils.getUserAccount()
        params["currentUserMemberId"] = UserManager.getInstance().uid
        params["currentUserPhone"] = UserInfoUtils.getUserPhone()
        // Sent as the fixed value 1 on every request.
        params["osPlatformCode"] = 1
        params["pageNum"] = page
        params["pageSize"] = BaseConstant.PAGESIZE
        observer =
            object : BaseObserver<ResponseObjectEntity<ResponsePageEntity<UpdateInfoEntity>>>() {

                override fun onFail(err: String) {
                    // A failed call shows a fixed localized message and never shows err itself.
                    mView!!.onRequestEnd()
                    mView!!.onRequestError(ResourceUtils2.getString(R.string.request_error))
                }

                override fun onSuccess(res: ResponseObjectEntity<ResponsePageEntity<UpdateInfoEntity>>) {
                    // onSuccess only means a response arrived; isRequestSuccess decides whether it
                    // is accepted, and if not, the server's msg is shown.
                    if (NetServiceUtils.isRequestSuccess(res)) {
                        mView!!.onUpdateInfo(res.data)
                    } else {
                        mView!!.onRequestEnd()
                        mView!!.onRequestError(res.msg)
                    }
                }
            }
        NetServiceUtils.executeRequest(
            mModel!!.requestUpdateInfo(params), observer, mView
        )
    }

    override fun cancelAll() {

    }
}
