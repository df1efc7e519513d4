/*
 * Binds the generic list-fragment presenter to TaskInfoEntity items; the model and view go
 * straight to the base, and no behavior is added.
 */
package app.presenter;

import com.galnodor.common.oldarch.mvp.contract.BaseListFragmentContract;
import com.galnodor.common.oldarch.mvp.presenter.BaseListFragmentPresenter;
import com.galnodor.moudule_butler_task.entity.TaskInfoEntity;

public class TaskInfoListPresenter extends BaseListFragmentPresenter<TaskInfoEntity> {
    public TaskInfoListPresenter(BaseListFragmentContract.Model model, BaseListFragmentContract.View view) {
        super(model, view);
    }
}
