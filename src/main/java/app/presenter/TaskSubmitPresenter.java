/*
 * Submits task supervision records and uploads their images one after another, with a local
 * fallback when offline. submit sends the record when the network is up and otherwise stores it in
 * the submission table. uploadImages walks imagePaths by uploadIndex, shrinking each image,
 * sending it as base64 and collecting the returned URLs in uploadedUrls. After the last image, the
 * whole URL list goes to the view. Drafts are saved, queried and deleted through the draft table,
 * and submissions are queried by task execution ID.
 */
package app.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.net.NetworkUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.entity.TaskSupervisionDraftEntity;
import com.galnodor.moudule_butler_task.entity.TaskSupervisionSubmitEntity;
import com.galnodor.staff.dao.TaskSupervisionDraftEntityDao;
import com.galnodor.staff.dao.TaskSupervisionSubmitEntityDao;

import app.dao.DatabaseManager;
import app.image.BitmapUtils2;
import app.talnerix.contract.InterviewUploadModel;
import app.talnerix.contract.ImageUploadModel;
import app.talnerix.contract.ImageUrlView;
import app.talnerix.contract.TaskRefreshView;
import app.util.DateUtils;
import app.util.FileUtils;
import app.util.LocationCache;
import app.util.ResourceUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提交
 */
public class TaskSubmitPresenter extends BasePresenter<InterviewUploadModel, TaskRefreshView> {
    /**
     * Observer of the latest online submit; cancelSubmit stops it before a new one starts.
     */
    private BaseObserver<ResponseObjectEntity<Object>> submitObserver;

    private BaseObserver<ResponseObjectEntity<String>> uploadObserver;
    /**
     * Position in imagePaths of the image being uploaded; uploadImages resets it to 0 and each
     * successful response advances it.
     */
    private int uploadIndex = 0;
    private List<String> imagePaths;

    /**
     * URLs returned so far; uploadImages assigns a new list, so any list handed to the view
     * earlier keeps its own contents.
     */
    private List<String> uploadedUrls = new ArrayList<>();
    private ImageUploadPresenter imagePresenter;

    public TaskSubmitPresenter(InterviewUploadModel model, TaskRefreshView view) {
        super(model, view);
        // The image presenter is built only when the model and view also implement the image
        // upload interfaces; otherwise it stays null and cancelAll skips it.
        if (model instanceof ImageUploadModel && view instanceof ImageUrlView) {
            imagePresenter = new ImageUploadPresenter((ImageUploadModel) model, (ImageUrlView) view);
        }
    }

    /**
     * 保存提交记录到本地
     */
    private long saveSubmitLocally(Map<String, Object> params) {

        // Each of the four keys is copied only when present, so a missing key leaves that field
        // unset; listPicUrl is cast to a List without checking its element type.
        TaskSupervisionSubmitEntity supervisionSubmitEntity = new TaskSupervisionSubmitEntity();
        if (params.get("listPicUrl") != null) {
            supervisionSubmitEntity.setListPicUrl((List<String>) params.get("listPicUrl"));
        }
        if (params.get("taskexecComment") != null) {
            supervisionSubmitEntity.setTaskexecComment(params.get("taskexecComment").toString());
        }
        if (params.get("taskexecId") != null) {
            supervisionSubmitEntity.setTaskexecId(params.get("taskexecId").toString());
        }
        if (params.get("taskId") != null) {
            supervisionSubmitEntity.setTaskId(params.get("taskId").toString());
        }
        // The record is stamped with the LocationCache street as user account, a cleared failure
        // flag and the current time formatted as yyyy-MM-dd HH:mm:ss.
        supervisionSubmitEntity.setUserAccount(LocationCache.INSTANCE.getStreet());
        supervisionSubmitEntity.setSubmitFail(false);
        supervisionSubmitEntity.setSubmitTime(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
        // Returns the row ID from insertOrReplace; submit treats a value above 0 as saved.
        return DatabaseManager.getInstance().getDaoSession().getTaskSupervisionSubmitEntityDao().insertOrReplace(supervisionSubmitEntity);
    }


    /**
     * 上传图片，目前的图片上传需要用base64的格式
     */
    public void uploadImage(String imagePath) {
        // Cancelling first keeps at most one upload observer active, so the chain sends one image
        // at a time.
        cancelUpload();
        File bitmapFile;
        try {
            File imageFile = new File(imagePath);
            if (imageFile.exists()) {
                // A null bitmap, a missing file or any exception while writing ends the request
                // with the same failure message and leaves uploadIndex unchanged.
                Bitmap bitmap = BitmapUtils2.decodeSampledBitmap(imagePath);
                if (bitmap == null) {
                    mView.onRequestEnd();
                    mView.onRequestError("图片上传失败");
                    return;
                }
                File dir = BitmapUtils2.getSaveDir();
                //目前的图片上传需要用base64的格式，所以用小图片
                FileOutputStream fos = new FileOutputStream(new File(dir, "small_" + imageFile.getName()));
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                } finally {
                    fos.close();
                }
                // The same directory and name are joined again to get the file that is read back
                // for encoding.
                bitmapFile = new File(BitmapUtils2.getSaveDir() + "/small_" + imageFile.getName());
            } else {
                mView.onRequestEnd();
                mView.onRequestError("图片上传失败");
                return;
            }
        } catch (Exception exception) {
            mView.onRequestEnd();
            mView.onRequestError("图片上传失败");
            Log.e("!!!!!!!!!", "@@@@@@ " + exception.toString());
            return;
        }

        String base64 = FileUtils.encodeFileToBase64(bitmapFile);
        Map<String, String> imageParams = new HashMap<>();
        imageParams.put("base64Image", base64);
        uploadObserver = new BaseObserver<ResponseObjectEntity<String>>() {
            @Override
            public void onSuccess(ResponseObjectEntity<String> stringResponseObjectEntity) {
                if (NetServiceUtils.isRequestSuccess(stringResponseObjectEntity)) {
                    //如果图片上传还没完成，则继续上传；否则返回服务器的地址
                    uploadIndex++;
                    // Example with three paths: the first success moves uploadIndex to 1, stores
                    // URL one and uploads path 1. The second moves it to 2 and uploads path 2. The
                    // third moves it to 3, which equals the size, so URL three is added and all
                    // three go to the view.
                    if (uploadIndex < imagePaths.size()) {
                        uploadedUrls.add(stringResponseObjectEntity.getData());
                        uploadImage(imagePaths.get(uploadIndex));
                    } else {
                        mView.onRequestEnd();

                        // A null URL for the last image reports a retry error instead of showing
                        // the list.
                        if (stringResponseObjectEntity.getData() != null) {
                            uploadedUrls.add(stringResponseObjectEntity.getData());
                            mView.showImageUrls(uploadedUrls);
                        } else {
                            mView.onRequestEnd();
                            mView.onRequestError("图片上传失败，请重试");
                        }
                    }
                } else {
                    // A rejected response stops the chain; the URLs collected so far are not
                    // passed to the view.
                    mView.onRequestEnd();
                    mView.onRequestError(stringResponseObjectEntity.getMsg());
                }
            }

            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                // On transport failure the observer's message is replaced with the generic
                // request_error string.
                mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
            }
        };
        NetServiceUtils.executeRequest(mModel.uploadRecord(imageParams), uploadObserver, mView);
    }

    /**
     * imagePaths must hold at least one path, since the first is read without a size check; the
     * list is kept by reference and read as the chain advances.
     */
    public void uploadImages(List<String> imagePaths) {
        uploadedUrls = new ArrayList<>();
        mView.onRequestStart();
        uploadIndex = 0;
        this.imagePaths = imagePaths;
        uploadImage(imagePaths.get(0));
    }

    @Override
    public void cancelAll() {
        // Cancels the submit and upload observers and, when it exists, the image presenter's uploads.
        cancelSubmit();
        cancelUpload();
        if (imagePresenter != null) {
            imagePresenter.cancelAll();
        }
    }

    public void cancelSubmit() {
        if (submitObserver != null) {
            submitObserver.cancel();
        }
    }

    public void cancelUpload() {
        if (uploadObserver != null) {
            uploadObserver.cancel();
        }
    }

    public List<TaskSupervisionSubmitEntity> querySubmits(String taskExecId) {
        // Returns every stored submission whose task execution ID equals taskExecId.
        return DatabaseManager.getInstance().getDaoSession().getTaskSupervisionSubmitEntityDao().queryBuilder().where(TaskSupervisionSubmitEntityDao.Properties.TaskexecId.eq(taskExecId)).list();
    }

    public void deleteDraft(String primaryKeyId) {
        DatabaseManager.getInstance().getDaoSession().getTaskSupervisionDraftEntityDao().deleteByKey(primaryKeyId);
    }

    public List<TaskSupervisionDraftEntity> queryDrafts(String taskExecId) {
        return DatabaseManager.getInstance().getDaoSession().getTaskSupervisionDraftEntityDao().queryBuilder().where(TaskSupervisionDraftEntityDao.Properties.TaskexecId.eq(taskExecId)).list();
    }

    /**
     * Builds a draft the same way saveSubmitLocally builds a submission, but writes it to the
     * draft table and returns that table's row ID.
     */
    public long saveDraftToDb(Map<String, Object> params) {
        TaskSupervisionDraftEntity taskSupervisionDraftEntity = new TaskSupervisionDraftEntity();
        if (params.get("listPicUrl") != null) {
            taskSupervisionDraftEntity.setListPicUrl((List<String>) params.get("listPicUrl"));
        }
        if (params.get("taskexecComment") != null) {
            taskSupervisionDraftEntity.setTaskexecComment(params.get("taskexecComment").toString());
        }


        if (params.get("taskexecId") != null) {
            taskSupervisionDraftEntity.setTaskexecId(params.get("taskexecId").toString());
        }
        if (params.get("taskId") != null) {
            taskSupervisionDraftEntity.setTaskId(params.get("taskId").toString());
        }
        taskSupervisionDraftEntity.setUserAccount(LocationCache.INSTANCE.getStreet());
        taskSupervisionDraftEntity.setSubmitFail(false);
        taskSupervisionDraftEntity.setSubmitTime(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
        return DatabaseManager.getInstance().getDaoSession().getTaskSupervisionDraftEntityDao().insertOrReplace(taskSupervisionDraftEntity);
    }

    public void submit(Map<String, Object> params) {
        // Offline, the record is stored instead of sent, and the view is told to refresh rather
        // than shown a loading state.
        if (!NetworkUtils.isNetworkAvailable()) {
            long rowId = saveSubmitLocally(params);
            if (rowId > 0) {
                mView.refreshData();
            } else {
                mView.onRequestError(ResourceUtils2.getString(R.string.save_to_db_fail));
            }
        } else {
            mView.onRequestStart();
            cancelSubmit();
            submitObserver = new BaseObserver<ResponseObjectEntity<Object>>() {
                @Override
                public void onSuccess(ResponseObjectEntity<Object> objectResponseObjectEntity) {
                    mView.onRequestEnd();
                    if (NetServiceUtils.isRequestSuccess(objectResponseObjectEntity)) {
                        // A successful save reports null to the view; the response data is not
                        // passed on.
                        mView.onRequestSuccess(null);
                    } else {
                        if (!TextUtils.isEmpty(objectResponseObjectEntity.getMsg())) {
                            mView.onRequestError(objectResponseObjectEntity.getMsg());
                        } else {
                            mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                        }
                    }
                }

                @Override
                public void onFail(String errorMsg) {
                    mView.onRequestEnd();
                    mView.onRequestError(errorMsg);
                }
            };
            NetServiceUtils.executeRequest(mModel.saveRecord(params), submitObserver, mView);
        }
    }
}
