/*
 * Retrofit interface for staff visit requests: application and audit lists, detail lookups, and
 * submit, cancel, approve and reject actions. The action endpoints emit BaseResponseDTO<Void>, so
 * only the response envelope carries information. The list endpoints return ApplyVerfiyListRes and
 * the detail endpoints return ApplyVerifyBean.
 */
package visitor.staff.api;

import com.norbelia.rx_base.base.BaseResponseDTO;
import com.calnonia.staff.visit.bean.ApplyVerfiyListRes;
import com.calnonia.staff.visit.bean.ApplyVerifyBean;
import com.calnonia.staff.visit.bean.CancelReq;
import com.calnonia.staff.visit.bean.QueryDetailReq;
import com.calnonia.staff.visit.bean.QueryListReq;
import com.calnonia.staff.visit.bean.RejectReq;
import com.calnonia.staff.visit.bean.SubmitApplyReq;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every call except auditSuccess is a POST whose request object Retrofit's configured converter
 * writes into the body. auditSuccess is a GET that sends recordId as a query parameter. The two
 * list calls share QueryListReq and the two detail calls share QueryDetailReq.
 */
public interface VisitStaffApi {

    /* 我的待办 申请校验列表 */
    @POST("visitor/staff/v1/visitStaffApplyPage")
    Observable<BaseResponseDTO<ApplyVerfiyListRes>> fetchApplyList(@Body QueryListReq queryListReq);

    /* 审核成功 */
    @GET("visitor/staff/v1/visitStaffAuditorSuccess")
    Observable<BaseResponseDTO<Void>> auditSuccess(@Query("recordId") String recordId);

    /* 提交申请单 */
    @POST("visitor/staff/v1/visitStaffSubmitApply")
    Observable<BaseResponseDTO<Void>> submitApply(@Body SubmitApplyReq submitApplyReq);

    /* 取消申请 */
    @POST("visitor/staff/v1/visitStaffAppCanceled")
    Observable<BaseResponseDTO<Void>> cancelApply(@Body CancelReq cancelApplyReq);

    /* 审核驳回 */
    @POST("visitor/staff/v1/visitStaffAuditorReject")
    Observable<BaseResponseDTO<Void>> rejectApply(@Body RejectReq rejectApplyReq);

    /* 审核记录-查询详情 */
    @POST("visitor/staff/v1/queryVisitStaffAuditorDetail")
    Observable<BaseResponseDTO<ApplyVerifyBean>> queryAuditDetail(@Body QueryDetailReq queryDetailReq);

    /* 审核记录-申请列表 */
    @POST("visitor/staff/v1/visitorStaffAuditorPage")
    Observable<BaseResponseDTO<ApplyVerfiyListRes>> queryAuditList(@Body QueryListReq queryListReq);

    /* 申请详情 */
    @POST("visitor/staff/v1/queryVisitStaffApplyDetail")
    Observable<BaseResponseDTO<ApplyVerifyBean>> queryApplyDetail(@Body QueryDetailReq queryDetailReq);

}
