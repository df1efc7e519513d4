/*
 * Serves the parking-detail screen through ParkingDetailModel: it loads a parking record's detail,
 * deletes a parking order, updates a parked car's plate and type, and fetches an image value.
 * Every method does nothing when no view is attached. Otherwise it shows a loading dialog, fills
 * its own request object and subscribes on the schedulers from RxUtils.applySchedulers. Errors
 * reach ParkingDetailContract.View as a Throwable before the dialog is cancelled. Successes cancel
 * the dialog first and then call a method-specific view callback. Every request except the delete
 * carries the user id read from preferences.
 */
package com.zallato.parkcontrol.mvp.presenter;

import android.content.Context;

import com.zallato.parkcontrol.base.BasePresenter;
import com.zallato.parkcontrol.http.CommonSubscriber;
import com.zallato.parkcontrol.http.api.ZhenXinApiService;
import com.zallato.parkcontrol.http.bean.NomorEntity;
import com.zallato.parkcontrol.http.bean.ParkingDetailEntity;
import com.zallato.parkcontrol.http.utils.RxUtils;
import com.zallato.parkcontrol.mvp.contract.ParkingDetailContract;
import com.zallato.parkcontrol.mvp.model.ParkingDetailModel;
import com.zallato.parkcontrol.utils.PrefUtilCar;

public class ParkingDetailPresenter extends BasePresenter<ParkingDetailContract.View> implements ParkingDetailContract.Presenter {
    /**
     * Created in the constructor and shared by all four calls.
     */
    private ParkingDetailContract.Model model;
    /**
     * Used for the loading dialog, the PREF_KEY_USER_ID lookup and each CommonSubscriber.
     */
    private Context context;

    public ParkingDetailPresenter(Context context) {
        this.model = new ParkingDetailModel();
        this.context = context;
    }

    /**
     * Copies the six arguments into ParkingDetailRequest, adds the stored user id and hands the
     * response to onSuccess unchanged.
     */
    @Override
    public void getParkingDetail(String id, String carStatus, String projId, String channelId, String parkId, String plate) {
            if (!isViewAttached()) {
                return;
            }
            showLoading_base(context);
            ZhenXinApiService.ParkingDetailRequest req = new ZhenXinApiService.ParkingDetailRequest();
            req.projId = projId;
            req.id = id;
            req.carStatus = carStatus;
            req.userId = PrefUtilCar.getStringValue(context, "PREF_KEY_USER_ID", "");
            req.channelId = channelId;
            req.parkId = parkId;
            req.plate = plate;
            model.getParkingDetail(req)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new CommonSubscriber<ParkingDetailEntity>(context) {
                        @Override
                        public void onApiError(String message, int code) {
                            if (mView!=null)
                                mView.onError(new Throwable(message));
                            cancelLoading();
                        }

                        @Override
                        public void onSuccess(ParkingDetailEntity parkingDetailEntity) {
                            cancelLoading();
                            if (mView!=null)
                                mView.onSuccess(parkingDetailEntity);
                        }
                    });
    }

    /**
     * Only orderId and parkId are sent; a deletion carries no user id or project id.
     */
    @Override
    public void getParkDetele(String orderId, String parkId) {
        if (!isViewAttached()) {
            return;
        }
        showLoading_base(context);
        ZhenXinApiService.ParkDeletRequest req = new ZhenXinApiService.ParkDeletRequest();
        req.orderId = orderId;
        req.parkId = parkId;
        model.getParkDetele(req)
                .compose(RxUtils.applySchedulers())
                .subscribe(new CommonSubscriber<NomorEntity>(context) {
                    @Override
                    public void onApiError(String message, int code) {
                        // As in the other methods, the view hears of the error before
                        // cancelLoading runs.
                        if (mView!=null)
                            mView.onError(new Throwable(message));
                        cancelLoading();
                    }

                    @Override
                    public void onSuccess(NomorEntity nomorEntity) {
                        cancelLoading();
                        if (mView!=null)
                            mView.onPDSuccess(nomorEntity);
                    }
                });
    }

    /**
     * Callers pass the new plate and car type before the old plate. There is no parameter for the
     * old car type.
     */
    @Override
    public void getParkUpdate(String pkOrderId, String afterPlate, String afterCarType, String beforePlate, String parkId, String projId) {
        if (!isViewAttached()) {
            return;
        }
        showLoading_base(context);
        ZhenXinApiService.ParkUpdateRequest req = new ZhenXinApiService.ParkUpdateRequest();
        req.pkOrderId = pkOrderId;
        req.afterCarType = afterCarType;
        req.afterPlate = afterPlate;
        req.beforePlate = beforePlate;
        // the car type is sent as both the previous and the new value
        req.beforeCarType = afterCarType;
        req.parkId = parkId;
        // The user id is read from preferences with "" as the fallback, not supplied by the
        // caller.
        req.userId = PrefUtilCar.getStringValue(context, "PREF_KEY_USER_ID", "");
        req.projId = projId;
        model.getParkUpdate(req)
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
                            mView.onPUSuccess(nomorEntity);
                    }
                });
    }

    /**
     * Shares the loading and error handling of the other methods, but chooses its success callback
     * from modelId.
     */
    @Override
    public void getImg(String fileName, String projId, String modelId, String parkId) {
        if (!isViewAttached()) {
            return;
        }
        showLoading_base(context);
        ZhenXinApiService.GetImgRequest req = new ZhenXinApiService.GetImgRequest();
        req.fileName = fileName;
        req.modelId = modelId;
        req.parkId = parkId;
        req.projId = projId;
        req.userId = PrefUtilCar.getStringValue(context, "PREF_KEY_USER_ID", "");
        model.getImg(req)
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
                        // The view is checked only after cancelLoading, so the dialog is dismissed
                        // even if the view is gone.
                        if (!isViewAttached()) {
                            return;
                        }
                        // modelId "00" sends the entity's data field to onImagSuccess_ent; any
                        // other modelId sends its msg field to onImagSuccess_leave. Appending ""
                        // turns either value into a String, so a null becomes the text "null".
                        // modelId must be non-null, or equals throws.
                        if (modelId.equals("00"))
                            mView.onImagSuccess_ent(nomorEntity.getData()+"");
                        else  mView.onImagSuccess_leave(nomorEntity.getMsg()+"");

                    }
                });
    }
}
