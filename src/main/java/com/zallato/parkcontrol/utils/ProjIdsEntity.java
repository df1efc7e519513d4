/*
 * Fetches the park areas for the stored user id and caches them in the ProjIDEntity singleton,
 * then reports the outcome to the listener. Success stores the data before onSuccess is called, so
 * the listener can read ProjIDEntity straight away. Each error override passes a message to the
 * listener's onError.
 */
package com.zallato.parkcontrol.utils;

import android.content.Context;

import com.zallato.parkcontrol.http.CommonSubscriber;
import com.zallato.parkcontrol.http.XLinkApiManager;
import com.zallato.parkcontrol.http.api.ZhenXinApiService;
import com.zallato.parkcontrol.http.bean.ParkAreaEntity;
import com.zallato.parkcontrol.http.utils.RxException;
import com.zallato.parkcontrol.http.utils.RxUtils;

import app.util.ToastUtils2;

import java.util.ArrayList;

public class ProjIdsEntity {
    public static int STATUS = 200;

    public static void getProjID(final Context context, final OnGetProjIdListener projIdListener) {
        ZhenXinApiService.ParkAreaRequest areaRequest = new ZhenXinApiService.ParkAreaRequest();
        // The user id comes from preferences; when none is saved an empty string is sent.
        areaRequest.userId = PrefUtilCar.getStringValue(context, "PREF_KEY_USER_ID", "");
        XLinkApiManager.getInstance().getmZhenXinApiService()
                .getParkAreaData(areaRequest)
                .compose(RxUtils.applySchedulers())
                .subscribe(new CommonSubscriber<ParkAreaEntity>(context) {
                    @Override
                    public void onSuccess(ParkAreaEntity areaEntity) {
                        // The cast requires getData() to return an ArrayList at runtime, otherwise
                        // it throws ClassCastException.
                        ProjIDEntity.getInstance().setList((ArrayList<ParkAreaEntity.DataBean>) areaEntity.getData());
                        projIdListener.onSuccess();
                    }

                    @Override
                    public void onApiError(String errorMsg, int status) {
                        // API-level failures also show a short toast with the server's message
                        // before the listener is told.
                        ToastUtils2.showShortToast("获取信息失败:" + errorMsg);
                        projIdListener.onError(errorMsg);

                    }

                    @Override
                    public void onError(Throwable exception) {
                        super.onError(exception);
                        projIdListener.onError(exception.getMessage());
                    }

                    @Override
                    public void onHttpError() {
                        super.onHttpError();
                        // This method receives no exception, so the listener gets a fixed string
                        // of dashes.
                        projIdListener.onError("----");
                    }

                    @Override
                    public boolean onOtherError(Throwable exception) {
                        // The listener is told first, then the base class handles the error and
                        // its return value is passed on.
                        projIdListener.onError(exception.getMessage());
                        return super.onOtherError(exception);
                    }

                    @Override
                    public boolean onRxException(RxException exception) {
                        projIdListener.onError(exception.getMessage());
                        return super.onRxException(exception);
                    }
                });
    }

    public interface GetProjIdListener {
        void onSuccess();
    }
}
