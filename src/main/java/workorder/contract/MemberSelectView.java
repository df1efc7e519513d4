/*
 * A view callback that receives the members available for selection, along with the inherited
 * request-view callbacks.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.workorder.api.bean.WorkOrderMemberEntity;

import java.util.List;

public interface MemberSelectView extends BaseRequestView {
    void showSelectableMembers(List<WorkOrderMemberEntity> list);
}
