/*
 * Groups the view, model and presenter interfaces for a list screen. The model emits a response
 * whose rows are a List<T>, the presenter starts and cancels that request, and the view gets the
 * list plus the whole response through updateOtherView.
 */
package com.galnodor.common.oldarch.mvp.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.common.oldarch.network.entity.ResponseArrayEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface BaseListFragmentContract {
    interface View<T> extends BaseRequestView<List<T>> {
        void updateOtherView(ResponseArrayEntity<List<T>> response);
    }

    interface Model<T> extends BaseModel {
        Observable<ResponseArrayEntity<List<T>>> getDataList(Map<String, Object> params);
    }

    interface Presenter {
        void getDataList(Map<String, Object> params);

        void cancelRequest();
    }

}
