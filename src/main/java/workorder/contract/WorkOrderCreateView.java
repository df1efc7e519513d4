/*
 * View callbacks matching the create flow: question types, pre-file data, upload results and the
 * login model.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.workorder.api.bean.DJLoginModel;
import com.galnodor.workorder.api.bean.WorkOrderPreFileEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;

import java.util.List;

public interface WorkOrderCreateView extends BaseRequestView {
    /**
     * 显示获取的工单问题类型
     *
     * @param list
     */
    void showQuestionTypes(List<WorkOrderQuestionTypeEntity> list);
    /**
     * 展示预上传文件
     *
     * @param entity
     */
    void showPreFile(WorkOrderPreFileEntity entity);

    /**
     * 显示上传返回结果
     * @param keys
     */
    void showUploadResult(String requestKey, String keys);


    /**
     * Receives the login model bare, as loginWithBody in WorkOrderCreateModel returns it.
     */
    void showLogin(DJLoginModel model);
}
