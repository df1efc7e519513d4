/*
 * Declares the Retrofit endpoints that RetrofitClient binds to its current base URL. They cover
 * option lists such as gender, education, religion, race, native place and marital status, plus
 * organization, building, room, car, housing and customer lookups, customer saving and logout.
 * Each method returns an Observable of the raw OkHttp ResponseBody, so callers parse the payload
 * themselves.
 */
package app.api;

import com.galnodor.moudule_butler_task.entity.BuildRequestBean;
import com.galnodor.moudule_butler_task.entity.CustdetaiRequestBean;
import com.galnodor.moudule_butler_task.entity.CustomerlistRequestBean;
import com.galnodor.moudule_butler_task.entity.GetRoombycarRequestBean;
import com.galnodor.moudule_butler_task.entity.PostinfoRequestBean;
import com.galnodor.moudule_butler_task.entity.RoomRequestBean;
import com.galnodor.moudule_butler_task.entity.RoomdetaiRequestBean;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * No method sets headers here, so every request gets its headers only from RetrofitClient's header
 * interceptor.
 */
public interface TaskApi {
    @GET("selected/selectGender")
    Observable<ResponseBody> getGenders();

    @POST("housing/getHousing")
    Observable<ResponseBody> getHousingDetail(@Body RoomdetaiRequestBean body);

    @GET("selected/selectEduLevel")
    Observable<ResponseBody> getEducationLevels();

    @POST("customer/saveCustomer")
    Observable<ResponseBody> saveCustomer(@Body PostinfoRequestBean body);

    /**
     * The leading "/" makes Retrofit resolve this path from the host root, ignoring any path part
     * of whichever base URL is bound.
     */
    @GET("/v2/corp/member/LogOut")
    Observable<ResponseBody> logOut();

    /**
     * Both values are put into the path. For example, pCode "A1" with orgLevel 3 gives
     * org/getOrgByCodeAndLevel/A1/3, with pCode URL-encoded.
     */
    @GET("org/getOrgByCodeAndLevel/{pCode}/{orgLevel}")
    Observable<ResponseBody> getOrgByCodeAndLevel(@Path("pCode") String pCode, @Path("orgLevel") int orgLevel);

    @POST("org/selectRoom")
    Observable<ResponseBody> getRooms(@Body RoomRequestBean body);

    @GET("selected/selectNative")
    Observable<ResponseBody> getNativePlaces();

    @GET("selected/selectReligion")
    Observable<ResponseBody> getReligions();

    @POST("customer/getCustomer")
    Observable<ResponseBody> getCustomerDetail(@Body CustdetaiRequestBean body);

    @GET("selected/selectMarrStat")
    Observable<ResponseBody> getMarriageStatuses();

    /**
     * This relative POST differs from logOut above, which is a root-level GET, so the two reach
     * different URLs.
     */
    @POST("logout")
    Observable<ResponseBody> userLogout();

    @POST("car/selectCarList")
    Observable<ResponseBody> getCarRooms(@Body GetRoombycarRequestBean body);

    @POST("org/selectBuilding")
    Observable<ResponseBody> getBuildings(@Body BuildRequestBean body);

    @GET("selected/selectRace")
    Observable<ResponseBody> getRaces();

    @POST("customer/selectCustomerList")
    Observable<ResponseBody> getCustomerList(@Body CustomerlistRequestBean body);
}
