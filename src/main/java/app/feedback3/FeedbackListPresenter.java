/*
 * Drives a paged feedback-list screen. refresh and loadNextPage fill in the current user's
 * account, id, nickname and phone, add a page number, and call loadFeedbackList. That method
 * cancels any list request still in flight, tells the view a request has started, and routes the
 * model's response to the view. The pageNo field holds the last page that came back non-empty, so
 * next-page requests build on it. Only one list request is tracked at a time, through
 * listObserver.
 */
package app.feedback3;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.staff.R;

import app.feedback.model.FeedbackListDao;
import app.feedback2.FeedBackContentModel;
import app.feedback2.FeedBackContentView;
import app.util.ResourceUtils2;
import app.util.UserInfoUtils;

public class FeedbackListPresenter extends BasePresenter<FeedBackContentModel, FeedBackContentView> {

    /**
     * Observer of the latest list request; cancelRequest runs before it is replaced, so an older
     * request is stopped before a new one starts.
     */
    private BaseObserver<ResponseObjectEntity<FeedbackListDao>> listObserver;

    /**
     * Last page that returned a non-empty list, starting at 1; refresh sets it back to 1 before
     * its request is even sent.
     */
    private int pageNo = 1;

    private int pageSize = 20;

    public FeedbackListPresenter(FeedBackContentModel model, FeedBackContentView view) {
        super(model, view);
    }

    @Override
    public void cancelAll() {
        cancelRequest();
    }

    public void cancelRequest() {
        if (listObserver != null) {
            listObserver.cancel();
        }
    }

    /**
     * 刷新
     */
    public void refresh() {
        pageNo = 1;
        loadFeedbackList(UserInfoUtils.getUserAccount(),
                UserInfoUtils.getUserId(),
                UserInfoUtils.getUserNickname(),
                UserInfoUtils.getUserPhone(),
                pageNo,
                pageSize);
    }

    /**
     * The pageNo parameter shadows the field: the request uses the parameter, and the field takes
     * its value only when a non-empty list arrives, so a failed or empty page leaves the counter
     * unchanged.
     */
    public void loadFeedbackList(String currentUserAccount, String currentUserMemberId, String currentUserName, String currentUserPhone, int pageNo, int pageSize) {
        mView.onRequestStart();
        cancelRequest();
        listObserver = new BaseObserver<ResponseObjectEntity<FeedbackListDao>>() {
            @Override
            public void onFail(String msg) {
                mView.onRequestEnd();
                mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
            }

            @Override
            public void onSuccess(ResponseObjectEntity<FeedbackListDao> entity) {
                mView.onRequestEnd();
                if (NetServiceUtils.isRequestSuccess(entity)) {
                    // A null or empty list counts as no data: asking for page 4 when only 3 pages
                    // exist calls getDataEmpty and keeps pageNo at 3.
                    if (entity.getData() != null && entity.getData().getList() != null && entity.getData().getList().size() > 0) {
                        // Qualified with the outer class because plain pageNo here is the captured
                        // method parameter, not the field.
                        FeedbackListPresenter.this.pageNo = pageNo;
                        mView.showFeedBackContent(entity.getData(), pageNo);
                    } else {
                        mView.getDataEmpty();
                    }
                } else {
                    mView.onRequestError(entity.getMsg());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getFeedBackContentList(currentUserAccount, currentUserMemberId, currentUserName, currentUserPhone, pageNo, pageSize), listObserver, mView);
    }

    /**
     * 加载下一页
     */
    public void loadNextPage() {
        // Requests the page after the last one loaded; the counter moves when that page arrives.
        // For example, a refresh followed by two successful calls requests page 3.
        loadFeedbackList(UserInfoUtils.getUserAccount(),
                UserInfoUtils.getUserId(),
                UserInfoUtils.getUserNickname(),
                UserInfoUtils.getUserPhone(),
                pageNo + 1,
                pageSize);
    }
}
