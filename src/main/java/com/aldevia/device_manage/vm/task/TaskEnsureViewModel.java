/*
 * Confirms tasks in two chained network steps: the image is uploaded first, and the returned file
 * id is attached to the image before the confirmation request is sent. ensureTasks posts the
 * parameters, the constructor's trigger observer starts the upload, a successful upload starts
 * ensureTask, and both steps report through the single mediator. Each step's source is removed
 * once it reaches SUCCESS or FAILED, and the mediator only runs its sources while it has an active
 * observer.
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
import com.aldevia.device_manage.utils.FileUtil;

import java.util.List;

/**
 * 任务确认ViewModel
 */
public class TaskEnsureViewModel extends ViewModel {
    private final MutableLiveData<EnsureTask> mEnsureTasksTrigger = new MutableLiveData<>();
    private final MediatorLiveData<ApiResponse<String>> mEnsureTasksResult = new MediatorLiveData<>();
    private TaskManageRepository mRepository = new TaskManageRepository();
    private FileRepository mFileRepository = new FileRepository();

    /**
     * Stores the uploaded id on the caller's TaskImage object before sending it with the task ids,
     * content and project id.
     */
    private void ensureTask(EnsureTask task, String imageId) {
        task.image.setId(imageId);
        final LiveData<ApiResponse<String>> ensureTasksResult
                = mRepository.ensureTasks(task.taskIds, task.content, task.image, task.projectId);
        mEnsureTasksResult.addSource(ensureTasksResult, new Observer<ApiResponse<String>>() {
            @Override
            public void onChanged(ApiResponse<String> response) {
                // LOADING is not handled here, so the loading state set during the upload remains
                // until this request ends.
                switch (response.state) {
                    case FAILED:
                        mEnsureTasksResult.removeSource(ensureTasksResult);
                        mEnsureTasksResult.setValue(ApiResponse.<String>error(response.code, response.message, null));
                        break;
                    case SUCCESS:
                        mEnsureTasksResult.removeSource(ensureTasksResult);
                        // Success carries an empty string rather than the server's payload.
                        mEnsureTasksResult.setValue(ApiResponse.<String>success(""));
                        break;
                }
            }
        });
    }

    private void uploadImage(EnsureTask ensureTask) {
        // The file at the image path is Base64-encoded inside this call, which runs from a
        // LiveData observer on the main thread.
        final LiveData<ApiResponse<UploadFileInfo>> uploadFileResult
                = mFileRepository.uploadFile(ensureTask.image.getName(), FileUtil.file2Base64(ensureTask.image.getPath()));
        mEnsureTasksResult.addSource(uploadFileResult, new Observer<ApiResponse<UploadFileInfo>>() {
            @Override
            public void onChanged(ApiResponse<UploadFileInfo> response) {
                switch (response.state) {
                    case LOADING:
                        mEnsureTasksResult.setValue(ApiResponse.<String>loading(null));
                        break;
                    case FAILED:
                        mEnsureTasksResult.removeSource(uploadFileResult);
                        mEnsureTasksResult.setValue(ApiResponse.<String>error(response.code, response.message, null));
                        break;
                    case SUCCESS:
                        mEnsureTasksResult.removeSource(uploadFileResult);
                        // A successful upload with no data is turned into an error, so
                        // confirmation is never sent without an image id.
                        if (response.data != null) {
                            ensureTask(ensureTask, response.data.id);
                        } else {
                            mEnsureTasksResult.setValue(ApiResponse.<String>error(response.code,
                                    "上传失败，没有返回id", null));
                        }
                        break;
                }
            }
        });
    }

    public TaskEnsureViewModel() {
        // Every posted EnsureTask starts a separate upload; earlier requests are not cancelled.
        mEnsureTasksResult.addSource(mEnsureTasksTrigger, new Observer<EnsureTask>() {
            @Override
            public void onChanged(EnsureTask ensureTask) {
                uploadImage(ensureTask);
            }
        });
    }

    public MediatorLiveData<ApiResponse<String>> getEnsureTasksResult() {
        return mEnsureTasksResult;
    }

    /**
     * 确认任务
     *
     * @param taskIds   任务id集合
     * @param content   任务确认描述
     * @param image     任务确认图片
     * @param projectId 项目id
     */
    public void ensureTasks(List<String> taskIds, String content, TaskImage image, String projectId) {
        // postValue allows calls from any thread, but requests posted before the main thread runs
        // collapse to the last one.
        mEnsureTasksTrigger.postValue(new EnsureTask(taskIds, content, image, projectId));
    }

    /**
     * Holds one confirmation request's parameters until the upload finishes.
     */
    private class EnsureTask {
        public List<String> taskIds;
        public String content;
        public String projectId;
        public TaskImage image;

        public EnsureTask(List<String> taskIds, String content, TaskImage image, String projectId) {
            this.taskIds = taskIds;
            this.content = content;
            this.image = image;
            this.projectId = projectId;
        }
    }
}
