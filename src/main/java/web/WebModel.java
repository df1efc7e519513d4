package web;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

/**
 * The OA documents' account call: opening the documents clears the account's unread count that
 * the home shows (the OA service's "/clear/{account}", as SystemApi.clearOaUnReadNum names it).
 */
public class WebModel implements BaseModel {

    interface OaApi {
        @GET("/clear/{uasernem}")
        @Headers({"url_type:oasenddocument"})
        Observable<ResponseObjectEntity<Object>> clearOaUnReadNum(@Path("uasernem") String uasernem);
    }

    public Observable<ResponseObjectEntity<Object>> loadAccount(String account) {
        return NetService.getInstance().getApi(OaApi.class).clearOaUnReadNum(account);
    }
}
