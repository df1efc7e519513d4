/*
 * Loads the inmate list for a person, project and room from the repository. It passes either the
 * list or the error message straight to the view, which handles the spinner itself.
 */
package com.norbelia.zx_info.inmate.list;

import com.norbelia.rx_base.http.callback.ResultCallback;
import com.norbelia.rx_base.mvp.IMVPPresenter;
import com.norbelia.zx_info.entry.bean.InmateBean;
import com.norbelia.zx_info.inject.Injection;
import com.norbelia.zx_info.repository.IAuthDataSource;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class InmatePresenter extends IMVPPresenter<InmateContract.IView> implements InmateContract.IPresenter {

    private IAuthDataSource repository = Injection.provideRepository();

    @Override
    public void requestInmateList(String personId, String projectId, String roomId) {
        repository.getInmateList(personId, projectId, roomId, new ResultCallback<List<InmateBean>>() {
            // Nothing happens on start; the activity's refresh spinner already shows that loading
            // is in progress.
            @Override
            public void onStart(Disposable disposable) {

            }

            @Override
            public void onReqSuccess(List<InmateBean> inmateBeans) {
                // A null list is passed on unchanged, and showInmateList skips the update in that
                // case.
                getView().showInmateList(inmateBeans);
            }

            @Override
            public void onReqError(String errorCode, String errorMsg) {
                // The error code is dropped here; only the message is shown.
                getView().requestInmateListError(errorMsg);
            }
        });
    }

}
