/*
 * Fetches report sources by forwarding the params map to the API's getReportSourceList call
 * through NetService. No state is kept.
 */
package app.workorder.remote;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.WorkOrderApi;
import com.galnodor.workorder.api.bean.WorkOrderReportSourceEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import workorder.contract.WorkOrderReportSourceModel;

/**
 * describe : 报事来源实现类
 */
public class ReportSourceRepository implements WorkOrderReportSourceModel {
    /**
     * Returns a plain list of WorkOrderReportSourceEntity, and params go through without a null
     * check.
     */
    @Override
    public Observable<ResponseObjectEntity<List<WorkOrderReportSourceEntity>>> getReportSourceList(Map<String,Object> params){
        return NetService.getInstance().getApi(WorkOrderApi.class).getReportSourceList( params);
    }
}
