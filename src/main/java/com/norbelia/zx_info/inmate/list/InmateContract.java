/*
 * Pairs the inmate list screen with its presenter, where one request is answered by either a list
 * or an error message.
 */
package com.norbelia.zx_info.inmate.list;

import com.norbelia.rx_base.base.IBaseContract;
import com.norbelia.zx_info.entry.bean.InmateBean;

import java.util.List;

interface InmateContract {
    interface IView extends IBaseContract.IBaseView {

        void showInmateList(List<InmateBean> list);

        /**
         * Only the message reaches the view.
         */
        void requestInmateListError(String errorMsg);
    }

    interface IPresenter {
        void requestInmateList(String personId, String projectId, String roomId);

    }
}
