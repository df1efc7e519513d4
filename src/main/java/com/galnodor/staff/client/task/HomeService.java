/*
 * Declares the Retrofit endpoints, each typed to return Call<String>. Most are POST calls that
 * take a prebuilt RequestBody. Two are GET calls whose location, table id and key travel as query
 * parameters. When this interface is served through GsonDJConverterFactory, each String is the
 * envelope's data serialized again as JSON, and failures arrive as ResultException.
 */
package com.galnodor.staff.client.task;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit's built-in handling sends a RequestBody parameter as it is, so the caller chooses its
 * content type and encoding, and the Gson request converter never touches it. Results are plain
 * strings, so callers parse them again into their own types. The envelope code and message never
 * reach them through onSuccess, only as error text through onError.
 */
public interface HomeService {

    /**
     * 获取业主信息
     */
    @POST("domestic/member/owner/ownerInfo")
    Call<String> getOwnerInfo(@Body RequestBody requestBody);


    /**
     * 查询行政区域列表
     */
    @GET("ws/district/v1/list")
    Call<String> getDistrictList(@Query("key") String key);

    /**
     * 根据位置信息搜索
     */
    @GET("place_cloud/search/contain")
    Call<String> searchContain(@Query("location") String location,
                               @Query("table_id") String tableId, @Query("key") String key);
    /**
     * 更新地址信息
     */
    @POST("domestic/member/owneraddress/updateAddress")
    Call<String> updateAddress(@Body RequestBody requestBody);

    /**
     * 删除地址信息
     */
    @POST("domestic/member/owneraddress/removeById")
    Call<String> removeAddressById(@Body RequestBody requestBody);

    /**
     * 新增地址信息
     */
    @POST("domestic/member/owneraddress/addAddress")
    Call<String> addAddress(@Body RequestBody requestBody);

    /**
     * 获取地址信息
     */
    @POST("domestic/member/owneraddress/ownerAddressList")
    Call<String> getOwnerAddressList(@Body RequestBody requestBody);

    /**
     * 获取商品列表
     */
    @POST("domestic/goods/products/getProductList")
    Call<String> getProductList(@Body RequestBody requestBody);

    /**
     * 获取首页商品列表
     */
    @POST("domestic/goods/products/homeProductList")
    Call<String> getHomeProductList(@Body RequestBody requestBody);

    /**
     * 获取服务项目列表
     */
    @POST("domestic/goods/productclass/getProductClassList")
    Call<String> getProductClassList(@Body RequestBody requestBody);

    /**
     * 获取活动列表
     */
    @POST("domestic/marking/promotion/getPromotionList")
    Call<String> getPromotionList(@Body RequestBody requestBody);

    /**
     * 获取订单列表
     */
    @POST("domestic/order/order/list")
    Call<String> getOrderList(@Body RequestBody requestBody);

    /**
     * 取消订单
     */
    @POST("domestic/order/order/cancelById")
    Call<String> cancelOrderById(@Body RequestBody requestBody);

    /**
     * 身份认证
     */
    @POST("domestic/auth/auth/zx")
    Call<String> authZx(@Body RequestBody requestBody);

    /**
     * 提交订单
     */
    @POST("domestic/order/order/putOrder")
    Call<String> putOrder(@Body RequestBody requestBody);

    /**
     * 验证手机号是否注册
     */
    @POST("domestic/member/owner/checkOwnerMobile")
    Call<String> checkOwnerMobile(@Body RequestBody requestBody);

    /**
     * 获取楼盘周边半径
     */
    @POST("domestic/member/estates/getCycleRadius")
    Call<String> getCycleRadius(@Body RequestBody requestBody);

    /**
     * 获取全部订单列表
     */
    @POST("domestic/order/order/allOrderlist")
    Call<String> getAllOrderList(@Body RequestBody requestBody);

    /**
     * 获取订单详情
     */
    @POST("domestic/order/order/orderInfo")
    Call<String> getOrderInfo(@Body RequestBody requestBody);

    /**
     * 上传Oss文件
     */
    @POST("domestic/oss/oss/uploadOssFile")
    Call<String> uploadOssFile(@Body RequestBody requestBody);

    /**
     * 完成订单评价获取评价问题
     */
    @POST("domestic/order/orderevaluation/getEvaluationQuestion")
    Call<String> getEvaluationQuestion(@Body RequestBody requestBody);

    /**
     * 修改用户信息
     */
    @POST("domestic/member/owner/updateOwnerInfo")
    Call<String> updateOwnerInfo(@Body RequestBody requestBody);

    /**
     * 获取订单延长记录
     */
    @POST("domestic/order/orderservice/serverExtensionRecordList")
    Call<String> getServerExtensionRecordList(@Body RequestBody requestBody);

}
