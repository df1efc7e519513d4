/*
 * Declares the Retrofit calls a butler uses for arrears collection: looking up parks and
 * buildings, arrears reason classes and descriptions, call and memo records, unpaid bills,
 * suggested months, SMS reminders and a check before payment. Each endpoint is an absolute URL on
 * one payment host, which Retrofit uses in place of the instance's base URL, so these calls do not
 * depend on how that base URL is set. Results arrive as Observables that emit the deserialized
 * response. Every method except sendSms wraps its payload in ResponseObjectEntity.
 */
package com.galnodor.staff.network.api;

import com.galnodor.staff.bean.net.ResponseObjectEntity;
import com.galnodor.staff.bean.newpayment.ArrearsReasonEntity;
import com.galnodor.staff.bean.newpayment.BatchCallEntity;
import com.galnodor.staff.bean.newpayment.BuildingEntity;
import com.galnodor.staff.bean.newpayment.ButlerSmsBatchCheckEntity;
import com.galnodor.staff.bean.newpayment.CallBillEntity;
import com.galnodor.staff.bean.newpayment.CallRecordEntity;
import com.galnodor.staff.bean.newpayment.GoCallPayEntity;
import com.galnodor.staff.bean.newpayment.IsSuccessEntity;
import com.galnodor.staff.bean.newpayment.MemoRecordEntity;
import com.galnodor.staff.bean.newpayment.MonthListModel;
import com.galnodor.staff.bean.newpayment.PaymentManagerEntity;
import com.galnodor.staff.bean.newpayment.ProjectEntity;
import com.galnodor.staff.bean.newpayment.QueryArrearsReasonEntity;
import com.galnodor.staff.bean.newpayment.SendSmsEntity;
import com.galnodor.staff.bean.newpayment.UnpaidAccountEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Most POST methods take a Map<String, Object> body, so the field names and value types the server
 * expects are fixed by each caller and are not checked by the compiler. GET methods instead bind
 * each argument to a named query parameter. For example, getMonth("p1", "w1") requests
 * config/suggest/month?srcYrProjectId=p1&whId=w1, and a null argument is left out of the URL.
 * sendSms is the one method whose Observable emits SendSmsEntity directly rather than through the
 * ResponseObjectEntity wrapper the other calls share, so its result must be read differently.
 */
public interface NewPaymentApi {

    /**
     * 项目-根据管家名查询对应园区
     */
    @GET("https://pay.example/payService/xcx/newbutler/queryAreaByButler")
    Observable<ResponseObjectEntity<List<ProjectEntity>>> queryAreaByButler(@Query("butlerAccount") String account);

    /**
     * 项目-根据围合id或者项目id对应的楼栋
     */
    @GET("https://pay.example/payService/xcx/newbutler/queryBuildingByEnclosure")
    Observable<ResponseObjectEntity<List<BuildingEntity>>> queryBuildingByEnclosure(@Query("weiheId") String weiheId);

    /**
     * 项目-欠费原因分类
     */
    @GET("https://pay.example/payService/xcx/newbutler/arrearsReasonClassQuery")
    Observable<ResponseObjectEntity<List<ArrearsReasonEntity>>> arrearsReasonClassQuery();

    /**
     * 项目-管家根据账单查询欠费原因描述
     */

    @GET("https://pay.example/payService/xcx/newbutler/queryArrearsReasonDesc")
    Observable<ResponseObjectEntity<List<QueryArrearsReasonEntity>>> queryArrearsReasonDesc(@Query("objectId") String objectId,
                                                                                            @Query("custId") String custId,
                                                                                            @Query("subjectId") String subjectId);

    /**
     * 项目-欠费产生类型
     */
    @POST("https://pay.example/payService/xcx/newbutler/arrearsReasonClassCreate")
    Observable<ResponseObjectEntity<Object>> arrearsReasonClassCreate(@Body Map<String, Object> params);


    /**
     * 管家保存工作方式
     */
    @POST("https://pay.example/payService/xcx/butlerWay/insert")
    Observable<ResponseObjectEntity<Object>> butlerInsert(@Body Map<String, Object> params);


    /**
     * 催缴-通过拆分次数排行查询催缴详情
     */
    @POST("https://pay.example/payService/xcx/newbutler/queryAgingCallDetail")
    Observable<ResponseObjectEntity<List<BatchCallEntity>>> queryAgingCallDetail(@Body Map<String, Object> params);

    /**
     * 催缴-查询催缴记录
     */
    @POST("https://pay.example/payService/xcx/newbutler/queryCall")
    Observable<ResponseObjectEntity<List<CallRecordEntity>>> queryCall(@Body Map<String, Object> params);

    /**
     * 催缴-查询个户的欠费
     */
    @POST("https://pay.example/payService/xcx/newbutler/queryCallBill")
    Observable<ResponseObjectEntity<CallBillEntity>> queryCallBill(@Body Map<String, Object> params);

    /***
     * 欠费催缴详情页--查询待缴未确定待缴账单
     *
     */
    @POST("https://pay.example/payService/xcx/newbutler/pay/await/query")

    Observable<ResponseObjectEntity<List<CallBillEntity.ObjectsEntity.AdvancePaymentEntity>>> queryAdvancePayment(@Body Map<String, Object> params);

    /**
     * 催缴-总催缴率催缴率列表
     */
    @POST("https://pay.example/payService/xcx/newbutler/queryCallIndicatorAndAgingCallSum")
    Observable<ResponseObjectEntity<PaymentManagerEntity>> queryCallIndicatorAndAgingCallSum(@Body Map<String, Object> params);

    /**
     * 催缴-产生催缴记录
     */
    @POST("https://pay.example/payService/xcx/newbutler/createCall")
    Observable<ResponseObjectEntity<Object>> createCall(@Body Map<String, Object> params);

    /**
     * 批量催缴-发送短信
     */
    @POST("https://pay.example/payService/xcx/newbutler/sendSms")
    Observable<SendSmsEntity> sendSms(@Body Map<String, Object> params);


    /**
     * 催缴-查询消息列表
     */
    @POST("https://pay.example/payService/xcx/newbutler/querySendSmsRecord")
    Observable<ResponseObjectEntity<PaymentManagerEntity>> querySendSmsRecord(@Body Map<String, Object> params);


    /**
     * 催缴-创建产生备忘记录
     */
    @POST("https://pay.example/payService/xcx/newbutler/createRemarkNewRecord")
    Observable<ResponseObjectEntity<Object>> createRemarkNewRecord(@Body Map<String, Object> params);


    /**
     * 催缴-查看备忘记录
     */
    @POST("https://pay.example/payService/xcx/newbutler/queryRemark")
    Observable<ResponseObjectEntity<List<MemoRecordEntity>>> queryRemark(@Body Map<String, Object> params);

    /**
     * 催缴-修改备忘录
     */
    @POST("https://pay.example/payService/xcx/newbutler/remarkUpdate")
    Observable<ResponseObjectEntity<IsSuccessEntity>> remarkUpdate(@Body Map<String, Object> params);


    /**
     * 获取满足条件月份
     */
    @GET("https://pay.example/payService/xcx/config/suggest/month")
    Observable<ResponseObjectEntity<MonthListModel>> getMonth(@Query("srcYrProjectId") String srcYrProjectId,
                                                              @Query("whId") String whId);


    /**
     * 欠费催缴-批量查询个户欠费
     */
    @POST("https://pay.example/payService/xcx/newbutler/fillArrearsAccountQueryInBatch")
    Observable<ResponseObjectEntity<List<UnpaidAccountEntity>>> fillArrearsAccountQueryInBatch(@Body Map<String, Object> param);


    /**
     * 欠费催缴-备忘修改
     */
    @GET("https://pay.example/payService/xcx/newbutler/remarkStatus")
    Observable<ResponseObjectEntity<IsSuccessEntity>> remarkStatus(@Query("id") String tagetId, @Query("isUse") String flag);

    /**
     * 欠费催缴-发短信前检查
     */
    @POST("https://pay.example/payService/xcx/newbutler/butlerSmsBatchCheck")
    Observable<ResponseObjectEntity<List<ButlerSmsBatchCheckEntity>>> butlerSmsBatchCheck(@Body Map<String, Object> params);

    /**
     * 欠费催缴-发送短信
     */
    @POST("https://pay.example/payService/xcx/newbutler/butlerSendSms")
    Observable<ResponseObjectEntity<Object>> butlerSendSms(@Body Map<String, Object> params);

    /**
     * 欠费催缴-去支付前置校验
     */
    @POST("https://pay.example/payService/xcx/newbutler/goCallPay")
    Observable<ResponseObjectEntity<GoCallPayEntity>> goCallPay(@Body Map<String, Object> params);

}
