/*
 * Implements FeedBackModel as a stateless pass-through to the network layer, so each Observable it
 * returns is whatever FeedBackApi produces, with no caching, mapping or error handling added here.
 */
package app.feedback2;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.staff.bean.plan.PlanNodeDetail;
import com.galnodor.staff.network.api.FeedBackApi;

import io.reactivex.Observable;

import app.feedback.model.FeedbackContentDao;
import app.feedback.model.FeedbackLink;
import app.feedback.model.FeedbackOptionsDao;
import app.feedback.model.FeedbackUserInfo;

/**
 * Each call looks up FeedBackApi from NetService and calls its method of the same name.
 */
public class FeedBackModelImpl implements FeedBackModel {
    @Override
    public Observable<ResponseObjectEntity<FeedbackOptionsDao>> getFeedBackList() {
        return NetService.getInstance().getApi(FeedBackApi.class)
                .getFeedBackList();
    }


    @Override
    public Observable<ResponseObjectEntity<FeedbackLink>> uploadFB(FeedbackUserInfo feedbackUserInfo) {
        // The FeedbackUserInfo object goes to the API as it is; this class does no validation, so
        // a null argument reaches FeedBackApi unchanged.
        return NetService.getInstance().getApi(FeedBackApi.class)
                .uploadFB(feedbackUserInfo);
    }

    @Override
    public Observable<ResponseObjectEntity<PlanNodeDetail>> saveFeedBack(FeedbackContentDao feedbackContentDao) {
        return NetService.getInstance().getApi(FeedBackApi.class)
                .saveFeedBack(feedbackContentDao);
    }
}
