/*
 * View callback that receives the organisation member list to display, on top of the base request
 * view hooks.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.workorder.api.bean.WorkOrderMemberEntity;

import java.util.List;

public interface OrgMemberView extends BaseRequestView {

    /**
     * 显示组织成员列表
     *
     * @param list
     */
    void showMembers(List<WorkOrderMemberEntity> list);
}
