/*
 * Implements the MessageModel contract by passing each call to a network API interface taken from
 * the NetService singleton and returning its RxJava Observable unchanged. Nothing is subscribed
 * here, so the caller picks the threads and decides when the request starts. Work order details go
 * through WorkOrderApi, and every message operation goes through MessageApi. Query maps from
 * callers are forwarded as given. The one exception is the unread count, which builds its own map.
 * The class keeps no state and looks up the API through NetService on each call.
 */
package data.message;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseArrayEntity;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.staff.network.api.MessageApi;
import com.galnodor.workorder.api.WorkOrderApi;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;

import app.util.UserInfoUtils;

import tag.MessageTag;

import contract.MessageModel;

import message.MessageCountBean;
import message.MessageEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkOrderMessageRepositoryImpl implements MessageModel {
    @Override
    public Observable<ResponseObjectEntity<WorkOrderDetailEntity>> getWorkOrderDetail(Map<String, Object> query){
        // The caller's query map is passed through untouched; no user or tenant fields are added
        // here.
        return NetService.getInstance().getApi(WorkOrderApi.class).getWorkOrderDetail(query);
    }
    @Override
    public Observable<ResponseArrayEntity<List<MessageEntity>>> listMessage(Map<String, Object> query){
        return NetService.getInstance().getApi(MessageApi.class).listMessage(query);
    }

    @Override
    public Observable<ResponseArrayEntity<List<MessageTag>>> listTags(Map<String, Object> query) {
        return NetService.getInstance().getApi(MessageApi.class).listTags(query);
    }

    /**
     * Builds its own query from the current user info at call time, with saasId fixed at 1.
     * userScope comes from getUserLevel and username from getUserAccount.
     */
    @Override
    public Observable<ResponseObjectEntity<MessageCountBean>> getUnreadMessageCount(){
        Map<String, Object> query = new HashMap<>();
        query.put("saasId", 1);
        query.put("userScope", UserInfoUtils.getUserLevel());
        query.put("username", UserInfoUtils.getUserAccount());
        return NetService.getInstance().getApi(MessageApi.class).getUnreadMessageCount(query);
    }

    @Override
    public Observable<ResponseObjectEntity<Object>> updateAllMessageReadState(Map<String,Object> query){
        return NetService.getInstance().getApi(MessageApi.class).updateAllMessageReadState(query);
    }

    @Override
    public Observable<ResponseObjectEntity<Object>> updateMessageReadState(Map<String,Object> query){
        return NetService.getInstance().getApi(MessageApi.class).updateMessageReadState(query);
    }
}
