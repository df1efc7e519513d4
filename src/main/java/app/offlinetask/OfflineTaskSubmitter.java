/*
 * Uploads each locally stored task-supervision submission that has both a task id and an execution
 * id, one request per entity, and reports when all of them have finished. The eligible count is
 * taken first. Each request's observer deletes the stored record after a successful response, or
 * marks it failed and saves it back, and onComplete counts finished requests. When that count
 * reaches the total, it broadcasts submit_task_success and show_main_page_top_tip, and the tip
 * carries a failure count if any upload failed. The counters are guarded by this object's lock
 * because the callbacks run on IO threads.
 */
package app.offlinetask;

import android.content.Intent;
import android.text.TextUtils;

import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.core.BaseApplication;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.entity.TaskSupervisionSubmitEntity;

import talnerix.TaskSupervisionRepository;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import task.submit.TaskSubmitObserver;

import logging.Logger2;

/**
 * 离线任务回传辅助类
 */
public class OfflineTaskSubmitter {

    private TaskSupervisionRepository taskRepository;
    /**
     * totalCount is set before any request starts, while completedCount and successCount change
     * only inside callbacks that hold this instance's lock.
     */
    private int totalCount;
    private int completedCount;
    private int successCount;

    public OfflineTaskSubmitter() {
        this.taskRepository = new TaskSupervisionRepository();
    }

    public void uploadOfflineTasks() {
        List<TaskSupervisionSubmitEntity> entities = taskRepository.loadSubmitList();
        // A null or empty list still sends submit_task_success, so receivers get the same signal
        // they would after a finished upload.
        if (entities == null || entities.size() == 0) {
            BaseApplication.getInstance().sendBroadcast(new Intent("submit_task_success"));
            return;
        }
        // Counters are reset on each call. totalCount counts every entity that will be uploaded,
        // so the final broadcast fires when completedCount reaches it.
        completedCount = 0;
        successCount = 0;
        totalCount = 0;
        for (TaskSupervisionSubmitEntity entity : entities) {
            if (!TextUtils.isEmpty(entity.getTaskId()) && !TextUtils.isEmpty(entity.getTaskexecId())) {
                totalCount++;
            }
        }
        // Entities missing either id are neither uploaded nor counted. If none qualify, the
        // success broadcast goes out at once and no tip broadcast is sent.
        if (totalCount == 0) {
            BaseApplication.getInstance().sendBroadcast(new Intent("submit_task_success"));
            return;
        }
        if (entities.size() > 0) {
            for (TaskSupervisionSubmitEntity submitEntity : entities) {
                if (!TextUtils.isEmpty(submitEntity.getTaskId()) && !TextUtils.isEmpty(submitEntity.getTaskexecId())) {
                    TaskSubmitObserver<ResponseObjectEntity<Object>> taskSubmitObserver = new TaskSubmitObserver<ResponseObjectEntity<Object>>(submitEntity) {

                        @Override
                        public void showResult(TaskSupervisionSubmitEntity data, ResponseObjectEntity<Object> responseObjectEntity) {
                            // Only a response that NetServiceUtils accepts as successful counts
                            // toward successCount and deletes the stored record by its execution
                            // id. Any other response sets the failed flag and saves the entity
                            // again, so it stays stored.
                            if (NetServiceUtils.isRequestSuccess(responseObjectEntity)) {
                                synchronized (OfflineTaskSubmitter.this) {
                                    successCount++;
                                }
                                taskRepository.deleteSubmitData(data.getTaskexecId());
                                Logger2.log("onSuccess upload-----------" + data.getTaskexecId());
                            } else {
                                data.setSubmitFail(true);
                                taskRepository.saveSubmitEntity(data);
                                Logger2.log("onFail upload-----------" + data.getTaskexecId());
                            }
                        }

                        @Override
                        public void showError(TaskSupervisionSubmitEntity data, String errorMsg) {
                            // A request error keeps the entity stored with its failed flag set and
                            // leaves successCount unchanged.
                            data.setSubmitFail(true);
                            taskRepository.saveSubmitEntity(data);
                            Logger2.log("onFail upload-----------" + data.getTaskexecId());
                        }

                        @Override
                        public void onComplete() {
                            // The increment and the comparison happen under one lock, so two
                            // callbacks finishing on different IO threads cannot both see the
                            // final count.
                            synchronized (OfflineTaskSubmitter.this) {
                            completedCount++;
                            Logger2.log("complete " + completedCount + " upload-----------");
                            if (totalCount == completedCount) {
                                Logger2.log("complete upload-----------");
                                BaseApplication.getInstance().sendBroadcast(new Intent("submit_task_success"));
                                Intent intent = new Intent("show_main_page_top_tip");
                                // The tip extra is added only when some upload did not succeed.
                                // For example, 3 eligible entities with 2 successes fill the
                                // offline_task_submit_error_desc_num string with 1. With no
                                // failures, the tip broadcast is still sent, without the extra.
                                if (successCount < totalCount) {
                                    intent.putExtra("topErrorTip", String.format(Locale.getDefault(),
                                            BaseApplication.getInstance().getString(R.string.offline_task_submit_error_desc_num),
                                            totalCount - successCount));
                                }
                                BaseApplication.getInstance().sendBroadcast(intent);
                            }
                            }
                        }
                    };

                    // The request body carries the stored picture list, the comment, the execution
                    // id and the task id of this entity.
                    Map<String, Object> itemMap = new HashMap<>();
                    itemMap.put("createdTicketCount", "");
                    itemMap.put("listPicUrl", submitEntity.getListPicUrl());
                    itemMap.put("taskexecComment", submitEntity.getTaskexecComment());
                    itemMap.put("taskexecId", submitEntity.getTaskexecId());
                    itemMap.put("taskId", submitEntity.getTaskId());
                    // Subscription and observation both use the IO scheduler, so every callback
                    // above runs off the main thread, which is why the shared counters are locked.
                    taskRepository.fetchSupervisionSubmit(itemMap)
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe(taskSubmitObserver);
                }
            }
        }
    }


}
