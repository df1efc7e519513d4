/*
 * Declares the message centre's data requests as RxJava streams: a work-order detail, message and
 * tag lists, the unread count, and marking one or all messages read. Each request takes a map of
 * query parameters, except the unread count, which takes none.
 */
package contract;

import com.galnodor.common.oldarch.network.entity.ResponseArrayEntity;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import message.MessageCountBean;
import message.MessageEntity;
import tag.MessageTag;

/** The message centre's requests (implemented by data.message.WorkOrderMessageRepositoryImpl). */
public interface MessageModel {
    Observable<ResponseObjectEntity<WorkOrderDetailEntity>> getWorkOrderDetail(Map<String, Object> query);

    Observable<ResponseArrayEntity<List<MessageEntity>>> listMessage(Map<String, Object> query);

    Observable<ResponseArrayEntity<List<MessageTag>>> listTags(Map<String, Object> query);

    Observable<ResponseObjectEntity<MessageCountBean>> getUnreadMessageCount();

    /**
     * The payload type is Object, so only the response status is typed.
     */
    Observable<ResponseObjectEntity<Object>> updateAllMessageReadState(Map<String, Object> query);

    Observable<ResponseObjectEntity<Object>> updateMessageReadState(Map<String, Object> query);
}
