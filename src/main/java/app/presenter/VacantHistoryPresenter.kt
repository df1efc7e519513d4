/*
 * Fetches the vacant-history record list through the model and reports progress and outcome to the
 * view. Each load cancels any pending request, calls onRequestStart, stores a fresh observer in
 * the shared historyObserver field and hands the model's request to
 * NetServiceUtils.executeRequest. Every outcome calls onRequestEnd first, then delivers either the
 * records or an error message.
 */
package app.presenter

import android.text.TextUtils
import app.talnerix.contract.VacantHistoryModel
import app.talnerix.contract.VacantRecordView
import app.util.ResourceUtils2
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter
import com.galnodor.common.oldarch.net.NetServiceUtils
import com.galnodor.common.oldarch.network.BaseObserver
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity
import com.galnodor.moudule_butler_task.R
import com.galnodor.moudule_butler_task.entity.VacantHistoryEntity
import java.util.ArrayList
import java.util.HashMap

class VacantHistoryPresenter(v: VacantHistoryModel, w: VacantRecordView) :
    BasePresenter<VacantHistoryModel, VacantRecordView>(v, w) {
    /**
     * Holds only the most recent observer; each load overwrites it, so cancelHistory and cancelAll
     * can reach only the latest request.
     */
    lateinit var historyObserver: BaseObserver<ResponseObjectEntity<ArrayList<VacantHistoryEntity>>>

    override fun cancelAll() {
        cancelHistory()
    }

    fun cancelHistory() {
        // Before the first load the lateinit field is unset, and reading it would throw
        // UninitializedPropertyAccessException, so the method returns early.
        if (!this::historyObserver.isInitialized){
            return
        }
        if (historyObserver != null) {
            historyObserver.cancel()
        }
    }

    fun loadHistory(options: HashMap<String, Any?>) {
        // Cancelling first keeps an older response from reaching the view after a newer request
        // has started.
        cancelHistory()
        mView.onRequestStart()
        historyObserver = object :
            BaseObserver<ResponseObjectEntity<ArrayList<VacantHistoryEntity>>>() {
            override fun onSuccess(res: ResponseObjectEntity<ArrayList<VacantHistoryEntity>>) {
                mView.onRequestEnd()
                // Both the server's success flag and non-null data are required; a successful
                // response with null data goes to the error branch.
                if (NetServiceUtils.isRequestSuccess(res) && res.data != null) {
                    mView.onRecordsLoaded(res.data)
                } else {
                    // The server message is preferred; a null or empty message falls back to the
                    // generic request_error string.
                    if (!TextUtils.isEmpty(res.getMsg())) {
                        mView.onRequestError(res.getMsg())
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error))
                    }
                }
            }

            override fun onFail(err: String?) {
                mView.onRequestEnd()
                mView.onRequestError(err)
            }

        }
        NetServiceUtils.executeRequest(mModel.fetchHistory(options), historyObserver, mView)
    }

    /**
     * Uses the same model call and the same observer field as loadHistory, so calling either one
     * cancels the other's pending request.
     */
    fun requestHistory(options: HashMap<String, Any?>) {
        cancelHistory()
        mView.onRequestStart()
        historyObserver = object :
            BaseObserver<ResponseObjectEntity<ArrayList<VacantHistoryEntity>>>() {
            override fun onSuccess(res: ResponseObjectEntity<ArrayList<VacantHistoryEntity>>) {
                mView.onRequestEnd()
                if (NetServiceUtils.isRequestSuccess(res) && res.data != null) {
                    mView.onRecordsLoaded(res.data)
                } else {
                    if (!TextUtils.isEmpty(res.getMsg())) {
                        mView.onRequestError(res.getMsg())
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error))
                    }
                }
            }

            override fun onFail(err: String?) {
                mView.onRequestEnd()
                mView.onRequestError(err)
            }

        }
        NetServiceUtils.executeRequest(mModel.fetchHistory(options), historyObserver, mView)
    }

}
