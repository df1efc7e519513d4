package app.message;

import android.text.TextUtils;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseArrayEntity;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.staff.R;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;

import app.util.UserInfoUtils;
import app.util.ResourceUtils2;

import message.MessageCountBean;
import message.MessageEntity;

import tag.MessageTag;

import contract.MessageModel;
import contract.MessageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each request type keeps its own observer. Starting a request cancels the earlier one of the same
 * type, so a late reply to an old request cannot reach the view.
 */
public class MessagePresenter
    extends BasePresenter<MessageModel, MessageView> {

    private BaseObserver<ResponseObjectEntity<MessageCountBean>> countObserver;
    private BaseObserver<ResponseArrayEntity<List<MessageEntity>>> messageListObserver;
    private BaseObserver<ResponseObjectEntity<Object>> readStateObserver;
    private BaseObserver<ResponseObjectEntity<Object>> readAllObserver;
    private BaseObserver<ResponseObjectEntity<WorkOrderDetailEntity>> detailObserver;
    private BaseObserver<ResponseArrayEntity<List<MessageTag>>> tagsObserver;
    /**
     * Paging state starts at page 1 and is reset by loadMessages. The stored stateFilter and tag
     * are reused by loadNextPage and markAllRead.
     */
    private int pageNum=1;
    private int stateFilter =0;
    private String tag="";
    private int pageSize=20;
    public MessagePresenter(MessageModel model, MessageView view) {
        super(model, view);
    }

    public   void cancelTagsRequest() {
        if (tagsObserver != null) {
            tagsObserver.cancel();
        }
    }

    public void cancelDetailRequest() {
        if (detailObserver != null) {
            detailObserver.cancel();
        }
    }

    public void cancelReadAllRequest() {
        if (readAllObserver != null) {
            readAllObserver.cancel();
        }
    }
    public void cancelCountRequest() {
        if (countObserver != null) {
            countObserver.cancel();
        }
    }

    public void cancelListRequest()  {
        if (messageListObserver != null) {
            messageListObserver.cancel();
        }
    }

    public void cancelReadStateRequest() {
        if (readStateObserver != null) {
            readStateObserver.cancel();
        }
    }

    /**
     * Every outcome ends with a count shown on the view: a failure, a null response or null data
     * all show 0.
     */
    public void loadUnreadCount() {
        cancelCountRequest();
        countObserver = new BaseObserver<ResponseObjectEntity<MessageCountBean>>() {
            @Override
            public void onSuccess(ResponseObjectEntity<MessageCountBean> response) {
                if (response != null) {
                    if (response.getData() != null) {
                        mView.showUnreadCount(response.getData().getCount());
                    }else{
                        mView.showUnreadCount(0);
                    }
                }else{
                    mView.showUnreadCount(0);
                }
            }

            @Override
            public void onFail(String e) {
                mView.showUnreadCount(0);
            }
        };

        NetServiceUtils.executeRequest(mModel.getUnreadMessageCount(), countObserver , mView);
    }

    public void loadWorkOrderDetail(Map<String, Object> param) {
        cancelDetailRequest();
        mView.onRequestStart();
        detailObserver = new BaseObserver<ResponseObjectEntity<WorkOrderDetailEntity>>() {
            @Override
            public void onSuccess(ResponseObjectEntity<WorkOrderDetailEntity> entity) {
                // A reply counts as a success only if it is marked successful and carries non-null
                // data. Anything else is shown as an error.
                if (NetServiceUtils.isRequestSuccess(entity)&& entity.getData() != null) {
                    if (mView == null) {
                        return;
                    }
                    mView.onRequestEnd();
                    mView.showWorkOrderDetail(entity.getData());
                } else {
                    if (mView == null) {
                        return;
                    }
                    mView.onRequestEnd();
                    // A non-empty server message is replaced by a fixed not-found text. Only an
                    // empty message falls back to the generic error string.
                    if (!TextUtils.isEmpty(entity.getMsg())) {
                       mView.onRequestError("未找到相应工单");
                    }else{
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }

            @Override
            public void onFail(String e) {
              mView.onRequestEnd();
              mView.onRequestError(e);
            }
        };

        NetServiceUtils.executeRequest(
                mModel.getWorkOrderDetail(param), detailObserver, mView);
    }

    /**
     * Starts again from page 1 and remembers the filter and tag for later paging. For example,
     * after loadMessages(2, "x"), loadNextPage requests page 2 with stateFilter 2 and tag "x".
     */
    public void loadMessages(int stateFilter,String tag) {
        mView.onRequestStart();
        cancelListRequest();
        this.pageNum=1;
        this.stateFilter=stateFilter;
        this.tag=tag;
        Map<String, Object> param = new HashMap<>();
        param.put("saasId", 1);
        param.put("userScope", UserInfoUtils.getUserLevel());
        param.put("userAccount", UserInfoUtils.getUserAccount());
        param.put("stateFilter", this.stateFilter);
        if (UserInfoUtils.isLoggedIn()) {
            param.put("userId", "");
        }else{
            param.put("userId", UserInfoUtils.getUserId());
        }
        param.put("username", UserInfoUtils.getUserAccount());
        param.put("pageNum", this.pageNum);
        param.put("pageSize", pageSize);
        param.put("tag", this.tag);

        messageListObserver = new BaseObserver<ResponseArrayEntity<List<MessageEntity>>>() {
            @Override
            public void onSuccess(ResponseArrayEntity<List<MessageEntity>> response) {
                if (response != null) {
                    // Null or empty data shows the empty view. A null response shows nothing but
                    // still ends the request below.
                    if (response.getData() != null && response.getData().size() != 0) {
                        mView.showMessageList(response.getData(), pageNum);
                    } else {
                        mView.showEmptyView();
                    }
                }
                mView.onRequestEnd();
            }

            @Override
            public void onFail(String e) {
                mView.onRequestEnd();
            }
        };

        NetServiceUtils.executeRequest(
                mModel.listMessage(param), messageListObserver, mView);
    }
    public void loadTags(Map<String, Object> param) {
        mView.onRequestStart();
        cancelTagsRequest();

        tagsObserver = new BaseObserver<ResponseArrayEntity<List<MessageTag>>>() {
            @Override
            public void onSuccess(ResponseArrayEntity<List<MessageTag>> response) {
                if (response != null) {
                    if (response.getData() != null && response.getData().size() != 0) {
                        // The first list load starts before the tags are shown, with filter 0 and
                        // a null tag. This replaces the stored tag with null. That list request
                        // calls onRequestStart and onRequestEnd itself, nested inside this one.
                        loadMessages(0,null);
                        mView.showTags(response.getData());
                    } else {
                        mView.showEmptyView();
                    }
                }
                mView.onRequestEnd();
            }

            @Override
            public void onFail(String e) {
                mView.onRequestEnd();
            }
        };

        NetServiceUtils.executeRequest(
                mModel.listTags(param), tagsObserver, mView);
    }

    /**
     * pageNum is raised before the request is built. With size 20, the third call after a reload
     * asks for page 4, which is items 61 to 80.
     */
    public void loadNextPage() {
        mView.onRequestStart();
        cancelListRequest();
        pageNum+=1;
        Map<String, Object> param = new HashMap<>();
        param.put("saasId", 1);
        param.put("userScope", UserInfoUtils.getUserLevel());
        param.put("userAccount", UserInfoUtils.getUserAccount());
        param.put("username", UserInfoUtils.getUserAccount());
        param.put("stateFilter", stateFilter);
        param.put("userId", UserInfoUtils.getUserId());
        param.put("pageNum", pageNum);
        param.put("pageSize", pageSize);
        param.put("tag", tag);

        messageListObserver = new BaseObserver<ResponseArrayEntity<List<MessageEntity>>>() {
            @Override
            public void onSuccess(ResponseArrayEntity<List<MessageEntity>> response) {
                if (response != null) {
                    // Data is passed on even when it is null or empty. The page number lets the
                    // view tell an appended page apart from a first page.
                    mView.showMessageList(response.getData(), pageNum);
                }
                mView.onRequestEnd();
            }

            @Override
            public void onFail(String e) {
                mView.onRequestEnd();
            }
        };

        NetServiceUtils.executeRequest(
                mModel.listMessage(param), messageListObserver, mView);
    }

    /**
     * Loading is not started here. On success, the reload calls onRequestStart and onRequestEnd
     * itself. Only the error paths end the request directly.
     */
    public void markAllRead() {
        cancelReadAllRequest();

        Map<String, Object> param = new HashMap<>();
        param.put("saasId", 1);
        param.put("userScope", UserInfoUtils.getUserLevel());
        param.put("userAccount", UserInfoUtils.getUserAccount());
        readAllObserver = new BaseObserver<ResponseObjectEntity<Object>>() {
            @Override
            public void onSuccess(ResponseObjectEntity<Object> response) {
                if (NetServiceUtils.isRequestSuccess(response)) {
                    // Reloads from page 1 with the current filter and tag, so the read state is
                    // shown from fresh data.
                    loadMessages(stateFilter,tag);
                }else{
                    mView.onRequestError(response.getMsg());
                    mView.onRequestEnd();
                }

            }

            @Override
            public void onFail(String e) {
                mView.onRequestError(e);
                mView.onRequestEnd();
            }
        };

        NetServiceUtils.executeRequest(
            mModel.updateAllMessageReadState(param), readAllObserver, mView);
    }

    /**
     * Marks one message with target state 1. The view is told only when a non-null response
     * arrives, and failures are ignored.
     */
    public void markRead(MessageEntity message) {
        cancelReadStateRequest();
        Map<String, Object> param = new HashMap<>();
        param.put("saasId", 1);
        param.put("targetState", 1);
        param.put("messageId", message.getMessageId());
        readStateObserver = new BaseObserver<ResponseObjectEntity<Object>>() {
            @Override
            public void onSuccess(ResponseObjectEntity<Object> response) {
                if (response != null) {
                    mView.onMessageRead();
                }
            }

            @Override
            public void onFail(String e) {
            }
        };

        NetServiceUtils.executeRequest(
            mModel.updateMessageReadState(param), readStateObserver, mView);
    }

    @Override public void cancelAll() {
        cancelListRequest();
        cancelReadStateRequest();
        cancelDetailRequest();
    }
}
