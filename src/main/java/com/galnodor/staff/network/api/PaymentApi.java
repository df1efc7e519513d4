/*
 * Declares the Retrofit endpoints for payment summaries, owed fees, billing detail and payment
 * reminders, each returning an RxJava Observable. Every call except getMonth POSTs a Map as the
 * JSON body and gets back a ResponseObjectEntity or ResponseArrayEntity; getMonth is a GET with
 * two query parameters. Each method carries exactly one url_type header, which is payment,
 * callpayment, newpayment or original_payment. The paths have no leading slash, so Retrofit
 * resolves them against the base URL's path rather than the host root.
 */
package com.galnodor.staff.network.api;

import com.galnodor.common.oldarch.network.entity.ResponseArrayEntity;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.payment.api.entity.PaymentDetailBillEntity;
import com.galnodor.payment.api.entity.PaymentDetailOwnerEntity;
import com.galnodor.payment.api.entity.PaymentDetailTypeEntity;
import com.galnodor.staff.bean.payment.CallPaymentEntity;
import com.galnodor.staff.bean.payment.CallPaymentLogEntity;
import com.galnodor.staff.bean.payment.ChoseModel;
import com.galnodor.staff.bean.payment.DatasEntity;
import com.galnodor.payment.api.entity.MonthListModel;
import com.galnodor.staff.bean.payment.PaymentOwnedInfoEntity;
import com.galnodor.staff.bean.payment.PaymentSummaryEntity;
import com.galnodor.staff.bean.payment.QueryDetailsModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 缴费相关
 *
 */
public interface PaymentApi {

    /**
     * 获取缴费汇总信息.
     *
     * @param jsonObject 请求参数
     * @return 缴费汇总信息
     */
    @POST("butler/butlerQueryFeeSum")
    @Headers("url_type:payment")
    Observable<ResponseObjectEntity<PaymentSummaryEntity>> getSummaryObj(@Body Map<String, Object> jsonObject);


    /**
     * 获取缴费项目列表.
     *
     * @param map 请求参数
     * @return 缴费项目列表
     */
    @Headers("url_type:payment")
    @POST("butler/butlerQueryFeeInfo")
    Observable<ResponseArrayEntity<List<PaymentOwnedInfoEntity>>> getPaymentOwnedList(@Body Map<String, Object> map);

    /**
     * 获取缴费类型项目列表.
     *
     * @param jsonObject 请求参数
     * @return 缴费类型项目列表
     */
    @Headers("url_type:payment")
    @POST("butler/butlerQueryObjectSum")
    Observable<ResponseArrayEntity<List<PaymentDetailTypeEntity>>> getPaymentTypeList(@Body Map<String, Object> jsonObject);

    /**
     * 根据缴费类型获取项目列表.
     *
     * @param jsonObject 请求参数
     * @return 缴费项目详细列表
     */
    @Headers("url_type:payment")
    @POST("butler/butlerQueryObjectInfo")
    Observable<ResponseArrayEntity<List<PaymentDetailOwnerEntity>>> getPaymentDetailList(@Body Map<String, Object> jsonObject);


    /**
     * 催缴.
     *
     * @param jsonObject 请求参数
     * @return 调用结果
     */
    @Headers("url_type:payment")
    @POST("butler/receiveCallInfo")
    Observable<ResponseObjectEntity<Object>> pressPayment(@Body Map<String, Object> jsonObject);


    /**
     * 按业主获取账单信息.
     *
     * @param jsonObject 请求参数
     * @return 账单信息
     */
    @Headers("url_type:payment")
    @POST("butler/butlerQueryPayBill")
    Observable<ResponseArrayEntity<List<PaymentDetailBillEntity>>> getPaymentDetailBill(@Body Map<String, Object> jsonObject);


    /**
     * 更新原因.
     *
     * @param jsonObject 更新内容
     * @return 更新结果
     */
    @Headers("url_type:payment")
    @POST("butler/updateFeeReason")
    Observable<ResponseObjectEntity<Object>> updateFeeReason(@Body Map<String, Object> jsonObject);


    /**
     * 催缴管家--按条件查询列表.
     *
     * @param jsonObject 请求参数
     * @return 列表数据
     */
    @Headers("url_type:callpayment")
    @POST("butler/butlerReminderQuery")
    Observable<ResponseObjectEntity<CallPaymentEntity>> getCallPaymentDetail(@Body Map<String, Object> jsonObject);


    /**
     * 保存管家方式.
     *
     * @param jsonObject 请求参数
     * @return 调用结果
     */
    @Headers("url_type:callpayment")
    @POST("butlerWay/insert")
    Observable<ResponseObjectEntity<Object>> saveButlerWay(@Body Map<String, Object> jsonObject);

    /**
     * 催缴管家--短信批量检查或单用户检查.
     *
     * @param jsonObject 请求参数
     * @return 短信检查结果
     */
    @Headers("url_type:callpayment")
    @POST("butler/butlerSmsBatchCheck")
    Observable<ResponseObjectEntity<DatasEntity>> butlerSmsBatchCheck(@Body Map<String, Object> jsonObject);

    /**
     * 催缴管家--短信批量催缴列表.
     *
     * @param jsonObject 请求参数
     * @return 列表数据
     */
    @Headers("url_type:callpayment")
    @POST("butler/butlerSmsBatchCall")
    Observable<ResponseObjectEntity<DatasEntity>> getPaymentSmsBatchCallList(@Body Map<String, Object> jsonObject);

    /**
     * 催缴管家--保存日志.
     *
     * @param jsonObject 请求参数
     * @return 保存结果
     */
    @Headers("url_type:callpayment")
    @POST("butler/butlerSaveReminderLog")
    Observable<ResponseObjectEntity<CallPaymentLogEntity>> saveCallPaymentLog(@Body Map<String, Object> jsonObject);

    /**
     * 催缴管家--发送短信.
     *
     * @param jsonObject 请求参数
     * @return 发送结果
     */
    @Headers("url_type:callpayment")
    @POST("butler/butlerSendSms")
    Observable<ResponseObjectEntity<Object>> butlerSendSms(@Body Map<String, Object> jsonObject);


    /**
     * Retrofit appends srcYrProjectId and whId to the URL as query parameters and leaves out any
     * argument passed as null. The response wraps a single MonthListModel.
     */
    @GET("config/suggest/month")
    @Headers("url_type:newpayment")
    Observable<ResponseObjectEntity<MonthListModel>> getMonth(@Query("srcYrProjectId") String srcYrProjectId, @Query("whId") String whId);

    /**
     * Returns a list of ChoseModel.DataBean inside ResponseObjectEntity instead of
     * ResponseArrayEntity, so callers unwrap it as an object response.
     */
    @POST("pay/query/account/detail")
    @Headers("url_type:original_payment")
    Observable<ResponseObjectEntity<List<ChoseModel.DataBean>>> getQuerySum(@Body Map<String, Object> map);

    /**
     * Uses the same original_payment header and map body as getQuerySum, but returns a single
     * QueryDetailsModel.
     */
    @POST("pay/await/query/detail")
    @Headers("url_type:original_payment")
    Observable<ResponseObjectEntity<QueryDetailsModel>> getQueryDetails(@Body Map<String, Object> map);

}
