/*
 * Declares the Retrofit request for the current account's project list.
 */
package projectapi;

import com.norbelia.rx_base.base.BaseResponseDTO;

import hik.ebg.cq.sunacproject.bean.ProjectBean;
import io.reactivex.Observable;
import retrofit2.http.GET;

import java.util.List;

/**
 * 当前账号可见的项目
 */
public interface ProjectApi {

    /**
     * A relative path resolved against the base URL of the Retrofit instance that builds this
     * interface; it sends no parameters.
     */
    @GET("org/v1/queryProjectList")
    Observable<BaseResponseDTO<List<ProjectBean>>> requestProjectList();
}
