/*
 * Presents a list of performance-history entries by reusing the generic list-fragment presenter,
 * typed to MyPerformanceHistoryEntity, with the model and view passed straight to it.
 */
package app.performance3;

import com.galnodor.common.oldarch.mvp.contract.BaseListFragmentContractNew;
import com.galnodor.staff.bean.performance.BaseListFragmentPresenterNew;
import com.galnodor.staff.bean.performance.MyPerformanceHistoryEntity;

public class PerformanceHistoryPresenter extends BaseListFragmentPresenterNew<MyPerformanceHistoryEntity> {

    public PerformanceHistoryPresenter(BaseListFragmentContractNew.Model model, BaseListFragmentContractNew.View view) {
        super(model, view);
    }

    /**
     * The response hook is empty, so this class adds no processing of its own to a received
     * entity.
     */
    @Override
    protected void dealResponse(MyPerformanceHistoryEntity entity) {
    }
}
