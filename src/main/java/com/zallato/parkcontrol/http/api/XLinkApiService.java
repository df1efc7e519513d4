/*
 * Declares a Retrofit service for a remote user, device, sharing, firmware and messaging API,
 * together with the Gson request and response classes that its methods send and receive. Most
 * endpoints are declared twice: once returning a Call for synchronous or enqueued use, and once
 * returning an RxJava 1 Observable, which works only because Builder registers
 * RxJavaCallAdapterFactory. Builder.createRetrofit assembles the Retrofit and OkHttp client, and a
 * caller then creates this interface from that Retrofit. Every request passes through the
 * interceptor there, which adds an Access-Token header and may resend the request once with a
 * replacement the token helper supplies.
 */
package com.zallato.parkcontrol.http.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galnodor.common.oldarch.network.interceptor.SaasAccessTokenInterceptor;
import com.zallato.parkcontrol.utils.HostEntity;

import java.io.IOException;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Classes nested in an interface are implicitly public and static, so each body type below is
 * created without any enclosing instance.
 */
public interface XLinkApiService {
    /**
     * Interface fields are implicitly public static final, so this is a shared constant; Builder
     * takes its base URL from HostEntity at build time, not from here.
     */
    String HOST = "http://api2.xlink.cn";

    /**
     * 用户操作
     */

    /**
     * 获取用户信息
     */
    @GET("/v2/user/{user_id}")
    @Headers("Content-Type: application/json")
    Call<UserInfo> requestUserInfo(@Path("user_id") int user_id);

    /**
     * Observable form of the call above: the HTTP request is only sent when something subscribes,
     * and each new subscription sends it again; a non-2xx status arrives through onError rather
     * than onNext.
     */
    @GET("/v2/user/{user_id}")
    @Headers("Content-Type: application/json")
    Observable<UserInfo> requestUserInfoObservable(@Path("user_id") int user_id);

    /**
     * 删除订阅设备
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/user/{user_id}/unsubscribe")
    Call<Void> requestRemoveSubscribeDevice(@Path("user_id") int user_id, @Body UnSubscribeDevice request);

    /**
     * With a Void result Retrofit discards the response body, so the outcome is judged only from
     * the HTTP status.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/user/{user_id}/unsubscribe")
    Observable<Void> requestRemoveSubscribeDeviceObservable(@Path("user_id") int user_id, @Body UnSubscribeDevice request);

    /**
     * 订阅新设备
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/user/{user_id}/subscribe")
    Call<Void> requestSubscribeNewDevice(@Path("user_id") int user_id, @Body SubscribeDeviceRequest request);

    /**
     * SubscribeDeviceRequest carries product_id and device_id as strings, while the unsubscribe
     * body above carries device_id as an int.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/user/{user_id}/subscribe")
    Observable<Void> requestSubscribeNewDeviceObservable(@Path("user_id") int user_id, @Body SubscribeDeviceRequest request);

    /**
     * 编辑用户信息
     */
    @Headers("Content-Type: application/json")
    @PUT("/v2/user/{user_id}")
    Call<Void> requestEditUserInfo(@Path("user_id") int user_id, @Body EditUserInfoRequest info);

    /**
     * Gson omits null fields by default, so only the EditUserInfoRequest fields a caller sets
     * appear in the PUT body.
     */
    @Headers("Content-Type: application/json")
    @PUT("/v2/user/{user_id}")
    Observable<Void> requestEditUserInfoObservable(@Path("user_id") int user_id, @Body EditUserInfoRequest info);

    /**
     * 用户修改密码
     */
    @Headers("Content-Type: application/json")
    @PUT("/v2/user/password/reset")
    Call<Void> requestResetPassword(@Body ResetPasswordRequest request);

    /**
     * No user id is in the path; the only per-user value this code adds to the request is the
     * Access-Token header from Builder's interceptor.
     */
    @Headers("Content-Type: application/json")
    @PUT("/v2/user/password/reset")
    Observable<Void> requestResetPasswordObservable(@Body ResetPasswordRequest request);

    /**
     * 用户绑定邮箱
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/user/{user_id}/email_verifycode")
    Call<Void> requestBindEmailSendVerifyCode(@Path("user_id") int user_id, @Body BindEmailVerifyCodeRequest request);

    /**
     * The verify-code body holds only the email, whereas the bind call below sends email, password
     * and verifycode together in one BindEmailRequest.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/user/{user_id}/email_verifycode")
    Observable<Void> requestBindEmailSendVerifyCodeObservable(@Path("user_id") int user_id, @Body BindEmailVerifyCodeRequest request);

    /**
     * PUT to the same user path as the email verify-code POST above, but with the full
     * BindEmailRequest body.
     */
    @Headers("Content-Type: application/json")
    @PUT("/v2/user/{user_id}/email")
    Call<Void> requestBindEmail(@Path("user_id") int user_id, @Body BindEmailRequest request);

    /**
     * Observable form of the email bind; subscribing sends the PUT.
     */
    @Headers("Content-Type: application/json")
    @PUT("/v2/user/{user_id}/email")
    Observable<Void> requestBindEmailObservable(@Path("user_id") int user_id, @Body BindEmailRequest request);

    /**
     * 用户绑定手机号
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/user/{user_id}/phone/sms_verifycode")
    Call<Void> requestBindPhoneSendVerifyCode(@Path("user_id") int user_id, @Body BindPhoneVerifyCodeRequest request);

    /**
     * Phone counterpart of the email verify-code call; the body holds only the phone number.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/user/{user_id}/phone/sms_verifycode")
    Observable<Void> requestBindPhoneSendVerifyCodeObservable(@Path("user_id") int user_id, @Body BindPhoneVerifyCodeRequest request);

    /**
     * The Call form parses any response body into BindPhoneVerifyCodeRequest, so only a phone
     * field is read back; the Observable form below discards the body instead.
     */
    @Headers("Content-Type: application/json")
    @PUT("/v2/user/{user_id}/phone")
    Call<BindPhoneVerifyCodeRequest> requestBindPhone(@Path("user_id") int user_id, @Body BindPhoneRequest request);

    /**
     * Observable form of the phone bind; subscribing sends the PUT.
     */
    @Headers("Content-Type: application/json")
    @PUT("/v2/user/{user_id}/phone")
    Observable<Void> requestBindPhoneObservable(@Path("user_id") int user_id, @Body BindPhoneRequest request);

    /**
     * 上传用户头像
     */
    @POST("/v2/user/avatar/upload")
    Call<UploadAvatarResponse> requestUploadUserAvatar(@Query("avatarType") String avatarType, @Body okhttp3.RequestBody body);

    /**
     * There is no Content-Type header annotation here: Retrofit passes the okhttp3 RequestBody
     * through without Gson, so the body's own media type becomes the request's Content-Type;
     * avatarType goes in the query string.
     */
    @POST("/v2/user/avatar/upload")
    Observable<UploadAvatarResponse> requestUploadUserAvatarObservable(@Query("avatarType") String avatarType, @Body okhttp3.RequestBody body);

    /**
     * 获取自定义属性信息
     */
    @GET("/v2/user/{user_id}/property/{key}")
    @Headers("Content-Type: application/json")
    Call<Map<String, String>> requestGetUserProperty(@Path("user_id") int user_id, @Path("key") int key);

    /**
     * Both user_id and key are ints written into the path as decimal text; the JSON object
     * returned is read as a flat string-to-string map.
     */
    @GET("/v2/user/{user_id}/property/{key}")
    @Headers("Content-Type: application/json")
    Observable<Map<String, String>> requestGetUserPropertyObservable(@Path("user_id") int user_id, @Path("key") int key);

    /**
     * 设置自定义属性
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/user/{user_id}/property")
    Call<Void> requestUpdateUserProperties(@Path("user_id") int user_id, @Body Map<String, String> body);

    /**
     * The map is serialized as one JSON object, e.g. a map holding "color" to "red" is sent as
     * {"color":"red"}.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/user/{user_id}/property")
    Observable<Void> requestUpdateUserPropertiesObservable(@Path("user_id") int user_id, @Body Map<String, String> body);

    /**
     * 删除自定义属性
     */
    @DELETE("/v2/user/{user_id}/property/{key}")
    @Headers("Content-Type: application/json")
    Call<Void> requestDeleteUserProperty(@Path("user_id") int user_id, @Path("key") int key);

    /**
     * Uses the same path shape as the property GET above, with the DELETE method.
     */
    @DELETE("/v2/user/{user_id}/property/{key}")
    @Headers("Content-Type: application/json")
    Observable<Void> requestDeleteUserPropertyObservable(@Path("user_id") int user_id, @Path("key") int key);

    /**
     * user_id goes in the path and device_id in the query string; the reply is parsed into
     * DevicesSubscribedByUserResponse.
     */
    @GET("/v2/user/{user_id}/subscribe_users")
    @Headers("Content-Type: application/json")
    Call<DevicesSubscribedByUserResponse> requestDevicesSubscribedByUser(@Path("user_id") int user_id, @Query("device_id") int device_id);

    /**
     * Observable form of the query above; subscribing sends it.
     */
    @GET("/v2/user/{user_id}/subscribe_users")
    @Headers("Content-Type: application/json")
    Observable<DevicesSubscribedByUserResponse> requestDevicesSubscribedByUserObservable(@Path("user_id") int user_id, @Query("device_id") int device_id);

    /**
     * 用户拉取数据
     */

    /**
     * 拉取推送消息
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/user/{user_id}/messages")
    Call<DataList<PushMsg>> requestMessages(@Path("user_id") int user_id, @Body DataRequest request);

    /**
     * The DataRequest body controls paging, filtering and sorting; Retrofit passes the full
     * generic type, so Gson fills DataList.list with PushMsg objects.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/user/{user_id}/messages")
    Observable<DataList<PushMsg>> requestMessagesObservable(@Path("user_id") int user_id, @Body DataRequest request);

    /**
     * Messages are removed by id; the ids travel in the POST body, not in the path.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/user/{user_id}/message_delete")
    Call<Void> requestDeleteMessages(@Path("user_id") int user_id, @Body List<String> message_ids);

    /**
     * The id list is serialized as a JSON array, e.g. ["a1","b2"].
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/user/{user_id}/message_delete")
    Observable<Void> requestDeleteMessagesObservable(@Path("user_id") int user_id, @Body List<String> message_ids);

    /**
     * 设备
     */

    /**
     * 更新设备信息
     */
    @Headers("Content-Type: application/json")
    @PUT("/v2/product/{product_id}/device/{device_id}")
    Call<DeviceInfoResponse> updateDeviceInfo(@Path("product_id") String product_id, @Path("device_id") int device_id, @Body DeviceInfoRequest request);

    /**
     * product_id is a string path segment while device_id is an int; DeviceInfoRequest holds only
     * name, so name is the only field this PUT can send.
     */
    @Headers("Content-Type: application/json")
    @PUT("/v2/product/{product_id}/device/{device_id}")
    Observable<DeviceInfoResponse> updateDeviceInfoObservable(@Path("product_id") String product_id, @Path("device_id") int device_id, @Body DeviceInfoRequest request);

    /**
     * 获取设备地理位置信息
     */
    @GET("/v2/product/{product_id}/device/{device_id}/geography")
    @Headers("Content-Type: application/json")
    Observable<DeviceLocation> getDeviceLocationObservable(@Path("product_id") String product_id, @Path("device_id") int device_id);

    /**
     * Call form of the geography endpoint declared just above as an Observable.
     */
    @GET("/v2/product/{product_id}/device/{device_id}/geography")
    @Headers("Content-Type: application/json")
    Call<DeviceLocation> getDeviceLocation(@Path("product_id") String product_id, @Path("device_id") int device_id);

    /**
     * 获取产品数据端点列表
     */
    @GET("/v2/product/{product_id}/datapoints")
    @Headers("Content-Type: application/json")
    Call<List<DataPointRequest>> getDataPointList(@Path("product_id") String product_id);

    /**
     * 获取设备属性
     */
    @GET("/v2/product/{product_id}/device/{device_id}/property")
    @Headers("Content-Type: application/json")
    Call<DeviceProperty> requestGetDeviceProperty(@Path("product_id") String product_id, @Path("device_id") int device_id);

    /**
     * Observable counterpart of requestGetDeviceProperty; the same GET path with the same
     * DeviceProperty result.
     */
    @GET("/v2/product/{product_id}/device/{device_id}/property")
    @Headers("Content-Type: application/json")
    Observable<DeviceProperty> requestGetDevicePropertyListObservable(@Path("product_id") String product_id, @Path("device_id") int device_id);

    /**
     * 快照功能
     */

    @Headers("Content-Type: application/json")
    @POST("/v2/product/{product_id}/device/{device_id}/snapshot")
    Observable<DeviceSnapshotResponse> getDeviceSnapshotObservable(@Path("product_id") String product_id, @Path("device_id") int device_id, @Body DeviceSnapshotRequest request);

    /**
     * Call form of the snapshot POST; the DeviceSnapshotRequest body carries limit, offset and an
     * optional begin/end window.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/product/{product_id}/device/{device_id}/snapshot")
    Call<DeviceSnapshotResponse> getDeviceSnapshot(@Path("product_id") String product_id, @Path("device_id") int device_id, @Body DeviceSnapshotRequest request);

    /**
     * 请求分享列表
     */
    @GET("/v2/share/device/list")
    @Headers("Content-Type: application/json")
    Call<List<ShareRequest>> requestAllShareRequests();

    /**
     * Takes no parameters; the list returned depends only on the Access-Token header that the
     * interceptor adds.
     */
    @GET("/v2/share/device/list")
    @Headers("Content-Type: application/json")
    Observable<List<ShareRequest>> requestAllShareRequestsObservable();

    /**
     * 获取用户设备列表
     */
    @GET("/v2/user/{user_id}/subscribe/devices")
    @Headers("Content-Type: application/json")
    Call<List<SubscribeDevice>> requestSubscribeDeviceList(@Path("user_id") int user_id, @Query("version_id") int version_id);

    /**
     * version_id is always sent as a query parameter because an int cannot be omitted; zero is
     * sent as version_id=0.
     */
    @GET("/v2/user/{user_id}/subscribe/devices")
    @Headers("Content-Type: application/json")
    Observable<List<SubscribeDevice>> requestSubscribeDeviceListObservable(@Path("user_id") int user_id, @Query("version_id") int version_id);

    /**
     * 扫码订阅设备
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/{user_id}/qrcode_sub")
    Call<Void> subscribeNewDeviceViaQRCode(@Path("user_id") int user_id, @Body SubscribeDeviceViaQRCodeRequest request);

    /**
     * The path has no "user" segment before the id, unlike the other user endpoints here.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/{user_id}/qrcode_sub")
    Observable<Void> subscribeNewDeviceViaQRCodeObservable(@Path("user_id") int user_id, @Body SubscribeDeviceViaQRCodeRequest request);

    /**
     * 创建设备分享
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/share/device")
    Call<DeviceShareId> requestShareDevice(@Body ShareDeviceRequest request);

    /**
     * The returned DeviceShareId holds the invite_code that the cancel, deny, accept and delete
     * calls below take as their input.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/share/device")
    Observable<DeviceShareId> requestShareDeviceObservable(@Body ShareDeviceRequest request);

    /**
     * 取消设备分享
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/share/device/cancel")
    Call<Void> requestCancelShareDevice(@Body DeviceShareId deviceShareId);

    /**
     * Cancel, deny and accept all post the same DeviceShareId body and differ only in path.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/share/device/cancel")
    Observable<Void> requestCancelShareDeviceObservable(@Body DeviceShareId deviceShareId);

    /**
     * 拒绝设备分享
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/share/device/deny")
    Call<Void> requestRejectShareDevice(@Body DeviceShareId deviceShareId);

    /**
     * Same DeviceShareId body as cancel, posted to the deny path.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/share/device/deny")
    Observable<Void> requestRejectShareDeviceObservable(@Body DeviceShareId deviceShareId);

    /**
     * 接受设备分享
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/share/device/accept")
    Call<Void> requestAcceptShareDevice(@Body DeviceShareId deviceShareId);

    /**
     * Same DeviceShareId body as cancel, posted to the accept path.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/share/device/accept")
    Observable<Void> requestAcceptShareDeviceObservable(@Body DeviceShareId deviceShareId);

    /**
     * 删除设备分享
     */
    @DELETE("/v2/share/device/delete/{invite_code}")
    @Headers("Content-Type: application/json")
    Call<Void> requestDeleteShareRequest(@Path("invite_code") String invite_code);

    /**
     * Unlike the cancel, deny and accept calls, the invite code goes in the path and no body is
     * sent.
     */
    @DELETE("/v2/share/device/delete/{invite_code}")
    @Headers("Content-Type: application/json")
    Observable<Void> requestDeleteShareRequestObservable(@Path("invite_code") String invite_code);

    /**
     * 获取设备固件最新版本
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/upgrade/device/newest_version")
    Call<DeviceFirmwareResponse> requestGetDeviceLatestFirmware(@Body DeviceFirmwareRequest request);

    /**
     * Querying the newest firmware and starting an upgrade both post the same
     * DeviceFirmwareRequest body.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/upgrade/device/newest_version")
    Observable<DeviceFirmwareResponse> requestGetDeviceLatestFirmwareObservable(@Body DeviceFirmwareRequest request);

    /**
     * 升级设备固件
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/upgrade/device")
    Call<Void> requestUpgradeDeviceFirmware(@Body DeviceFirmwareRequest request);

    /**
     * Same body as the newest-version query, sent to the upgrade path.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/upgrade/device")
    Observable<Void> requestUpgradeDeviceFirmwareObservable(@Body DeviceFirmwareRequest request);

    /**
     * 透传接口
     */

    /**
     * 向设备发送透传指令
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/product/{product_id}/device/{device_id}/property")
    Call<DeviceProperty> requestSetDeviceProperty(@Path("product_id") String product_id, @Path("device_id") int device_id, @Body DeviceProperty property);

    /**
     * Sends a POST to the same path that the property GETs above read, using DeviceProperty as
     * both the body and the result.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/product/{product_id}/device/{device_id}/property")
    Observable<DeviceProperty> requestSetDevicePropertyObservable(@Path("product_id") String product_id, @Path("device_id") int device_id, @Body DeviceProperty property);

    /**
     * Used both as the body of the property POST and as the parsed reply of the property GETs; its
     * JSON holds one nested weichengProperty object.
     */
    class DeviceProperty {
        public WeichengProperty weichengProperty;


        public static class WeichengProperty {
            public String name;
            public String uploadTime;

            /**
             * Gson can still create this class from JSON without a no-argument constructor; in
             * that case this constructor is skipped and both fields come only from the JSON.
             */
            public WeichengProperty(String name, String uploadTime) {
                this.name = name;
                this.uploadTime = uploadTime;
            }
        }
    }

    /**
     * Reply to updateDeviceInfo; the id is an int here, matching the int device_id path
     * parameters.
     */
    class DeviceInfoResponse {
        public int id;
        public String mac;
        public String name;
    }

    class DeviceInfoRequest {
        public String name;
    }

    /**
     * Builder registers DeviceSnapshotJsonDeserializer for this type, so the way JSON fills these
     * fields is decided by that deserializer rather than by plain field-name matching.
     */
    class DeviceSnapshot {
        public String _id;
        public String cmdId;
        public Map<String, String> dataPoints;   //设备状态信息
        public String deviceId;
        public String ip;
        public String lastOffline;
        public String lastOnline;
        public String lastUpdate;
        public String online;
        public long snapshot_date;
    }

    /**
     * Paged snapshot reply: count sits beside the page of snapshots in list.
     */
    class DeviceSnapshotResponse {
        public int count;
        public List<DeviceSnapshot> list;
    }

    /**
     * Unset ints are sent as 0 and a null date is left out by Gson, so a bare request asks for
     * limit 0 and offset 0 with no time window.
     */
    class DeviceSnapshotRequest {
        public int limit;
        public int offset;
        public Date date;

        /**
         * Wraps the two bounds into a new nested Date, replacing any earlier window; setDate(100,
         * 200) serializes as "date":{"begin":100,"end":200}.
         */
        public void setDate(long begin, long end) {
            Date date = new Date();
            date.begin = begin;
            date.end = end;
            this.date = date;
        }

        /**
         * Inside DeviceSnapshotRequest this nested Date hides java.util.Date, so the name Date
         * there always means this begin/end pair.
         */
        public static class Date {
            public long begin;
            public long end;
        }
    }

    /**
     * lat and lon are doubles, so coordinates missing from the JSON read as 0.0 rather than null.
     */
    class DeviceLocation {
        public int device_id;
        public double lat;
        public double lon;
        public String country;
        public String province;
        public String city;
        public String update_time;
    }

    /**
     * Both fields are strings copied into the QR subscribe body as they are.
     */
    class SubscribeDeviceViaQRCodeRequest {
        public String product_id;
        public String encrypt_mac;
    }

    /**
     * 推送到app的消息体
     */
    class PushMsg {
        //通知类
        public static final int TYPE_NOTIFY = 1;
        //广播类
        public static final int TYPE_BROADCASE = 2;
        //状态变更通知
        public static final int NOTI_TYPE_MSG = 1;
        //告警通知
        public static final int NOTI_TYPE_ALERT = 2;

        /**
         * Gson maps these private snake_case fields straight from the JSON keys; the camelCase
         * getters and setters below are not used in parsing.
         */
        private String id;
        private int type;
        private int notify_type;
        private int from;
        private List<Integer> to;
        private String content;
        private boolean is_read;
        private boolean is_push;
        private String create_date;

        public String getId() {
            return id;
        }

        /**
         * Compare the result with TYPE_NOTIFY or TYPE_BROADCASE.
         */
        public int getType() {
            return type;
        }

        /**
         * Compare the result with NOTI_TYPE_MSG or NOTI_TYPE_ALERT; both constant pairs use 1 and
         * 2, so a value only has meaning against the pair for its own field.
         */
        public int getNotifyType() {
            return notify_type;
        }

        public int getFrom() {
            return from;
        }

        public List<Integer> getTo() {
            return to;
        }

        public String getContent() {
            return content;
        }

        public boolean getIsRead() {
            return is_read;
        }

        public boolean getIsPush() {
            return is_push;
        }

        public String getCreateDate() {
            return create_date;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setNotifyType(int notify_type) {
            this.notify_type = notify_type;
        }

        public void setFrom(int from) {
            this.from = from;
        }

        public void setTo(List<Integer> to) {
            this.to = to;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setIsRead(boolean is_read) {
            this.is_read = is_read;
        }

        public void setIsPush(boolean is_push) {
            this.is_push = is_push;
        }

        public void setCreateDate(String create_date) {
            this.create_date = create_date;
        }

        /**
         * Lists every field, with the string fields quoted, for use in logs.
         */
        @Override
        public String toString() {
            return "PushMsg{" +
                    "id='" + id + '\'' +
                    ", type=" + type +
                    ", notify_type=" + notify_type +
                    ", from=" + from +
                    ", to=" + to +
                    ", content='" + content + '\'' +
                    ", create_date='" + create_date + '\'' +
                    ", is_read=" + is_read +
                    ", is_push=" + is_push +
                    '}';
        }
    }

    /**
     * Generic paged envelope; with DataList<PushMsg> Gson reads list elements as PushMsg, and
     * count is a separate value from the page size.
     */
    class DataList<T> {
        public int count;
        public List<T> list;
    }

    /**
     * Builds the JSON filter posted to the messages endpoint.
     */
    class DataRequest {
        public static final int ORDER_ASCEND = 1;       // 升序
        public static final int ORDER_DESCEND = -1;     // 降序

        public int limit;         // 分页参数，获取多少条
        public int offset;        // 分页参数，偏移量

        /**
         * Both maps start empty so callers can put into them directly; empty maps are still sent
         * as {}, e.g. order.put("create_date", ORDER_DESCEND) yields "order":{"create_date":-1}.
         */
        public Map<String, Op> query = new HashMap<>();             // 查询键/条件
        public Map<String, Integer> order = new HashMap<>();       // 排序键/升序降序


        /**
         * Marker type for the query conditions; Gson serializes each value in query by its runtime
         * class, so each implementation's single field becomes the JSON operator key.
         */
        public interface Op {

        }

        /**
         * Serializes as {"$lt":value}; e.g. query.put("type", new Less<>(3)) sends
         * "type":{"$lt":3}.
         */
        public static class Less<T> implements Op {
            T $lt;

            public Less(T less) {
                $lt = less;
            }
        }

        /**
         * Serializes as {"$lte":value}, matching values less than or equal to it.
         */
        public static class LessAndEqual<T> implements Op {
            T $lte;

            public LessAndEqual(T lessAndEqual) {
                $lte = lessAndEqual;
            }
        }

        /**
         * Serializes as {"$gt":value}, matching values strictly greater.
         */
        public static class Greater<T> implements Op {
            T $gt;

            public Greater(T greater) {
                $gt = greater;
            }
        }

        /**
         * Serializes as {"$gte":value}, matching values greater than or equal to it.
         */
        public static class GreaterAndEqual<T> implements Op {
            T $gte;

            public GreaterAndEqual(T greaterAndEqual) {
                $gte = greaterAndEqual;
            }
        }

        /**
         * Serializes as {"$in":[...]}, matching any listed value.
         */
        public static class In<T> implements Op {
            List<T> $in;

            public In(List<T> ins) {
                $in = ins;
            }

            /**
             * Arrays.asList keeps the passed array as a fixed-size list; new In<>(1, 2) sends
             * {"$in":[1,2]}, and calling it with no arguments sends an empty array.
             */
            public In(T... ins) {
                $in = Arrays.asList(ins);
            }
        }
    }

    /**
     * Element type of the product datapoint list; index is a short, and min and max bound the
     * settable value as ints.
     */
    class DataPointRequest {
        /**
         * 属性标识
         */
        public String id;
        /**
         * 属性名称
         */
        public String name;
        /**
         * 属性类型
         */
        public int type;
        /**
         * 属性索引
         */
        public short index;
        /**
         * 属性描述
         */
        public String description;
        /**
         * 单位
         */
        public String symbol;
        /**
         * 是否需要收集
         */
        public boolean is_collect;
        /**
         * 该属性可设置的最小值
         */
        public int min;
        /**
         * 该属性可设置的最大值
         */
        public int max;

        /**
         * Lists every field, with the string fields quoted, for use in logs.
         */
        @Override
        public String toString() {
            return "DataPointRequest{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", type=" + type +
                    ", index=" + index +
                    ", description='" + description + '\'' +
                    ", symbol='" + symbol + '\'' +
                    ", is_collect=" + is_collect +
                    ", min=" + min +
                    ", max=" + max +
                    '}';
        }
    }

    /**
     * All three values are strings, so version comparison is left to the caller.
     */
    class DeviceFirmwareResponse {
        //当前固件版本
        public String current;
        //描述
        public String description;
        //最新固件版本
        public String newest;
    }

    /**
     * device_id is a string here, although most device endpoints above take it as an int.
     */
    class DeviceFirmwareRequest {
        public String product_id;
        public String device_id;
    }

    /**
     * Serializable, so instances can be written out with Java serialization; state holds one of
     * the REQUEST_STATE_* strings.
     */
    class ShareRequest implements Serializable {
        public static final String REQUEST_STATE_PENDING = "pending";
        public static final String REQUEST_STATE_ACCEPT = "accept";
        public static final String REQUEST_STATE_DENY = "deny";
        public static final String REQUEST_STATE_CANCEL = "cancel";
        public static final String REQUEST_STATE_OVERTIME = "overtime";

        public String id;
        public int device_id;
        public int from_id;
        public int user_id;
        public String state;
        public String from_user;
        public String to_user;
        public String invite_code;
        public String share_mode;
        public String gen_date;
        public int visible;
        public String to_name;
        public String from_name;
        public String expire_date;

        /**
         * Two requests with the same non-null id are equal whatever their other fields; when this
         * id is null, equality falls back to identity.
         */
        @Override
        public boolean equals(Object obj) {
            if (id != null) {
                return id.equals(((ShareRequest) obj).id);
            }
            return super.equals(obj);
        }

        /**
         * Uses the same id rule as equals, so hash-based collections treat requests with one id as
         * a single entry.
         */
        @Override
        public int hashCode() {
            if (id != null) {
                return id.hashCode();
            }
            return super.hashCode();
        }
    }

    /**
     * Single-field body, serialized as {"invite_code":"..."}.
     */
    class DeviceShareId {
        public String invite_code;

        public DeviceShareId(String invite_code) {
            this.invite_code = invite_code;
        }
    }

    /**
     * Holds the URL the upload reply reports for the stored avatar.
     */
    class UploadAvatarResponse {
        public String url;
    }

    /**
     * Body of the email bind PUT; verifycode is sent beside email and password.
     */
    class BindEmailRequest {
        public String email;
        public String password;
        public String verifycode;
    }

    /**
     * Body of the phone bind PUT, with the same shape as the email bind body.
     */
    class BindPhoneRequest {
        public String phone;
        public String password;
        public String verifycode;
    }

    class BindEmailVerifyCodeRequest {
        public String email;
    }

    class BindPhoneVerifyCodeRequest {
        public String phone;
    }

    /**
     * Body for creating a share; Gson omits user, mode and authority when they are null.
     */
    class ShareDeviceRequest {
        public enum Mode {
            APP("app"),
            QRCODE("qrcode"),
            EMAIL("email");

            public String value;

            Mode(String value) {
                this.value = value;
            }

            /**
             * Returns the lowercase wire string, e.g. Mode.QRCODE.getValue() gives "qrcode".
             */
            public String getValue() {
                return value;
            }
        }

        //如果是email，指要接收方式的用户邮箱，如果是app，指要接收方式的用户
        public String user;
        public int device_id;
        /**
         * Plain string on the wire; set it from Mode.getValue() so it holds one of app, qrcode or
         * email.
         */
        public String mode;
        public String authority; // 分享权限
        /**
         * Defaults to 7200 seconds, two hours, and is sent even when the caller never sets it.
         */
        public int expire = 7200;   // 邀请码过期时间(s)
    }

    /**
     * count and all ids here are strings, unlike the int ids in the other response classes.
     */
    class DevicesSubscribedByUserResponse {

        public String count;
        public List<ListBean> list;

        public static class ListBean {

            public String from_id;
            public String role;
            public String user_id;
            public String nickname;
        }
    }

    /**
     * Element of the subscribed-device list; versions, access_key, role and source are ints, and
     * dates are kept as raw strings.
     */
    class SubscribeDevice {

        /**
         * 设备id
         */
        public int id;
        /**
         * 设备MAC
         */
        public String mac;
        /**
         * 设备名
         */
        public String name;
        /**
         * 设备激活状态
         */
        public boolean is_active;
        /**
         * 设备激活时间
         */
        public String active_date;
        /**
         * 在线状态
         */
        public boolean is_online;
        /**
         * 最近使用
         */
        public String last_login;
        /**
         * 绑定密钥
         */
        public String active_code;
        /**
         * 产品
         */
        public String authorize_code;
        /**
         * 产品型号
         */
        public String mcu_mod;
        /**
         * 产品版本
         */
        public int mcu_version;
        /**
         * 固件型号
         */
        public String firmware_mod;
        /**
         * 固件版本
         */
        public int firmware_version;
        /**
         * 产品id
         */
        public String product_id;
        /**
         * 数据接入标识
         */
        public int access_key;
        /**
         * 角色
         */
        public int role;
        /**
         * 当前设备的权限
         */
        public String authority;
        /**
         * 序列号
         */
        public String sn;
        /**
         * 设备来源类型
         */
        public int source;

        /**
         * Parses active_date with the shared mDataFormat and returns epoch milliseconds; only
         * ParseException is caught, and in that case the result stays 0.
         */
        public long getActiveDate() {
            long time = 0L;
            try {
                time = mDataFormat.parse(active_date).getTime();
            } catch (ParseException e) {
            }
            return time;
        }

        /**
         * Prints every field except name, with the string fields quoted.
         */
        @Override
        public String toString() {
            return "SubscribeDevice{" +
                    "id=" + id +
                    ", mac='" + mac + '\'' +
                    ", is_active=" + is_active +
                    ", active_date='" + active_date + '\'' +
                    ", is_online=" + is_online +
                    ", last_login='" + last_login + '\'' +
                    ", active_code='" + active_code + '\'' +
                    ", authorize_code='" + authorize_code + '\'' +
                    ", mcu_mod='" + mcu_mod + '\'' +
                    ", mcu_version=" + mcu_version +
                    ", firmware_mod='" + firmware_mod + '\'' +
                    ", firmware_version=" + firmware_version +
                    ", product_id='" + product_id + '\'' +
                    ", access_key=" + access_key +
                    ", role=" + role +
                    ", authority='" + authority + '\'' +
                    ", sn='" + sn + '\'' +
                    ", source=" + source +
                    '}';
        }
    }

    /**
     * Every field is a string, including id, although the user endpoints take user_id as an int
     * path value.
     */
    class UserInfo {
        public String id;
        public String avatar;
        public String region_id;
        public String nickname;
        public String phone;
        public String email;
        public String status;
        public String corp_id;
        public String source;
        public String is_vaild;
        public String create_date;
        public String authorize_code;
        public List<String> tags;
    }

    /**
     * Body of the unsubscribe POST; device_id is an int, so an unset value is sent as 0.
     */
    class UnSubscribeDevice {
        public int device_id;
    }

    /**
     * Body of the subscribe POST; both ids are strings.
     */
    class SubscribeDeviceRequest {
        public String product_id;
        public String device_id;
    }

    /**
     * Body of the password reset PUT; Gson writes the fields as old_password and new_password.
     */
    class ResetPasswordRequest {
        public String old_password;
        public String new_password;
    }

    /**
     * Body of the user info PUT; null fields are left out of the JSON.
     */
    class EditUserInfoRequest {
        public List<String> tags;
        public String nickname;
        public String avatar;
        public String remark;
    }

    /**
     * Holds only the static factory below; no instance state is kept.
     */
    class Builder {


        /**
         * 创建Retrofit对象
         *
         * @param authProvider :AccessToken提供者
         * @param enableLog    :是否开启log
         */
        public static Retrofit createRetrofit(final XLinkAuthService.Builder.AuthProvider authProvider, boolean enableLog) {
            //new Gson对象
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(DeviceSnapshot.class, new DeviceSnapshotJsonDeserializer())
                    .create();
            //new 用于真正请求的对象Retrofit并创建对象
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder().addCallAdapterFactory(RxJavaCallAdapterFactory.create()).baseUrl(HostEntity.getInstance().getHost()).addConverterFactory(GsonConverterFactory.create(gson));
            //创建OkHttp的Builder（用于添加拦截器等操作）
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            //设置连接、读写超时时长
            clientBuilder.connectTimeout(60, TimeUnit.SECONDS);
            // Connect, read and write each time out after 60 seconds, so a stalled call fails
            // within that limit per phase.
            clientBuilder.readTimeout(60, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(60, TimeUnit.SECONDS);
            // Added first, so this interceptor runs before the logging interceptor, and each
            // chain.proceed here passes through logging, including the resent request.
            clientBuilder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    // The token is fetched again for every request, so a token the provider
                    // replaces is used on the next call without rebuilding the client.
                    String token = authProvider.getAccessToken();

                    // header() replaces any Access-Token already on the request instead of adding
                    // a second one.
                    Request add_token_request = request.newBuilder().header("Access-Token", token).build();
                    Response response = chain.proceed(add_token_request);

                    // Receives the original request, without the added header, and a rebuilt copy
                    // of the response, so its checks do not consume the response that may still be
                    // returned.
                    SaasAccessTokenInterceptor accessTokenInterceptor = new SaasAccessTokenInterceptor(authProvider).invoke(request, response.newBuilder().build());
                    if (accessTokenInterceptor.isIntercepted()) {
                        // Closing the first response releases its body and connection before the
                        // second proceed; the resent request's response is returned without
                        // another check, so each call is resent at most once here.
                        response.close();
                        return chain.proceed(accessTokenInterceptor.getNewRequest());
                    } else {
                        return response;
                    }
                }
            });

            //判断是否需要记录日志
            if (enableLog) {
                // Added only when enableLog is true; in that case it logs both the first attempt
                // and any resent request.
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                // BODY level logs request and response lines, headers and full bodies.
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                clientBuilder.addInterceptor(loggingInterceptor);
            }
            // The OkHttp client is built here and attached before the Retrofit instance is built.
            retrofitBuilder.client(clientBuilder.build());
            return retrofitBuilder.build();
        }

    }

    /**
     * Implicitly static and shared by every SubscribeDevice; the quoted 'T' and 'Z' are matched as
     * literal characters, so parsing uses the default time zone rather than one read from the
     * text.
     */
    SimpleDateFormat mDataFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());

}
