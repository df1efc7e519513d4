package app.feedback2;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;

import io.reactivex.Observable;

import app.feedback.model.FeedbackListDao;

public interface FeedBackContentModel extends BaseModel {
    /**
     * Paged feedback query for the current user's account, member id, name and phone.
     */
    Observable<ResponseObjectEntity<FeedbackListDao>> getFeedBackContentList(
            String currentUserAccount,
            String currentUserMemberId,
            String currentUserName,
            String currentUserPhone,
            int pageNum,
            int pageSize);
}
