/*
 * Holds one lazily created DataCache whose four operations have empty bodies, so none of them ever
 * loads data or invokes its callback. Callers that wait on a callback from this instance get no
 * result.
 */
package app.data.api;

import com.norbelia.sunacnode.entry.request.NodeInfoRequestDTO;
import com.zallato.parkcontrol.http.api.ZhenXinApiService;

import data.DataCache;

/**
 * 数据接口的空实现（单例）
 */
public class DataCacheImpl implements DataCache {

    /**
     * Stays null until the first getInstance call, and then holds that same object for the rest of
     * the process.
     */
    private static DataCache instance = null;

    private DataCacheImpl() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static DataCache getInstance() {
        if (instance == null) {
            instance = new DataCacheImpl();
        }
        return instance;
    }


    @Override
    public void loadChildNodes(String roomCode, RecordCallback callback) {
    }

    @Override
    public void queryNodes(NodeInfoRequestDTO nodeInfoRequestDTO, NodeInfoCallback callback) {
    }

    @Override
    public void searchNodes(int page, int pageSize, int appType, String taskNo, String queryContent, PageCallback callback) {

    }

    @Override
    public void checkPersonAuth(ZhenXinApiService.GetMobileUiListRequest request, UiListCallback callback) {

    }

}
