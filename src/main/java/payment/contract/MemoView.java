/*
 * Receives the memo list. The status update callback carries an int type that the model call does
 * not supply.
 */
package payment.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.payment.api.entity.IsSuccessEntity;
import com.galnodor.payment.api.entity.MemoRecordEntity;

import java.util.List;

public interface MemoView extends BaseRequestView<List<MemoRecordEntity>> {
    void onMemoStatusUpdated(IsSuccessEntity data, int type);
}
