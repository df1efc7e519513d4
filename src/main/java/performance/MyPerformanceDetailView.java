/*
 * View contract adding showPerformanceDetail, which receives a MyPerformanceMoreEntity, to
 * BaseRequestView.
 */
package performance;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.staff.bean.performance.MyPerformanceMoreEntity;

public interface MyPerformanceDetailView extends BaseRequestView {

    void showPerformanceDetail(MyPerformanceMoreEntity entity);

}
