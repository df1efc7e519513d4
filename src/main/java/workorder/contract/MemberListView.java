/*
 * A view contract with two callbacks that each take a member list: one for search results and one
 * for the plain member list.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.workorder.api.bean.WorkOrderMemberEntity;

import java.util.List;

public interface MemberListView extends BaseRequestView {
    void showMemberSearchResult(List<WorkOrderMemberEntity> list);

    void showMembers(List<WorkOrderMemberEntity> list);
}
