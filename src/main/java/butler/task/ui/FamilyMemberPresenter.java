/*
 * Binds the generic list presenter to FamilyMemberEntity rows; nothing is overridden, so all list
 * behaviour comes from BaseListFragmentPresenter.
 */
package butler.task.ui;

import com.galnodor.common.oldarch.mvp.contract.BaseListFragmentContract;
import com.galnodor.common.oldarch.mvp.presenter.BaseListFragmentPresenter;
import com.galnodor.staff.bean.document.FamilyMemberEntity;

public class FamilyMemberPresenter extends BaseListFragmentPresenter<FamilyMemberEntity>{

    public FamilyMemberPresenter(BaseListFragmentContract.Model model,
                                 BaseListFragmentContract.View view) {
        super(model, view);
    }
}
