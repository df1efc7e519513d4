/*
 * Model contract that loads the report source list from a parameter map, answered with a wrapped
 * list through an RxJava Observable.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.bean.WorkOrderReportSourceEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface WorkOrderReportSourceModel extends BaseModel {

    /**
     * 获取报事来源列表
     * @return
     */
    Observable<ResponseObjectEntity<List<WorkOrderReportSourceEntity>>> getReportSourceList(Map<String, Object> params);
}
