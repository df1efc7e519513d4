/*
 * Wraps each TaskApi call in a static method: it fetches the shared api from RetrofitClient,
 * creates the Observable and hands it to execute with the caller's observer. Results therefore
 * arrive on the main thread. The option-list queries and saveCustomer first call
 * initRetrofit(ApiUrls.taskUrl), but the building, room, customer, housing, car and organization
 * queries do not. Those use whatever base URL RetrofitClient was last bound to: staffAuthUrl until
 * any taskUrl method runs, and taskUrl from then on.
 */
package app.api;

import com.galnodor.moudule_butler_task.entity.BuildRequestBean;
import com.galnodor.moudule_butler_task.entity.CustdetaiRequestBean;
import com.galnodor.moudule_butler_task.entity.CustomerlistRequestBean;
import com.galnodor.moudule_butler_task.entity.GetRoombycarRequestBean;
import com.galnodor.moudule_butler_task.entity.PostinfoRequestBean;
import com.galnodor.moudule_butler_task.entity.RoomRequestBean;
import com.galnodor.moudule_butler_task.entity.RoomdetaiRequestBean;

import app.event.ApiUrls;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import okhttp3.ResponseBody;

public class TaskRequests {
    /**
     * No initRetrofit call here. If queryGenders ran earlier, this request goes to
     * ApiUrls.taskUrl; otherwise it goes to the constructor's staffAuthUrl.
     */
    public static void queryBuildings(BuildRequestBean body, DisposableObserver<ResponseBody> observer) {
        Observable<ResponseBody> api = RetrofitClient.getInstance().getApi().getBuildings(body);
        RetrofitClient.getInstance().execute(api, observer);
    }

    public static void queryCustomerDetail(CustdetaiRequestBean body, DisposableObserver<ResponseBody> observer) {
        Observable<ResponseBody> api = RetrofitClient.getInstance().getApi().getCustomerDetail(body);
        RetrofitClient.getInstance().execute(api, observer);
    }

    public static void queryCustomers(CustomerlistRequestBean body, DisposableObserver<ResponseBody> observer) {
        Observable<ResponseBody> api = RetrofitClient.getInstance().getApi().getCustomerList(body);
        RetrofitClient.getInstance().execute(api, observer);
    }

    /**
     * Each call rebuilds Retrofit and a new OkHttpClient before creating the request. The rebuilt
     * api then stays bound to taskUrl for every later caller.
     */
    public static void queryEducationLevels(DisposableObserver<ResponseBody> observer) {
        RetrofitClient.getInstance().initRetrofit(ApiUrls.taskUrl);
        Observable<ResponseBody> api = RetrofitClient.getInstance().getApi().getEducationLevels();
        RetrofitClient.getInstance().execute(api, observer);
    }

    public static void queryGenders(DisposableObserver<ResponseBody> observer) {
        RetrofitClient.getInstance().initRetrofit(ApiUrls.taskUrl);
        Observable<ResponseBody> api = RetrofitClient.getInstance().getApi().getGenders();
        RetrofitClient.getInstance().execute(api, observer);
    }

    public static void queryMarriageStatuses(DisposableObserver<ResponseBody> observer) {
        RetrofitClient.getInstance().initRetrofit(ApiUrls.taskUrl);
        Observable<ResponseBody> api = RetrofitClient.getInstance().getApi().getMarriageStatuses();
        RetrofitClient.getInstance().execute(api, observer);
    }

    public static void queryNativePlaces(DisposableObserver<ResponseBody> observer) {
        RetrofitClient.getInstance().initRetrofit(ApiUrls.taskUrl);
        Observable<ResponseBody> api = RetrofitClient.getInstance().getApi().getNativePlaces();
        RetrofitClient.getInstance().execute(api, observer);
    }

    /**
     * The observer comes first here, unlike the other methods, which take it last. The base URL is
     * whatever was last bound.
     */
    public static void queryOrgByCodeAndLevel(DisposableObserver<ResponseBody> observer, String pCode, int orgLevel) {
        Observable<ResponseBody> api = RetrofitClient.getInstance().getApi().getOrgByCodeAndLevel(pCode, orgLevel);
        RetrofitClient.getInstance().execute(api, observer);
    }

    public static void queryRaces(DisposableObserver<ResponseBody> observer) {
        RetrofitClient.getInstance().initRetrofit(ApiUrls.taskUrl);
        Observable<ResponseBody> api = RetrofitClient.getInstance().getApi().getRaces();
        RetrofitClient.getInstance().execute(api, observer);
    }

    public static void queryReligions(DisposableObserver<ResponseBody> observer) {
        RetrofitClient.getInstance().initRetrofit(ApiUrls.taskUrl);
        Observable<ResponseBody> api = RetrofitClient.getInstance().getApi().getReligions();
        RetrofitClient.getInstance().execute(api, observer);
    }

    /**
     * Like the other body-carrying lookups, this relies on the previously bound base URL and does
     * not rebind.
     */
    public static void queryHousingDetail(RoomdetaiRequestBean body, DisposableObserver<ResponseBody> observer) {
        Observable<ResponseBody> api = RetrofitClient.getInstance().getApi().getHousingDetail(body);
        RetrofitClient.getInstance().execute(api, observer);
    }

    public static void queryCarRooms(GetRoombycarRequestBean body, DisposableObserver<ResponseBody> observer) {
        Observable<ResponseBody> api = RetrofitClient.getInstance().getApi().getCarRooms(body);
        RetrofitClient.getInstance().execute(api, observer);
    }

    public static void queryRooms(RoomRequestBean body, DisposableObserver<ResponseBody> observer) {
        Observable<ResponseBody> api = RetrofitClient.getInstance().getApi().getRooms(body);
        RetrofitClient.getInstance().execute(api, observer);
    }

    /**
     * The only body-carrying request that rebinds to ApiUrls.taskUrl before it is sent.
     */
    public static void saveCustomer(PostinfoRequestBean body, DisposableObserver<ResponseBody> observer) {
        RetrofitClient.getInstance().initRetrofit(ApiUrls.taskUrl);
        Observable<ResponseBody> api = RetrofitClient.getInstance().getApi().saveCustomer(body);
        RetrofitClient.getInstance().execute(api, observer);
    }
}
