/*
 * Declares three Observable-returning requests for the feedback flow: loading the option list,
 * sending a FeedbackUserInfo to get a FeedbackLink back, and saving a filled-in FeedbackContentDao
 * whose response carries a PlanNodeDetail.
 */
package app.feedback2;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.staff.bean.plan.PlanNodeDetail;

import io.reactivex.Observable;

import app.feedback.model.FeedbackContentDao;
import app.feedback.model.FeedbackLink;
import app.feedback.model.FeedbackOptionsDao;
import app.feedback.model.FeedbackUserInfo;

public interface FeedBackModel extends BaseModel {
    Observable<ResponseObjectEntity<FeedbackOptionsDao>> getFeedBackList();

    //上传到fb
    Observable<ResponseObjectEntity<FeedbackLink>> uploadFB(FeedbackUserInfo feedbackUserInfo);

    // 保存数据
    Observable<ResponseObjectEntity<PlanNodeDetail>> saveFeedBack(FeedbackContentDao feedbackContentDao);

}
