/*
 * Uploads work order data through WorkOrderApi and manages the offline order list. Image upload
 * and order saving return the API observables directly. Offline orders are read through
 * WorkOrderCache and written through SpUtils under the user's account. Removing an order therefore
 * reads the whole list, drops the entry and writes the whole list back.
 */
package app.workorder.remote2;

import android.util.Log;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.WorkOrderApi;
import com.galnodor.workorder.api.bean.WorkOrderItemEntity;

import app.imagepicker.WorkOrderCache;
import app.util.SpUtils;
import app.util.UserInfoUtils;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import app.workorder.contract.WorkOrderItemModel;

public class WorkOrderUploadServiceImpl implements WorkOrderItemModel {

    @Override
    public Observable<ResponseObjectEntity<String>> uploadImage(Map<String, String> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).uploadImageBase64(params);
    }

    @Override
    public Observable<ResponseObjectEntity<Object>> saveWorkOrder(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).saveWorkOrder(params);
    }

    /**
     * contains and remove use WorkOrderItemEntity.equals, and remove drops only the first match.
     * The list is written back even when nothing matched, so the stored copy is replaced by the
     * one just read.
     */
    @Override
    public void removeOfflineOrder(WorkOrderItemEntity entity) {
        List<WorkOrderItemEntity> offlineOrders = getOfflineOrders();
        Log.d("WorkOrderUploadService", offlineOrders.size() + "before delete");
        if (offlineOrders.contains(entity)) {
            Log.d("WorkOrderUploadService", entity.getWorkOrderCode() + " contains");
            offlineOrders.remove(entity);
        }
        Log.d("WorkOrderUploadService", offlineOrders.size() + "after delete");
        // The key is getUserAccount() followed by a fixed suffix, so reads must build the same key.
        SpUtils.putList(UserInfoUtils.getUserAccount() + "releaseoffline_workorder", offlineOrders);
    }

    /**
     * Reads through WorkOrderCache, while removeOfflineOrder writes with SpUtils directly.
     */
    @Override
    public List<WorkOrderItemEntity> getOfflineOrders() {
        return WorkOrderCache.getOfflineWorkOrders();
    }
}
