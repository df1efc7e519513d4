/*
 * Loads a car-management record and adds or deletes a car for it through CarManageModel,
 * forwarding results to CarManageContract.View. Every method returns early when no view is
 * attached. Otherwise it shows a loading dialog, builds a request carrying the stored user id and
 * subscribes to the model with RxUtils.applySchedulers. On an API error the view receives a
 * Throwable holding the message before the dialog is cancelled; on success the dialog is cancelled
 * before the view receives the entity. Adding and deleting share one request type and field set
 * and differ only in the model call and the view callback.
 */
package com.zallato.parkcontrol.mvp.presenter;

import android.content.Context;

import com.zallato.parkcontrol.base.BasePresenter;
import com.zallato.parkcontrol.http.CommonSubscriber;
import com.zallato.parkcontrol.http.api.ZhenXinApiService;
import com.zallato.parkcontrol.http.bean.CarManageEntity;
import com.zallato.parkcontrol.http.bean.NomorEntity;
import com.zallato.parkcontrol.http.utils.RxUtils;
import com.zallato.parkcontrol.mvp.contract.CarManageContract;
import com.zallato.parkcontrol.mvp.model.CarManageModel;
import com.zallato.parkcontrol.utils.PrefUtilCar;

public class CarManagePresenter extends BasePresenter<CarManageContract.View> implements CarManageContract.Presenter {
    /**
     * Used to show the loading dialog, to read PREF_KEY_USER_ID and to construct each
     * CommonSubscriber.
     */
    private Context context;
    /**
     * Created once in the constructor; all three calls go through this single model.
     */
    private CarManageContract.Model model;

    public CarManagePresenter(Context context) {
        this.context = context;
        this.model = new CarManageModel();
    }

    /**
     * The callbacks null-check mView again because they run after the request completes, when the
     * attachment checked at the start may no longer hold.
     */
    @Override
    public void getData(String id, String projId) {
        if (!isViewAttached()) {
            return;
        }
        showLoading_base(context);
        ZhenXinApiService.CarManageRequest request=new ZhenXinApiService.CarManageRequest();
        request.id=id;
        request.projId=projId;
        // The user id comes from preferences, with "" as the fallback, not from the arguments.
        request.userId= PrefUtilCar.getStringValue(context, "PREF_KEY_USER_ID","");
        model.getData(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(new CommonSubscriber<CarManageEntity>(context) {
                    @Override
                    public void onApiError(String message, int code) {
                        if (mView!=null)
                            mView.onError(new Throwable(message));
                        // cancelLoading runs after the view is notified, so the dialog is still
                        // showing while onError runs.
                        cancelLoading();
                    }

                    @Override
                    public void onSuccess(CarManageEntity carManageEntity) {
                        cancelLoading();
                        if (mView!=null)
                            mView.onDataSuccess(carManageEntity);
                    }
                });

    }

    /**
     * The argument order is projId, id, plate, carCode, parkId. getDeletCar takes the same values
     * starting with parkId, so callers must match each signature separately.
     */
    @Override
    public void getAddCar(String projId, String id, String plate, String carCode, String parkId) {
        if (!isViewAttached()) {
            return;
        }
        showLoading_base(context);
        ZhenXinApiService.CarManageAddRequest request=new ZhenXinApiService.CarManageAddRequest();
        request.id=id;
        request.projId=projId;
        request.userId=PrefUtilCar.getStringValue(context, "PREF_KEY_USER_ID","");
        request.parkId=parkId;
        request.plate=plate;
        request.carCode=carCode;
        model.getAddCar(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(new CommonSubscriber<NomorEntity>(context) {
                    @Override
                    public void onApiError(String message, int code) {
                        if (mView!=null)
                            mView.onError(new Throwable(message));
                        cancelLoading();
                    }

                    @Override
                    public void onSuccess(NomorEntity nomorEntity) {
                        // The NomorEntity is passed on unchecked, so any status inside it is left
                        // for the view to interpret.
                        cancelLoading();
                        if (mView!=null)
                            mView.onAddCarSuccess(nomorEntity);
                    }
                });
    }

    @Override
    public void getDeletCar(String parkId, String projId, String id, String plate, String carCode) {
        if (!isViewAttached()) {
            return;
        }
        showLoading_base(context);
        // Deletion reuses CarManageAddRequest with the same six fields. Only model.getDeletCar and
        // the onDeleteSuccess callback distinguish it from getAddCar.
        ZhenXinApiService.CarManageAddRequest request=new ZhenXinApiService.CarManageAddRequest();
        request.id=id;
        request.projId=projId;
        request.userId=PrefUtilCar.getStringValue(context, "PREF_KEY_USER_ID","");
        request.parkId=parkId;
        request.plate=plate;
        request.carCode=carCode;
        model.getDeletCar(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(new CommonSubscriber<NomorEntity>(context) {
                    @Override
                    public void onApiError(String message, int code) {
                        if (mView!=null)
                            mView.onError(new Throwable(message));
                        cancelLoading();
                    }

                    @Override
                    public void onSuccess(NomorEntity nomorEntity) {
                        cancelLoading();
                        if (mView!=null)
                            mView.onDeleteSuccess(nomorEntity);
                    }
                });
    }

}
