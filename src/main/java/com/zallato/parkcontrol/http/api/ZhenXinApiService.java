/*
 * Declares the Retrofit endpoints of the parking back office and the factory that builds the
 * client behind them. Each endpoint POSTs one nested request class as a JSON body and emits the
 * parsed response bean through an Observable. Builder.createRetrofit sets up the shared parts. It
 * takes the base URL from HostEntity and uses a Gson converter with a custom deserializer. Its
 * OkHttp client stamps an access token on every call and replays the call once when
 * SaasAccessTokenInterceptor reports the response as intercepted. Every endpoint except
 * getMobileUiList carries fixed Group and Stage headers; getMobileUiList takes Group per call and
 * returns an RxJava 2 Observable.
 */
package com.zallato.parkcontrol.http.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galnodor.common.oldarch.network.interceptor.SaasAccessTokenInterceptor;
import com.zallato.parkcontrol.http.bean.ApprovalDetailEntity;
import com.zallato.parkcontrol.http.bean.CarManageEntity;
import com.zallato.parkcontrol.http.bean.CarManageListEntity;
import com.zallato.parkcontrol.http.bean.FinanceReEntity;
import com.zallato.parkcontrol.http.bean.LongLeaseAEntity;
import com.zallato.parkcontrol.http.bean.NomorEntity;
import com.zallato.parkcontrol.http.bean.ParkAreaEntity;
import com.zallato.parkcontrol.http.bean.ParkingDetailEntity;
import com.zallato.parkcontrol.http.bean.ParkingRecordDataEntity;
import com.zallato.parkcontrol.http.bean.PayDetailEntity;
import com.zallato.parkcontrol.http.bean.SpecialCarMEntity;
import com.zallato.parkcontrol.http.bean.SpecialVApprovalEntity;
import com.zallato.parkcontrol.http.bean.SpecialVDetailEntity;
import com.zallato.parkcontrol.utils.HostEntity;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface ZhenXinApiService {
     /**
      * createRetrofit reads its base URL from HostEntity, not from this constant, so editing this
      * value does not change where these calls go.
      */
     String HOST = "https://iot-api.example";
    //停车记录
    @Headers({"Content-Type:application/json", "Group:BANGDAO-PARKING-OPENAPI", "Stage:TEST"})
    @POST("/calnonia/openapi/v1/parking/list")
    Observable<ParkingRecordDataEntity> getParkRecordData(@Body ParkingReRequest parkingReRequest);
        /**
         * Gson writes each public field name as a JSON key, so renaming a field changes the wire
         * format. The Gson built in createRetrofit does not call serializeNulls, so fields left
         * null are dropped from the body. Paging values are Strings, so they go out as JSON
         * strings such as "1", not numbers.
         */
        class ParkingReRequest {
            public String userId;
            public String projId;
            public String currPage;
            public String pageSize;
            public String endTime;
            public String plate;
            public String startTime;
            public String carStatus;
        }

    //停车纪录详情
    @Headers({"Content-Type:application/json", "Group:BANGDAO-PARKING-OPENAPI", "Stage:TEST"})
    @POST("/calnonia/openapi/v1/parking/enter/detail")
    Observable<ParkingDetailEntity> getParkDetailData(@Body ParkingDetailRequest parkingDetailRequest);
        /**
         * Sent under the same rules as ParkingReRequest: only the fields the caller sets appear in
         * the JSON body.
         */
        class ParkingDetailRequest {
            public String userId;
            public String projId;
            public String carStatus;
            public String parkId;
            public String channelId;
            public String plate;
            public String id;

        }
    //缴费清单
    @Headers({"Content-Type:application/json", "Group:BANGDAO-PARKING-OPENAPI", "Stage:TEST"})
    @POST("/calnonia/openapi/v1/parking/leave/pay/detail")
    Observable<PayDetailEntity> getPayDetailData(@Body PayDetailRequest payDetailRequest);
     /**
      * The caller must set currPage and pageSize as strings, as in ParkingReRequest.
      */
     class PayDetailRequest {
         public String userId;
         public String projId;
         public String pkOrderId;
         public String pageSize;
         public String currPage;

     }

    //财务报表
    @Headers({"Content-Type:application/json", "Group:BANGDAO-PARKING-OPENAPI", "Stage:TEST"})
    @POST("/sunac/openapi/v1/financeReport/getList")
    Observable<FinanceReEntity> getFinanceReportData(@Body FinanceRequest financeRequest);
     /**
      * date is sent verbatim as a string; whatever format the caller puts in reaches the server
      * unchanged.
      */
     class FinanceRequest{
        public String projId;
        public String date;
        public String userId;
     }
    //项目接口
    @Headers({"Content-Type:application/json", "Group:BANGDAO-PARKING-OPENAPI", "Stage:TEST"})
    @POST("/sunac/openapi/v1/project/getProjInfo")
    Observable<ParkAreaEntity> getParkAreaData(@Body ParkAreaRequest parkAreaRequest);
    class ParkAreaRequest{
        public String userId;
    }
    //审批
    @Headers({"Content-Type:application/json", "Group:BANGDAO-PARKING-OPENAPI", "Stage:TEST"})
    @POST("/sunac/openapi/v1/LongtimeRenewApprove/carApprovalAudit")
    Observable<NomorEntity> carApprovalAudit(@Body carApprovalRequest carApproval);
    /**
     * Body of carApprovalAudit; status and approveIdea go out as whatever strings the caller sets,
     * with no check in this code.
     */
    class carApprovalRequest{
        public String projId;
        public  String id;
        public String parkId;
        public String status;
        public String approveIdea;
        public String startTime;
        public String endTime;
        public String userId;
        public String spaceNo;
    }
     //删除
    @Headers({"Content-Type:application/json", "Group:BANGDAO-PARKING-OPENAPI", "Stage:TEST"})
    @POST("/calnonia/openapi/v1/parking/delete")
    Observable<NomorEntity> getParkingDelete(@Body ParkDeletRequest parkDeletRequest);
    /**
     * The order key here is orderId, while the update body uses pkOrderId, so the two requests are
     * not interchangeable.
     */
    class ParkDeletRequest{
             public String orderId;
             public String parkId;

     }

    //修改
    @Headers({"Content-Type:application/json", "Group:BANGDAO-PARKING-OPENAPI", "Stage:TEST"})
    @POST("/calnonia/openapi/v1/parking/update")
    Observable<NomorEntity> getParkingUpdate(@Body ParkUpdateRequest parkUpdateRequest);
    /**
     * Carries both the before and the after plate and car type, so one call sends the old and the
     * new values together.
     */
    class ParkUpdateRequest {
            public String userId;
            public String projId;
            public String pkOrderId;
            public String afterCarType;
            public String parkId;
            public String afterPlate;
            public String beforeCarType;
            public String beforePlate;

    }

    //获取长租详情
    @Headers({"Content-Type:application/json", "Group:BANGDAO-PARKING-OPENAPI", "Stage:TEST"})
    @POST("/sunac/openapi/v1/LongtimeRenewApprove/carApprovalDetail")
    Observable<ApprovalDetailEntity> getLongDetailData(@Body LongDetailRequest longDetailRequest);
    /**
     * Unlike most other bodies here, this carries only id, with no userId or projId.
     */
    class LongDetailRequest{
        public String id;
    }
    //获取长租审批
    @Headers({"Content-Type:application/json", "Group:BANGDAO-PARKING-OPENAPI", "Stage:TEST"})
    @POST("/sunac/openapi/v1/LongtimeRenewApprove/RenewList")
    Observable<LongLeaseAEntity> getLongLeaseAData(@Body LongLRequest longLRequest);

       /**
        * The filters telephone and carCode are omitted from the JSON when left null.
        */
       class LongLRequest{
           public String projId;
           public String userId;
           public String currPage;
           public String type;
           public String telephone;
           public String carCode;
           public String pageSize;
           }
    //获取图片地址
    @Headers({"Content-Type:application/json", "Group:BANGDAO-PARKING-OPENAPI", "Stage:TEST"})
    @POST("/sunac/openapi/v1/parking/getImage")
    Observable<NomorEntity> getImage(@Body GetImgRequest getImgRequest);
    /**
     * The reply is parsed into the same NomorEntity type used by the delete, update and approval
     * calls, not into an image-specific bean.
     */
    class GetImgRequest {
        public String userId;
        public String projId;
        public String modelId;
        public String parkId;
        public String fileName;

        }

    //固定车辆管理新增车牌
    @Headers({"Content-Type:application/json", "Group:BANGDAO-PARKING-OPENAPI", "Stage:TEST"})
    @POST("/sunac/openapi/v1/fixedParkingCarsManagement/carAdd")
    Observable<NomorEntity> getCarManageAdd(@Body CarManageAddRequest carManageAddRequest);
    /**
     * Also the body of getCarManageDelet, so any field added here is sent by both the add and the
     * delete call.
     */
    class CarManageAddRequest{
        public String projId;
        public String userId;
        public String parkId;
        public String id;
        public String plate;
        public String carCode;
    }
    //固定车辆管理删除车牌
    @Headers({"Content-Type:application/json", "Group:BANGDAO-PARKING-OPENAPI", "Stage:TEST"})
    @POST("/sunac/openapi/v1/fixedParkingCarsManagement/carDelete")
    Observable<NomorEntity> getCarManageDelet(@Body CarManageAddRequest carManageAddRequest);
    //固定车辆管理详情
    @Headers({"Content-Type:application/json", "Group:BANGDAO-PARKING-OPENAPI", "Stage:TEST"})
    @POST("/sunac/openapi/v1/fixedParkingCarsManagement/carList")
    Observable<CarManageEntity> getCarManage(@Body CarManageRequest carManageRequest);
    class CarManageRequest{
        public String userId;
        public String projId;
        public String id;
    }

    //固定车辆管理列表
    @Headers({"Content-Type:application/json", "Group:BANGDAO-PARKING-OPENAPI", "Stage:TEST"})
    @POST("/sunac/openapi/v1/fixedParkingCarsManagement/carManagementList")
    Observable<CarManageListEntity> getcarManagementList(@Body CarManageListRequest carManageListRequest);
    /**
     * type1 and type2 are sent under exactly those keys.
     */
    class CarManageListRequest{
        public String userId;
        public String projId;
        public String currPage;
        public String pageSize;
        public String carCode;
        public String type1;
        public String type2;
    }

    //特权车列表
    @Headers({"Content-Type:application/json", "Group:BANGDAO-PARKING-OPENAPI", "Stage:TEST"})
    @POST("/sunac/openapi/v1/specialVehicles/carList")
    Observable<SpecialCarMEntity> getSpecialList(@Body SpecialVRequest specialVRequest);
    class SpecialVRequest{
        public String userId;
        public String projId;
        public String currPage;
        public String pageSize;
        public String status;
        public String plateNo;
    }
    //特权车审批
    @Headers({"Content-Type: application/json", "Group:BANGDAO-PARKING-OPENAPI", "Stage:TEST"})
    @POST("/sunac/openapi/v1/specialVehicles/carApproval")
    Observable<SpecialVApprovalEntity> getSpecialVApproval(@Body SpecialVARequest specialVARequest);
    /**
     * The header set on getSpecialVApproval spells Content-Type with a space after the colon; both
     * forms reach OkHttp as the same header.
     */
    class SpecialVARequest{
        public String userId;
        public String projId;
        public String id;
        public String status;
        public String reason;
    }

    //特权车审批详情
    @Headers({"Content-Type:application/json", "Group:BANGDAO-PARKING-OPENAPI", "Stage:TEST"})
    @POST("/sunac/openapi/v1/specialVehicles/carDetail")
    Observable<SpecialVDetailEntity> getSpecialVehiclesDeail(@Body SpecialVDetailRequest specialVDetailRequest);
    class SpecialVDetailRequest{
        public String userId;
        public String projId;
        public String id;
    }



    /**
     * Only createRetrofit lives here; services are obtained by calling create on the Retrofit it
     * returns.
     */
    class Builder {

        /**
         * 创建Retrofit实例
         * @return Retrofit实例
         */
        public static Retrofit createRetrofit(final XLinkAuthService.Builder.AuthProvider provider, boolean logEnable) {
            // Gson
            final Gson gson = new GsonBuilder()
                    .registerTypeAdapter(XLinkApiService.DeviceSnapshot.class, new DeviceSnapshotJsonDeserializer())
                    .create();

            // Retrofit
            Retrofit.Builder builder = new Retrofit.Builder()
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                    .baseUrl(HostEntity.getInstance().getHost())
                    .addConverterFactory(GsonConverterFactory.create(gson));

            // OkHttpClient.Builder
            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
            // Added before the logging interceptor, so it runs first, and the logger sees requests
            // that already carry Access-Token, including a replayed one.
            okHttpClientBuilder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    // The token is fetched from the provider on every call, so a value the
                    // provider changes between calls is used by the next request.
                    final String token = provider.getAccessToken();
                    // header() replaces any Access-Token already present instead of adding a
                    // second one.
                    final Response response = chain.proceed(request.newBuilder().header("Access-Token", token).build());
                    // 截获Response
                    final SaasAccessTokenInterceptor accessTokenInterceptor = new SaasAccessTokenInterceptor(provider).invoke(request, response.newBuilder().build());
                    // On interception the first response is closed to release its body and
                    // connection before the second proceed. The replayed response is returned
                    // without another check, so each call is resent at most once.
                    if (accessTokenInterceptor.isIntercepted()) {
                        // 重发请求
                        response.close();
                        return chain.proceed(accessTokenInterceptor.getNewRequest());
                    }
                    // Reached when SaasAccessTokenInterceptor did not intercept; the first
                    // response is handed back unchanged.
                    return response;
                }
            });
            // Log
            if (logEnable) {
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                // BODY level logs full headers and bodies, so the Access-Token value and every
                // JSON payload appear in the log.
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                okHttpClientBuilder.addInterceptor(loggingInterceptor);
            }

            // OkHttpClient
            OkHttpClient okHttpClient = okHttpClientBuilder.build();

            // Without this call Retrofit would use a default OkHttpClient that has neither the
            // token interceptor nor the logger.
            builder.client(okHttpClient);
            return builder.build();
        }
    }

    /**
     * 移动端功能配置项（用于判断功能权限）：按 query 条件取前 limit 条，应答为原样的 JSON
     */
    @POST("/calnonia/openapi/v1/mobileUi/list")
    io.reactivex.Observable<Object> getMobileUiList(@retrofit2.http.Header("Group") String group, @Body GetMobileUiListRequest request);

    /**
     * Body of getMobileUiList. That call's response type is Object, so Gson parses the reply into
     * nested maps, lists, strings, doubles and booleans. limit is a primitive, so it is always
     * sent, as 0 if never set. query is written as a JSON object, or dropped when null.
     */
    class GetMobileUiListRequest {
        public int limit;
        public java.util.Map<String, Object> query;
    }
}
