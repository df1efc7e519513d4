/*
 * Sends a seckill request through the model and reports its result to the view. seckill cancels
 * the previous request via cancelAll, signals start, and keeps the new observer in a field so
 * cancelSeckill can stop it.
 */
package workorder.presenter;

import android.text.TextUtils;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.R;

import com.calnonia.firecontrol.utils.ResourceUtils;

import java.util.Map;

import workorder.contract.SeckillModel;
import workorder.contract.SeckillView;

public class SeckillPresenter extends BasePresenter<SeckillModel, SeckillView> {

    /**
     * Holds only the most recent seckill observer; null before the first call.
     */
    private BaseObserver<ResponseObjectEntity<Object>> seckillObserver;

    public SeckillPresenter(SeckillModel mModel, SeckillView mView) {
        super(mModel, mView);
    }

    @Override
    public void cancelAll() {
        cancelSeckill();
    }

    public void cancelSeckill() {
        if (seckillObserver != null) {
            seckillObserver.cancel();
        }
    }

    public void seckill(Map<String,Object> params) {
        // Here cancelAll cancels only the seckill observer, the one request this presenter owns.
        cancelAll();
        mView.onRequestStart();
        seckillObserver = new BaseObserver<ResponseObjectEntity<Object>>() {
            @Override
            public void onFail(String error) {
                mView.onRequestEnd();
                mView.onRequestError(error);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<Object> entity) {
                if (NetServiceUtils.isRequestSuccess(entity)) {
                    mView.onRequestEnd();
                    // On success only the response's data payload is passed on, not the whole
                    // entity.
                    mView.onRequestSuccess(entity.getData());
                } else {
                    mView.onRequestEnd();
                    // A failed response shows its own message when non-empty, and otherwise the
                    // request_error string.
                    if (!TextUtils.isEmpty(entity.getMsg())) {
                        mView.onRequestError(entity.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils.getString(R.string.request_error));
                    }
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.seckill(params), seckillObserver, mView);
    }
}
