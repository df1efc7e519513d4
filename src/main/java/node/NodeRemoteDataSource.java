/*
 * Implements DataCache by sending node requests to remote HTTP endpoints and passing results or
 * error messages to the caller's callbacks. The three node queries each build a call from the
 * NodeApi service and relay the success data or the error message. checkPersonAuth first makes
 * sure the API manager is initialized, using the Application found by reflection, then fetches a
 * UI list and scans each entry's id for owner and staff permission markers. Callers get the object
 * through the lazily created shared instance.
 */
package node;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.internal.LinkedTreeMap;
import com.norbelia.rx_base.http.HttpUtils;
import com.norbelia.sunacnode.entry.bean.NodeInfoBean;
import com.norbelia.sunacnode.entry.request.NodeInfoRequestDTO;
import com.norbelia.sunacnode.entry.response.SearchResultResponseDTO;
import com.zallato.parkcontrol.http.XLinkApiManager;
import com.zallato.parkcontrol.http.api.ZhenXinApiService;
import com.aldevia.demo_saas.http.utils.RxUtils;
import com.zallato.parkcontrol.manager.UserManager;

import app.node.api.NodeApi;
import data.DataCache;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/**
 * Remote node data source
 */
public class NodeRemoteDataSource implements DataCache {

    /**
     * The one shared instance, created on the first getInstance call and held as the interface
     * type.
     */
    private static DataCache INSTANCE = null;

    private NodeRemoteDataSource() {}

    /**
     * Reaches the current Application through reflection on the framework's ActivityThread class,
     * first fetching the current thread object and then calling currentApplication on it; any
     * reflective failure is printed and yields null.
     */
    public static Application getApplication() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method currentActivityThreadMethod = activityThread.getDeclaredMethod("currentActivityThread");
            Object currentActivityThread = currentActivityThreadMethod.invoke(null);

            Method getApplicationMethod = activityThread.getDeclaredMethod("currentApplication");

            return (Application) getApplicationMethod.invoke(currentActivityThread);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static DataCache getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new NodeRemoteDataSource();
        }
        return INSTANCE;
    }

    @Override
    public void loadChildNodes(String id, RecordCallback callback) {
        // Only the error message reaches the callback; the error code is dropped, and
        // generateDispose keeps nothing, so no subscription is held here.
        HttpUtils.request(HttpUtils.getService(NodeApi.class).fetchPersonInfo(id), new HttpUtils.HttpCallbackImpl<List<NodeInfoBean>>() {
            @Override
            public void requestSuccess(List<NodeInfoBean> data) {
                callback.onSuccess(data);
            }

            @Override
            public void requestError(String code, String msg) {
                callback.onError(msg);
            }

            @Override
            public void generateDispose(Disposable disposable) {
            }
        });
    }

    @Override
    public void queryNodes(NodeInfoRequestDTO dto, NodeInfoCallback callback) {
        // Same relay as loadChildNodes, but the request is built from the whole dto.
        HttpUtils.request(HttpUtils.getService(NodeApi.class).queryOrgWithRegion(dto), new HttpUtils.HttpCallbackImpl<List<NodeInfoBean>>() {
            @Override
            public void requestSuccess(List<NodeInfoBean> data) {
                callback.onSuccess(data);
            }

            @Override
            public void requestError(String code, String msg) {
                callback.onError(msg);
            }

            @Override
            public void generateDispose(Disposable disposable) {

            }
        });
    }

    @Override
    public void searchNodes(int searchType, int pageNumber, int pageSize, String orgName, String nodeName, PageCallback callback) {
        // Paged search; the full response object, not a bare list, is handed to the callback.
        HttpUtils.request(HttpUtils.getService(NodeApi.class).searchByNameOrPhone(searchType, pageNumber, pageSize, orgName, nodeName)
                , new HttpUtils.HttpCallbackImpl<SearchResultResponseDTO>() {
                    @Override
                    public void requestSuccess(SearchResultResponseDTO data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void requestError(String code, String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void generateDispose(Disposable disposable) {

                    }
                });
    }


    @Override
    public void checkPersonAuth(ZhenXinApiService.GetMobileUiListRequest request, UiListCallback callback) {
        try{
            // The manager is initialized lazily on first use; if reflection returned a null
            // Application, that null is what init receives.
            if(XLinkApiManager.getInstance().getmZhenXinApiService() == null){
                Application application = getApplication();
                XLinkApiManager.getInstance().init(application, UserManager.getInstance());
            }

            XLinkApiManager.getInstance().getmZhenXinApiService()
                    .getMobileUiList(null, request)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Object o) {
                            // A null emission ends here without calling either callback method.
                            if(o != null){
                                try{
                                    Map<String, Object> stringObjectMap = (Map<String, Object>) o;
                                    Object code = stringObjectMap.get("code");
                                    boolean isAuthOwner = false;
                                    boolean isAuthStaff = false;
                                    // Gson stores untyped JSON numbers as Double, hence the double
                                    // cast; a non-numeric code throws ClassCastException, which
                                    // the catch below turns into an error callback.
                                    if(code != null && ((double)stringObjectMap.get("code")) == 0
                                            && stringObjectMap.get("data") != null){
                                        Map<String, Object> data = (Map<String, Object>) stringObjectMap.get("data");
                                        if(data != null){
                                            List list = (List) data.get("list");
                                            if(list != null){
                                                // Ids are matched by substring, so one entry can set
                                                // both flags and any number of entries may match;
                                                // for example ids "x-person-auth-owner" and
                                                // "person-auth-staff" give true, true.
                                                for(int i = 0; i < list.size(); i ++){
                                                    LinkedTreeMap linkedTreeMap = (LinkedTreeMap) list.get(i);
                                                    String id = (String) linkedTreeMap.get("id");
                                                    if(!TextUtils.isEmpty(id)){
                                                        Log.i("NodeRemoteDataSource", "onNext: id值：" + id);
                                                        if(id.contains("person-auth-owner")){
                                                            isAuthOwner = true;
                                                        }
                                                        if(id.contains("person-auth-staff")){
                                                            isAuthStaff = true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Reached also when code is nonzero or data or list is
                                    // missing, so such replies report false, false as a success
                                    // rather than an error.
                                    callback.requestPermissionSuccess(isAuthOwner, isAuthStaff);

                                }catch (Exception e){
                                    e.printStackTrace();
                                    callback.requestPermissionError("权限请求失败，请稍后再试");
                                }
                            }

                        }

                        @Override
                        public void onError(Throwable e) {

                            // Network and stream failures all give the same fixed message.
                            callback.requestPermissionError("权限请求失败，请稍后再试");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }catch (Exception e){
            // Catches failures raised while setting up the call, before any emission arrives.
            e.printStackTrace();
            callback.requestPermissionError("权限请求失败，请稍后再试");
        }
    }
}
