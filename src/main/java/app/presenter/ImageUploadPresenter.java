/*
 * Holds a list of upload observers and cancels each of them on request; cancelAll, the base
 * presenter's cancel hook, delegates to cancelUploads. The model and view go straight to the base
 * presenter.
 */
package app.presenter;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.bean.ResponseImageUpload;

import app.talnerix.contract.ImageUploadModel;
import app.talnerix.contract.ImageUrlView;

import java.util.ArrayList;
import java.util.List;

public class ImageUploadPresenter extends BasePresenter<ImageUploadModel, ImageUrlView> {
    private List<BaseObserver<ResponseObjectEntity<ResponseImageUpload>>> uploadObservers = new ArrayList<>();
    private List<String> pendingPaths  = new ArrayList<>();
    private int uploadCount = 0;

    public ImageUploadPresenter(ImageUploadModel model, ImageUrlView view) {
        super(model, view);
    }


    /**
     * Calls cancel on every observer in uploadObservers. With an empty list nothing happens, and
     * the list is not cleared afterwards.
     */
    public void cancelUploads() {
        if (uploadObservers.size() > 0) {
            for (BaseObserver<ResponseObjectEntity<ResponseImageUpload>> baseObserver : uploadObservers) {
                baseObserver.cancel();
            }
        }
    }

    @Override
    public void cancelAll() {
        cancelUploads();
    }
}
