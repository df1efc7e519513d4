package app.workorder.contract;

import java.util.List;

/** What the offline-order upload hears: an order created, its pictures uploaded. */
public interface UploadCallback {
    void onWorkOrderCreated(String id);

    void onImagesUploaded(List<String> imgUrlList);
}
