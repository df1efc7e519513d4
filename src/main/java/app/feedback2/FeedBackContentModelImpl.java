/*
 * Fetches one page of feedback entries by passing the user's account, member id, name, phone and
 * the paging values straight to the FeedBackApi returned by the NetService singleton, and hands
 * back that API's Observable unchanged.
 */
package app.feedback2;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.staff.network.api.FeedBackApi;

import io.reactivex.Observable;

import app.feedback.model.FeedbackListDao;

public class FeedBackContentModelImpl implements FeedBackContentModel {

    @Override
    public Observable<ResponseObjectEntity<FeedbackListDao>> getFeedBackContentList(String currentUserAccount,
                                                                                    String currentUserMemberId,
                                                                                    String currentUserName,
                                                                                    String currentUserPhone,
                                                                                    int pageNum,
                                                                                    int pageSize) {
        // The API is looked up on every call and never stored, so the class keeps no state, and
        // the arguments go out in the order they came in.
        return NetService.getInstance().getApi(FeedBackApi.class)
                .getFeedBackContentList(currentUserAccount, currentUserMemberId, currentUserName, currentUserPhone, pageNum, pageSize);
    }
}
