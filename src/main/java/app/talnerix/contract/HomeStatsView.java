/*
 * View contract that is given a key-value list through the base request view. It also has hooks
 * for an empty statistics state and for category work order counts.
 */
package app.talnerix.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.moudule_butler_task.entity.CategoryTaskexecNum;

import java.util.List;

public interface HomeStatsView extends BaseRequestView<List<KeyValueEntity>> {

    void showEmptyStats();

    void showCategoryTaskNum(CategoryTaskexecNum taskNum);
}
