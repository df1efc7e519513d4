/*
 * Declares the Retrofit endpoints of the parking-management backend: each method POSTs one request
 * object, serialized by Gson as a JSON body, to a path under HOST and yields the parsed response
 * type. Request classes are plain holders whose public String fields become JSON keys of the same
 * names. Builder.createRetrofit configures a Retrofit instance with HOST, the Gson converter and
 * the RxJava call adapter, optionally logging full bodies.
 */
package com.zallato.parkcontrol.http.api;

import com.zallato.parkcontrol.http.bean.ApprovalDetailEntity;
import com.zallato.parkcontrol.http.bean.CarManageEntity;
import com.zallato.parkcontrol.http.bean.CarManageListEntity;
import com.zallato.parkcontrol.http.bean.FinanceReEntity;
import com.zallato.parkcontrol.http.bean.LongLeaseAEntity;
import com.zallato.parkcontrol.http.bean.ParkAreaEntity;
import com.zallato.parkcontrol.http.bean.ParkingDetailEntity;
import com.zallato.parkcontrol.http.bean.ParkingRecordDataEntity;
import com.zallato.parkcontrol.http.bean.PayDetailEntity;
import com.zallato.parkcontrol.http.bean.SpecialCarMEntity;
import com.zallato.parkcontrol.http.bean.SpecialVApprovalEntity;
import com.zallato.parkcontrol.http.bean.SpecialVDetailEntity;

import h.e_2;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ZhenXinApiService2 {

    /**
     * Base URL for every endpoint; since each path starts with a slash, Retrofit resolves it
     * against the host root, so a path added to HOST would be replaced rather than extended.
     */
    String HOST = "http://vehicle.iot-test.example";


    /**
     * The explicit JSON content type matches the Gson body; fields left null are left out of the
     * JSON, since default Gson settings do not serialize nulls.
     */
    @Headers("Content-Type: application/json")
    @POST("/bangdao/zhenxinapp/v1/parking/list")
    e_2<ParkingRecordDataEntity> getParkRecordData(@Body ParkingReRequest ParkingReRequest);


    /**
     * Filters for the parking record list; currPage and pageSize page the results and are sent as
     * JSON strings such as "1" and "20" rather than numbers.
     */
    class ParkingReRequest {
        public String userId;
        public String plate;
        public String projId;
        public String startTime;
        public String endTime;
        public String currPage;
        public String pageSize;
        public String carStatus;
    }


    @Headers("Content-Type: application/json")
    @POST("/bangdao/zhenxinapp/v1/parking/enter/detail")
    e_2<ParkingDetailEntity> getParkDetailData(@Body ParkingDetailRequest ParkingDetailRequest);


    class ParkingDetailRequest {
        public String id;
        public String carStatus;
        public String userId;
        public String projId;
    }

    @Headers("Content-Type: application/json")
    @POST("/bangdao/zhenxinapp/v1/financeReport/getList")
    e_2<FinanceReEntity> getFinanceReportData(@Body FinanceRequest FinanceRequest);


    class FinanceRequest {
        public String date;
        public String projId;
        public String userId;
    }

    @Headers("Content-Type: application/json")
    @POST("/bangdao/zhenxinapp/v1/parking/leave/pay/detail")
    e_2<PayDetailEntity> getPayDetailData(@Body PayDetailRequest PayDetailRequest);

    class PayDetailRequest {
        public String userId;
        public String projId;
        public String pkOrderId;
        public String currPage;
        public String pageSize;
    }


    @Headers("Content-Type: application/json")
    @POST("/bangdao/zhenxinapp/v1/project/getProjInfo")
    e_2<ParkAreaEntity> getParkAreaData(@Body ParkAreaRequest ParkAreaRequest);


    class ParkAreaRequest {
        public String userId;
        public String projId;
    }


    @Headers("Content-Type: application/json")
    @POST("/bangdao/zhenxinapp/v1/LongtimeRenewApprove/carApprovalDetail")
    e_2<ApprovalDetailEntity> getLongDetailData(@Body LongDetailRequest LongDetailRequest);


    class LongDetailRequest {
        public String id;
    }


    @Headers("Content-Type: application/json")
    @POST("/bangdao/zhenxinapp/v1/LongtimeRenewApprove/RenewList")
    e_2<LongLeaseAEntity> getLongLeaseAData(@Body LongLRequest LongLRequest);

    /**
     * Paging and filter fields for the renewal list; as in the other requests, every value, page
     * numbers included, is sent as a String.
     */
    class LongLRequest {
        public String userId;
        public String telephone;
        public String projId;
        public String currPage;
        public String pageSize;
        public String carCode;
        public String type;
    }


    @Headers("Content-Type: application/json")
    @POST("/bangdao/zhenxinapp/v1/specialVehicles/carList")
    e_2<SpecialCarMEntity> getSpecialList(@Body SpecialVRequest SpecialVRequest);

    class SpecialVRequest {
        public String userId;
        public String projId;
        public String status;
        public String currPage;
        public String pageSize;
        public String plateNo;
    }


    @Headers("Content-Type: application/json")
    @POST("/bangdao/zhenxinapp/v1/specialVehicles/carDetail")
    e_2<SpecialVDetailEntity> getSpecialVehiclesDeail(@Body SpecialVDetailRequest SpecialVDetailRequest);

    class SpecialVDetailRequest {
        public String id;
        public String userId;
        public String projId;
    }


    @Headers("Content-Type: application/json")
    @POST("/bangdao/zhenxinapp/v1/specialVehicles/carApproval")
    e_2<SpecialVApprovalEntity> getSpecialVApproval(@Body SpecialVARequest SpecialVARequest);

    class SpecialVARequest {
        public String id;
        public String userId;
        public String projId;
        public String status;
        public String reason;
    }


    @Headers("Content-Type: application/json")
    @POST("/bangdao/zhenxinapp/v1/fixedParkingCarsManagement/carList")
    e_2<CarManageEntity> getCarManage(@Body CarManageRequest CarManageRequest);


    class CarManageRequest {
        public String userId;
        public String projId;
        public String id;
    }


    /**
     * The response body is converted by Gson into a String rather than into an entity class.
     */
    @Headers("Content-Type: application/json")
    @POST("/bangdao/zhenxinapp/v1/fixedParkingCarsManagement/carAdd")
    e_2<String> getCarManageAdd(@Body CarManageAddRequest CarManageAddRequest);


    /**
     * Delete reuses CarManageAddRequest, so the same five fields are sent for both add and delete,
     * and any field left unset is omitted from the JSON.
     */
    @Headers("Content-Type: application/json")
    @POST("/bangdao/zhenxinapp/v1/fixedParkingCarsManagement/carDelete")
    e_2<String> getCarManageDelet(@Body CarManageAddRequest CarManageAddRequest);

    class CarManageAddRequest {
        public String userId;
        public String projId;
        public String parkId;
        public String plate;
        public String id;

    }


    @Headers("Content-Type: application/json")
    @POST("/bangdao/zhenxinapp/v1/fixedParkingCarsManagement/carManagementList")
    e_2<CarManageListEntity> getcarManagementList(@Body CarManageListRequest CarManageListRequest);

    class CarManageListRequest {
        public String userId;
        public String projId;
        public String type;
        public String currPage;
        public String pageSize;
        public String carCode;

    }


    /**
     * Each call to createRetrofit builds a new Retrofit and, when logging, a new OkHttpClient;
     * nothing is cached between calls.
     */
    class Builder {
        public static Retrofit createRetrofit(boolean isLog) {
            // The Gson converter turns request objects into JSON bodies and response bodies into
            // the declared types, while call adaptation goes through the RxJava factory.
            Retrofit.Builder builder = new Retrofit.Builder()
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .baseUrl(HOST)
                    .addConverterFactory(GsonConverterFactory.create());
            // With isLog false no client is set, so Retrofit falls back to its own default
            // OkHttpClient without logging.
            if (isLog) {
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                // Level BODY logs headers plus full request and response bodies for every call
                // made through this client.
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                OkHttpClient httpClient = new OkHttpClient.Builder()
                        .addInterceptor(loggingInterceptor)
                        .build();
                builder.client(httpClient);
            }
            return builder.build();
        }
    }
}
