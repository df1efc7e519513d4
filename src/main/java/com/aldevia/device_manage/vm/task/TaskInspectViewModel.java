/*
 * Submits an inspection for a batch of tasks, first uploading any task image that has no server id
 * and then sending the inspection with the updated images. A call to inspectTasks posts an
 * InspectTask to a trigger, whose value is relayed on the main thread to uploadImages.
 * uploadImages either commits at once or starts one upload per new image and tracks them with
 * three shared counters. The inspection is committed only when every upload succeeded. All
 * progress, success and error states are pushed into the single result LiveData.
 */
package com.aldevia.device_manage.vm.task;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.network.model.UploadFileInfo;
import com.aldevia.device_manage.repo.FileRepository;
import com.aldevia.device_manage.repo.TaskManageRepository;
import com.aldevia.device_manage.network.model.TaskImage;
import com.aldevia.device_manage.utils.DateUtil;
import com.aldevia.device_manage.utils.FileUtil;

import java.util.List;

public class TaskInspectViewModel extends ViewModel {
    private final MutableLiveData<InspectTask> mInspectTasksTrigger = new MutableLiveData<>();
    private final MediatorLiveData<ApiResponse<String>> mInspectTasksResult = new MediatorLiveData<>();
    private TaskManageRepository mRepository = new TaskManageRepository();
    private FileRepository mFileRepository = new FileRepository();
    /**
     * Reset at the start of each uploadImages run; success counts uploads that returned data,
     * complete counts every upload that finished in any way.
     */
    private volatile int mUploadImageSuccessCount = 0;
    private volatile int mUploadImageCompleteCount = 0;
    /**
     * Number of images with a null id, which is the number of uploads started in this run.
     */
    private int mUploadImageTotalCount = 0;

    /**
     * Holds the arguments of one inspectTasks call so that they travel through the trigger
     * LiveData as a single value.
     */
    private class InspectTask {
        public List<String> taskIds;
        public int isQuality;
        public String content;
        public String checkTime;
        public String projectId;
        public List<TaskImage> images;
        public InspectTask(List<String> taskIds, int isQuality, String content, String checkTime, String projectId, List<TaskImage> images) {
            this.taskIds = taskIds;
            this.isQuality = isQuality;
            this.content = content;
            this.checkTime = checkTime;
            this.projectId = projectId;
            this.images = images;
        }
    }

    public TaskInspectViewModel() {
        // A MediatorLiveData only observes its sources while it has an active observer, so nothing
        // is uploaded until the UI observes getHandleTaskResult.
        mInspectTasksResult.addSource(mInspectTasksTrigger, new Observer<InspectTask>() {
            @Override
            public void onChanged(InspectTask inspectTask) {
                uploadImages(inspectTask);
            }
        });
    }

    private void commitInspectResult(InspectTask inspectTask) {
        LiveData<ApiResponse<String>> result = mRepository.inspectTask(inspectTask.taskIds, inspectTask.isQuality, inspectTask.content, inspectTask.checkTime,  inspectTask.images, inspectTask.projectId);
        // LOADING is forwarded only when no images were uploaded, because the upload path has
        // already emitted its own loading state; each terminal state removes the source so later
        // emissions from the repository are ignored.
        mInspectTasksResult.addSource(result, new Observer<ApiResponse<String>>() {
            @Override
            public void onChanged(ApiResponse<String> inspectTasksResponse) {
                switch (inspectTasksResponse.state) {
                    case LOADING:
                        if (mUploadImageTotalCount == 0) mInspectTasksResult.setValue(ApiResponse.<String>loading(null));
                        break;
                    case SUCCESS:
                        mInspectTasksResult.removeSource(result);
                        mInspectTasksResult.setValue(ApiResponse.success(""));
                        break;
                    case FAILED:
                        mInspectTasksResult.removeSource(result);
                        mInspectTasksResult.setValue(ApiResponse.<String>error(inspectTasksResponse.code, inspectTasksResponse.message, null));
                        break;
                }
            }
        });

    }

    private void uploadImages(InspectTask inspectTask) {
        //1.统计有多少图片需要上传
        mUploadImageTotalCount = 0;
        mUploadImageSuccessCount = 0;
        mUploadImageCompleteCount = 0;
        for (TaskImage image : inspectTask.images) {
            if (image.getId() == null) {
                mUploadImageTotalCount++;
            }
        }
        //如果没有任务图片直接提交任务验收
        if (mUploadImageTotalCount == 0) {
            commitInspectResult(inspectTask);
        } else {
            //3.有照片，并且都上传成功了，提交任务验收
            for (TaskImage iconimage : inspectTask.images) {
                if (iconimage.getId() != null) {
                    //image has uploaded
                    continue;
                }
                // The image file is read and sent as Base64 under its own name.
                LiveData<ApiResponse<UploadFileInfo>> result = mFileRepository.uploadFile(iconimage.getName(), FileUtil.file2Base64(iconimage.getPath()));
                mInspectTasksResult.addSource(result, new Observer<ApiResponse<UploadFileInfo>>() {
                    @Override
                    public void onChanged(ApiResponse<UploadFileInfo> uploadFileInfoApiResponse) {
                        switch (uploadFileInfoApiResponse.state) {
                            case LOADING:
                                // Loading is emitted only until the first upload finishes.
                                if (mUploadImageCompleteCount == 0) mInspectTasksResult.setValue(ApiResponse.<String>loading(null));
                                break;
                            case SUCCESS:
                                mInspectTasksResult.removeSource(result);
                                ++mUploadImageCompleteCount;

                                if (uploadFileInfoApiResponse.data != null) {
                                    // Setting the id marks this image as uploaded, so a later
                                    // inspectTasks call with the same list skips it and sends only
                                    // the images that failed.
                                    iconimage.setId(uploadFileInfoApiResponse.data.id);
                                    // Commits only when this upload is the last one to succeed.
                                    // With a total of 2, if one upload succeeds and the other
                                    // fails, complete reaches 2 while success stays at 1, and a
                                    // generic upload error is emitted instead.
                                    if (++mUploadImageSuccessCount == mUploadImageTotalCount) {
                                        //1.直接提交任务验收
                                        commitInspectResult(inspectTask);
                                    } else if (mUploadImageCompleteCount == mUploadImageTotalCount) {
                                        mInspectTasksResult.setValue(ApiResponse.<String>error(uploadFileInfoApiResponse.code, "图片上传失败", null));
                                    }
                                } else {
                                    // A success without data counts as complete but not as
                                    // successful; an error is emitted only if this was the last
                                    // upload to finish.
                                    if (mUploadImageCompleteCount == mUploadImageTotalCount) {
                                        mInspectTasksResult.setValue(ApiResponse.<String>error(uploadFileInfoApiResponse.code, uploadFileInfoApiResponse.message, null));
                                    }
                                }
                                break;
                            case FAILED:
                                mInspectTasksResult.removeSource(result);
                                ++mUploadImageCompleteCount;
                                // A failure is reported only once all uploads have finished, so
                                // the result waits for every outstanding upload.
                                if (mUploadImageCompleteCount == mUploadImageTotalCount) {
                                    mInspectTasksResult.setValue(ApiResponse.<String>error(uploadFileInfoApiResponse.code, uploadFileInfoApiResponse.message, null));
                                }
                                break;
                        }
                    }
                });
            }
        }
    }

    public LiveData<ApiResponse<String>> getHandleTaskResult() {
        return mInspectTasksResult;
    }

    /**
     * Uses postValue, so this may be called from any thread. If several calls are posted before
     * the main thread runs, only the last one is delivered. The check time is stamped when the
     * call is made, and the flag is sent as 1 or 0.
     */
    public void inspectTasks(List<String> tasks, boolean isQuality, String content, List<TaskImage> images, String projectId) {
        mInspectTasksTrigger.postValue(
                new InspectTask(tasks, isQuality ? 1 : 0, content, DateUtil.getCurrentDate(DateUtil.FORMAT_yyyy_MM_dd_T_HH_mm_ss_SSS_Z), projectId, images));
    }
}
