/*
 * Fetches one page of the fixed-car list through FixedCarManageModel and routes it to either the
 * first-page or the load-more callback of FixedCarManageContract.View. The request asks for pages
 * of 10 and carries the stored user id. As in the sibling presenters, nothing happens without an
 * attached view, and a loading dialog spans the request.
 */
package com.zallato.parkcontrol.mvp.presenter;

import android.content.Context;

import com.zallato.parkcontrol.base.BasePresenter;
import com.zallato.parkcontrol.http.CommonSubscriber;
import com.zallato.parkcontrol.http.api.ZhenXinApiService;
import com.zallato.parkcontrol.http.bean.CarManageListEntity;
import com.zallato.parkcontrol.http.utils.RxUtils;
import com.zallato.parkcontrol.mvp.contract.FixedCarManageContract;
import com.zallato.parkcontrol.mvp.model.FixedCarManageModel;
import com.zallato.parkcontrol.utils.PrefUtilCar;

public class FixedCarManagePresenter extends BasePresenter<FixedCarManageContract.View> implements FixedCarManageContract.Presenter{
    private Context context;
    private FixedCarManageContract.Model model;

    public FixedCarManagePresenter(Context context) {
        this.context = context;
        this.model = new FixedCarManageModel();
    }

    @Override
    public void getData(String type1, String type2, String currPage, String projId, String carCode) {
        if (!isViewAttached()) {
            return;
        }
        showLoading_base(context);
        ZhenXinApiService.CarManageListRequest request=new ZhenXinApiService.CarManageListRequest();
        request.carCode=carCode;
        request.currPage=currPage;
        // The page size is fixed at "10" as a string; the caller chooses only the page number.
        request.pageSize="10";
        request.projId=projId;
        request.type2=type2;
        request.type1=type1;
        request.userId= PrefUtilCar.getStringValue(context, "PREF_KEY_USER_ID","");
        model.getData(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(new CommonSubscriber<CarManageListEntity>(context) {
                    @Override
                    public void onApiError(String message, int code) {
                        if (mView!=null)
                            mView.onError(new Throwable(message));
                        // The error is delivered before the dialog is cancelled.
                        cancelLoading();
                    }

                    @Override
                    public void onSuccess(CarManageListEntity entity){
                        cancelLoading();
                        if (mView!=null){
                            // currPage must be non-null, since equals is called on it. "1" goes to
                            // onDataSuccess, and any other value, for example "2", goes to
                            // onLoadMoreSuccess. The comparison is textual, so "01" counts as a
                            // later page.
                            if (currPage.equals("1"))
                                mView.onDataSuccess(entity);
                            else  mView.onLoadMoreSuccess(entity);
                        }

                    }
                });
    }

}
