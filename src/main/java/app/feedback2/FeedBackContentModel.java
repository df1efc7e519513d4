package app.feedback2;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;

import io.reactivex.Observable;

import app.feedback.model.FeedbackListDao;

public interface FeedBackContentModel extends BaseModel {
    /**
     * Paged feedback query filtered by date range, complaint source and complaint state.
     */
    Observable<ResponseObjectEntity<FeedbackListDao>> getFeedBackContentList(
            String startDate,
            String endDate,
            String complainSource,
            String complainState,
            int pageIndex,
            int pageSize);
}
