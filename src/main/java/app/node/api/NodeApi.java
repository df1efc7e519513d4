/*
 * Retrofit declarations for organization and region nodes: one POST with a JSON body, and two GETs
 * for paged name-or-phone search and person lookup by room id. Each returns an RxJava Observable
 * emitting the result inside BaseResponseDTO.
 */
package app.node.api;

import com.norbelia.rx_base.base.BaseResponseDTO;
import com.norbelia.sunacnode.entry.bean.NodeInfoBean;
import com.norbelia.sunacnode.entry.request.NodeInfoRequestDTO;
import com.norbelia.sunacnode.entry.response.SearchResultResponseDTO;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths are relative, so they resolve against the base URL of the Retrofit instance that creates
 * this interface.
 */
public interface NodeApi {
    /**
     * 查询组织及区域节点
     */
    @POST("org/v1/queryOrgWithRegion")
    Observable<BaseResponseDTO<List<NodeInfoBean>>> queryOrgWithRegion(@Body NodeInfoRequestDTO nodeInfoRequestDTO);


    /**
     * 按姓名或电话分页搜索
     */
    @GET("person/v1/zhenxin/searchByNameOrPhone")
    Observable<BaseResponseDTO<SearchResultResponseDTO>> searchByNameOrPhone(@Query(value = "pageNo") int pageNo
            , @Query(value = "pageSize") int pageSize, @Query(value = "type") int type, @Query(value = "param") String param, @Query(value = "projectId") String projectId);


    /**
     * 按房间ID获取人员信息
     */
    @GET("person/v1/zhenxin/fetchPersonInfo")
    Observable<BaseResponseDTO<List<NodeInfoBean>>> fetchPersonInfo(@Query(value = "roomId") String roomid);

}
