/*
 * Runs two SMS batch requests, a check and a call-list load, each with its own observer that
 * cancelCheck, cancelCallList and cancelAll can cancel. Both take a parameter map, swap its datas
 * list for the result of SerializeUtils.deepCopy, and pass the same map to the model, so the
 * caller's map is changed in place. The check request can skip the loading indicator when the
 * caller sets showLoading, and it shows owed rows only when the response has some. The call-list
 * request always shows loading and passes the whole response data to the view.
 */
package app.payment2;

import android.text.TextUtils;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.staff.R;
import com.galnodor.staff.bean.payment.DatasEntity;

import app.util.ResourceUtils2;
import app.util.SerializeUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.payment.mvp.SmsBatchModel;
import app.payment.mvp.SmsBatchView;

public class SmsBatchPresenter extends BasePresenter<SmsBatchModel, SmsBatchView> {
    private boolean callListLoaded;
    private boolean checkLoaded;
    private BaseObserver<ResponseObjectEntity<DatasEntity>> callListObserver;
    private BaseObserver<ResponseObjectEntity<DatasEntity>> checkObserver;

    public SmsBatchPresenter(SmsBatchModel smsBatchModel, SmsBatchView smsBatchView) {
        super(smsBatchModel, smsBatchView);
        callListLoaded = false;
        checkLoaded = false;

    }

    @Override
    public void cancelAll() {

        cancelCheck();
        cancelCallList();
    }

    public void checkSmsBatch(Map<String, Object> localParams) {
        // Any non-empty showLoading value suppresses both onRequestStart here and onRequestEnd in
        // the callbacks. The value is captured in a final local because the map entry is cleared
        // below.
        final String showLoading = (String) localParams.get("showLoading");
        if (TextUtils.isEmpty(showLoading)) {
            mView.onRequestStart();
        }
        // The flag is overwritten with null before the map goes to the model, so it is read only
        // once, here.
        localParams.put("showLoading", null);
        List datasCopy = new ArrayList<>();
        if (localParams.get("datas") != null) {
            try {
                // If the copy throws, datasCopy stays the empty list, and the request goes out
                // with an empty datas list instead of the original. A missing or null datas entry
                // is likewise replaced by an empty list.
                datasCopy = SerializeUtils.deepCopy((List) localParams.get("datas"));
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        localParams.put("datas", datasCopy);

        checkLoaded = false;
        cancelCheck();
        checkObserver = new BaseObserver<ResponseObjectEntity<DatasEntity>>() {
            @Override
            public void onSuccess(ResponseObjectEntity<DatasEntity> responseObjectEntity) {
                if (TextUtils.isEmpty(showLoading)) {
                    mView.onRequestEnd();
                }

                if (NetServiceUtils.isRequestSuccess(responseObjectEntity)) {
                    checkLoaded = true;
                    if (NetServiceUtils.isRequestSuccess(responseObjectEntity)) {
                        // Rows are shown only when data and its datas list are non-null and
                        // non-empty. Otherwise the view keeps whatever list it showed before.
                        if (responseObjectEntity.getData() != null && responseObjectEntity.getData().getDatas() != null && responseObjectEntity.getData().getDatas().size() > 0) {
                            mView.showSmsOwnedList(responseObjectEntity.getData().getDatas());
                        }
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                    if (checkLoaded) {

                    }
                } else {
                    // A rejected check shows the server message, falling back to request_error
                    // when the message is empty. Loading was already ended above.
                    if (!TextUtils.isEmpty(responseObjectEntity.getMsg())) {
                        mView.onRequestError(responseObjectEntity.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }

            @Override
            public void onFail(String errorText) {
                if (TextUtils.isEmpty(showLoading)) {
                    mView.onRequestEnd();
                }
                // The transport error text is dropped in favour of the generic request_error
                // string.
                mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        };


        NetServiceUtils.executeRequest(mModel.butlerSmsBatchCheck(localParams), checkObserver, mView);

    }

    public void cancelCheck() {
        if (checkObserver != null) {
            checkObserver.cancel();
        }
    }

    public void cancelCallList() {
        if (callListObserver != null) {
            callListObserver.cancel();
        }
    }


    public void loadCallList(Map<String, Object> localParams) {

        // Unlike checkSmsBatch, this always shows loading and has no showLoading option.
        mView.onRequestStart();
        List datasCopy = new ArrayList<>();
        if (localParams.get("datas") != null) {
            try {
                datasCopy = SerializeUtils.deepCopy((List) localParams.get("datas"));
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        // This is the same swap as in checkSmsBatch: a failed copy or an absent list leaves an
        // empty datas list in the caller's map.
        localParams.put("datas", datasCopy);

        callListLoaded = false;
        cancelCallList();

        callListObserver = new BaseObserver<ResponseObjectEntity<DatasEntity>>() {
            @Override
            public void onSuccess(ResponseObjectEntity<DatasEntity> responseObjectEntity) {
                if (NetServiceUtils.isRequestSuccess(responseObjectEntity)) {
                    callListLoaded = true;
                    if (NetServiceUtils.isRequestSuccess(responseObjectEntity)) {
                        if (responseObjectEntity.getData() != null) {
                            // The whole DatasEntity goes to the view even when its datas list is
                            // empty. Only a null data object is skipped.
                            mView.showSmsBatchData(responseObjectEntity.getData());
                        }
                    } else {
                        mView.onRequestEnd();
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                    // This is reached only after a successful response, so loading ends here.
                    // Rejected responses end it in the else branch below.
                    if (callListLoaded) {
                        mView.onRequestEnd();
                    }
                } else {
                    mView.onRequestEnd();
                    if (!TextUtils.isEmpty(responseObjectEntity.getMsg())) {
                        mView.onRequestError(responseObjectEntity.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }

            @Override
            public void onFail(String errorText) {
                mView.onRequestEnd();
                mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        };


        NetServiceUtils.executeRequest(mModel.getPaymentSmsBatchCallList(localParams), callListObserver, mView);

    }

}
