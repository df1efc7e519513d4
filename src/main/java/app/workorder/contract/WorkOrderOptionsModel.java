/*
 * Dictionary calls of order creation, each taking a parameter map and returning an Observable of
 * the server's response.
 */
package app.workorder.contract;

import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;
import com.galnodor.workorder.api.bean.WorkOrderReportSourceEntity;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/** The dictionaries an order is made from: question categories and report sources. */
public interface WorkOrderOptionsModel {
    /**
     * Question categories come wrapped in a records entity inside the response, unlike report
     * sources, which arrive as a plain list.
     */
    Observable<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderQuestionTypeEntity>>> getQuestionClassifyList(Map<String, Object> map);

    Observable<ResponseObjectEntity<List<WorkOrderReportSourceEntity>>> getReportSourceList(Map<String, Object> map);
}
