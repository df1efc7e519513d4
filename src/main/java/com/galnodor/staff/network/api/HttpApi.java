/*
 * Declares the Retrofit endpoints for login and logout, organization lookups, fixed selection
 * lists such as gender, race or education, and resident, room, car and customer records. Every
 * method returns an RxJava Observable of the raw ResponseBody, so the caller has to parse the body
 * itself, since no typed wrapper is applied here. Relative paths are joined to the Retrofit base
 * URL. A path that starts with a slash, as in idmUserLogout, is resolved from the host root and
 * drops any path the base URL carries.
 */
package com.galnodor.staff.network.api;

import com.galnodor.staff.bean.login.LoginRequestBean;
import com.galnodor.staff.bean.netbean.BuildRequestBean;
import com.galnodor.staff.bean.netbean.CustdetaiRequestBean;
import com.galnodor.staff.bean.netbean.CustomerlistRequestBean;
import com.galnodor.staff.bean.netbean.GetRoombycarRequestBean;
import com.galnodor.staff.bean.netbean.PostinfoRequestBean;
import com.galnodor.staff.bean.netbean.RoomRequestBean;
import com.galnodor.staff.bean.netbean.RoomdetaiRequestBean;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface HttpApi {

    /**
     * 登录
     */
    @POST("login")
    Observable<ResponseBody> userLogin(@Body LoginRequestBean tokenRequest);

    /**
     * 注销
     */
    @POST("logout")
    Observable<ResponseBody> userLogout();


    /**
     * 获取组织机构  organization
     */
    @GET("org/getOrgByCodeAndLevel/{pCode}/{orgLevel}")
    Observable<ResponseBody> getOrglist(@Path(value = "pCode") String pCode, @Path(value = "orgLevel") int orgLevel);
    /**
     * 获取社区组织机构
     */
    @POST("org/selectBuilding")
    Observable<ResponseBody> getBuildlist(@Body BuildRequestBean buildRequestBean);

    /**
     * 获取房间组织机构
     */
    @POST("org/selectRoom")
    Observable<ResponseBody> getRoomlist(@Body RoomRequestBean roomRequestBean);

    /**
     * 获取性别
     */
    @GET("selected/selectGender")
    Observable<ResponseBody> getGnederlist();

    /**
     * 获取民族
     */
    @GET("selected/selectRace")
    Observable<ResponseBody> getRacelist();

    /**
     * 获取结婚状态
     */
    @GET("selected/selectMarrStat")
    Observable<ResponseBody> getMarrlist();

    /**
     *  获取省份城市
     */
    @GET("selected/selectNative")
    Observable<ResponseBody> getNativelist();

    /**
     * 获取宗教信仰
     */
    @GET("selected/selectReligion")
    Observable<ResponseBody> getReligionlist();

    /**
     *获取学历信息
     */
    @GET("selected/selectEduLevel")
    Observable<ResponseBody> getEduLevellist();

    /**
     *获取居住信息
     */
    @POST("housing/getHousing")
    Observable<ResponseBody> getRoomdetail(@Body RoomdetaiRequestBean roomdetaiRequestBean);

    /**
     *根据车辆获取房间信息
     */
    @POST("car/selectCarList")
    Observable<ResponseBody> getRoometailBycar(@Body GetRoombycarRequestBean getRoombycarRequestBean);

    /**
     *获取用户信息
     */
    @POST("customer/getCustomer")
    Observable<ResponseBody> getCustomerdetail(@Body CustdetaiRequestBean custdetaiRequestBean);

    /**
     *保存用户
     */
    @POST("customer/saveCustomer")
    Observable<ResponseBody> saveCustomerinfo(@Body PostinfoRequestBean postinfoRequestBean);

    /**
     *获取CustomerList
     */
    @POST("customer/selectCustomerList")
    Observable<ResponseBody> getCustomerlist(@Body CustomerlistRequestBean customerlistRequestBean);

    //根据用户成员id获取组织机构以及员工类型
    @GET("organization/member/id/{memberId}/project_list")
    Observable<ResponseBody> getOrglistByMemberId(@Path(value = "memberId") String memberId);
    /**
     * 注销
     */
    @POST("/external/v1/external/idm/loginOut")
    Observable<ResponseBody> idmUserLogout(@Query("token") String token);

}
