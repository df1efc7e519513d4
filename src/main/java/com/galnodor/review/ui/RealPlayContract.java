/*
 * Live-view contract: the presenter requests a stream URL for a pkdn and project, and the view
 * gets the URL or an error message.
 */
package com.galnodor.review.ui;

import com.norbelia.rx_base.base.IBaseContract;

public interface RealPlayContract {
    interface IView extends IBaseContract.IBaseView {
        void requestVideoUrlSuccess(String realPlayUrl);

        void requestVideoUrlError(String message);
    }

    interface IPresenter {
        void requestVideoUrl(String pkdn, String projectId);
    }
}
