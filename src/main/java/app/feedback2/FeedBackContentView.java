/*
 * Callbacks a feedback-content screen receives: a loaded page with its index, or an empty result.
 */
package app.feedback2;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;

import app.feedback.model.FeedbackListDao;

public interface FeedBackContentView extends BaseRequestView {
    void showFeedBackContent(FeedbackListDao data, int pageIndex);

    //未查询到数据
    void getDataEmpty();

}
