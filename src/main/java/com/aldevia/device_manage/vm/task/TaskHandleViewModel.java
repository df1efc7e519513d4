/*
 * Uploads locally saved tasks to the server and records local task state for the UI. A run loads a
 * project's un-uploaded tasks and groups them into lists by collect number. handleTask then feeds
 * one group at a time through mHandleTaskTrigger: the group's images that lack a server id are
 * sent through FileRepository, standard by standard, and the group is then submitted by
 * commitHandleResult, whose callback advances uploadPosition and starts the next group. These
 * steps share uploadPosition, failNum, alreadyupload, failreason, lists and standardList, so
 * resetUploadCounters runs before a run, and the end of the last group publishes one success or
 * error on mHandleTaskResult. Separate triggers mark tasks done in the local database and look up
 * space scan records.
 */
package com.aldevia.device_manage.vm.task;

import android.util.Log;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.aldevia.device_manage.AppExecutors;
import com.aldevia.device_manage.constant.TaskStates;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.network.model.UploadFileInfo;
import com.aldevia.device_manage.repo.FileRepository;
import com.aldevia.device_manage.repo.SpaceScanRecordRepository;
import com.aldevia.device_manage.repo.TaskManageRepository;
import com.aldevia.device_manage.ui.knowledge.model.Standard;
import com.aldevia.device_manage.ui.knowledge.model.TaskCheckResult;
import com.aldevia.device_manage.ui.task.model.SpaceScanRecord;
import com.aldevia.device_manage.ui.task.model.TaskDetail;
import com.aldevia.device_manage.network.model.TaskImage;
import com.aldevia.device_manage.utils.DateUtil;
import com.aldevia.device_manage.utils.FileUtil;

import app.util.LogUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskHandleViewModel extends ViewModel {
    /**
     * Carries one group, or the tasks given to submitTask, with its project id to the image-upload
     * observer in the constructor. Because it is set with postValue, delivery happens later on the
     * main thread, and a second post before delivery replaces the first.
     */
    private final MutableLiveData<UploadTask> mHandleTaskTrigger = new MutableLiveData<>();
    /**
     * Single result channel for upload runs: per-image file uploads and per-group submits are
     * added here as sources and removed when they finish. Only loading, the final outcome of a
     * run, or a login-expired error is set as its value.
     */
    private final MediatorLiveData<ApiResponse<String>> mHandleTaskResult = new MediatorLiveData<>();
    /**
     * Posting any value, including null, reloads the un-uploaded tasks using that value as project
     * id and uploads them as one group.
     */
    private final MutableLiveData<String> mUploadTasksTrigger = new MutableLiveData<>();


    private final MediatorLiveData<ApiResponse<String>> mUpdateTaskResult = new MediatorLiveData<>();
    private final MutableLiveData<List<TaskDetail>> mUpdateTasksTrigger = new MutableLiveData<>();


    private final MutableLiveData<String> mGetScanRecordTrigger = new MutableLiveData<>();
    private final LiveData<SpaceScanRecord> mGetScanRecordResult;

    /**
     * Lists posted here are stamped as done and saved on a disk thread, and updateDbResult reports
     * the outcome.
     */
    private final MutableLiveData<List<TaskDetail>> updateDbTrigger = new MutableLiveData<>();
    private final MediatorLiveData<ApiResponse<String>> updateDbResult = new MediatorLiveData<>();

    /**
     * Counts groups whose submit failed with one of the three codes checked in commitHandleResult,
     * which also delete the task locally; a non-zero value turns a final success into an error.
     */
    int alreadyupload = 0;

    /**
     * Accumulates text per failed group, such as the collect number followed by a failure line,
     * and becomes the data of the final error.
     */
    String failreason = "";

    private TaskManageRepository mRepository = new TaskManageRepository();
    private FileRepository mFileRepository = new FileRepository();
    private SpaceScanRecordRepository mSpaceScanRecordRepository = new SpaceScanRecordRepository();
    /**
     * Index into lists of the group being processed; each finishing branch raises it by one, and a
     * run ends when it equals lists.size().
     */
    private int uploadPosition = 0;
    /**
     * Number of groups counted as failed in the current run; zero at the end means the run
     * succeeded.
     */
    private int failNum = 0;
    /**
     * Groups of tasks for the current run, one per collect number when built by taskDetailSprid.
     */
    private List<List<TaskDetail>> lists = new ArrayList<>();
    /**
     * Flattened standards of the current group, rebuilt by taskUploadImageInit and walked by index
     * in taskUploadImage.
     */
    private List<Standard> standardList = new ArrayList<>();

    public TaskHandleViewModel() {
        mHandleTaskResult.addSource(mHandleTaskTrigger, new Observer<UploadTask>() {
            @Override
            public void onChanged(UploadTask uploadTask) {
                // When a group arrives, its standards are flattened and the walk starts at
                // standard index 0.
                taskUploadImageInit(uploadTask.taskDetails, 0, uploadTask.projectid);
            }
        });
        mUpdateTaskResult.addSource(mUpdateTasksTrigger, new Observer<List<TaskDetail>>() {
            @Override
            public void onChanged(List<TaskDetail> taskDetails) {
                AppExecutors.getInstance().diskIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            for (TaskDetail tasks : taskDetails
                            ) {
                                tasks.setUploadStatus(1);
                                tasks.setStatus(4);
                                mRepository.updateTask(tasks);
                            }
                        } catch (Exception ex) {
                            Log.e("UploadTaskError", ex.getMessage() + "");
                        }
                    }
                });
            }
        });
        //上传的意思
        mHandleTaskResult.addSource(mUploadTasksTrigger, new Observer<String>() {
            @Override
            public void onChanged(String projectid) {
                // The database query runs on the disk executor, and the upload resumes on the main
                // thread, where counters and LiveData values are changed.
                AppExecutors.getInstance().diskIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<TaskDetail> taskDetails = mRepository.getUnUploadTasks(projectid);
                            AppExecutors.getInstance().mainThread().execute(new Runnable() {
                                @Override
                                public void run() {
                                    // All fetched tasks form a single group here without splitting
                                    // by collect number, so lists.size() is 1 and the run ends
                                    // after one submit.
                                    resetUploadCounters();
                                    lists = new ArrayList<>();
                                    lists.add(taskDetails);
                                    taskUploadImageInit(taskDetails, 0, projectid);
                                }
                            });
                        } catch (Exception ex) {
                            Log.e("UploadTaskError", ex.getMessage() + "");
                        }
                    }
                });
            }
        });
        // MediatorLiveData only observes its sources while it has an active observer, so this
        // empty permanent observer keeps file uploads and submits progressing even when no screen
        // observes the result.
        mHandleTaskResult.observeForever(new Observer<ApiResponse<String>>() {
            @Override
            public void onChanged(ApiResponse<String> remoteApiResponse) {

            }
        });
        // Each space id posted by getScanRecord switches the result to the repository LiveData for
        // that id and drops the previous one; the mapping only runs while the result is observed.
        mGetScanRecordResult = Transformations.switchMap(mGetScanRecordTrigger, new Function<String, LiveData<SpaceScanRecord>>() {
            @Override
            public LiveData<SpaceScanRecord> apply(String spaceId) {
                return mSpaceScanRecordRepository.getSpaceScanRecord(spaceId);
            }
        });
        // Like any MediatorLiveData source, this only fires while updateDbResult, returned by
        // updateTasksResult, has an active observer.
        updateDbResult.addSource(updateDbTrigger, new Observer<List<TaskDetail>>() {
            @Override
            public void onChanged(List<TaskDetail> taskDetails) {
                AppExecutors.getInstance().diskIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            for (TaskDetail item : taskDetails) {
                                if (item.getStandard_list() != null && item.getStandard_list().size() > 0) {
                                    for (Standard standard : item.getStandard_list()
                                    ) {
                                        // Each standard gets a timestamp with milliseconds and
                                        // zone, while the task itself gets the plain date-time
                                        // format below.
                                        standard.setWork_done_time(DateUtil.getCurrentDate(DateUtil.FORMAT_yyyy_MM_dd_T_HH_mm_ss_SSS_Z));
                                    }
                                }
                                item.setStatus(66);
                                item.setUploadStatus(1);
                                item.setWork_done_time(DateUtil.getCurrentDate(DateUtil.FORMAT_yyyy_MM_dd_HH_mm_ss));
                                mRepository.updateTask(item);
                            }
                            // Success is set only after the loop has saved all tasks. On an
                            // exception, tasks saved before it stay saved and the error is
                            // reported.
                            AppExecutors.getInstance().mainThread().execute(new Runnable() {
                                @Override
                                public void run() {
                                    updateDbResult.setValue(ApiResponse.success(null));
                                }
                            });
                        } catch (Exception e) {
                            AppExecutors.getInstance().mainThread().execute(new Runnable() {
                                @Override
                                public void run() {
                                    updateDbResult.setValue(ApiResponse.error(110011L, "任务保存失败，请重试", null));
                                }
                            });
                        }
                    }
                });

            }
        });
    }

    /**
     * Submits one group through mRepository.handleTask and, from the response state, either
     * publishes the run's result or moves on via handleTask. Example with three groups where the
     * second fails with an ordinary code: after group 0, uploadPosition is 1 and handleTask runs;
     * after group 1, failNum is 1 and uploadPosition is 2; after group 2, uploadPosition equals 3,
     * so an error with failNum 1 and the collected failreason is published.
     */
    private void commitHandleResult(final List<TaskDetail> taskDetaillist, final String projectid) {
        final LiveData<ApiResponse<String>> handleTaskResult = mRepository.handleTask(taskDetaillist);
        mHandleTaskResult.addSource(handleTaskResult, new Observer<ApiResponse<String>>() {
            @Override
            public void onChanged(ApiResponse<String> apiResponse) {
                switch (apiResponse.state) {
                    case LOADING:
                        // Loading is emitted only while the first group is in progress, so later
                        // groups don't emit it again.
                        if (uploadPosition == 0) {
                            mHandleTaskResult.setValue(ApiResponse.loading(null));
                        }
                        break;
                    case FAILED:
                        // The finished LiveData is removed first, so it can produce no further
                        // callbacks that would advance uploadPosition again.
                        mHandleTaskResult.removeSource(handleTaskResult);
                        uploadPosition++;
                        failNum += 1;
                        // A login-expired code publishes a 403 error and ends the run here;
                        // handleTask is not called, so the remaining groups are not submitted.
                        if (TaskStates.LOGOUTBACKCODES.contains(apiResponse.code)) {
                            mHandleTaskResult.setValue(ApiResponse.error(403L, "登录过期,请重新登录", ""));
                            break;
                        }
                        // The collect number of the group's first task identifies the group in the
                        // failure text.
                        failreason += taskDetaillist.get(0).getTask_collect_no() + "提交失败;\n";
                        LogUtils2.log("提交失败8");
                        // For these three response codes, the task is also deleted from local
                        // storage using the project, collect number and space id of the group's
                        // first task, and the server message is added to failreason.
                        if (apiResponse.code == Long.parseLong("40009991002") || apiResponse.code == Long.parseLong("40009991001") || apiResponse.code == Long.parseLong("40001220024")) {
                            //删除任务
                            mRepository.deleteTaskDetail(taskDetaillist.get(0).getProject_id(), taskDetaillist.get(0).getTask_collect_no(), taskDetaillist.get(0).getSpace_id());
                            alreadyupload++;
                            failreason += "失败原因" + apiResponse.message + ";";
                        }
                        // After the last group, the accumulated failures are published; otherwise
                        // the next group starts.
                        if (lists.size() == uploadPosition) {
                            mHandleTaskResult.setValue(ApiResponse.error(failNum,"", failreason));
                        } else {
                            handleTask(projectid);
                        }

                        break;
                    case SUCCESS:
                        mHandleTaskResult.removeSource(handleTaskResult);
                        uploadPosition++;
                        if (lists.size() == uploadPosition) {
                            // A success of the last group still reports an error if any earlier
                            // group failed. With failNum at 0, the success data lists.size() -
                            // failNum is simply the number of groups.
                            if (failNum == 0 && alreadyupload == 0) {
                                mHandleTaskResult.setValue(ApiResponse.success(String.valueOf(lists.size() - failNum)));
                            } else {
                                mHandleTaskResult.setValue(ApiResponse.error(failNum, "", failreason));
                            }

                        } else {
                            handleTask(projectid);
                        }
                        break;
                }
            }
        });
    }


    /**
     * Flattens the standards of all given tasks, in task order, into one list. Each standard takes
     * its task's device id when that id is non-null, and getTaskDetail later uses it to find the
     * owning task.
     */
    private List<Standard> getStandsList(List<TaskDetail> taskDetaillist) {
        List<Standard> ressult = new ArrayList<>();
        for (TaskDetail item : taskDetaillist
        ) {
            for (Standard stand : item.getStandard_list()
            ) {
                if (item.getDevice_id() != null) {
                    stand.setDevice_id(item.getDevice_id());
                }
                ressult.add(stand);
            }
        }
        return ressult;
    }


    /**
     * Returns the first task whose device id equals the standard's, or null if none matches. When
     * taskImage is non-null, it also merges that image into the matching standard's check result:
     * an image with the same id ends the search, images without an id but with the same name are
     * replaced by it, and an empty image list just receives it.
     */
    private TaskDetail getTaskDetail(Standard standard, TaskImage taskImage, List<TaskDetail> taskDetails) {
        TaskDetail ressult = null;
        for (TaskDetail item : taskDetails
        ) {
            if (item.getDevice_id().equals(standard.getDevice_id())) {
                if (taskImage != null) {
                    for (Standard stand : item.getStandard_list()
                    ) {
                        if (stand.getTask_info_id().equals(standard.getTask_info_id())) {
                            if (stand.getTask_check_result().getImage() != null && stand.getTask_check_result().getImage().size() > 0) {
                                // Iterating over a copy lets the original image list be changed
                                // inside the loop.
                                List<TaskImage> images = new ArrayList<>(stand.getTask_check_result().getImage());
                                for (TaskImage taskImage1 : images
                                ) {
                                    if (taskImage1.getId() != null && taskImage1.getId().equals(taskImage.getId())) {
                                        return item;
                                    } else if (taskImage1.getId() == null && taskImage1.getName().equals(taskImage.getName())) {
                                        stand.getTask_check_result().getImage().remove(taskImage1);
                                        stand.getTask_check_result().getImage().add(taskImage);
                                    }
                                }
                            } else {
                                stand.getTask_check_result().getImage().add(taskImage);
                            }
                            break;
                        }
                    }

                }
                return item;
            }
        }
        return ressult;
    }

    // Groups the tasks by their collect number, keeping first-seen order
    private List<List<TaskDetail>> taskDetailSprid(List<TaskDetail> taskDetaillist) {
        // Example: collect numbers A, B, A give [[A1, A3], [B2]]. The map only finds an existing
        // group, while the list keeps first-seen order; HashMap accepts a null key, so tasks with
        // a null collect number share one group.
        List<List<TaskDetail>> taskDetailsList = new ArrayList<>();
        Map<String, List<TaskDetail>> projectidTask = new HashMap<>();
        for (TaskDetail item : taskDetaillist
        ) {
            if (projectidTask.containsKey(item.getTask_collect_no())) {
                projectidTask.get(item.getTask_collect_no()).add(item);
            } else {
                List<TaskDetail> temp = new ArrayList<>();
                temp.add(item);
                projectidTask.put(item.getTask_collect_no(), temp);
                taskDetailsList.add(temp);
            }
        }

        return taskDetailsList;
    }

    /**
     * Resets the per-run upload counters and the accumulated fail text.
     */
    private void resetUploadCounters() {
        // lists is not cleared here; callers set it before driving handleTask.
        uploadPosition = 0;
        alreadyupload = 0;
        failNum = 0;
        failreason = "";
    }

    /**
     * Uploads the given tasks as one unit through the trigger, without regrouping them or
     * reloading them from storage.
     */
    public void submitTask(String projectId, List<TaskDetail> taskDetails) {
        resetUploadCounters();
        mHandleTaskTrigger.postValue(new UploadTask(taskDetails, projectId));
    }

    /**
     * Starts a full upload run: sets loading, then on the disk executor loads un-uploaded tasks
     * for the given space, collect number and project, or for the whole project when any of the
     * three is null.
     */
    public void handleTaskUpload(final String spaceid, final String collectno, final String projecrid) {
        resetUploadCounters();
        mHandleTaskResult.setValue(ApiResponse.loading(null));
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                List<TaskDetail> taskDetails;
                if (projecrid != null && spaceid != null && collectno != null) {
                    taskDetails = mRepository.getUnUploadTasks(spaceid, collectno, projecrid);
                } else {
                    taskDetails = mRepository.getUnUploadTasks(projecrid);
                }
                if (taskDetails != null) {

                    // lists is assigned on the disk thread and then read on the main thread in the
                    // posted runnable.
                    lists = taskDetailSprid(taskDetails);
                    AppExecutors.getInstance().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            // When no tasks are found, the offline task entry is deleted and a
                            // local-data-lost error with code -110011 is published.
                            if (lists.size() > 0) {
                                handleTask(projecrid);
                            } else {
                                mRepository.deleteOfflineTask(spaceid, collectno, projecrid);
                                mHandleTaskResult.setValue(ApiResponse.error(-110011L, "", "提交失败;\n失败原因：本地数据丢失"));
                                LogUtils2.log("提交失败1");
                            }
                        }
                    });
                } else {
                    AppExecutors.getInstance().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            mRepository.deleteOfflineTask(spaceid, collectno, projecrid);
                            mHandleTaskResult.setValue(ApiResponse.error(-110011L, ";", "提交失败;\n失败原因：本地数据丢失"));
                            LogUtils2.log("提交失败2");
                        }
                    });
                }
            }
        });

    }

    /**
     * Drives one step of a run: it starts the group at uploadPosition or, once uploadPosition has
     * reached lists.size(), publishes the final result. Null or empty groups count as failures and
     * are skipped recursively; if the last group is such, the project's offline tasks are deleted
     * and an error is published on the main thread.
     */
    public void handleTask(String projectId) {
        if (uploadPosition < lists.size()) {
            List<TaskDetail> taskDetail = lists.get(uploadPosition);
            if (taskDetail == null || taskDetail.size() == 0) {
                uploadPosition++;
                failNum += 1;
                if (uploadPosition < lists.size()) {
                    handleTask(projectId);
                } else {
                    AppExecutors.getInstance().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            mRepository.deleteOfflineTask(null, null, projectId);
                            failreason += "提交失败;\n失败原因：部分任务本地数据丢失";
                            mHandleTaskResult.setValue(ApiResponse.error(failNum,";", failreason));
                            LogUtils2.log("提交失败3");
                        }
                    });
                }
            } else {
                // The trigger's observer begins the image upload for this group, and the group's
                // result returns through commitHandleResult, which calls handleTask again.
                mHandleTaskTrigger.postValue(new UploadTask(taskDetail, projectId));
            }
        } else {
            // With no failures, the data is the number of groups as text, such as "3" for three
            // groups.
            if (failNum < 1) {
                mHandleTaskResult.setValue(ApiResponse.success(String.valueOf(lists.size() - failNum)));
            } else {
                mHandleTaskResult.setValue(ApiResponse.error(failNum, "", failreason));
            }
        }
    }

    /**
     * Posts null, so the observer loads un-uploaded tasks with a null project id.
     */
    public void uploadTasks() {
        mUploadTasksTrigger.postValue(null);
    }

    /**
     * Marks the given tasks done on a disk thread; the outcome arrives on updateTasksResult().
     */
    public void updateTasks(List<TaskDetail> tasks) {
        updateDbTrigger.postValue(tasks);
    }

    public MediatorLiveData<ApiResponse<String>> updateTasksResult() {
        return updateDbResult;
    }

    public void resetTaskCheckResult(Standard standard, Standard standard1) {
        standard.setTask_check_result(standard1.getTask_check_result());
    }

    /**
     * Empties the fault reasons, remark and images of the given check result in place.
     */
    public void clearTaskCheckResult(TaskCheckResult taskCheckResult) {
        taskCheckResult.setFault_reason(new ArrayList<>());
        taskCheckResult.setFault_remark(null);
        taskCheckResult.setImage(new ArrayList<>());
    }

    /**
     * Counts the standard's images that have no server id yet. If there are any, they are uploaded
     * starting from image index 0; otherwise the walk moves to the next standard. Here
     * imvuploadsize is the standard's index in standardList and is passed on as uploadsize.
     */
    private void uploadImages(Standard standard, List<TaskDetail> taskDetails, final int imvuploadsize, String projectid) {
        UploadImageCount uploadImageCount = new UploadImageCount();
        if (standard.getTask_check_result() != null && standard.getTask_check_result().getImage() != null) {
            for (TaskImage taskImage : standard.getTask_check_result().getImage()
            ) {
                if (taskImage.getId() == null) {
                    uploadImageCount.addTotalCount();
                }
            }
            if (uploadImageCount.totalCount > 0) {
                uploadImage(uploadImageCount, projectid, standard.getTask_check_result().getImage(), 0, taskDetails, imvuploadsize, standard.getTask_collect_no());
            } else {
                taskUploadImage(taskDetails, imvuploadsize + 1, projectid);
            }
        }

    }

    /**
     * Walks taskImages recursively from index imvuploadsize, uploading each image whose id is null
     * and skipping those that have one; uploadsize is the standard's index, used to continue with
     * the next standard. Example with images [A with id, B, C]: totalCount is 2 and A is skipped.
     * B's success makes completeCount 1 and the walk continues to C. C's success makes it 2, equal
     * to totalCount, so the next standard follows.
     */
    private void uploadImage(UploadImageCount uploadImageCount, String projectid, final List<TaskImage> taskImages, final int imvuploadsize, final List<TaskDetail> taskDetails, final int uploadsize, String collecno) {
        if (imvuploadsize < taskImages.size()) {
            final TaskImage taskImage = taskImages.get(imvuploadsize);
            // A null image or a missing file fails the whole group: it is counted and described in
            // failreason, and the run moves to the next group.
            if (taskImage == null) {
                uploadPosition++;
                failNum += 1;
                failreason += collecno + "提交失败;\n失败原因：获取任务图片信息失败";
                LogUtils2.log("提交失败4");
                handleTask(projectid);
                return;
            }
            if (taskImage.getId() != null) {
                uploadImage(uploadImageCount, projectid, taskImages, imvuploadsize + 1, taskDetails, uploadsize, collecno);
                return;
            }
            File file = new File(taskImage.getPath());
            if (!file.exists()) {
                uploadPosition++;
                failNum += 1;
                failreason += collecno + "提交失败;\n失败原因：图片上不存在";
                LogUtils2.log("提交失败5");
                handleTask(projectid);
                return;
            }
            // The file is read and sent as Base64 under the image's name, and its response
            // LiveData is followed as a source of mHandleTaskResult.
            final LiveData<ApiResponse<UploadFileInfo>> uploadFileResult = mFileRepository.uploadFile(taskImage.getName(), FileUtil.file2Base64(taskImage.getPath()));
            mHandleTaskResult.addSource(uploadFileResult, new Observer<ApiResponse<UploadFileInfo>>() {
                @Override
                public void onChanged(ApiResponse<UploadFileInfo> remoteApiResponse) {
                    switch (remoteApiResponse.state) {
                        case LOADING:
                            // Loading states change nothing here.
                            int i = uploadImageCount.getCompleteCount();
                            break;
                        case SUCCESS:
                            mHandleTaskResult.removeSource(uploadFileResult);
                            uploadImageCount.addCompleteCount();
                            uploadImageCount.addSuccessCount();
                            // The returned id is stored on the image, so later walks skip it.
                            if (remoteApiResponse.data != null) {
                                taskImage.setId(remoteApiResponse.data.id);
                                if (uploadImageCount.isAllCompleted()) {
                                    taskUploadImage(taskDetails, uploadsize + 1, projectid);
                                } else {
                                    uploadImage(uploadImageCount, projectid, taskImages, imvuploadsize + 1, taskDetails, uploadsize, collecno);
                                }
                            } else {
                                // A success without data counts as a failed group, the same as
                                // FAILED below.
                                uploadPosition++;
                                failNum += 1;
                                // As in commitHandleResult, a login-expired code publishes 403 and
                                // stops the run without calling handleTask.
                                if (TaskStates.LOGOUTBACKCODES.contains(remoteApiResponse.code)) {
                                    mHandleTaskResult.setValue(ApiResponse.error(403L, "登录过期,请重新登录", ""));
                                    break;
                                }
                                failreason += collecno + "提交失败;\n失败原因：图片上传失败";
                                LogUtils2.log("提交失败7");
                                handleTask(projectid);
                            }
                            break;
                        case FAILED:
                            mHandleTaskResult.removeSource(uploadFileResult);
                            uploadPosition++;
                            failNum += 1;
                            if (TaskStates.LOGOUTBACKCODES.contains(remoteApiResponse.code)) {
                                mHandleTaskResult.setValue(ApiResponse.error(403L, "登录过期,请重新登录", ""));
                                break;
                            }
                            failreason += collecno + "提交失败;\n失败原因：图片上传失败";
                            LogUtils2.log("提交失败6");
                            handleTask(projectid);
                            break;
                    }
                }
            });
            return;
        }
        // The index is past the end, so the images of this standard are handled and the walk
        // continues with the next standard.
        taskUploadImage(taskDetails, uploadsize + 1, projectid);
    }

    /**
     * Walks standardList from index uploadsize. Each standard with an image list goes through
     * uploadImages, which returns here with uploadsize + 1, while a standard without one marks its
     * owning task uploaded and saves it. Past the last standard, the group is submitted through
     * commitHandleResult.
     */
    private void taskUploadImage(final List<TaskDetail> taskDetails, final int uploadsize, final String projectid) {
        if (uploadsize < standardList.size()) {
            try {
                TaskDetail taskDetail = getTaskDetail(standardList.get(uploadsize), null, taskDetails);
                if (taskDetail == null) {
                    return;
                }
                if (standardList.get(uploadsize).getTask_check_result() != null && standardList.get(uploadsize).getTask_check_result().getImage() != null) {
                    uploadImages(standardList.get(uploadsize), taskDetails, uploadsize, projectid);
                } else {
                    taskDetail.setUploadStatus(1);
                    mRepository.updateTask(taskDetail);
                    taskUploadImage(taskDetails, uploadsize + 1, projectid);
                }
            } catch (Exception ex) {
                // Any exception fails the current group, adds its collect number to failreason and
                // moves the run to the next group.
                Log.e("UploadTaskError", ex.getMessage() + "");
                uploadPosition++;
                failNum += 1;
                failreason += standardList.get(uploadsize).getTask_collect_no() + "提交失败;\n";
                handleTask(projectid);
            }
        } else {
            commitHandleResult(taskDetails, projectid);
        }
    }

    /**
     * Rebuilds standardList from the group before walking it; because standardList is shared, only
     * one group can be in progress at a time.
     */
    private void taskUploadImageInit(List<TaskDetail> taskDetails, int uploadsize, String projectid) {
        standardList.clear();
        standardList = getStandsList(taskDetails);
        taskUploadImage(taskDetails, uploadsize, projectid);
    }

    /**
     * Posts the space id; the record is delivered through getGetScanRecordResult() while that is
     * observed.
     */
    public void getScanRecord(String spaceId) {
        mGetScanRecordTrigger.postValue(spaceId);
    }

    public void addScanRecord(String spaceId, long timestamp) {
        mSpaceScanRecordRepository.addSpaceScanRecord(new SpaceScanRecord(spaceId, timestamp));
    }

    public LiveData<SpaceScanRecord> getGetScanRecordResult() {
        return mGetScanRecordResult;
    }

    public LiveData<ApiResponse<String>> getHandleTaskResult() {
        return mHandleTaskResult;
    }


    /**
     * Pairs a group of tasks with its project id for mHandleTaskTrigger.
     */
    private class UploadTask {

        public List<TaskDetail> taskDetails;
        public String projectid;

        public UploadTask(List<TaskDetail> taskDetails, String projectid) {
            this.taskDetails = taskDetails;
            this.projectid = projectid;
        }
    }

    /**
     * Per-standard counter: totalCount is the number of images without an id to upload, and
     * completeCount is the number uploaded so far in this walk.
     */
    private class UploadImageCount {
        private volatile AtomicInteger successCount = new AtomicInteger();
        private volatile AtomicInteger completeCount = new AtomicInteger();
        private int totalCount = 0;


        int addTotalCount() {
            totalCount++;
            return totalCount;
        }

        int getSuccessCount() {
            return successCount.get();
        }

        int addSuccessCount() {
            return successCount.addAndGet(1);
        }

        int getCompleteCount() {
            return completeCount.get();
        }

        int addCompleteCount() {
            return completeCount.addAndGet(1);
        }

        /**
         * True once completed uploads reach totalCount; it is checked after each successful
         * upload.
         */
        boolean isAllCompleted() {
            return completeCount.get() == totalCount;
        }

        boolean isAllSucceed() {
            return successCount.get() == totalCount;
        }
    }

}
