package com.galnodor.staff.network.api;

import picker.CodeLabel;
import picker.KeyValueText;

import com.galnodor.common.oldarch.network.entity.ResponseArrayEntity;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.staff.bean.document.CustomerTagEntity;
import com.galnodor.moudule_butler_task.entity.PaymentProjectEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 用户信息相关接口.
 *
 */
public interface CustomerApi {

    /**
     * 项目下拉选择.
     *
     * @param json 请求参数
     * @return 查询结果
     */
    @Headers("url_type:customer")
    @POST("selected/selectProject")
    Observable<ResponseArrayEntity<List<PaymentProjectEntity>>> getProjectList(@Body Map<String, Object> json);


    /**
     * 项目下拉选择.
     *
     * @param json 请求参数
     * @return 查询结果
     */
    @Headers("url_type:customer")
    @POST("selected/selectProject2")
    Observable<ResponseArrayEntity<List<PaymentProjectEntity>>> getProjectListNew(@Body Map<String, Object> json);

    /**
     * 维护家庭成员信息.
     *
     * @param json 更新参数
     * @return 查询结果
     */
    @Headers("url_type:customer")
    @POST("customer/addCustomer")
    Observable<ResponseObjectEntity<Object>> editFamilyMember(@Body Map<String, Object> json);

    /**
     * 获取联系人类型列表.
     *
     * @return 查询结果
     */
    @GET("selected/selectTel")
    @Headers("url_type:customer")
    Observable<ResponseArrayEntity<List<CodeLabel>>> getContactTypeList();


    /**
     * 获取客户与房屋的关系列表.
     *
     * @return 查询结果
     */
    @GET("selected/selectCustRoomRela")
    @Headers("url_type:customer")
    Observable<ResponseArrayEntity<List<KeyValueText>>> getCustomerRelativeList();


    /**
     * 获取所有的分类标签
     */
    @POST("customer/gxGetAllLabels")
    @Headers("url_type:customer")
    Observable<ResponseArrayEntity<List<CustomerTagEntity>>> getAllTag(@Body Map<String, Object> params);

    /**
     * 绑定标签到客户
     */
    @POST("customer/addLabels")
    @Headers("url_type:customer")
    Observable<ResponseObjectEntity<Object>> saveTagToCustomer(@Body Map<String, Object> params);
}
