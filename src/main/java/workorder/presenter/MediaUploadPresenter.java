/*
 * Uploads media to object storage for a work order tag view and reports the resulting URLs. Each
 * upload asks the model for a storage policy, then sends the file with OssUploader using the
 * policy's host and form fields. It then asks the model to resolve the stored file name into a
 * URL, which is collected in uploadedUrls and shown through showTagList. Images are compressed
 * first, and when uploadImages starts them the list is shown only after every image in the batch
 * has resolved. Audio clears the list and shows it as soon as its URL resolves. uploadedUrls,
 * completedCount and pendingCount are shared by all callbacks, so starting a new batch resets
 * them.
 */
package workorder.presenter;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.bean.OSSPolicy;

import app.util.ImageCompressor;
import app.util.LogUtils2;
import app.util.OssUploader;
import app.util.StringUtils2;
import workorder.contract.OssStorageApi;
import workorder.contract.WorkOrderTagView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MediaUploadPresenter extends BasePresenter<OssStorageApi, WorkOrderTagView> {
    /**
     * Number of images in the current batch whose URL has resolved. It is compared with
     * pendingCount to decide when to show the list, and uploadImages resets it to 0.
     */
    private int completedCount = 0;
    /**
     * Set only by uploadImages; calling uploadImage on its own does not change it.
     */
    private int pendingCount;
    /**
     * Observers that cancelUploads and cancelAll cancel; uploadImages empties this list after
     * cancelling them.
     */
    private List<BaseObserver<ResponseObjectEntity<String>>> uploadObservers = new ArrayList<>();
    /**
     * Results are kept in the order the callbacks arrive, not the order of the requests. Image
     * entries are plain URLs, and audio entries take the form url###fileName.
     */
    private List<String> uploadedUrls = new ArrayList<>();

    public MediaUploadPresenter(OssStorageApi ossStorageApi, WorkOrderTagView tagView) {
        super(ossStorageApi, tagView);
    }

    /**
     * Cancels every observer held in uploadObservers but leaves the list itself as is, which is
     * why uploadImages clears it separately.
     */
    public void cancelUploads() {
        if (uploadObservers.size() > 0) {
            for (BaseObserver<ResponseObjectEntity<String>> baseObserver : uploadObservers) {
                baseObserver.cancel();
            }
        }
    }

    /**
     * Second step of an image upload: it resolves the stored file name into a URL through
     * getOSSAudioUrl. Only a String payload counts toward the batch. A failed image leaves
     * completedCount short of pendingCount, so the list is not shown for that batch.
     */
    public void onImageUploaded(final String remoteUrl) {
        BaseObserver<ResponseObjectEntity<Object>> imageObserver = new BaseObserver<ResponseObjectEntity<Object>>() {
            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<Object> baseResp) {
                if (NetServiceUtils.isRequestSuccess(baseResp)) {
                    // onRequestEnd is called for each resolved image, not once per batch.
                    mView.onRequestEnd();
                    if (baseResp != null && baseResp.getData() != null && (baseResp.getData() instanceof String)) {
                        MediaUploadPresenter.this.completedCount++;
                        uploadedUrls.add((String) baseResp.getData());
                        // With pendingCount 2, the first URL makes completedCount 1 and nothing is
                        // shown. The second makes it 2 and shows both URLs.
                        if (MediaUploadPresenter.this.completedCount == MediaUploadPresenter.this.pendingCount) {
                            mView.showTagList(uploadedUrls);
                        }
                    }
                } else {
                    mView.onRequestEnd();
                    // A non-success status reports the server message, and the image does not
                    // count toward the batch.
                    mView.onRequestError(baseResp.getMsg());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getOSSAudioUrl(remoteUrl), imageObserver, mView);
    }


    /**
     * Second step of an audio upload. There is no counter here: the list is shown as soon as this
     * one URL resolves.
     */
    public void onAudioUploaded(final String path) {
        BaseObserver<ResponseObjectEntity<Object>> audioObserver = new BaseObserver<ResponseObjectEntity<Object>>() {


            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<Object> baseResp) {
                if (NetServiceUtils.isRequestSuccess(baseResp)) {
                    mView.onRequestEnd();
                    if (baseResp != null && baseResp.getData() != null && (baseResp.getData() instanceof String)) {
                        // Joins the resolved URL and the stored file name with ###; for data "U"
                        // and path "P" the entry is "U###P".
                        String urlPlay = (baseResp.getData() + "###") + path;
                        uploadedUrls.add(urlPlay);
                        mView.showTagList(uploadedUrls);
                    }
                } else {
                    mView.onRequestEnd();
                    mView.onRequestError(baseResp.getMsg());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getOSSAudioUrl(path), audioObserver, mView);
    }

    /**
     * Compresses one image, fetches an IMPORT_IMAGE upload policy, uploads the compressed file,
     * and hands the stored name to onImageUploaded. If compression fails, either by an empty path
     * or an exception, the request ends and a failure text is shown through showTagName rather
     * than onRequestError.
     */
    public void uploadImage(String imagePath) {
        mView.onRequestStart();
        File compressedFile;
        try {
            String compressedPath = ImageCompressor.compressImage(imagePath);
            if (StringUtils2.isNullOrEmpty(compressedPath)) {
                mView.onRequestEnd();
                mView.showTagName("图片上传失败");
                return;
            }
            compressedFile = new File(compressedPath);
            LogUtils2.log("压缩的路径：" + compressedPath);
        } catch (Exception exception) {
            mView.onRequestEnd();
            mView.showTagName("图片上传失败");
            return;
        }
        // The compressed copy is uploaded, not imagePath itself; path is final so the policy
        // callback can capture it.
        final String path = compressedFile.getPath();
        BaseObserver<ResponseObjectEntity<OSSPolicy>> observer = new BaseObserver<ResponseObjectEntity<OSSPolicy>>() {

            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<OSSPolicy> baseResp) {
                if (NetServiceUtils.isRequestSuccess(baseResp)) {
                    // A success status without policy data is treated as an error.
                    if (baseResp == null || baseResp.getData() == null) {
                        mView.onRequestEnd();
                        mView.onRequestError(baseResp.getMsg());
                        return;
                    }
                    final String host = baseResp.getData().getHost();
                    Map<String, String> form = baseResp.getData().getForm();
                    // The upload proceeds only when the policy has a non-empty host and a form
                    // map; otherwise control falls through to the error report below.
                    if (!StringUtils2.isNullOrEmpty(host) && form != null) {
                        new OssUploader(new OssUploader.UploadCallback() {


                            @Override
                            public void onFailure() {
                                mView.onRequestEnd();
                                mView.onRequestError(baseResp.getMsg());
                            }

                            @Override
                            public void onSuccess(String fileName) {
                                // The file name from the uploader, not the local path, is what
                                // gets resolved into a URL.
                                MediaUploadPresenter.this.onImageUploaded(fileName);
                            }
                        }).uploadAudio(path, host, form);
                        // Returning here keeps the fall-through error report from running once the
                        // upload has been handed off.
                        return;
                    }
                }
                // Reached for a non-success status, or for a policy that lacks a host or form.
                mView.onRequestEnd();
                mView.onRequestError(baseResp.getMsg());
            }
        };
        NetServiceUtils.executeRequest(mModel.getOSSPolicy("IMPORT_IMAGE"), observer, mView);
    }

    /**
     * Uploads an audio file without compression using an IMPORT_AUDIO policy, then passes the
     * stored name to onAudioUploaded.
     */
    public void uploadAudio(final String audioPath) {
        mView.onRequestStart();
        // Clearing here drops earlier entries, image or audio, so the list shown afterwards holds
        // this audio's entry plus only what other uploads add meanwhile.
        uploadedUrls.clear();
        BaseObserver<ResponseObjectEntity<OSSPolicy>> observer = new BaseObserver<ResponseObjectEntity<OSSPolicy>>() {


            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<OSSPolicy> baseResp) {
                if (NetServiceUtils.isRequestSuccess(baseResp)) {
                    if (baseResp == null || baseResp.getData() == null) {
                        mView.onRequestEnd();
                        mView.onRequestError(baseResp.getMsg());
                        return;
                    }
                    final String host = baseResp.getData().getHost();
                    Map<String, String> form = baseResp.getData().getForm();
                    if (!StringUtils2.isNullOrEmpty(host) && form != null) {
                        new OssUploader(new OssUploader.UploadCallback() {


                            @Override
                            public void onFailure() {
                                mView.onRequestEnd();
                                mView.onRequestError(baseResp.getMsg());
                            }

                            @Override
                            public void onSuccess(String fileName) {
                                MediaUploadPresenter.this.onAudioUploaded(fileName);
                            }
                        }).uploadAudio(audioPath, host, form);
                        return;
                    } else {
                        mView.onRequestEnd();
                        mView.onRequestError(baseResp.getMsg());
                        return;
                    }
                }
                mView.onRequestEnd();
                mView.onRequestError(baseResp.getMsg());
            }
        };
        NetServiceUtils.executeRequest(mModel.getOSSPolicy("IMPORT_AUDIO"), observer, mView);
    }

    /**
     * Starts one upload per path by calling uploadImage for each one without waiting on the
     * previous. pendingCount is set from the list size first, so onImageUploaded compares against
     * this batch. An empty list starts no upload.
     */
    public void uploadImages(List<String> list) {
        pendingCount = list.size();
        mView.onRequestStart();
        // Earlier observers are cancelled and the results and count are reset, so the new batch
        // starts from an empty list and a zero count.
        cancelUploads();
        uploadObservers.clear();
        uploadedUrls.clear();
        completedCount = 0;
        for (String path : list) {
            uploadImage(path);
        }
    }

    /**
     * Cancels only what uploadObservers holds.
     */
    @Override
    public void cancelAll() {
        cancelUploads();
    }
}
