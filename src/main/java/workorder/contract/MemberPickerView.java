/*
 * A view callback that receives the members available to pick, along with the inherited
 * request-view callbacks.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.workorder.api.bean.WorkOrderMemberEntity;

import java.util.List;

public interface MemberPickerView extends BaseRequestView {
    void showPickableMembers(List<WorkOrderMemberEntity> list);
}
