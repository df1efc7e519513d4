/*
 * Decides before each list request whether to go to the network, and mirrors server results into
 * the local database. Offline, it shows cached tasks, flagging those whose task execution ID
 * matches a stored submission, and skips the request. On the first online load with pending
 * submissions, it starts TaskUploadService instead of loading. dealResponse replaces the cached
 * task table with server data, copies submission state onto matching tasks and deletes stored
 * submissions whose task the server no longer returns.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.galnodor.common.oldarch.mvp.contract.BaseListFragmentContract;
import com.galnodor.common.oldarch.mvp.presenter.BaseListFragmentPresenter;
import com.galnodor.common.oldarch.net.NetworkUtils;
import com.galnodor.moudule_butler_task.entity.TaskInfoEntity;
import com.galnodor.moudule_butler_task.entity.TaskSupervisionSubmitEntity;
import com.galnodor.moudule_butler_task.service.TaskUploadService;

import app.dao.DatabaseManager;
import app.util.LocationCache;

import java.util.List;

/**
 * 列表
 */
public class TaskListPresenter extends BaseListFragmentPresenter<TaskInfoEntity> {
    private Context context;
    /**
     * Cleared on the first online check, so the pending-submission upload is tried at most once
     * per presenter.
     */
    private boolean firstLoad = true;

    public TaskListPresenter(Context context, BaseListFragmentContract.Model model, BaseListFragmentContract.View view) {
        super(model, view);
        this.context = context;
    }

    @Override
    protected boolean checkBeforeRequest() {
        // Returning false from checkBeforeRequest skips the network request, both in this offline
        // branch and in the pending-upload branch below.
        if (!NetworkUtils.isNetworkAvailable()) {
            List<TaskInfoEntity> localData = DatabaseManager.getInstance().getDaoSession().getTaskInfoEntityDao().queryRaw("");
            List<TaskSupervisionSubmitEntity> submitEntities = DatabaseManager.getInstance().getDaoSession().getTaskSupervisionSubmitEntityDao().queryRaw("");
            // When the cache holds no tasks the view gets no callback at all, yet the request is
            // still skipped.
            if (localData != null && localData.size() > 0) {
                if (submitEntities != null && submitEntities.size() > 0) {
                    // The nested scan compares every cached task with every stored submission, so
                    // n tasks and m submissions cost n times m comparisons; a submission with an
                    // empty ID never matches.
                    for (TaskInfoEntity taskInfo : localData) {
                        for (TaskSupervisionSubmitEntity submitEntity : submitEntities) {
                            if (!TextUtils.isEmpty(submitEntity.getTaskexecId())
                                    && submitEntity.getTaskexecId().equals(taskInfo.getTaskexecId())
                            ) {
                                taskInfo.setHasSaveToDb(true);
                            }
                        }
                    }
                }
                mView.onRequestSuccess(localData);
            }
            return false;
        }
        if (firstLoad) {
            firstLoad = false;
            List<TaskSupervisionSubmitEntity> submitEntities = DatabaseManager.getInstance().getDaoSession().getTaskSupervisionSubmitEntityDao().queryRaw("");
            if (submitEntities != null && submitEntities.size() > 0) {
                //有网，同时本地有未提交的考核登记数据，直接提交
                Intent intent = new Intent(context, TaskUploadService.class);
                // From Android O (API 26) background service starts are limited, so the foreground
                // variant is used there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(intent);
                } else {
                    context.startService(intent);
                }
                // Only this request is skipped; a later call finds firstLoad false and goes to the
                // network.
                return false;
            }
        }
        return true;
    }

    @Override
    protected void dealResponse(List<TaskInfoEntity> serverData) {
        if (serverData != null && serverData.size() > 0) {
            for (TaskInfoEntity taskInfoEntity : serverData) {
                // Each task's user account is overwritten with the street from LocationCache
                // before it is cached.
                taskInfoEntity.setUserAccount(LocationCache.INSTANCE.getStreet());
            }
            // Deleting before inserting leaves the table holding exactly this server list,
            // dropping tasks the server no longer returns.
            DatabaseManager.getInstance().getDaoSession().getTaskInfoEntityDao().deleteAll();
            DatabaseManager.getInstance().getDaoSession().getTaskInfoEntityDao().insertOrReplaceInTx(serverData);
            List<TaskSupervisionSubmitEntity> localData = DatabaseManager.getInstance().getDaoSession().getTaskSupervisionSubmitEntityDao().queryRaw("");
            if (localData != null && localData.size() > 0) {
                for (TaskInfoEntity taskInfoEntity : serverData) {
                    for (TaskSupervisionSubmitEntity localEntity : localData) {
                        if (!TextUtils.isEmpty(localEntity.getTaskexecId())
                                && localEntity.getTaskexecId().equals(taskInfoEntity.getTaskexecId())
                        ) {
                            taskInfoEntity.setHasSaveToDb(true);
                            // Unlike the offline path, this also copies the submission's failure
                            // flag onto the task.
                            taskInfoEntity.setHasSubmitFail(localEntity.getSubmitFail());
                        }
                    }
                }
                // Example: stored submissions A and B, server tasks A and C; B finds no match and
                // is deleted by its ID, while A is kept.
                for (TaskSupervisionSubmitEntity localEntity : localData) {
                    String taskExecId = localEntity.getTaskexecId();
                    boolean isExist = false;
                    for (TaskInfoEntity taskInfoEntity : serverData) {
                        if (!TextUtils.isEmpty(taskExecId)
                                && taskExecId.equals(taskInfoEntity.getTaskexecId())
                        ) {
                            isExist = true;
                            break;
                        }
                    }
                    //本地提交过的数据在服务器已经不存在时，将其删除
                    if (!isExist) {
                        DatabaseManager.getInstance().getDaoSession().getTaskSupervisionSubmitEntityDao().deleteByKey(taskExecId);
                    }
                }
            }
        } else {
            // An empty or null server list clears every stored submission, while the cached task
            // table is left as it was.
            DatabaseManager.getInstance().getDaoSession().getTaskSupervisionSubmitEntityDao().deleteAll();
        }
    }
}
