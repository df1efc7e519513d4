/*
 * Backs a task-feedback form: loadDetail fetches the options to show, uploadImages sends a list of
 * images one at a time, and loadPlanNode submits the finished feedback. Each request has its own
 * observer field so it can be cancelled separately. The upload chain shares uploadIndex,
 * imagePaths and uploadedImages across calls, so uploadImages must start it. Each image is
 * downsampled, written as a JPEG named "small_" plus its file name in the directory from
 * ImageCompressor.getDcimDir, base64-encoded and sent with the current user's details. The next
 * image goes out only after the previous one succeeds.
 */
package app.feedback3;

import android.graphics.Bitmap;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.staff.R;
import com.galnodor.staff.bean.plan.PlanNodeDetail;

import app.feedback.model.FeedbackContentDao;
import app.feedback.model.FeedbackLink;
import app.feedback.model.FeedbackOptionsDao;
import app.feedback.model.FeedbackUserInfo;
import app.feedback2.FeedBackModel;
import app.feedback2.FeedBackView;
import app.util.ImageCompressor;
import app.util.LogUtils2;
import app.util.ResourceUtils2;
import app.util.UserInfoUtils;
import app.image.BitmapUtils2;
import app.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class TaskFeedbackPresenter extends BasePresenter<FeedBackModel, FeedBackView> {

    private BaseObserver<ResponseObjectEntity<FeedbackOptionsDao>> detailObserver;

    private BaseObserver<ResponseObjectEntity<FeedbackLink>> uploadObserver;

    private BaseObserver<ResponseObjectEntity<PlanNodeDetail>> planNodeObserver;

    /**
     * Position in imagePaths of the image being uploaded; uploadImages resets it to 0 and each
     * successful upload advances it by one.
     */
    private int uploadIndex = 0;

    private List<String> imagePaths;

    /**
     * Links returned by the server, in upload order; a new list is created at the start of each
     * batch so earlier results are not mixed in.
     */
    private List<FeedbackLink> uploadedImages = new ArrayList<>();

    public TaskFeedbackPresenter(FeedBackModel model, FeedBackView view) {
        super(model, view);
    }

    public void loadDetail() {
        mView.onRequestStart();
        cancelDetailRequest();
        detailObserver = new BaseObserver<ResponseObjectEntity<FeedbackOptionsDao>>() {
            @Override
            public void onFail(String msg) {
                mView.onRequestEnd();
                mView.onRequestError(msg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<FeedbackOptionsDao> entity) {
                // Every outcome, including onFail, calls onRequestEnd, so the loading state opened
                // by onRequestStart is closed whatever the server returns.
                if (NetServiceUtils.isRequestSuccess(entity)) {
                    mView.onRequestEnd();
                    if (entity.getData() != null) {
                        mView.showFeedBackList(entity.getData());
                    } else {
                        mView.getDataEmpty();
                    }
                } else {
                    mView.onRequestEnd();
                    mView.showMessage(entity.getMsg());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getFeedBackList(), detailObserver, mView);
    }

    /**
     * Submits the feedback through the model's saveFeedBack call; success is reported with
     * showSaveSuccess, while a server-side rejection goes to showMessage rather than
     * onRequestError.
     */
    public void loadPlanNode(FeedbackContentDao feedbackContentDao) {
        cancelPlanNodeRequest();
        planNodeObserver = new BaseObserver<ResponseObjectEntity<PlanNodeDetail>>() {
            @Override
            public void onFail(String msg) {
                mView.onRequestEnd();
                mView.onRequestError(msg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<PlanNodeDetail> entity) {
                if (NetServiceUtils.isRequestSuccess(entity)) {
                    mView.onRequestEnd();
                    mView.showSaveSuccess();
                } else {
                    mView.onRequestEnd();
                    mView.showMessage(entity.getMsg());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.saveFeedBack(feedbackContentDao), planNodeObserver, mView);
    }

    /**
     * Uploads one image; when reached from uploadImages or from its own success callback, it is
     * one step of the batch chain. Each step calls onRequestStart, while onRequestEnd comes after
     * the last image or at the first error.
     */
    public void uploadImage(String imagePath) {
        mView.onRequestStart();
        cancelUploadRequest();
        File smallFile = null;
        try {
            File file = new File(imagePath);
            // A down-sampled bitmap keeps the uploaded file small, and quality-80 JPEG compression
            // shrinks it further.
            Bitmap smallBitmap = BitmapUtils2.decodeSampledBitmap(imagePath);
            FileOutputStream fos = new FileOutputStream(new File(ImageCompressor.getDcimDir(), "small_" + file.getName()));
            smallBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.close();
            // Rebuilds the path that was just written, as a File, so its bytes can be
            // base64-encoded below.
            smallFile = new File(ImageCompressor.getDcimDir() + "/small_" + file.getName());
            LogUtils2.e("压缩的路径：" + ImageCompressor.getDcimDir() + "/small_" + file.getName());
        } catch (IOException e) {
            LogUtils2.e(e.toString());
            mView.onRequestEnd();
            mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
            return;
        }
        String encode = FileUtils.encodeFileToBase64(smallFile);
        // The image travels as a base64 string inside a user-info body that also carries the
        // current user's nickname, account, id and phone.
        FeedbackUserInfo userInfo = new FeedbackUserInfo();
        userInfo.setCurrentUserName(UserInfoUtils.getUserNickname());
        userInfo.setCurrentUserAccount(UserInfoUtils.getUserAccount());
        userInfo.setCurrentUserMemberId(UserInfoUtils.getUserId());
        userInfo.setCurrentUserPhone(UserInfoUtils.getUserPhone());
        userInfo.setEncode(encode);
        uploadObserver = new BaseObserver<ResponseObjectEntity<FeedbackLink>>() {
            @Override
            public void onFail(String msg) {
                mView.onRequestEnd();
                mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
            }

            @Override
            public void onSuccess(ResponseObjectEntity<FeedbackLink> entity) {
                if (NetServiceUtils.isRequestSuccess(entity)) {
                    // Example: with three paths, the first success moves uploadIndex to 1 and
                    // starts image 1. The second moves it to 2 and starts image 2. The third makes
                    // it 3, which ends the chain and shows all three links.
                    uploadIndex += 1;
                    // Upload the remaining images one after another
                    if (uploadIndex < imagePaths.size()) {
                        uploadedImages.add(entity.getData());
                        uploadImage(imagePaths.get(uploadIndex));
                    } else {
                        // Last image: only here is the collected list handed to the view; a null
                        // link for this final image reports empty data instead.
                        mView.onRequestEnd();
                        if (entity.getData() != null) {
                            uploadedImages.add(entity.getData());
                            mView.showFeedBackEntities(uploadedImages);
                        } else {
                            mView.getDataEmpty();
                        }
                    }
                } else {
                    // A rejected upload stops the chain, so the images after it are not sent.
                    mView.onRequestEnd();
                    mView.showMessage(entity.getMsg());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.uploadFB(userInfo), uploadObserver, mView);
    }

    /**
     * Starts a batch; imgPaths must hold at least one path, because the first entry is read
     * directly.
     */
    public void uploadImages(List<String> imgPaths) {
        uploadIndex = 0;
        uploadedImages = new ArrayList<>();
        this.imagePaths = imgPaths;
        uploadImage(imagePaths.get(0));
    }

    @Override
    public void cancelAll() {
        // Cancels every tracked observer, detail, save and upload, so none of their pending
        // callbacks reach the view.
        cancelDetailRequest();
        cancelPlanNodeRequest();
        cancelUploadRequest();
        cancelUploadRequest();
    }

    public void cancelDetailRequest() {
        if (detailObserver != null) {
            detailObserver.cancel();
        }
    }

    public void cancelUploadRequest() {
        if (uploadObserver != null) {
            uploadObserver.cancel();
        }
    }

    public void cancelPlanNodeRequest() {
        if (planNodeObserver != null) {
            planNodeObserver.cancel();
        }
    }

}
