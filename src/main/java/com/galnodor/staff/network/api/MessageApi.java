package com.galnodor.staff.network.api;

import com.galnodor.common.oldarch.network.entity.ResponseArrayEntity;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;

import tag.MessageTag;

import message.MessageCountBean;
import message.MessageEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 消息相关 api
 *
 */
public interface MessageApi {

    /**
     * 列出消息列表
     *
     * @param json 请求参数
     * @return 消息列表
     */
    @POST("v1/messageCenter/listMessage")
    @Headers("url_type:messageCenter")
    Observable<ResponseArrayEntity<List<MessageEntity>>> listMessage(@Body Map<String, Object> json);


    /**
     * 标记单条消息已读
     *
     * @param json 请求参数
     * @return 结果
     */
    @POST("v1/messageCenter/updateMessageReadState")
    @Headers("url_type:messageCenter")
    Observable<ResponseObjectEntity<Object>> updateMessageReadState(@Body Map<String, Object> json);


    /**
     * 标记所有消息已读
     *
     * @param json 请求参数
     * @return 结果
     */
    @POST("v1/messageCenter/markAsRead")
    @Headers("url_type:messageCenter")
    Observable<ResponseObjectEntity<Object>> updateAllMessageReadState(@Body Map<String, Object> json);


    /**
     * 获取小红点数目
     *
     * @param json 请求参数
     * @return 小红点数目
     */
    @POST("v1/messageCenter/getUnreadMessageCount")
    @Headers("url_type:messageCenter")
    Observable<ResponseObjectEntity<MessageCountBean>> getUnreadMessageCount(@Body Map<String, Object> json);

    /**
     * 获取消息StaffApp的标签
     *
     * @param data 请求参数
     * @return 消息标签
     */
    @POST("v1/messageCenter/getTypes")
    @Headers("url_type:messageCenter")
    Observable<ResponseArrayEntity<List<MessageTag>>> listTags(@Body Map<String, Object> data);
}
