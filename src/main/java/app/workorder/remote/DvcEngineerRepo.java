/*
 * Supplies the engineer list for the EngineerModel contract by passing the caller's query map
 * straight to getBdDvcEngineerList and returning the resulting Observable, with no state or
 * caching kept here.
 */
package app.workorder.remote;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.WorkOrderApi;
import com.galnodor.workorder.api.bean.WorkOrderEngineerEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import workorder.contract.EngineerModel;

/**
 * 描    述：工程师
 */
public class DvcEngineerRepo implements EngineerModel {
    @Override
    public Observable<ResponseObjectEntity<List<WorkOrderEngineerEntity>>> getEngineerList(Map<String, Object> param) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getBdDvcEngineerList(param);
    }
}
