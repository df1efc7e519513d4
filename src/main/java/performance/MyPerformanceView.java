/*
 * View contract adding showMyPerformance, which receives a MyPerformanceEntity, to
 * BaseRequestView.
 */
package performance;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.staff.bean.performance.MyPerformanceEntity;

public interface MyPerformanceView extends BaseRequestView {

    void showMyPerformance(MyPerformanceEntity entity);

}
