/*
 * A view contract that receives either a project list of Region2 items or a text message;
 * WorkOrderMyView extends it.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;

import building.Region2;

import java.util.List;

public interface MemberProjectView extends BaseRequestView {
    void showProjectMessage(String message);

    void showProjects(List<Region2> list);
}
