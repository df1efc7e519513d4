/*
 * Submits a seckill request by passing the params map straight to the WorkOrderApi from
 * NetService.
 */
package app.workorder.remote;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.WorkOrderApi;

import io.reactivex.Observable;

import java.util.Map;

import workorder.contract.SeckillModel;

/**
 * describe : 秒杀实体类
 */
public class SeckillRepository implements SeckillModel {
    /**
     * The same seckill endpoint also backs WorkOrderMyRepository and WorkOrderRepository.
     */
    @Override
    public Observable<ResponseObjectEntity<Object>> seckill(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).seckill(params);
    }


}
