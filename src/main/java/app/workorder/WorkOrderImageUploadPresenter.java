/*
 * Uploads work-order images and submits work orders, reporting back through the view's callbacks;
 * it also reads and removes offline orders held by the model. uploadImages starts one request per
 * file path at once and collects the returned URLs. The view is told only after every upload in
 * the batch has returned a URL. submitWorkOrder reports the workOrderCode from its own params once
 * the server accepts the order.
 */
package app.workorder;

import android.text.TextUtils;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.bean.WorkOrderItemEntity;
import com.zallato.parkcontrol.manager.UserManager;

import app.util.FileUtils;
import app.util.UserInfoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.workorder.contract.UploadCallback;
import app.workorder.contract.WorkOrderItemModel;

public class WorkOrderImageUploadPresenter extends BasePresenter<WorkOrderItemModel, UploadCallback> {
    private BaseObserver<ResponseObjectEntity<Object>> submitObserver;
    private List<BaseObserver<ResponseObjectEntity<String>>> uploadObservers = new ArrayList<>();
    private List<String> uploadedUrls = new ArrayList<>();
    private int uploadedCount = 0;

    public WorkOrderImageUploadPresenter(WorkOrderItemModel model, UploadCallback view) {
        super(model, view);
    }

    public void saveItem(WorkOrderItemEntity entity) {
        // Passes the entity to the model's removeOfflineOrder.
        mModel.removeOfflineOrder(entity);
    }

    public List<WorkOrderItemEntity> getItems() {
        return mModel.getOfflineOrders();
    }

    public void submitWorkOrder(Map<String, Object> params) {
        submitObserver =  new BaseObserver<ResponseObjectEntity<Object>>() {
            @Override
            public void onSuccess(ResponseObjectEntity<Object> responseObjectEntity) {
                if (!NetServiceUtils.isRequestSuccess(responseObjectEntity)) {
                    return;
                }
                // The order id is read from the request params, not from the response, which only
                // has to carry non-null data. Without a workOrderCode key the view is not
                // notified.
                if (responseObjectEntity.getData() == null || !params.containsKey("workOrderCode")) {
                    return;
                }
                String orderId = params.get("workOrderCode").toString();
                mView.onWorkOrderCreated(orderId);
            }

            @Override
            public void onFail(String error) {

            }
        };
        NetServiceUtils.executeRequest(mModel.saveWorkOrder(params), submitObserver, null);
    }

    public void uploadImages(List<String> items) {
        // Each call starts a new batch, and these three fields must be reset together. An empty
        // path list starts no requests, so no callback follows.
        uploadObservers.clear();
        uploadedUrls.clear();
        uploadedCount = 0;
        for (String path : items) {
            ImageUploadObserver observer = new ImageUploadObserver();
            uploadObservers.add(observer);
            File file = new File(path);
            // Each file is read and sent whole as Base64 text, together with the current user's
            // name, member id, phone and account.
            String base64Image = FileUtils.encodeFileToBase64(file);
            Map<String, String> params = new HashMap<>();
            params.put("currentUserName", UserInfoUtils.getUserNickname());
            params.put("currentUserMemberId", UserManager.getInstance().getUid());
            params.put("currentUserPhone", UserInfoUtils.getUserPhone());
            params.put("currentUserAccount", UserInfoUtils.getUserAccount());
            params.put("base64Image", base64Image);
            NetServiceUtils.executeRequest(mModel.uploadImage(params), observer, null);
        }
    }

    @Override
    public void cancelAll() {

    }

    private class ImageUploadObserver extends BaseObserver<ResponseObjectEntity<String>> {
        @Override
        public void onSuccess(ResponseObjectEntity<String> responseObjectEntity) {
            // Drops responses from observers of an earlier batch, which the clearing in
            // uploadImages removed from the list.
            if (!uploadObservers.contains(this)) {
                return;
            }
            if (!NetServiceUtils.isRequestSuccess(responseObjectEntity)) {
                return;
            }
            if (responseObjectEntity.getData() == null || TextUtils.isEmpty(responseObjectEntity.getData())) {
                return;
            }
            // The count rises only for a successful response with a non-empty URL. With three
            // paths and three successes the count reaches 3, matches the batch size, and the
            // callback fires. If one upload fails, the count stops at 2 and no callback follows.
            // URLs are added in the order responses arrive, which may differ from the order of the
            // paths.
            uploadedCount++;
            uploadedUrls.add(responseObjectEntity.getData());
            if (uploadedCount == uploadObservers.size()) {
                //全部图片上传成功后，回调已上传图片地址列表
                mView.onImagesUploaded(uploadedUrls);
            }
        }

        @Override
        public void onFail(String error) {

        }
    }
}
