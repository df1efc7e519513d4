/*
 * Variant of the list contract in which T itself is the payload. The model emits a
 * ResponseObjectEntity<T>, while the view's updateOtherView takes a ResponseArrayEntity<T>, so the
 * two sides use different response wrappers.
 */
package com.galnodor.common.oldarch.mvp.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.common.oldarch.network.entity.ResponseArrayEntity;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;

import io.reactivex.Observable;

import java.util.Map;

public interface BaseListFragmentContractNew {
    interface View<T> extends BaseRequestView<T> {
        void updateOtherView(ResponseArrayEntity<T> response);
    }

    interface Model<T> extends BaseModel {
        Observable<ResponseObjectEntity<T>> getDataList(Map<String, Object> params);
    }

    interface Presenter {
        void getDataList(Map<String, Object> params);

        void cancelRequest();
    }

}
