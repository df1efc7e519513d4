/*
 * Declares the model call that fetches organisation members for an org id and a question skill,
 * answering with an RxJava Observable of the wrapped member list.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.bean.WorkOrderMemberEntity;

import io.reactivex.Observable;

import java.util.List;

public interface OrgMemberModel extends BaseModel{

    /**
     * 获取业务组织列表
     *
     * @param orgId
     * @param questionSkill
     * @return
     */
    Observable<ResponseObjectEntity<List<WorkOrderMemberEntity>>> getBdOrgMemberByOrgIdAndQuestionSkill(String orgId, String questionSkill);
}
