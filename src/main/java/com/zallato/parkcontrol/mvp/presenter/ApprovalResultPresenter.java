/*
 * Loads one approval's detail and submits a decision on it, both through ApprovalResModel, and
 * reports each result to an attached ApprovalResultContract.View. Each public method returns at
 * once when no view is attached. Otherwise it shows a loading dialog, fills a request object and
 * subscribes to the model call on the schedulers from RxUtils.applySchedulers. Both
 * CommonSubscriber callbacks dismiss the dialog first, then pass the view either the response or a
 * Throwable built from the error message.
 */
package com.zallato.parkcontrol.mvp.presenter;

import android.content.Context;

import com.zallato.parkcontrol.base.BasePresenter;
import com.zallato.parkcontrol.http.CommonSubscriber;
import com.zallato.parkcontrol.http.api.ZhenXinApiService;
import com.zallato.parkcontrol.http.bean.ApprovalDetailEntity;
import com.zallato.parkcontrol.http.bean.NomorEntity;
import com.zallato.parkcontrol.http.utils.RxUtils;
import com.zallato.parkcontrol.mvp.contract.ApprovalResultContract;
import com.zallato.parkcontrol.mvp.model.ApprovalResModel;
import com.zallato.parkcontrol.utils.PrefUtilCar;

public class ApprovalResultPresenter extends BasePresenter<ApprovalResultContract.View> implements ApprovalResultContract.Presenter{
    /**
     * Kept for the loading dialog, for reading the stored user id and for constructing each
     * CommonSubscriber.
     */
    private Context context;
    /**
     * Created once in the constructor, and both requests of this presenter go through it.
     */
    private ApprovalResultContract.Model model;

    public ApprovalResultPresenter(Context context) {
        this.context = context;
        this.model = new ApprovalResModel();
    }

    @Override
    public void getData(String id) {
        if (!isViewAttached()) {
            return;
        }
        showLoading_base(context);
        // Only the id is set here; unlike getRefuse, this request carries no user id.
        ZhenXinApiService.LongDetailRequest request=new ZhenXinApiService.LongDetailRequest();
        request.id=id;
        model.getData(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(new CommonSubscriber<ApprovalDetailEntity>(context) {
                    @Override
                    public void onApiError(String message, int code) {
                         // On error the loading dialog is dismissed before the view is told, the
                         // same order as on success.
                        cancelLoading();
                        if (isViewAttached()) {
                            mView.onError(new Throwable(message));
                        }
                    }

                    @Override
                    public void onSuccess(ApprovalDetailEntity carManageEntity) {
                        cancelLoading();
                        // The success path checks mView for null, while the error path uses
                        // isViewAttached.
                        if (mView!=null)
                            mView.onDataSuccess(carManageEntity);
                    }
                });
    }

    /**
     * Sends the decision through model.getpass. The status argument is forwarded unchanged, so
     * this method does not itself decide the outcome.
     */
    @Override
    public void getRefuse(String id, String approveIdea, String endTime, String parkId, String projId, String spaceNo, String startTime, String status) {
        if (!isViewAttached()) {
            return;
        }
        showLoading_base(context);
        ZhenXinApiService.carApprovalRequest request=new ZhenXinApiService.carApprovalRequest();
        request.id=id;
        request.approveIdea=approveIdea;
        request.endTime=endTime;
        request.parkId=parkId;
        request.projId=projId;
        request.spaceNo=spaceNo;
        request.status=status;
        request.startTime=startTime;
        // The user id is not taken from the caller; it is read from preferences under
        // PREF_KEY_USER_ID, with "" passed as the fallback.
        request.userId= PrefUtilCar.getStringValue(context,"PREF_KEY_USER_ID","");
        model.getpass(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(new CommonSubscriber<NomorEntity>(context) {
                    @Override
                    public void onApiError(String message, int code) {
                        cancelLoading();
                        if (isViewAttached()) {
                            mView.onError(new Throwable(message));
                        }
                    }

                    @Override
                    public void onSuccess(NomorEntity nomorEntity) {
                        // The NomorEntity reaches onRefuseSuccess as received; none of its fields
                        // are inspected here.
                        cancelLoading();
                        if (mView!=null)
                            mView.onRefuseSuccess(nomorEntity);
                    }
                });
    }

}
