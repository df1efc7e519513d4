/*
 * Declares the Retrofit calls of the gateway. Each method posts its RequestBody to the same
 * relative path and returns an RxJava Observable of HttpResult, whose type argument says how the
 * answer's data is bound. Because the path is shared, the operation is chosen by the body and not
 * by the method. The serviceType header is how interceptors recognise these calls. Calls whose
 * answer is not bound to a bean declare HttpResult<Object>.
 */
package com.brirador.rcwz.http;

import com.brirador.rcwz.bean.AssetsBean;
import com.brirador.rcwz.bean.AssetsDetailBean;
import com.brirador.rcwz.bean.AssetsInventoryListBean;
import com.brirador.rcwz.bean.AssetsInventoryListDetailBean;
import com.brirador.rcwz.bean.CostDepartmentBean;
import com.brirador.rcwz.bean.DataDictionaryBean;
import com.brirador.rcwz.bean.MaterialDetailBean;
import com.brirador.rcwz.bean.MaterialInventoryListBean;
import com.brirador.rcwz.bean.MaterialInventoryTypeDetailBean;
import com.brirador.rcwz.bean.MaterialInventoryTypeListBean;
import com.brirador.rcwz.bean.MaterialReceiveBean;
import com.brirador.rcwz.bean.MaterialReceiveDetailBean;
import com.brirador.rcwz.bean.MaterialTypeBean;
import com.brirador.rcwz.bean.MenuBean;
import com.brirador.rcwz.bean.OrganizationBean;
import com.brirador.rcwz.bean.ReturnListBean;
import com.brirador.rcwz.bean.SelectUserBean;
import com.brirador.rcwz.bean.WarehouseBean;
import com.brirador.rcwz.http.result.HttpResult;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The NetApiCode gateway: every operation posts to the one address, the NWCode in the body names it
 * (ApiRetrofit builds the bodies). The serviceType header selects the wrapping and the encryption of
 * the interceptors; serviceLogin marks the login, whose answer carries the account.
 */
public interface ApiService {

    /**
     * This is a relative path without a leading slash, so Retrofit appends it to the base URL's
     * path instead of replacing that path.
     */
    String GATEWAY = "netApi";
    String NET_API_CODE = "serviceType: netApiCode";

    /**
     * Only this call adds serviceLogin, so an interceptor can tell the login apart from the other
     * calls that share the path and the serviceType.
     */
    @Headers({NET_API_CODE, "serviceLogin: 1"})
    @POST(GATEWAY)
    Observable<HttpResult<Object>> loginOA(@Body RequestBody body);

    @Headers(NET_API_CODE)
    @POST(GATEWAY)
    Observable<HttpResult<List<OrganizationBean>>> getOrganization(@Body RequestBody body);

    @Headers(NET_API_CODE)
    @POST(GATEWAY)
    Observable<HttpResult<List<DataDictionaryBean>>> getDataDictionary(@Body RequestBody body);

    @Headers(NET_API_CODE)
    @POST(GATEWAY)
    Observable<HttpResult<List<MenuBean>>> getTodoMattersList(@Body RequestBody body);

    @Headers(NET_API_CODE)
    @POST(GATEWAY)
    Observable<HttpResult<List<MenuBean>>> getMenuList(@Body RequestBody body);

    @Headers(NET_API_CODE)
    @POST(GATEWAY)
    Observable<HttpResult<List<WarehouseBean>>> getWarehouseList(@Body RequestBody body);

    @Headers(NET_API_CODE)
    @POST(GATEWAY)
    Observable<HttpResult<List<MaterialDetailBean>>> getMaterialList(@Body RequestBody body);

    @Headers(NET_API_CODE)
    @POST(GATEWAY)
    Observable<HttpResult<List<MaterialTypeBean>>> getMaterialTypeList(@Body RequestBody body);

    @Headers(NET_API_CODE)
    @POST(GATEWAY)
    Observable<HttpResult<List<CostDepartmentBean>>> getCostDepartmentList(@Body RequestBody body);

    /**
     * The data of this call, like that of the other Object-typed calls, is not bound to any bean.
     */
    @Headers(NET_API_CODE)
    @POST(GATEWAY)
    Observable<HttpResult<Object>> applyMaterial(@Body RequestBody body);

    @Headers(NET_API_CODE)
    @POST(GATEWAY)
    Observable<HttpResult<List<MaterialReceiveBean>>> getMaterialReceiveList(@Body RequestBody body);

    @Headers(NET_API_CODE)
    @POST(GATEWAY)
    Observable<HttpResult<List<MaterialReceiveDetailBean>>> getMaterialReceiveListDetail(@Body RequestBody body);

    @Headers(NET_API_CODE)
    @POST(GATEWAY)
    Observable<HttpResult<Object>> onDelData(@Body RequestBody body);

    @Headers(NET_API_CODE)
    @POST(GATEWAY)
    Observable<HttpResult<Object>> loadProcess(@Body RequestBody body);

    @Headers(NET_API_CODE)
    @POST(GATEWAY)
    Observable<HttpResult<List<SelectUserBean>>> getUserList(@Body RequestBody body);

    /**
     * Unlike the other submitting calls, which declare Object, this one answers with a list of
     * asset details.
     */
    @Headers(NET_API_CODE)
    @POST(GATEWAY)
    Observable<HttpResult<List<AssetsDetailBean>>> applyAssets(@Body RequestBody body);

    @Headers(NET_API_CODE)
    @POST(GATEWAY)
    Observable<HttpResult<List<AssetsBean>>> getAssetsList(@Body RequestBody body);

    @Headers(NET_API_CODE)
    @POST(GATEWAY)
    Observable<HttpResult<List<AssetsDetailBean>>> getAssetsDetailList(@Body RequestBody body);

    @Headers(NET_API_CODE)
    @POST(GATEWAY)
    Observable<HttpResult<List<AssetsDetailBean>>> getAssetsByCode(@Body RequestBody body);

    @Headers(NET_API_CODE)
    @POST(GATEWAY)
    Observable<HttpResult<Object>> auditAssets(@Body RequestBody body);

    @Headers(NET_API_CODE)
    @POST(GATEWAY)
    Observable<HttpResult<List<AssetsInventoryListBean>>> getAssetsInventoryList(@Body RequestBody body);

    /**
     * Every row of the answer repeats TotalRecordCount, so the total of the whole plan can be read
     * from any single row.
     */
    @Headers(NET_API_CODE)
    @POST(GATEWAY)
    Observable<HttpResult<List<AssetsInventoryListDetailBean>>> getAssetsInventoryDetail(@Body RequestBody body);

    @Headers(NET_API_CODE)
    @POST(GATEWAY)
    Observable<HttpResult<Object>> postAssetsInventoryMsg(@Body RequestBody body);

    @Headers(NET_API_CODE)
    @POST(GATEWAY)
    Observable<HttpResult<List<MaterialInventoryListBean>>> getMaterialInventoryList(@Body RequestBody body);

    @Headers(NET_API_CODE)
    @POST(GATEWAY)
    Observable<HttpResult<List<MaterialInventoryTypeListBean>>> getMaterialInventoryTypeList(@Body RequestBody body);

    /**
     * As with the asset inventory detail, these rows carry TotalRecordCount. Here InventoryResult
     * comes as a number (2, 3 or 4), while the asset rows carry it as text.
     */
    @Headers(NET_API_CODE)
    @POST(GATEWAY)
    Observable<HttpResult<List<MaterialInventoryTypeDetailBean>>> getMaterialInventoryTypeDetail(@Body RequestBody body);

    @Headers(NET_API_CODE)
    @POST(GATEWAY)
    Observable<HttpResult<Object>> postMaterial(@Body RequestBody body);

    @Headers(NET_API_CODE)
    @POST(GATEWAY)
    Observable<HttpResult<Object>> addReturn(@Body RequestBody body);

    @Headers(NET_API_CODE)
    @POST(GATEWAY)
    Observable<HttpResult<Object>> addComplete(@Body RequestBody body);

    /**
     * Lists returns as ReturnListBean, whereas addReturn, which creates a return, carries no typed
     * data back.
     */
    @Headers(NET_API_CODE)
    @POST(GATEWAY)
    Observable<HttpResult<List<ReturnListBean>>> loadReturnList(@Body RequestBody body);
}
