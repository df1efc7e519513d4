/*
 * Callbacks the message centre's presenter uses to render results: a page of messages with its
 * page number, an empty state, the unread count, tags, a work-order detail, a read confirmation
 * and the loading state.
 */
package contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;

import java.util.List;

import message.MessageEntity;
import tag.MessageTag;

/** What the message centre's presenter shows (implemented by MessageActivity). */
public interface MessageView extends BaseRequestView {
    void showMessageList(List<MessageEntity> messageList, int currentPage);

    void showEmptyView();

    void showUnreadCount(int count);

    void showTags(List<MessageTag> data);

    void showWorkOrderDetail(WorkOrderDetailEntity entity);

    void onMessageRead();

    void showLoading();

    void hideLoading();
}
