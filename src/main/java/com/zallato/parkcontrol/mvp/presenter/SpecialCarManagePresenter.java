/*
 * Loads pages of special vehicles for one project, filtered by status and plate number, through
 * SpecialCarManageModel and hands them to SpecialCarManageContract.View. The call is skipped when
 * no view is attached. Otherwise a loading dialog is shown and dismissed when the response
 * arrives, with errors delivered as a Throwable carrying the API message.
 */
package com.zallato.parkcontrol.mvp.presenter;

import android.content.Context;

import com.zallato.parkcontrol.base.BasePresenter;
import com.zallato.parkcontrol.http.CommonSubscriber;
import com.zallato.parkcontrol.http.api.ZhenXinApiService;
import com.zallato.parkcontrol.http.bean.SpecialCarMEntity;
import com.zallato.parkcontrol.http.utils.RxUtils;
import com.zallato.parkcontrol.mvp.contract.SpecialCarManageContract;
import com.zallato.parkcontrol.mvp.model.SpecialCarManageModel;
import com.zallato.parkcontrol.utils.PrefUtilCar;

public class SpecialCarManagePresenter extends BasePresenter<SpecialCarManageContract.View> implements SpecialCarManageContract.Presenter{
    /**
     * Used for the loading dialog, reading the stored user id and building the CommonSubscriber.
     */
    private Context context;
    private SpecialCarManageContract.Model model;

    public SpecialCarManagePresenter(Context context) {
        this.context = context;
        this.model = new SpecialCarManageModel();
    }

    @Override
    public void getDate(String status, String plateNo, String currPage, String projId) {
        if (!isViewAttached()) {
            return;
        }
        showLoading_base(context);
        ZhenXinApiService.SpecialVRequest request=new ZhenXinApiService.SpecialVRequest();
        // The user id is read from preferences under PREF_KEY_USER_ID, with "" as the fallback.
        request.userId= PrefUtilCar.getStringValue(context, "PREF_KEY_USER_ID","");
        request.projId=projId;
        request.currPage=currPage;
        // Ten items per page, so currPage "2" asks for items 11 to 20.
        request.pageSize="10";
        request.status=status;
        request.plateNo=plateNo;
        model.getDate(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(new CommonSubscriber<SpecialCarMEntity>(context) {
                    @Override
                    public void onApiError(String message, int code) {
                        if (mView!=null)
                            mView.onError(new Throwable(message));
                        cancelLoading();
                    }

                    @Override
                    public void onSuccess(SpecialCarMEntity specialCarMEntity) {
                        cancelLoading();
                        // The dialog is already cancelled when this check runs, so a detached view
                        // still leaves no dialog showing.
                        if (!isViewAttached()) {
                            return;
                        }
                        // Any currPage other than "1" appends through loadMore, while "1" replaces
                        // through onSuccess. currPage must not be null.
                        if (!currPage.equals("1"))
                            mView.loadMore(specialCarMEntity);
                        else  mView.onSuccess(specialCarMEntity);
                    }
                });
                
    }

}
