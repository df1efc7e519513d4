/*
 * Declares Retrofit endpoints that each send a POST to one of three relative paths, house, user or
 * file, resolved against the base URL of the Retrofit instance that creates the implementation.
 * Most methods take a token query parameter, a RequestBody and seven signing headers. The Java
 * method chosen decides only how the reply is converted, so methods sharing a path and arguments
 * put the same request on the wire and differ only in their declared return type. Each returns an
 * RxJava Observable that sends its request when subscribed, not when the method is called.
 */
package ai.galbevel.aidoorsdk.network.impl;

import ai.galbevel.aidoorsdk.face.model.SearchHouseResponse;
import ai.galbevel.aidoorsdk.face.model.SearchMemberResponse;
import ai.galbevel.aidoorsdk.face.model.SearchOtherResponse;
import ai.galbevel.aidoorsdk.network.bean.BaseArrayBean;
import ai.galbevel.aidoorsdk.network.bean.BaseBean;
import ai.galbevel.aidoorsdk.network.bean.DoorInfoResponse;
import ai.galbevel.aidoorsdk.network.bean.ScanOpenDoorResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at run time from these annotations, so a changed path, header
 * name or query key changes the request sent with no other edit. With its RxJava adapter, each
 * subscription sends a fresh request, and a non-2xx reply reaches subscribers as an error, not as
 * a bean.
 */
public interface RetrofitService {

    /**
     * The seven header arguments become headers named App-ID, Timestamp, Request-ID, Group, Stage,
     * Content-MD5 and Signature. Retrofit omits any header whose value is null, and likewise drops
     * the token query parameter when token is null. By the HTTP convention, Content-MD5 describes
     * the body bytes, so it must come from this same body; rebuilding the body after hashing makes
     * them disagree.
     */
    @POST("house")
    Observable<BaseArrayBean> commonBaseArrayPost(@Query("token") String token,
                                                  @Body RequestBody route,
                                                  @Header("App-ID") String APPID,
                                                  @Header("Timestamp") String Timestamp,
                                                  @Header("Request-ID") String RequestID,
                                                  @Header("Group") String Group,
                                                  @Header("Stage") String Stage,
                                                  @Header("Content-MD5") String ContentMD5,
                                                  @Header("Signature") String Signature);

    /**
     * Takes no token query parameter, unlike the other user call, so the request carries only the
     * body and the seven headers.
     */
    @POST("user")
    Observable<BaseBean> sdkLogin(@Body RequestBody route,
                                  @Header("App-ID") String APPID,
                                  @Header("Timestamp") String Timestamp,
                                  @Header("Request-ID") String RequestID,
                                  @Header("Group") String Group,
                                  @Header("Stage") String Stage,
                                  @Header("Content-MD5") String ContentMD5,
                                  @Header("Signature") String Signature);

    /**
     * Sends the same shape of request as sdkLogin on the same user path, but adds the token query
     * parameter.
     */
    @POST("user")
    Observable<BaseBean> commonUserPost(@Query("token") String token,
                                        @Body RequestBody route,
                                        @Header("App-ID") String APPID,
                                        @Header("Timestamp") String Timestamp,
                                        @Header("Request-ID") String RequestID,
                                        @Header("Group") String Group,
                                        @Header("Stage") String Stage,
                                        @Header("Content-MD5") String ContentMD5,
                                        @Header("Signature") String Signature);

    /**
     * Declared with a raw BaseBean, so Retrofit hands the converter the bare class and BaseBean's
     * type parameter gets no concrete type from here. getOpenDoor and userAccess, by contrast,
     * declare one for the same path.
     */
    @POST("house")
    Observable<BaseBean> commonBasePost(@Query("token") String token,
                                        @Body RequestBody route,
                                        @Header("App-ID") String APPID,
                                        @Header("Timestamp") String Timestamp,
                                        @Header("Request-ID") String RequestID,
                                        @Header("Group") String Group,
                                        @Header("Stage") String Stage,
                                        @Header("Content-MD5") String ContentMD5,
                                        @Header("Signature") String Signature);

    /**
     * This overload sends only the token and the body, with none of the seven headers, so a
     * request made through it carries no Timestamp, Content-MD5 or Signature. Java picks it over
     * the nine-argument form purely by argument count.
     */
    @POST("house")
    Observable<BaseBean> commonBasePost(@Query("token") String token,
                                        @Body RequestBody route);

    /**
     * On the wire this is identical to commonBasePost with the same arguments. Only the reply is
     * read as BaseBean<ScanOpenDoorResponse>, so the body sent must draw a reply of that shape.
     */
    @POST("house")
    Observable<BaseBean<ScanOpenDoorResponse>> getOpenDoor(@Query("token") String token,
                                                           @Body RequestBody route,
                                                           @Header("App-ID") String APPID,
                                                           @Header("Timestamp") String Timestamp,
                                                           @Header("Request-ID") String RequestID,
                                                           @Header("Group") String Group,
                                                           @Header("Stage") String Stage,
                                                           @Header("Content-MD5") String ContentMD5,
                                                           @Header("Signature") String Signature);

    /**
     * Uses the same request path as the methods above, with the reply read as
     * BaseBean<DoorInfoResponse>. Picking the wrong method for a body still sends the request but
     * converts the reply into the wrong type.
     */
    @POST("house")
    Observable<BaseBean<DoorInfoResponse>> userAccess(@Query("token") String token,
                                                      @Body RequestBody route,
                                                      @Header("App-ID") String APPID,
                                                      @Header("Timestamp") String Timestamp,
                                                      @Header("Request-ID") String RequestID,
                                                      @Header("Group") String Group,
                                                      @Header("Stage") String Stage,
                                                      @Header("Content-MD5") String ContentMD5,
                                                      @Header("Signature") String Signature);


    /**
     * accessPwd and newAccessPwd send identical request shapes to house but expect different reply
     * wrappers, BaseArrayBean versus raw BaseBean. Swapping one for the other changes only how the
     * reply is parsed.
     */
    @POST("house")
    Observable<BaseArrayBean> accessPwd(@Query("token") String token,
                                        @Body RequestBody route,
                                        @Header("App-ID") String APPID,
                                        @Header("Timestamp") String Timestamp,
                                        @Header("Request-ID") String RequestID,
                                        @Header("Group") String Group,
                                        @Header("Stage") String Stage,
                                        @Header("Content-MD5") String ContentMD5,
                                        @Header("Signature") String Signature);

    @POST("house")
    Observable<BaseBean> newAccessPwd(@Query("token") String token,
                                      @Body RequestBody route,
                                      @Header("App-ID") String APPID,
                                      @Header("Timestamp") String Timestamp,
                                      @Header("Request-ID") String RequestID,
                                      @Header("Group") String Group,
                                      @Header("Stage") String Stage,
                                      @Header("Content-MD5") String ContentMD5,
                                      @Header("Signature") String Signature);

    /**
     * The three search methods differ only in BaseBean's type argument: SearchHouseResponse,
     * SearchMemberResponse or SearchOtherResponse. Each body's reply must match the declared shape
     * for conversion to fill it.
     */
    @POST("house")
    Observable<BaseBean<SearchHouseResponse>> searchPost(@Query("token") String token,
                                                         @Body RequestBody route,
                                                         @Header("App-ID") String APPID,
                                                         @Header("Timestamp") String Timestamp,
                                                         @Header("Request-ID") String RequestID,
                                                         @Header("Group") String Group,
                                                         @Header("Stage") String Stage,
                                                         @Header("Content-MD5") String ContentMD5,
                                                         @Header("Signature") String Signature);

    @POST("house")
    Observable<BaseBean<SearchMemberResponse>> searchMemberPost(@Query("token") String token,
                                                                @Body RequestBody route,
                                                                @Header("App-ID") String APPID,
                                                                @Header("Timestamp") String Timestamp,
                                                                @Header("Request-ID") String RequestID,
                                                                @Header("Group") String Group,
                                                                @Header("Stage") String Stage,
                                                                @Header("Content-MD5") String ContentMD5,
                                                                @Header("Signature") String Signature);

    @POST("house")
    Observable<BaseBean<SearchOtherResponse>> searchVisitorPost(@Query("token") String token,
                                                                @Body RequestBody route,
                                                                @Header("App-ID") String APPID,
                                                                @Header("Timestamp") String Timestamp,
                                                                @Header("Request-ID") String RequestID,
                                                                @Header("Group") String Group,
                                                                @Header("Stage") String Stage,
                                                                @Header("Content-MD5") String ContentMD5,
                                                                @Header("Signature") String Signature);

    /**
     * This is the only method posting to the file path. It takes the same token, body and seven
     * headers as the house calls, and its raw BaseBean reply gets no type argument.
     */
    @POST("file")
    Observable<BaseBean> upfilePost(@Query("token") String token,
                                    @Body RequestBody route,
                                    @Header("App-ID") String APPID,
                                    @Header("Timestamp") String Timestamp,
                                    @Header("Request-ID") String RequestID,
                                    @Header("Group") String Group,
                                    @Header("Stage") String Stage,
                                    @Header("Content-MD5") String ContentMD5,
                                    @Header("Signature") String Signature);

}
