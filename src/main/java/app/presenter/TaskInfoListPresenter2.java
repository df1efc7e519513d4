/*
 * Supplies task lists to a list view by overriding two hooks of ListDataPresenter:
 * checkBeforeRequest, which returns true or false, and dealResponse, which post-processes a
 * received list. getDataList stores the request_type parameter before delegating, and both hooks
 * branch on it. For type 1002 with no network, tasks are read from the local database and shown
 * directly. For type 1002 responses, tasks with pending local submissions are flagged and pending
 * records absent from the list are deleted. The first check past the offline branch also starts
 * TaskUploadService when pending submissions exist and a context was given.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.galnodor.common.oldarch.net.NetworkUtils;
import com.galnodor.moudule_butler_task.entity.TaskInfoEntity;
import com.galnodor.moudule_butler_task.entity.TaskSupervisionSubmitEntity;
import com.galnodor.moudule_butler_task.service.TaskUploadService;

import app.talnerix.contract.TaskListModel;
import app.talnerix.contract.TaskListView;
import app.dao.DatabaseManager;
import app.util.LocationCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 任务数据列表的presenter
 *
 */
public class TaskInfoListPresenter2 extends ListDataPresenter<TaskInfoEntity> {

    /**
     * With this constructor context stays null, so checkBeforeRequest does not start
     * TaskUploadService.
     */
    public TaskInfoListPresenter2(TaskListModel model, TaskListView view) {
        super(model, view);
    }

    /**
     * Set from request_type in getDataList and 0 when that entry is absent; both hooks compare it
     * with 1002.
     */
    private int requestType = 0;
    /**
     * Only the three-argument constructor sets this, and the upload service can be started only
     * when it is set.
     */
    private Context context;
    /**
     * Stays true until the first checkBeforeRequest that gets past the offline branch, so the
     * pending-upload check and the service start happen at most once per presenter.
     */
    private boolean uploadChecked = true;

    public TaskInfoListPresenter2(Context context, TaskListModel model, TaskListView view) {
        super(model, view);
        this.context = context;

    }

    @Override
    protected boolean checkBeforeRequest() {
        // Every call first hands the view an empty list, before any branch runs.
        mView.onRequestSuccess(new ArrayList());
        //如果没网并且请求类型为1002则去本地查询数据并且展示
        if (!NetworkUtils.isNetworkAvailable() && requestType == 1002) {

            List<TaskInfoEntity> taskInfoEntityList = DatabaseManager.getInstance().getDaoSession().getTaskInfoEntityDao()
                    .queryRaw("");
            //如果走访列表涉及到了本地待提交列表的数据则要做标识
            List<TaskSupervisionSubmitEntity> needUploadTasks = DatabaseManager.getInstance().getDaoSession().getTaskSupervisionSubmitEntityDao()
                    .queryRaw("");
            // When the local task table gives no rows, the view keeps the empty list pushed above.
            if (taskInfoEntityList != null && taskInfoEntityList.size() > 0) {
                if (needUploadTasks != null && needUploadTasks.size() > 0) {
                    for (TaskInfoEntity taskInfoEntity : taskInfoEntityList) {
                        for (TaskSupervisionSubmitEntity uploadEntity : needUploadTasks) {
                            // Matching is by taskexecId, and a pending record with an empty id
                            // never matches; this offline path sets only the saved flag, not the
                            // submit-fail state.
                            if (!TextUtils.isEmpty(uploadEntity.getTaskexecId()) && uploadEntity.getTaskexecId().equals(taskInfoEntity.getTaskexecId()
                            )) {
                                taskInfoEntity.setHasSaveToDb(true);
                            }
                        }
                    }
                }
                mView.onRequestSuccess(taskInfoEntityList);
            }
            // Returns false in the offline type-1002 case, whether or not local rows were found.
            return false;
        }
        //首次请求时检测是否需要上传任务，有则开启service，没有则不处理
        if (uploadChecked) {
            // Cleared before the query, so the check is not repeated even when nothing is pending.
            uploadChecked = false;
            List<TaskSupervisionSubmitEntity> needUploadTasks = DatabaseManager.getInstance().getDaoSession().getTaskSupervisionSubmitEntityDao()
                    .queryRaw("");
            // With no context or nothing pending, control falls through to the final return true.
            if (context != null && needUploadTasks != null && needUploadTasks.size() > 0) {
                Intent service = new Intent(context, TaskUploadService.class);
                // From Android O (API 26) the service has to be started with
                // startForegroundService; older versions use startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(service);
                } else {
                    context.startService(service);
                }
                return false;
            }
        } else {
            // Every call after the first skips the upload check and returns true.
            return true;
        }
        return true;
    }

    @Override
    protected void dealResponse(List<TaskInfoEntity> list) {
        // Only type 1002 responses are post-processed; other types leave the list unchanged.
        if (requestType == 1002) {
            if (list != null && list.size() > 0) {
                for (TaskInfoEntity taskInfoEntity : list) {
                    // Each task's user account is overwritten with the street value held by
                    // LocationCache.
                    taskInfoEntity.setUserAccount(LocationCache.INSTANCE.getStreet());
                }
                //如果走访列表涉及到了本地待提交列表的数据则要做标识
                List<TaskSupervisionSubmitEntity> needUploadTasks = DatabaseManager.getInstance().getDaoSession().getTaskSupervisionSubmitEntityDao()
                        .queryRaw("");
                if (needUploadTasks != null && needUploadTasks.size() > 0) {
                    for (TaskInfoEntity taskInfoEntity : list) {
                        for (TaskSupervisionSubmitEntity uploadEntity : needUploadTasks) {
                            if (!TextUtils.isEmpty(uploadEntity.getTaskexecId()) && uploadEntity.getTaskexecId().equals(taskInfoEntity.getTaskexecId()
                            )) {
                                taskInfoEntity.setHasSaveToDb(true);
                                // Unlike the offline path, the submit-fail state is copied from
                                // the matching pending record as well.
                                taskInfoEntity.setHasSubmitFail(uploadEntity.getSubmitFail());
                            }
                        }
                    }
                }
                //删除数据库中已不在走访列表里的待提交数据
                for (TaskSupervisionSubmitEntity entity : needUploadTasks) {
                    // A pending record whose taskexecId matches no task in the response is deleted
                    // by that id; isnotValid turns true on a match. Example: pending ids A and B
                    // with response tasks A and C delete only B.
                    String id = entity.getTaskexecId();
                    boolean isnotValid = false;
                    for (TaskInfoEntity infoEntity : list) {
                        if (!TextUtils.isEmpty(id) && id.equals(infoEntity.getTaskexecId())) {
                            isnotValid = true;
                        }
                    }
                    if (!isnotValid) {
                        DatabaseManager.getInstance().getDaoSession().getTaskSupervisionSubmitEntityDao()
                                .deleteByKey(id);
                    }
                }
            } else {
                // A null or empty response deletes every pending submission record.
                DatabaseManager.getInstance().getDaoSession().getTaskSupervisionSubmitEntityDao()
                        .deleteAll();
            }
        }
    }

    @Override
    public void getDataList(Map<String, Object> params) {
        // When present, request_type must be an Integer, which the cast unboxes.
        if (params.get("request_type") != null) {
            requestType = (int) params.get("request_type");
        } else {
            requestType = 0;
        }
        // requestType is set before delegating, so any hook run during super.getDataList sees this
        // request's type.
        super.getDataList(params);
    }
}
