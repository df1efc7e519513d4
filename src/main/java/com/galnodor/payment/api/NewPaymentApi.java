/*
 * Declares the payment module's HTTP endpoints for Retrofit, which builds the implementation. Each
 * method is one request whose relative path is resolved against the client's base URL, and each
 * returns an RxJava Observable that sends the request only once subscribed. POST methods send a
 * Map as the body (a List of maps for the maximum-discount call), and GET methods pass their
 * arguments as query parameters. The two smart-POS calls send the header url_type "smartpos" and
 * all others "newpayment". Most responses are wrapped in ResponseObjectEntity, while sendSms
 * yields SendSmsEntity directly, the type the send-result screen consumes.
 */
package com.galnodor.payment.api;

import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.payment.api.entity.ArrearsReasonEntity;
import com.galnodor.payment.api.entity.BatchCallEntity;
import com.galnodor.payment.api.entity.BuildingEntity;
import com.galnodor.payment.api.entity.ButlerSmsBatchCheckEntity;
import com.galnodor.payment.api.entity.CallBillEntity;
import com.galnodor.payment.api.entity.CallRecordEntity;
import com.galnodor.payment.api.entity.DiscountComputeEntity;
import com.galnodor.payment.api.entity.DiscountMaxAmountEntity;
import com.galnodor.payment.api.entity.DiscountRulerEntity;
import com.galnodor.payment.api.entity.GoCallPayEntity;
import com.galnodor.payment.api.entity.GridEntity;
import com.galnodor.payment.api.entity.IsSuccessEntity;
import com.galnodor.payment.api.entity.MemoRecordEntity;
import com.galnodor.payment.api.entity.MonthListModel;
import com.galnodor.payment.api.entity.PaymentManagerEntity;
import com.galnodor.payment.api.entity.ProjectEntity;
import com.galnodor.payment.api.entity.QueryArrearsReasonEntity;
import com.galnodor.payment.api.entity.SendSmsEntity;
import com.galnodor.payment.api.entity.UnpaidAccountEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface NewPaymentApi {

    /**
     * 查询预缴费用
     */
    @POST("newbutler/pay/await/query")
    @Headers("url_type:newpayment")
    Observable<ResponseObjectEntity<List<CallBillEntity.ObjectsEntity.AdvancePaymentEntity>>> queryAdvancePayment(
            @Body Map<String, Object> data);

    /**
     * 催费单列表
     */
    @POST("newbutler/queryCallBill")
    @Headers("url_type:newpayment")
    Observable<ResponseObjectEntity<CallBillEntity>> queryCallBill(
            @Body Map<String, Object> data);

    /**
     * 批量催费列表
     */
    @POST("newbutler/queryAgingCallDetail")
    @Headers("url_type:newpayment")
    Observable<ResponseObjectEntity<List<BatchCallEntity>>> queryAgingCallDetail(
            @Body Map<String, Object> data);

    /**
     * 查询备忘录列表
     */
    @POST("newbutler/queryRemark")
    @Headers("url_type:newpayment")
    Observable<ResponseObjectEntity<List<MemoRecordEntity>>> queryRemark(
            @Body Map<String, Object> data);

    /**
     * 新增备忘录
     */
    @POST("newbutler/createRemarkNewRecord")
    @Headers("url_type:newpayment")
    Observable<ResponseObjectEntity<Object>> createRemarkNewRecord(
            @Body Map<String, Object> data);

    /**
     * 更新备忘录
     */
    @POST("newbutler/remarkUpdate")
    @Headers("url_type:newpayment")
    Observable<ResponseObjectEntity<IsSuccessEntity>> remarkUpdate(
            @Body Map<String, Object> data);


    /**
     * 查询催费日志
     */
    @POST("newbutler/queryCall")
    @Headers("url_type:newpayment")
    Observable<ResponseObjectEntity<List<CallRecordEntity>>> queryCall(
            @Body Map<String, Object> data);

    /**
     * 新建催费日志
     */
    @POST("newbutler/createCall")
    @Headers("url_type:newpayment")
    Observable<ResponseObjectEntity<Object>> createCall(
            @Body Map<String, Object> data);


    /**
     * 批量查询欠费账户列表
     */
    @POST("newbutler/fillArrearsAccountQueryInBatch")
    @Headers("url_type:newpayment")
    Observable<ResponseObjectEntity<List<UnpaidAccountEntity>>> fillArrearsAccountQueryInBatch(
            @Body Map<String, Object> map);

    /**
     * 查询催费指标及账龄催费汇总
     */
    @POST("newbutler/queryCallIndicatorAndAgingCallSum")
    @Headers("url_type:newpayment")
    Observable<ResponseObjectEntity<PaymentManagerEntity>> queryCallIndicatorAndAgingCallSum(
            @Body Map<String, Object> data);

    /**
     * 根据管家查询项目
     */
    @GET("newbutler/queryAreaByButler")
    @Headers("url_type:newpayment")
    Observable<ResponseObjectEntity<List<ProjectEntity>>> queryAreaByButler(@Query("butlerAccount") String butlerAccount
    );

    /**
     * 根据围合及管家账号查询楼栋
     */
    @GET("newbutler/queryBuildingByEnclosure")
    @Headers("url_type:newpayment")
    Observable<ResponseObjectEntity<List<BuildingEntity>>> queryBuildingByEnclosure(@Query("weiheId") String weiheId,
                                                                                    @Query("butlerAccount") String butlerAccount
    );

    /**
     * 根据网格和项目查询楼栋
     *
     * @param areaId 项目ID
     */
    @GET("newbutler/listBuildingByGrid")
    @Headers("url_type:newpayment")
    Observable<ResponseObjectEntity<List<BuildingEntity>>> queryBuildingByGrid(@Query("gridId") String gridId,
                                                                               @Query("areaId") String areaId
    );

    /**
     * 根据项目id、管家账号查询网格
     *
     * @param areaId 项目ID
     */
    @GET("newbutler/listGridInfo")
    @Headers("url_type:newpayment")
    Observable<ResponseObjectEntity<List<GridEntity>>> queryGridInfo(@Query("butlerAccount") String butlerAccount,
                                                                     @Query("areaId") String areaId
    );

    /**
     * 管家已发送短信 分页
     */
    @POST("newbutler/querySendSmsRecord")
    @Headers("url_type:newpayment")
    Observable<ResponseObjectEntity<PaymentManagerEntity>> querySendSmsRecord(
            @Body Map<String, Object> data);


    /**
     * 管家发送短信
     */
    @POST("newbutler/sendSms")
    @Headers("url_type:newpayment")
    Observable<SendSmsEntity> sendSms(@Body Map<String, Object> data);

    /**
     * 批量发送短信
     */
    @POST("newbutler/butlerSendSms")
    @Headers("url_type:newpayment")
    Observable<ResponseObjectEntity<Object>> butlerSendSms(
            @Body Map<String, Object> data);

    /**
     * 校验是否可发送短信
     */
    @POST("newbutler/butlerSmsBatchCheck")
    @Headers("url_type:newpayment")
    Observable<ResponseObjectEntity<List<ButlerSmsBatchCheckEntity>>> butlerSmsBatchCheck(
            @Body Map<String, Object> data);

    /**
     * 去催费支付
     */
    @POST("newbutler/goCallPay")
    @Headers("url_type:newpayment")
    Observable<ResponseObjectEntity<GoCallPayEntity>> goCallPay(
            @Body Map<String, Object> data);

    /**
     * 申请智能POS收款码
     */
    @POST("applyPosQrCode")
    @Headers("url_type:smartpos")
    Observable<ResponseObjectEntity<GoCallPayEntity>> smartPosPay(
            @Body Map<String, Object> data);

    /**
     * 撤销订单
     */
    @POST("cancelOrder")
    @Headers("url_type:smartpos")
    Observable<ResponseObjectEntity<Object>> cancelSmartPosOrder(
            @Body Map<String, Object> data);

    /**
     * 获取优惠规则列表
     */
    @GET("bill/discount/zxPlans")
    @Headers("url_type:newpayment")
    Observable<ResponseObjectEntity<DiscountRulerEntity>> getDiscountRuler(@Query("whId") String whId);

    /**
     * Requests config/suggest/month and returns a MonthListModel. The second Java parameter is
     * named creditUnitId but goes out under the query key whId, the same key getDiscountRuler
     * uses, so the server only ever sees whId. srcYrProjectId is sent under its own name, and
     * either argument left null is dropped from the query string.
     */
    @GET("config/suggest/month")
    @Headers("url_type:newpayment")
    Observable<ResponseObjectEntity<MonthListModel>> getMonth(@Query("srcYrProjectId") String srcYrProjectId, @Query("whId") String creditUnitId);

    /**
     * 获取折扣金额
     */
    @POST("bill/discount/zxCompute")
    @Headers("url_type:newpayment")
    Observable<ResponseObjectEntity<DiscountComputeEntity>> getDiscountCompute(@Body Map<String, Object> data);

    /**
     * 获取最大折扣金额
     */
    @POST("bill/discount/zxComputeMaxDiscountAmount")
    @Headers("url_type:newpayment")
    Observable<ResponseObjectEntity<DiscountMaxAmountEntity>> getDiscountMaxAmount(@Body List<Map<String, Object>> data);
    /**
     * 查询是否可以缴费
     */
    @GET("newbutler/isPaymentInMonth")
    @Headers("url_type:newpayment")
    Observable<ResponseObjectEntity<String>> checkPaymentStatus(@Query("resourceId") String resourceId);

    /**
     * 新增管家催费方式
     */
    @POST("butlerWay/insert")
    @Headers("url_type:newpayment")
    Observable<ResponseObjectEntity<Object>> butlerInsert(@Body Map<String, Object> data);

    /**
     * 查询欠费原因标签
     */
    @GET("newbutler/arrearsReasonClassQuery")
    @Headers("url_type:newpayment")
    Observable<ResponseObjectEntity<List<ArrearsReasonEntity>>> arrearsReasonClassQuery();

    /**
     * 欠费原因查询标签（树形）
     */
    @GET("newbutler/getArrearsReasonTree")
    @Headers("url_type:newpayment")
    Observable<ResponseObjectEntity<List<ArrearsReasonEntity>>> getArrearsReasonTree();

    /**
     * 新增欠费原因
     */
    @POST("newbutler/arrearsReasonClassCreate")
    @Headers("url_type:newpayment")
    Observable<ResponseObjectEntity<Object>> arrearsReasonClassCreate(@Body Map<String, Object> data);

    /**
     * 查询欠费原因
     */
    @GET("newbutler/queryArrearsReasonDesc")
    @Headers("url_type:newpayment")
    Observable<ResponseObjectEntity<List<QueryArrearsReasonEntity>>> queryArrearsReasonDesc(@Query("objectId") String objectId,
                                                                                            @Query("custId") String custId,
                                                                                            @Query("subjectId") String subjectId);

    /**
     * 欠费催缴-备忘开关
     */
    @GET("newbutler/remarkStatus")
    @Headers("url_type:newpayment")
    Observable<ResponseObjectEntity<IsSuccessEntity>> remarkStatus(@Query("id") String id, @Query("isUse") String isUse);
}
