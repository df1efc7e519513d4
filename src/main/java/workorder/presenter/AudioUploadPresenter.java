/*
 * Uploads local files to object storage and turns each stored file key into a URL for the hint
 * view. Each upload runs as a chain of asynchronous steps: request an upload policy from the
 * model, hand the file, host and form fields to OssUploader, then ask the model for the URL of the
 * stored key and pass the URL list to the view. The single-file starters end in the append
 * methods, which add a "url###name" entry and refresh the view at once. The batch methods end in
 * the fetch methods, which count responses and notify the view only when the count reaches the
 * batch size. Audio and image results each keep their own list, counter and total, shared across
 * these callbacks.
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
import app.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import workorder.contract.OssFileModel;
import workorder.contract.WorkOrderHintView;

/**
 * Uses OssFileModel for the policy and URL requests and WorkOrderHintView for loading, errors and
 * results; mModel and mView below come from BasePresenter.
 */
public class AudioUploadPresenter extends BasePresenter<OssFileModel, WorkOrderHintView> {

  /**
   * Audio URLs for the view. fetchAudioUrl adds plain URLs and appendAudioUrl adds "url###name"
   * entries; startAudioUpload and uploadAudioList clear the list. Entries are added in the order
   * responses arrive, which need not match the order of the input paths.
   */
  private List<String> audioUrls = new ArrayList<>();
  /**
   * Successful URL responses in the current audio batch; uploadAudioList resets it to 0 and
   * fetchAudioUrl compares it with audioTotal.
   */
  private int uploadedAudioCount = 0;
  /**
   * Size of the current audio batch, set from the path list before any request is sent.
   */
  private int audioTotal;

  /**
   * Image counterpart of audioUrls, filled by fetchImageUrl and appendImageUrl and cleared by
   * startImageUpload and uploadImageFiles.
   */
  private List<String> imageUrls = new ArrayList<>();
  /**
   * Reset to 0 by uploadImageFiles and compared with imageTotal in fetchImageUrl.
   */
  private int uploadedImageCount = 0;
  private int imageTotal;

  public AudioUploadPresenter(OssFileModel model, WorkOrderHintView view) {
    super(model, view);
  }

  @Override
  public void cancelAll() {
    cancelUploads();
  }

  public void cancelUploads() {}

  /**
   * Last step of each file in uploadAudioList: resolves one stored key to a URL. Each success with
   * String data adds the URL and raises the counter. With audioTotal 3, the third success makes
   * the count 3 and calls showNotes with all three URLs. A failed response, or one whose data is
   * not a String, adds nothing, so the count stays below the total and showNotes is not called for
   * that batch.
   */
  public void fetchAudioUrl(String fileKey) {
    final BaseObserver<ResponseObjectEntity<Object>> audioUrlObserver =
        new BaseObserver<ResponseObjectEntity<Object>>() {
          @Override
          public void onFail(String errorMsg) {
            mView.onRequestEnd();
            mView.onRequestError(errorMsg);
          }

          @Override
          public void onSuccess(ResponseObjectEntity<Object> result) {
            if (NetServiceUtils.isRequestSuccess(result)) {
              // Ends the loading state on every successful response, so with several files the
              // first reply ends it while later ones may still be pending.
              mView.onRequestEnd();
              if (result != null) {
                if (result.getData() != null && result.getData() instanceof String) {
                  uploadedAudioCount += 1;
                  audioUrls.add((String) result.getData());
                  // The view is notified once every file of the batch has a URL.
                  if (uploadedAudioCount == audioTotal) {
                    mView.showNotes(audioUrls);
                  }
                }
              }
            } else {
              mView.onRequestEnd();
              mView.onRequestError(result.getMsg());
            }
          }
        };
    // The request is sent at once; the observer above runs only when the response arrives.
    NetServiceUtils.executeRequest(
        mModel.getOSSAudioUrl(fileKey), audioUrlObserver, mView);
  }

  /**
   * Image counterpart of fetchAudioUrl. It counts against imageTotal and calls showHints once the
   * count matches, for example on the second success when imageTotal is 2.
   */
  public void fetchImageUrl(String fileKey) {
    final BaseObserver<ResponseObjectEntity<Object>> audioUrlObserver =
        new BaseObserver<ResponseObjectEntity<Object>>() {
          @Override
          public void onFail(String errorMsg) {
            mView.onRequestEnd();
            mView.onRequestError(errorMsg);
          }

          @Override
          public void onSuccess(ResponseObjectEntity<Object> result) {
            if (NetServiceUtils.isRequestSuccess(result)) {
              mView.onRequestEnd();
              if (result != null) {
                if (result.getData() != null && result.getData() instanceof String) {
                  uploadedImageCount += 1;
                  imageUrls.add((String) result.getData());
                  if (uploadedImageCount == imageTotal) {

                    mView.showHints(imageUrls);
                  }
                }
              }
            } else {
              mView.onRequestEnd();
              mView.onRequestError(result.getMsg());
            }
          }
        };
    // The image key is resolved with the same getOSSAudioUrl model call used for audio keys.
    NetServiceUtils.executeRequest(
        mModel.getOSSAudioUrl(fileKey), audioUrlObserver, mView);
  }

  /**
   * Final step of startAudioUpload. It resolves the uploaded file name to a URL, appends one entry
   * to audioUrls and shows the whole list at once, without counting. onRequestEnd runs first on
   * every success callback, so the loading state started by startAudioUpload ends here whether or
   * not data came back.
   */
  public void appendAudioUrl(String fileName) {
    final BaseObserver<ResponseObjectEntity<Object>> audioUrlObserver =
        new BaseObserver<ResponseObjectEntity<Object>>() {
          @Override
          public void onFail(String errorMsg) {
            mView.onRequestEnd();
            mView.onRequestError(errorMsg);
          }

          @Override
          public void onSuccess(ResponseObjectEntity<Object> result) {
            mView.onRequestEnd();
            if (NetServiceUtils.isRequestSuccess(result)) {

              if (result != null
                  && result.getData() != null
                  && result.getData() instanceof String) {
                // Entry holds the resolved URL and the uploaded file name, joined by "###".
                String urlData = (String) result.getData() + "###" + fileName;
                audioUrls.add(urlData);
                mView.showNotes(audioUrls);
              } else {
                // A successful status without String data is reported as an error, using the
                // response message.
                mView.onRequestError(result.getMsg());
              }
            } else {
              mView.onRequestError(result.getMsg());
            }
          }
        };

    NetServiceUtils.executeRequest(
        mModel.getOSSAudioUrl(fileName), audioUrlObserver, mView);
  }

  /**
   * Image counterpart of appendAudioUrl and final step of startImageUpload. Entries go to
   * imageUrls and showHints receives the full list.
   */
  public void appendImageUrl(String fileName) {
    final BaseObserver<ResponseObjectEntity<Object>> audioUrlObserver =
        new BaseObserver<ResponseObjectEntity<Object>>() {
          @Override
          public void onFail(String errorMsg) {
            mView.onRequestEnd();
            mView.onRequestError(errorMsg);
          }

          @Override
          public void onSuccess(ResponseObjectEntity<Object> result) {
            mView.onRequestEnd();
            if (NetServiceUtils.isRequestSuccess(result)) {
              if (result != null
                  && result.getData() != null
                  && result.getData() instanceof String) {
                // Same entry format as the audio list: data "u" and file "a.jpg" give "u###a.jpg".
                String urlData = (String) result.getData() + "###" + fileName;
                imageUrls.add(urlData);
                mView.showHints(imageUrls);
              } else {
                mView.onRequestError(result.getMsg());
              }
            } else {
              mView.onRequestError(result.getMsg());
            }
          }
        };

    NetServiceUtils.executeRequest(
        mModel.getOSSAudioUrl(fileName), audioUrlObserver, mView);
  }

  /**
   * Uploads one audio file without compression. Loading starts here and ends only in a failure
   * branch or later in appendAudioUrl, so it covers the policy request, the upload and the URL
   * request. The list is cleared first so the view receives only this upload's entry, unless
   * another upload adds to the list in the meantime.
   */
  public void startAudioUpload(String audioPath) {
    mView.onRequestStart();
    audioUrls.clear();
    final BaseObserver<ResponseObjectEntity<OSSPolicy>> ossPolicyObserver =
        new BaseObserver<ResponseObjectEntity<OSSPolicy>>() {
          @Override
          public void onFail(String errorMsg) {
            mView.onRequestEnd();
            mView.onRequestError(errorMsg);
          }

          @Override
          public void onSuccess(ResponseObjectEntity<OSSPolicy> result) {
            if (NetServiceUtils.isRequestSuccess(result)) {
              if (result != null && result.getData() != null) {
                // The policy host is the upload target and the form map carries the fields sent
                // with the file; both must be present before OssUploader is created.
                String filePath = result.getData().getHost();
                Map<String, String> policy = result.getData().getForm();
                if (!StringUtils2.isNullOrEmpty(filePath) && policy != null) {
                  new OssUploader(
                          new OssUploader.UploadCallback() {
                            @Override
                            public void onSuccess(String fileName) {
                              appendAudioUrl(fileName);
                            }

                            @Override
                            public void onFailure() {
                              // On upload failure, the error shows the message of the policy
                              // response held by the enclosing callback, because onFailure
                              // receives no message of its own.
                              mView.onRequestEnd();
                              mView.onRequestError(result.getMsg());
                            }
                          })
                      .uploadAudio(audioPath, filePath, policy);
                } else {
                  mView.onRequestEnd();
                  mView.onRequestError(result.getMsg());
                }
              } else {
                mView.onRequestEnd();
                mView.onRequestError(result.getMsg());
              }

            } else {
              mView.onRequestEnd();
              mView.onRequestError(result.getMsg());
            }
          }
        };
    // IMPORT_AUDIO is the policy kind requested from the model for this single-file upload.
    NetServiceUtils.executeRequest(
        mModel.getOSSPolicy("IMPORT_AUDIO"), ossPolicyObserver, mView);
  }

  /**
   * Runs the same chain as startAudioUpload for one file. It requests the same IMPORT_AUDIO policy
   * and calls OssUploader.uploadAudio, but clears and fills imageUrls and ends in appendImageUrl
   * and showHints.
   */
  public void startImageUpload(String imagePath) {
    mView.onRequestStart();
    imageUrls.clear();
    final BaseObserver<ResponseObjectEntity<OSSPolicy>> ossPolicyObserver =
        new BaseObserver<ResponseObjectEntity<OSSPolicy>>() {
          @Override
          public void onFail(String errorMsg) {
            mView.onRequestEnd();
            mView.onRequestError(errorMsg);
          }

          @Override
          public void onSuccess(ResponseObjectEntity<OSSPolicy> result) {
            if (NetServiceUtils.isRequestSuccess(result)) {
              if (result != null && result.getData() != null) {
                String filePath = result.getData().getHost();
                Map<String, String> policy = result.getData().getForm();
                if (!StringUtils2.isNullOrEmpty(filePath) && policy != null) {
                  new OssUploader(
                          new OssUploader.UploadCallback() {
                            @Override
                            public void onSuccess(String fileName) {
                              appendImageUrl(fileName);
                            }

                            @Override
                            public void onFailure() {
                              mView.onRequestEnd();
                              mView.onRequestError(result.getMsg());
                            }
                          })
                      .uploadAudio(imagePath, filePath, policy);
                } else {
                  mView.onRequestEnd();
                  mView.onRequestError(result.getMsg());
                }
              } else {
                mView.onRequestEnd();
                mView.onRequestError(result.getMsg());
              }

            } else {
              mView.onRequestEnd();
              mView.onRequestError(result.getMsg());
            }
          }
        };
    NetServiceUtils.executeRequest(
        mModel.getOSSPolicy("IMPORT_AUDIO"), ossPolicyObserver, mView);
  }

  /**
   * Starts a counted batch. Each path is compressed by ImageCompressor and then gets its own
   * IMPORT_IMAGE policy request, upload and fetchAudioUrl call. The total, list and counter are
   * all reset before the loop so this batch counts from zero.
   */
  public void uploadAudioList(List<String> audioPaths, String repairType) {
    // Set before any request so the total is final when responses arrive; three paths give 3.
    audioTotal = audioPaths.size();
    mView.onRequestStart();
    cancelUploads();
    audioUrls.clear();
    uploadedAudioCount = 0;
    // Each iteration sends its own policy request; the loop does not wait for earlier requests to
    // finish.
    for (String audioPath : audioPaths) {
      LogUtils2.e("图片的路径：" + audioPath);

      String defaultPhotoPath;
      try {
        defaultPhotoPath = ImageCompressor.compressImage(audioPath);
        // An empty compressed path or a compression exception stops the whole loop. Requests
        // already sent for earlier paths keep running, but later paths are never sent, so the
        // counter cannot reach audioTotal and showNotes is not called for this batch.
        if (StringUtils2.isNullOrEmpty(defaultPhotoPath)) {
          mView.onRequestEnd();
          mView.onRequestError("图片上传失败");
          ToastUtils2.showShortToast("获取图片路径失败，请重新上传");
          return;
        }
      } catch (Exception e) {
        mView.onRequestEnd();
        mView.onRequestError("图片上传失败");
        ToastUtils2.showShortToast("Exception " + e.toString());
        return;
      }

      // Each iteration's observer captures its own copy of the compressed path.
      final String finalDefaultPhotoPath = defaultPhotoPath;
      final BaseObserver<ResponseObjectEntity<OSSPolicy>> ossPolicyObserver =
          new BaseObserver<ResponseObjectEntity<OSSPolicy>>() {
            @Override
            public void onFail(String errorMsg) {
              mView.onRequestEnd();
              mView.onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<OSSPolicy> result) {
              if (NetServiceUtils.isRequestSuccess(result)) {
                if (result != null && result.getData() != null) {
                  String filePath = result.getData().getHost();
                  Map<String, String> policy = result.getData().getForm();
                  if (!StringUtils2.isNullOrEmpty(filePath) && policy != null) {
                    new OssUploader(
                            new OssUploader.UploadCallback() {
                              @Override
                              public void onSuccess(String fileName) {
                                // Upload success resolves the stored key, which adds to the batch
                                // counter.
                                fetchAudioUrl(fileName);
                              }

                              @Override
                              public void onFailure() {
                                mView.onRequestEnd();
                                mView.onRequestError(result.getMsg());
                              }
                            })
                        .uploadAudio(finalDefaultPhotoPath, filePath, policy);
                  } else {
                    mView.onRequestEnd();
                    mView.onRequestError(result.getMsg());
                  }
                } else {
                  mView.onRequestEnd();
                  mView.onRequestError(result.getMsg());
                }

              } else {
                mView.onRequestEnd();
                mView.onRequestError(result.getMsg());
              }
            }
          };

      NetServiceUtils.executeRequest(
          mModel.getOSSPolicy("IMPORT_IMAGE"), ossPolicyObserver, mView);
    }
  }

  /**
   * Batch audio entry point; passes null as the repair type.
   */
  public void uploadAudioFiles(List<String> audioPaths) {
    uploadAudioList(audioPaths, null);
  }

  /**
   * Passes the paths to uploadImageFiles with a null reason type.
   */
  public void uploadImageList(List<String> imagePaths) {
    uploadImageFiles(imagePaths, null);
  }

  /**
   * Image batch with the same steps as uploadAudioList, ending in fetchImageUrl. imageTotal,
   * imageUrls and uploadedImageCount are reset before the loop. A compression failure stops the
   * loop in the same way, so showHints is not called for that batch.
   */
  public void uploadImageFiles(List<String> imagePaths, String reasonType) {
    imageTotal = imagePaths.size();
    mView.onRequestStart();
    cancelUploads();
    imageUrls.clear();
    uploadedImageCount = 0;
    for (String imagePath : imagePaths) {
      LogUtils2.e("图片的路径：" + imagePath);

      String defaultPhotoPath;
      try {
        defaultPhotoPath = ImageCompressor.compressImage(imagePath);
        if (StringUtils2.isNullOrEmpty(defaultPhotoPath)) {
          mView.onRequestEnd();
          mView.onRequestError("图片上传失败");
          ToastUtils2.showShortToast("获取图片路径失败，请重新上传");
          return;
        }
      } catch (Exception e) {
        mView.onRequestEnd();
        mView.onRequestError("图片上传失败");
        ToastUtils2.showShortToast("Exception " + e.toString());
        return;
      }

      final String finalDefaultPhotoPath = defaultPhotoPath;
      final BaseObserver<ResponseObjectEntity<OSSPolicy>> ossPolicyObserver =
          new BaseObserver<ResponseObjectEntity<OSSPolicy>>() {
            @Override
            public void onFail(String errorMsg) {
              mView.onRequestEnd();
              mView.onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<OSSPolicy> result) {
              if (NetServiceUtils.isRequestSuccess(result)) {
                if (result != null && result.getData() != null) {
                  String filePath = result.getData().getHost();
                  Map<String, String> policy = result.getData().getForm();
                  if (!StringUtils2.isNullOrEmpty(filePath) && policy != null) {
                    new OssUploader(
                            new OssUploader.UploadCallback() {
                              @Override
                              public void onSuccess(String fileName) {
                                // Each resolved key counts toward imageTotal in fetchImageUrl.
                                fetchImageUrl(fileName);
                              }

                              @Override
                              public void onFailure() {
                                mView.onRequestEnd();
                                mView.onRequestError(result.getMsg());
                              }
                            })
                        .uploadAudio(finalDefaultPhotoPath, filePath, policy);
                  } else {
                    mView.onRequestEnd();
                    mView.onRequestError(result.getMsg());
                  }
                } else {
                  mView.onRequestEnd();
                  mView.onRequestError(result.getMsg());
                }

              } else {
                mView.onRequestEnd();
                mView.onRequestError(result.getMsg());
              }
            }
          };

      NetServiceUtils.executeRequest(
          mModel.getOSSPolicy("IMPORT_IMAGE"), ossPolicyObserver, mView);
    }
  }
}
