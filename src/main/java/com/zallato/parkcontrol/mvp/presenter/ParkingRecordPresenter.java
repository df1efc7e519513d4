/*
 * Pages through parking records through ParkingRecordModel, filtered by plate, car status, start
 * and end time and project, and delivers them to ParkingRecordContract.View. Requests carry the
 * stored user id and a page size of 10. Page "1" results go to onSuccess and later pages go to
 * loadMore. Unlike the sibling presenters, a successful response reaches the view before the
 * dialog is cancelled.
 */
package com.zallato.parkcontrol.mvp.presenter;

import android.content.Context;

import com.zallato.parkcontrol.base.BasePresenter;
import com.zallato.parkcontrol.http.CommonSubscriber;
import com.zallato.parkcontrol.http.api.ZhenXinApiService;
import com.zallato.parkcontrol.http.bean.ParkingRecordDataEntity;
import com.zallato.parkcontrol.http.utils.RxUtils;
import com.zallato.parkcontrol.mvp.contract.ParkingRecordContract;
import com.zallato.parkcontrol.mvp.model.ParkingRecordModel;
import com.zallato.parkcontrol.utils.PrefUtilCar;

public class ParkingRecordPresenter extends BasePresenter<ParkingRecordContract.View> implements ParkingRecordContract.Presenter {
    private Context context;
    private ParkingRecordContract.Model model;

    public ParkingRecordPresenter(Context context) {
        this.context = context;
        this.model = new ParkingRecordModel();
    }

    @Override
    public void getData(String plate, String carStatus, String startTime, String endTime, String currPage,String projId) {
        if (!isViewAttached()) {
            return;
        }
        showLoading_base(context);
        ZhenXinApiService.ParkingReRequest request=new ZhenXinApiService.ParkingReRequest();
        request.carStatus=carStatus;
        request.currPage=currPage;
        request.endTime=endTime;
        request.startTime=startTime;
        // The page size is fixed at 10, so the caller steps through results by incrementing
        // currPage.
        request.pageSize="10";
        request.plate=plate;
        request.projId=projId;
        request.userId= PrefUtilCar.getStringValue(context, "PREF_KEY_USER_ID","");
        model.getData(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(new CommonSubscriber<ParkingRecordDataEntity>(context) {
                    @Override
                    public void onApiError(String message, int code) {
                        if (mView!=null)
                            mView.onError(new Throwable(message));
                        // On error the view is notified first and the dialog cancelled afterwards.
                        cancelLoading();
                    }

                    @Override
                    public void onSuccess(ParkingRecordDataEntity parkingRecordDataEntity) {
                        // Because cancelLoading otherwise runs only after the view callback, this
                        // early return must cancel it itself, or the dialog would stay up once the
                        // view detaches.
                        if (!isViewAttached()) {
                            cancelLoading();
                            return;
                        }
                        // The comparison is textual: "1" calls onSuccess, and "2" or any other
                        // string calls loadMore. A null currPage throws before the dialog is
                        // cancelled.
                        if (!currPage.equals("1")) {
                            mView.loadMore(parkingRecordDataEntity);
                        }else  mView.onSuccess(parkingRecordDataEntity);
                        cancelLoading();
                    }
                });
    }

}
