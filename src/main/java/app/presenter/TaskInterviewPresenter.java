/*
 * Handles interview records: storing them locally through the TaskInterviewInfoEntity DAO, loading
 * and submitting interview info on the server, and uploading media. Images are uploaded one at a
 * time. uploadImages resets the shared fields uploadIndex, imagePaths and uploadedUrls and calls
 * compressAndUpload, whose success callback moves to the next path until the list ends, then hands
 * every collected URL to the view. Audio goes through a chain: importAudio fetches an OSS policy,
 * OssUploader uploads with its host and form, and getAudioUrl is called with the uploader's result
 * to build an AudioInfo for the view. The four observer fields are each cancelled by cancelAll;
 * the observer in getAudioUrl is local.
 */
package app.presenter;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.entity.TaskInterviewInfoEntity;
import com.galnodor.moudule_butler_task.entity.TaskInterviewInfoEntityp;
import com.galnodor.staff.dao.TaskInterviewInfoEntityDao;
import com.galnodor.workorder.api.bean.OSSPolicy;

import app.talnerix.contract.InterviewModel;
import app.talnerix.contract.InterviewView;
import app.dao.DatabaseManager;
import app.image.BitmapUtils2;
import app.util.FileUtils;
import app.util.LogUtils2;
import app.util.OssUploader;
import app.util.ResourceUtils2;
import app.util.StringUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 走访保存的presenter
 *
 */
public class TaskInterviewPresenter extends BasePresenter<InterviewModel, InterviewView> {

    public TaskInterviewPresenter(InterviewModel model, InterviewView view) {
        super(model, view);
    }

    /**
     * Observer of the latest interview-info request, replaced on each loadInterviewInfo call.
     */
    private BaseObserver<ResponseObjectEntity<TaskInterviewInfoEntity>> interviewObserver;
    /**
     * Observer of the latest submit request, replaced on each submitInterview call.
     */
    private BaseObserver<ResponseObjectEntity<Object>> submitObserver;
    /**
     * Observer of the latest OSS policy request for audio import.
     */
    private BaseObserver<ResponseObjectEntity<OSSPolicy>> ossPolicyObserver;

    /**
     * Observer of the image upload currently in progress; each compressAndUpload call replaces it.
     */
    private BaseObserver<ResponseObjectEntity<String>> uploadObserver;

    public void cancelInterviewInfo() {
        if (interviewObserver != null) {
            interviewObserver.cancel();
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

    public void deleteInterviewInfo(String id) {
        DatabaseManager.getInstance().getDaoSession().getTaskInterviewInfoEntityDao().deleteByKey(id);
    }

    /**
     * Returns all locally saved records whose CheckRoomId equals the argument.
     */
    public List<TaskInterviewInfoEntity> queryInterviewInfos(String checkRoomId) {
        return DatabaseManager.getInstance().getDaoSession().getTaskInterviewInfoEntityDao()
                .queryBuilder()
                .where(TaskInterviewInfoEntityDao.Properties.CheckRoomId.eq(checkRoomId))
                .list();
    }

    public void loadInterviewInfo(Map<String, Object> params) {
        mView.onRequestStart();
        // Cancels the previous interview-info request before its observer is replaced.
        cancelInterviewInfo();
        interviewObserver = new BaseObserver<ResponseObjectEntity<TaskInterviewInfoEntity>>() {
            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<TaskInterviewInfoEntity> interviewInfoEntityResponseObjectEntity) {
                // Each branch of onSuccess, like onFail, ends with onRequestEnd.
                if (NetServiceUtils.isRequestSuccess(interviewInfoEntityResponseObjectEntity)) {
                    if (interviewInfoEntityResponseObjectEntity.getData() != null) {
                        TaskInterviewInfoEntity data = interviewInfoEntityResponseObjectEntity.getData();
                        mView.onRequestSuccess(data);
                    } else {
                        if (!TextUtils.isEmpty(interviewInfoEntityResponseObjectEntity.getMsg())) {
                            mView.onRequestError(interviewInfoEntityResponseObjectEntity.getMsg());
                        } else {
                            mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(interviewInfoEntityResponseObjectEntity.getMsg())) {
                        mView.onRequestError(interviewInfoEntityResponseObjectEntity.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                }
                // Runs after every branch, so the loading state ends whether data arrived or an
                // error was shown.
                mView.onRequestEnd();
            }
        };
        NetServiceUtils.executeRequest(mModel.getInterviewInfo(params), interviewObserver, mView);
    }
    public void getAudioUrl(String keyId) {
        // The observer is local, so neither cancelUpload nor cancelAll can stop this request.
        BaseObserver<ResponseObjectEntity<Object>> observer = new BaseObserver<ResponseObjectEntity<Object>>() {
            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<Object> audioUrlResponse) {
                // On success the URL is read from the response message, not from its data, and
                // wrapped in an AudioInfo with file type 20 and the given keyId.
                if (NetServiceUtils.isRequestSuccess(audioUrlResponse)) {
                    mView.onRequestEnd();
                    if(audioUrlResponse!=null){
                        String path=audioUrlResponse.getMsg();
                        TaskInterviewInfoEntity.AudioInfo audioInfo=new TaskInterviewInfoEntity.AudioInfo();
                        audioInfo.setFileType(20);
                        audioInfo.setPicUrl(path);
                        audioInfo.setKeyId(keyId);
                        mView.showAudioInfo(audioInfo);
                    }
                } else {
                    mView.onRequestEnd();
                    // A failed status reports the server message as it is, with no fallback
                    // string.
                    mView.onRequestError(audioUrlResponse.getMsg());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getOSSAudioUrl(keyId), observer, mView);
    }

    /**
     * Index into imagePaths of the image being uploaded; only a successful upload advances it.
     */
    private int uploadIndex = 0;
    /**
     * Set by uploadImages and read in the upload success callback, so it must be set before
     * compressAndUpload is used.
     */
    private List<String> imagePaths;
    /**
     * URLs collected in upload order; each uploadImages call replaces it with a new list.
     */
    private List<String> uploadedUrls = new ArrayList<>();

    public long saveInterviewInfo(TaskInterviewInfoEntity entity) {
        // insertOrReplace overwrites any stored record with the same key and returns the row id.
        return DatabaseManager.getInstance().getDaoSession().getTaskInterviewInfoEntityDao().insertOrReplace(entity);
    }

    public void submitInterview(TaskInterviewInfoEntityp entity) {
        mView.onRequestStart();
        // Cancels any earlier submit before the observer is replaced.
        cancelSubmit();
        submitObserver = new BaseObserver<ResponseObjectEntity<Object>>() {
            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);

            }

            @Override
            public void onSuccess(ResponseObjectEntity<Object> submitEntityResponseObjectEntity) {
                // The loading state ends before branching, so both the saved and the error outcome
                // arrive after it.
                mView.onRequestEnd();
                if (NetServiceUtils.isRequestSuccess(submitEntityResponseObjectEntity)) {
                    //保存
                    mView.onInterviewSaved();

                } else {
                    if (!TextUtils.isEmpty(submitEntityResponseObjectEntity.getMsg())) {
                        mView.onRequestError(submitEntityResponseObjectEntity.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.submitInterviewInfo(entity), submitObserver, mView);
    }

    public void importAudio(String keyId){
        mView.onRequestStart();
        // The field keeps only the newest policy observer, and cancelAll cancels that one.
        ossPolicyObserver=new BaseObserver<ResponseObjectEntity<OSSPolicy>>() {
            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<OSSPolicy> policyResponse) {
                if (NetServiceUtils.isRequestSuccess(policyResponse)) {

                    if(policyResponse!=null && policyResponse.getData()!=null){
                        String ossHost = policyResponse.getData().getHost();
                        Map<String, String> form = policyResponse.getData().getForm();
                        // An upload is attempted only when the policy has a non-empty host and a
                        // form; otherwise the policy response's message is reported.
                        if(!StringUtils2.isNullOrEmpty(ossHost) && form != null){
                            OssUploader uploader = new OssUploader(new OssUploader.UploadCallback() {
                                @Override
                                public void onFailure() {
                                    // The failure callback is posted to the main looper, so the
                                    // view is updated on the main thread.
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mView.onRequestEnd();
                                            // The policy response's message is reported as the
                                            // failure reason.
                                            mView.onRequestError(policyResponse.getMsg());
                                        }
                                    });
                                }


                                @Override
                                public void onSuccess(String audioUrl) {
                                    // The uploader's result becomes the key for getAudioUrl, which
                                    // fetches the URL and ends the loading state.
                                    getAudioUrl(audioUrl);
                                }


                            });
                               // Uploads the audio identified by keyId to the policy's host with
                               // its form fields.
                               uploader.uploadAudio(keyId,ossHost,form);
                        } else {
                            mView.onRequestEnd();
                            mView.onRequestError(policyResponse.getMsg());
                        }

                    }else {
                        mView.onRequestEnd();
                        mView.onRequestError(policyResponse.getMsg());
                    }

                }else {
                    mView.onRequestEnd();
                    mView.onRequestError(policyResponse.getMsg());
                }
            }
        };
        // Requests a policy for the IMPORT_AUDIO purpose; the callbacks above run once that
        // response arrives.
        NetServiceUtils.executeRequest(mModel.getOSSPolicy("IMPORT_AUDIO"), ossPolicyObserver, mView);
    }
    /**
     * 图片压缩并上传
     *
     * @param path 图片路径
     */
    public void compressAndUpload(String path) {
        // Cancels the previous upload before its observer is replaced.
        cancelUpload();
        // A null bitmap means the file could not be decoded, and the batch ends with an error.
        Bitmap bitmap = BitmapUtils2.decodeSampledBitmap(path);
        if (bitmap != null) {
            File file = null;
            try {
                File fileOrg = new File(path);
                // Writes a JPEG at quality 80 into the save directory as small_ plus the original
                // name, e.g. photo.jpg becomes small_photo.jpg.
                FileOutputStream out = new FileOutputStream(new File(BitmapUtils2.getSaveDir(), "small_" + fileOrg.getName()));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                out.close();
                // Refers to the compressed file just written, which is the one that gets encoded.
                file = new File(BitmapUtils2.getSaveDir() + "/small_" + fileOrg.getName());
                LogUtils2.e("压缩的路径：" + BitmapUtils2.getSaveDir() + "/small_" + fileOrg.getName());
            } catch (Exception e) {
                // Any write failure ends the whole batch; the remaining images are not tried.
                mView.onRequestEnd();
                mView.onRequestError("图片上传失败");
                return;
            }
            // The compressed file is sent as a Base64 string in the base64Image field.
            String encodeStr = FileUtils.encodeFileToBase64(file);
            Map<String, String> params = new HashMap<>();
            params.put("base64Image", encodeStr);
            uploadObserver = new BaseObserver<ResponseObjectEntity<String>>() {
                @Override
                public void onFail(String errorMsg) {
                    mView.onRequestEnd();
                    mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                }

                @Override
                public void onSuccess(ResponseObjectEntity<String> stringResponseObjectEntity) {
                    //上传第一张，递归调用第二张
                    if (NetServiceUtils.isRequestSuccess(stringResponseObjectEntity)) {
                        // Example with three paths: after the first success uploadIndex is 1, that
                        // URL is stored and path 1 is uploaded; after the third success
                        // uploadIndex is 3, which is not below 3, so the last URL is added and the
                        // list of three goes to the view.
                        uploadIndex = uploadIndex + 1;
                        if (uploadIndex < imagePaths.size()) {
                            uploadedUrls.add(stringResponseObjectEntity.getData());
                            compressAndUpload(imagePaths.get(uploadIndex));
                        } else {
                            mView.onRequestEnd();
                            // Only the last response's data is null-checked; earlier URLs are
                            // added as returned.
                            if (stringResponseObjectEntity.getData() != null) {
                                uploadedUrls.add(stringResponseObjectEntity.getData());
                                mView.showUploadedUrls(uploadedUrls);
                            } else {
                                mView.onRequestError("图片上传失败，请重试");
                            }
                        }
                    } else {
                        // A failed status stops the batch, and the URLs gathered so far are not
                        // shown.
                        mView.onRequestEnd();
                        mView.onRequestError(stringResponseObjectEntity.getMsg());
                    }
                }
            };
            // The image is sent through the model's uploadAudio call.
            NetServiceUtils.executeRequest(mModel.uploadAudio(params), uploadObserver, mView);
        } else {
            mView.onRequestEnd();
            mView.onRequestError("图片解码失败");
        }
    }

    /**
     * 上传照片
     */
    public void uploadImages(List<String> images) {
        mView.onRequestStart();
        // Resets the shared upload state so each batch starts at index 0 with an empty URL list.
        uploadIndex = 0;
        uploadedUrls = new ArrayList<>();
        imagePaths = images;
        // images must contain at least one path; get(0) throws IndexOutOfBoundsException on an
        // empty list.
        compressAndUpload(imagePaths.get(uploadIndex));
    }

    @Override
    public void cancelAll() {
        // Covers the interview-info, submit, image upload and OSS policy requests.
        cancelInterviewInfo();
        cancelSubmit();
        cancelUpload();
        // The policy observer has no cancel method of its own, so it is checked for null and
        // cancelled here.
        if (ossPolicyObserver != null) {
            ossPolicyObserver.cancel();
        }
    }
}
