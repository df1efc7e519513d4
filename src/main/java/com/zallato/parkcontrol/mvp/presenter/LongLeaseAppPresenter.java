/*
 * Requests one page of long-lease applications, filtered by project, car code, telephone and type,
 * through LongLeaseAppModel, and sends it to LongLeaseAppContract.View. Requests carry the stored
 * user id and a page size of 10. The first page and later pages reach different view methods, so
 * the view can replace or append its list.
 */
package com.zallato.parkcontrol.mvp.presenter;

import android.content.Context;

import com.zallato.parkcontrol.base.BasePresenter;
import com.zallato.parkcontrol.http.CommonSubscriber;
import com.zallato.parkcontrol.http.api.ZhenXinApiService;
import com.zallato.parkcontrol.http.bean.LongLeaseAEntity;
import com.zallato.parkcontrol.http.utils.RxUtils;
import com.zallato.parkcontrol.mvp.contract.LongLeaseAppContract;
import com.zallato.parkcontrol.mvp.model.LongLeaseAppModel;
import com.zallato.parkcontrol.utils.PrefUtilCar;

public class LongLeaseAppPresenter extends BasePresenter<LongLeaseAppContract.View> implements LongLeaseAppContract.Presenter {

    /**
     * Needed for the loading dialog, the preference lookup and the CommonSubscriber.
     */
    private Context context;
    private LongLeaseAppContract.Model model;

    public LongLeaseAppPresenter(Context context) {
        this.context = context;
        this.model = new LongLeaseAppModel();
    }

    @Override
    public void getData(String projId, String carCode, String telephone, String type, String currPage) {
        if (!isViewAttached()) {
            return;
        }
        showLoading_base(context);
        ZhenXinApiService.LongLRequest request=new ZhenXinApiService.LongLRequest();
        request.carCode=carCode;
        request.projId=projId;
        request.telephone=telephone;
        request.currPage=currPage;
        request.type=type;
        request.userId= PrefUtilCar.getStringValue(context, "PREF_KEY_USER_ID","");
        // The page size is fixed at 10, so page N covers items 10*(N-1)+1 through 10*N, for
        // example items 21 to 30 on page "3".
        request.pageSize="10";
        model.getData(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(new CommonSubscriber<LongLeaseAEntity>(context) {
                    @Override
                    public void onApiError(String message, int code) {
                        if (mView!=null)
                            mView.onError(new Throwable(message));
                        cancelLoading();

                    }

                    @Override
                    public void onSuccess(LongLeaseAEntity longLeaseAEntity) {
                        cancelLoading();
                        // The dialog is cancelled before this check, so it is dismissed even when
                        // the view has detached while the request ran.
                        if (!isViewAttached()) {
                            return;
                        }
                        // currPage "1" calls onSuccess, and any other string, such as "3", calls
                        // loadMore. A null currPage would throw here.
                        if (!currPage.equals("1"))
                            mView.loadMore(longLeaseAEntity);
                       else   mView.onSuccess(longLeaseAEntity);
                    }
                });

    }

}
