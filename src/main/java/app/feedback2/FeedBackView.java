/*
 * Callbacks for the feedback screen: loaded options, an empty result, a list of FeedbackLink
 * entries, a text message, or a successful save.
 */
package app.feedback2;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;

import java.util.List;

import app.feedback.model.FeedbackLink;
import app.feedback.model.FeedbackOptionsDao;

public interface FeedBackView extends BaseRequestView {
    void showFeedBackList(FeedbackOptionsDao data);

    //未查询到数据
    void getDataEmpty();

    void showFeedBackEntities(List<FeedbackLink> entities);

    void showMessage(String msg);

    void showSaveSuccess();
}
