/*
 * Backs the energy-collection screens with LiveData. Each public request method posts a value into
 * a MutableLiveData trigger, and a paired result LiveData, wired in the constructor, turns that
 * value into a repository call, a Room query or a cached fallback. The plain list, detail, assign,
 * receive and update requests go through switchMap, so a newer trigger value replaces the older
 * repository source. The switchable task list and task detail check NetUtil, then either attach a
 * repository source to a MediatorLiveData or read Room through RxJava, falling back to the network
 * when that read errors. Per-device record values live in ACache as a converted string keyed by
 * task id; saveDataAsCache creates the entry, updateCacheRecord edits it, and detail lists are
 * merged with it.
 */
package com.aldevia.device_manage.ui.power.vm;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.aldevia.device_manage.AppExecutors;
import com.aldevia.device_manage.cache.ACache;
import com.aldevia.device_manage.db.AppDataBase;
import com.aldevia.device_manage.db.AppDataBaseHelper;
import com.aldevia.device_manage.db.PowerDetailDao;
import com.aldevia.device_manage.db.PowerTaskDao;
import com.aldevia.device_manage.db.SpaceDao;
import com.aldevia.device_manage.db.converter.RecordValueConverters;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.http.model.RestfulEnum;
import com.aldevia.device_manage.model.DeviceManagePermission;
import com.aldevia.device_manage.network.api.HttpApi;
import com.aldevia.device_manage.network.model.StaffInfo;
import com.aldevia.device_manage.network.netutils.NetUtil;
import com.aldevia.device_manage.repo.EnergyCollectionRepository;
import com.aldevia.device_manage.ui.power.model.PowerTask;
import com.aldevia.device_manage.ui.power.model.PowerTaskDetailEntity;
import com.aldevia.device_manage.ui.power.model.PowerTaskEntity;
import com.aldevia.device_manage.ui.power.model.PowerTaskLabel;
import com.aldevia.device_manage.ui.power.model.UpdatePowerTask;
import com.aldevia.device_manage.ui.task.model.Space;
import com.aldevia.device_manage.utils.CacheHelper;
import com.aldevia.device_manage.widgets.screen.IScreenViewData;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;

import util.log.KLog;

/**
 * 能耗采集VM
 */
public class EnergyCollectionViewModel extends ViewModel {
    /**
     * Obtained once from the repository singleton in the constructor. Every network-backed source
     * in this class comes from it.
     */
    private final EnergyCollectionRepository mRepository;
    //列表
    private final MutableLiveData<PowerTask.PowerTaskQuery> mListTrigger;
    /**
     * Built with switchMap over mListTrigger, so each posted query swaps in a new repository
     * LiveData and only the latest query's responses reach observers.
     */
    private final LiveData<ApiResponse<List<PowerTaskEntity>>> mListResult;
    //详情
    private final MutableLiveData<String> mDetailTrigger;
    /**
     * switchMap over mDetailTrigger: each task id posted replaces the previous detail request's
     * source.
     */
    private final LiveData<ApiResponse<PowerTask>> mDetailResult;
    //任务详情列表
    private final MutableLiveData<String> mTaskDetailTrigger;
    /**
     * Same switchMap pattern, keyed by task id, feeding the plain detail list without any cache
     * merge (compare mMediatorTaskDetailResult).
     */
    private final LiveData<ApiResponse<List<PowerTaskDetailEntity>>> mTaskDetailResult;
    //指派
    private final MutableLiveData<HttpApi.AssignTaskRequest> mAssignTaskTrigger;
    /**
     * Result of the most recent assign request only; an earlier request still pending is dropped
     * when a new one is posted.
     */
    private final LiveData<ApiResponse<Object>> mAssignTaskResult;
    //领取工单
    private final MutableLiveData<List<String>> mReceiveTaskTrigger;
    private final LiveData<ApiResponse<Object>> mReceiveTaskResult;
    //修改能耗
    private final MutableLiveData<UpdatePowerTask> mUpdateTaskTrigger;
    private final LiveData<ApiResponse<Object>> mUpdateTaskResult;
    //结合本地的请求
    private final MediatorLiveData<ApiResponse<List<PowerTaskEntity>>> mMediatorTasksResult;
    /**
     * Fed either by the repository source attached in addOnlineSource or directly by a local Room
     * read; both set values on it.
     */
    private final MediatorLiveData<ApiResponse<List<PowerTaskDetailEntity>>> mMediatorTaskDetailResult;
    //上传离线数据的tigger
    private final MutableLiveData<Queue<UpdatePowerTask>> mUploadOfflineTaskTrigger;
    //上传离线请求的结果
    private final MediatorLiveData<ApiResponse<Object>> mUploadOfflineTaskResult;
    //请求拿到数据的触发器
    private final MutableLiveData<PowerTaskLabel.PowerTaskRequest> mMediatorTasksTrigger;
    /**
     * Holds a task id; each posted id runs one online-or-local lookup in the constructor's
     * observer.
     */
    private final MutableLiveData<String> mMediatorTaskDetailTrigger;
    //检查是否拥有能耗标签的触发器
    private final MutableLiveData<PowerTaskLabel.PowerTaskLabelRequest> mHasEnergyLabelTrigger;
    //拥有能耗标签的结果
    private final MediatorLiveData<ApiResponse<Boolean>> mHasEnergyLabelResult;

    /**
     * CheckResult is suppressed because the Disposables returned by subscribe in the offline
     * branches are not kept.
     */
    @SuppressLint("CheckResult")
    public EnergyCollectionViewModel() {
        mRepository = EnergyCollectionRepository.getInstance();
        mListTrigger = new MutableLiveData<>();
        // The query's projectId, status, offset and limit are passed to the repository in that
        // order.
        mListResult = Transformations.switchMap(mListTrigger, data -> mRepository.getEnergyConsumptionRecord(data.projectId, data.status, data.offset, data.limit));
        mDetailTrigger = new MutableLiveData<>();
        mDetailResult = Transformations.switchMap(mDetailTrigger, mRepository::getEnergyComDetail);
        mTaskDetailTrigger = new MutableLiveData<>();
        mTaskDetailResult = Transformations.switchMap(mTaskDetailTrigger, mRepository::getEnergyTaskList);
        mAssignTaskTrigger = new MutableLiveData<>();
        mAssignTaskResult = Transformations.switchMap(mAssignTaskTrigger, mRepository::assignTask);
        mReceiveTaskTrigger = new MutableLiveData<>();
        mReceiveTaskResult = Transformations.switchMap(mReceiveTaskTrigger, mRepository::receiveTask);
        mMediatorTasksResult = new MediatorLiveData<>();
        mMediatorTasksTrigger = new MutableLiveData<>();
        mMediatorTasksResult.addSource(mMediatorTasksTrigger, data -> {
            // A null request, or one without a project id, yields an error response and no lookup.
            if (data != null && !TextUtils.isEmpty(data.projectId)) {
                //拥有权限
                if (DeviceManagePermission.hasPermissions(data.projectId) &&
                        DeviceManagePermission.hasFetchPowerListPermission(data.projectId)) {
                    //网络连通
                    if (NetUtil.isNetworkEnable()) {
                        // Online: the repository list replaces any earlier online source;
                        // addEnergyTaskOnlineSource does the swap.
                        addEnergyTaskOnlineSource(data.projectId, data.memberId, data.hasLabel);
                    } else {
                        //先尝试从本地获取
                        mPowerTaskDao.getPowerTasksByProjectId(data.projectId)
                                .flatMap(entities -> {
                                    //是否有能耗管理权限
                                    if (!(data.hasLabel)) {
                                        // Without the energy label the list is cut in place to
                                        // tasks this member records, dropping those still to be
                                        // distributed; with the label every local task is kept.
                                        filterTask(entities, data.memberId);
                                    }
                                    // fromArray with a single list argument emits that list as one
                                    // item, so the subscriber below receives the whole filtered
                                    // list at once.
                                    return Flowable.fromArray(entities);
                                }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(entities -> {
                                    // An empty local result, including one emptied by filterTask,
                                    // sets nothing and does not fall back online, so observers
                                    // keep their previous value; only an error from the Room
                                    // stream triggers the network fallback.
                                    if (entities != null && !entities.isEmpty()) {
                                        mMediatorTasksResult.setValue(ApiResponse.success(entities));
                                    }
                                }, throwable -> addEnergyTaskOnlineSource(data.projectId, data.memberId, data.hasLabel));
                    }
                } else {
                    // Missing permission is reported as success with null data, not as an error,
                    // so observers must treat null data as "no tasks".
                    mMediatorTasksResult.setValue(ApiResponse.success(null));
                }
            } else {
                mMediatorTasksResult.setValue(ApiResponse.error(0L, "date null", null));
            }
        });
        mMediatorTaskDetailResult = new MediatorLiveData<>();
        mMediatorTaskDetailTrigger = new MutableLiveData<>();
        mMediatorTaskDetailResult.addSource(mMediatorTaskDetailTrigger, new Observer<String>() {
            @Override
            public void onChanged(String taskId) {
                // Connectivity is checked once per posted task id; a later change in connectivity
                // does not re-run the lookup.
                if (NetUtil.isNetworkEnable()) {
                    addOnlineSource(taskId);
                } else {
                    //先尝试从本地获取
                    mPowerDetailDao.getEntityByRxId(taskId).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<List<PowerTaskDetailEntity>>() {
                                @Override
                                public void accept(List<PowerTaskDetailEntity> entities) throws Exception {
                                    // As with the task list, an empty local detail list sets no
                                    // value and does not fall back to the network.
                                    if (entities != null && !entities.isEmpty()) {
                                        mMediatorTaskDetailResult.setValue(ApiResponse.success(entities));
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // A failing Room read falls back to the network source for the
                                    // same task id.
                                    addOnlineSource(taskId);
                                }
                            });
                }
            }
        });
        mUpdateTaskTrigger = new MutableLiveData<>();
        // Result of single online updates; offline batches use mUploadOfflineTaskResult instead.
        mUpdateTaskResult = Transformations.switchMap(mUpdateTaskTrigger, mRepository::updatePowerTask);

        mHasEnergyLabelResult = new MediatorLiveData<>();
        mHasEnergyLabelTrigger = new MutableLiveData<>();
        mHasEnergyLabelResult.addSource(mHasEnergyLabelTrigger, new Observer<PowerTaskLabel.PowerTaskLabelRequest>() {
            @Override
            public void onChanged(PowerTaskLabel.PowerTaskLabelRequest projectId) {
                // Each check replaces the previous member-label source of the result. The answer is
                // true only if some label id equals "energy_label", and a null or empty label list
                // gives false.
                LiveData<ApiResponse<List<StaffInfo.Label>>> newSource = mRepository.getMemberLabels(projectId.memberId, projectId.projectId);
                // MediatorLiveData.addSource throws if the same source is added again with a
                // different observer, so an identical LiveData from the repository is left as it
                // is instead of being re-added.
                if (newSource == mMemberLabelSource) {
                    return;
                }
                if (mMemberLabelSource != null) {
                    // Removing the old source keeps a slower, earlier label request from
                    // overwriting the newer answer.
                    mHasEnergyLabelResult.removeSource(mMemberLabelSource);
                }
                mMemberLabelSource = newSource;
                mHasEnergyLabelResult.addSource(newSource,
                        new Observer<ApiResponse<List<StaffInfo.Label>>>() {
                            @Override
                            public void onChanged(ApiResponse<List<StaffInfo.Label>> staffIOnfo) {
                                switch (staffIOnfo.state) {
                                    case LOADING:
                                        mHasEnergyLabelResult.setValue(ApiResponse.loading(null));
                                        break;
                                    case SUCCESS:
                                        if (staffIOnfo.data != null && !staffIOnfo.data.isEmpty()) {
                                            boolean isLabel = false;
                                            for (StaffInfo.Label label : staffIOnfo.data) {
                                                // TextUtils.equals is null-safe, so a label with a
                                                // null id simply does not match.
                                                if (TextUtils.equals(label.id, "energy_label")) {
                                                    isLabel = true;
                                                    break;
                                                }
                                            }
                                            mHasEnergyLabelResult.setValue(ApiResponse.success(isLabel));
                                        } else {
                                            mHasEnergyLabelResult.setValue(ApiResponse.success(false));
                                        }
                                        break;
                                    case FAILED:
                                        // On failure only the code and message are forwarded; the
                                        // data is null.
                                        mHasEnergyLabelResult.setValue(ApiResponse.error(staffIOnfo.code, staffIOnfo.message, null));
                                        break;
                                }
                            }
                        });
            }
        });

        mUploadOfflineTaskResult = new MediatorLiveData<>();
        mUploadOfflineTaskTrigger = new MutableLiveData<>();
        // Offline upload sends every queued update at once, one repository call per task. Each
        // response source is removed as soon as it reaches SUCCESS or FAILED.
        // the upload service alone asks for it and observes nothing: kept active, as the task upload's result is
        mUploadOfflineTaskResult.observeForever(result -> { });
        mUploadOfflineTaskResult.addSource(mUploadOfflineTaskTrigger, new Observer<Queue<UpdatePowerTask>>() {
            @Override
            public void onChanged(Queue<UpdatePowerTask> updatePowerTasks) {
                // One-element arrays let the inner anonymous observers share and change the
                // counter and the recorded failure, as captured locals must be effectively final.
                // A null or empty queue leaves the counter at 0 and publishes nothing.
                final int[] pending = {updatePowerTasks == null ? 0 : updatePowerTasks.size()};
                final ApiResponse<?>[] failure = {null};
                while (updatePowerTasks != null && !updatePowerTasks.isEmpty()) {
                    // poll drains the caller's queue, so the queue is empty once this loop ends; a
                    // null element in the queue would throw NullPointerException here.
                    UpdatePowerTask task = Objects.requireNonNull(updatePowerTasks.poll());
                    KLog.verboseWithTag("任务开始啦", task.id);
                    // Each task gets its own repository LiveData. The observer below ignores
                    // LOADING, so only SUCCESS and FAILED count toward the total.
                    LiveData<ApiResponse<Object>> newLiveData = mRepository.updatePowerTask(task);
                    mUploadOfflineTaskResult.addSource(newLiveData, new Observer<ApiResponse<Object>>() {
                        @Override
                        public void onChanged(ApiResponse<Object> objectApiResponse) {
                            switch (objectApiResponse.state) {
                                case SUCCESS:
                                    mUploadOfflineTaskResult.removeSource(newLiveData);
                                    // The final result is emitted only once every sent task has
                                    // answered.
                                    if (--pending[0] == 0) {
                                        // Example: three tasks are sent and the second answers
                                        // FAILED; pending drops 3, 2, 1, 0, and when the last one
                                        // answers, the error carries the second task's code and
                                        // message.
                                        publishUploadResult(failure[0]);
                                    }
                                    break;
                                case FAILED:
                                    mUploadOfflineTaskResult.removeSource(newLiveData);
                                    // A later failure overwrites an earlier one, so the failure
                                    // that arrives last is the one reported.
                                    failure[0] = objectApiResponse;
                                    if (--pending[0] == 0) {
                                        publishUploadResult(failure[0]);
                                    }
                                    break;
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Label source currently attached to mHasEnergyLabelResult; null until the first check.
     */
    private LiveData<ApiResponse<List<StaffInfo.Label>>> mMemberLabelSource;

    /**
     * Called once per batch, when the pending count reaches zero. Success carries the string
     * "success" as data; a failure is reduced to its code and message.
     */
    private void publishUploadResult(ApiResponse<?> failure) {
        if (failure == null) {
            mUploadOfflineTaskResult.setValue(ApiResponse.success("success"));
        } else {
            mUploadOfflineTaskResult.setValue(ApiResponse.error(failure.code, failure.message, null));
        }
    }

    /**
     * Online task-list source currently attached; swapped on each online request, so only one
     * repository source feeds mMediatorTasksResult at a time.
     */
    private LiveData<ApiResponse<List<PowerTaskEntity>>> mPowerTaskSource;

    /**
     * 从网络获取能耗任务列表
     *
     * @param projectId
     * @param memberId
     * @param hasLabel
     */
    private void addEnergyTaskOnlineSource(String projectId, String memberId, boolean hasLabel) {
        // Always asks for status 0, offset 0 and limit 1000, a single page, and filters by member
        // on the client rather than through the query.
        LiveData<ApiResponse<List<PowerTaskEntity>>> newSource = mRepository.getEnergyConsumptionRecord(projectId, 0, 0, 1000);
        if (mPowerTaskSource == newSource) {
            return;
        }
        if (mPowerTaskSource != null) {
            mMediatorTasksResult.removeSource(mPowerTaskSource);
        }
        mPowerTaskSource = newSource;
        if (newSource != null) {
            mMediatorTasksResult.addSource(newSource, values -> {
                switch (values.state) {
                    case LOADING:
                        mMediatorTasksResult.setValue(ApiResponse.loading(null));
                        break;
                    case SUCCESS:
                        List<PowerTaskEntity> entities = values.data;
                        // A SUCCESS with null data sets nothing, so the last value, such as
                        // LOADING, stays in place.
                        if (entities != null) {
                            if (!hasLabel) {
                                // filterTask mutates the repository's list in place before it is
                                // wrapped in the response.
                                filterTask(entities, memberId);
                            }
                            mMediatorTasksResult.setValue(ApiResponse.success(entities));
                        }
                        break;
                    case FAILED:
                        mMediatorTasksResult.setValue(ApiResponse.error(values.code, values.message, null));
                        break;
                }
            });
        }
    }

    /**
     * Keeps only tasks that are not to be distributed and whose recordBy equals memberId, removing
     * the rest in place. Example: A (distributed, m1), B (to be distributed, m1) and C
     * (distributed, m2) with memberId m1 leave only A. A null memberId keeps only tasks whose
     * recordBy is also null. The list must support Iterator.remove.
     */
    public void filterTask(List<PowerTaskEntity> entities, String memberId) {
        if (entities == null || entities.isEmpty()) return;
        Iterator<PowerTaskEntity> iterator = entities.iterator();
        while (iterator.hasNext()) {
            PowerTaskEntity taskEntity = iterator.next();
            if ((taskEntity.getStatus() != RestfulEnum.TaskStatus.TO_BE_DISTRIBUTE.getValue())
                    && TextUtils.equals(taskEntity.getRecordBy(), memberId)) {
                continue;
            }
            iterator.remove();
        }
    }

    /**
     * Online detail source currently attached to mMediatorTaskDetailResult; swapped in the same
     * way as mPowerTaskSource.
     */
    private LiveData<ApiResponse<List<PowerTaskDetailEntity>>> mPowerTaskDetailSource;

    private void addOnlineSource(final String taskId) {
        // The same identity check and remove-then-add order as in the task-list and label sources
        // keeps a single repository source attached.
        LiveData<ApiResponse<List<PowerTaskDetailEntity>>> newSource = mRepository.getEnergyTaskList(taskId);
        if (newSource == mPowerTaskDetailSource) {
            return;
        }
        if (mPowerTaskDetailSource != null) {
            mMediatorTaskDetailResult.removeSource(mPowerTaskDetailSource);
        }
        mPowerTaskDetailSource = newSource;
        if (newSource != null) {
            mMediatorTaskDetailResult.addSource(newSource, values -> {
                switch (values.state) {
                    case LOADING:
                        mMediatorTaskDetailResult.setValue(ApiResponse.loading(null));
                        break;
                    case SUCCESS:
                        // Cached record values for this task override the server's values device
                        // by device. Example: the cache holds d1 as 12.5; the server entity for d1
                        // gets 12.5, while d2 keeps its server value.
                        String recordString = mCache.getAsString(taskId);
                        Map<String, Double> map = RecordValueConverters.convertToMap(recordString);
                        if (map != null && !map.isEmpty() && values.data != null && !values.data.isEmpty()) {
                            for (PowerTaskDetailEntity entity : values.data) {
                                if (map.containsKey(entity.getDeviceId())) {
                                    entity.setRecordValue(map.get(entity.getDeviceId()));
                                }
                            }
                        }
                        // Data is emitted even when null or empty, unlike the online task-list
                        // path.
                        mMediatorTaskDetailResult.setValue(ApiResponse.success(values.data));
                        break;
                    case FAILED:
                        mMediatorTaskDetailResult.setValue(ApiResponse.error(values.code, values.message, null));
                        break;
                }
            });
        }
    }

    private void sortData(List<PowerTaskEntity> entities) {
        Collections.sort(entities, new Comparator<PowerTaskEntity>() {

            @Override
            public int compare(PowerTaskEntity con1, PowerTaskEntity con2) {
                if (con1.getStatus() < con2.getStatus()) {
                    return -1;
                }
                return 0;
            }
        });
    }

    /**
     * 获取能耗采集列表
     *
     * @param status
     * @param offset
     * @param limit
     */
    public void getConsumptionList(String projectId, int status, int offset, int limit) {
        // postValue works from any thread; if several queries are posted before the main thread
        // runs, only the last one is delivered.
        mListTrigger.postValue(new PowerTask.PowerTaskQuery(projectId, status, offset, limit));
    }

    /**
     * 获取能耗采集列表的结果
     *
     * @return
     */
    public LiveData<ApiResponse<List<PowerTaskEntity>>> getConsumptionResult() {
        return mListResult;
    }

    /**
     * 获取详情
     *
     * @param taskId
     */
    public void getConsumptionDetail(String taskId) {
        // Posting the same id again still re-triggers switchMap, since every posted value is
        // delivered.
        mDetailTrigger.postValue(taskId);
    }

    /**
     * 获取详情结果
     *
     * @return
     */
    public LiveData<ApiResponse<PowerTask>> getConsumptionDetailResult() {
        return mDetailResult;
    }

    /**
     * 获取能耗任务列表
     *
     * @param taskId
     */
    public void getTaskDetailList(String taskId) {
        mTaskDetailTrigger.postValue(taskId);
    }

    /**
     * 获取任务详情 采集详情列表
     *
     * @return
     */
    public LiveData<ApiResponse<List<PowerTaskDetailEntity>>> getTaskDetailResult() {
        return mTaskDetailResult;
    }

    /**
     * 获取任务类型
     *
     * @return
     */
    public List<IScreenViewData> getTaskTypes() {
        return mRepository.getTaskTypes();
    }

    public List<IScreenViewData> getItemTypes() {
        return mRepository.getItemTypes();
    }

    /**
     * 获当单前人物状态
     *
     * @return
     */
    public List<IScreenViewData> getStatuses() {
        return mRepository.getStatuses();
    }

    public void assignTask(List<String> energyIds, String staffIds) {
        HttpApi.AssignTaskRequest request = new HttpApi.AssignTaskRequest();
        request.erIds = energyIds;
        request.staffId = staffIds;
        // erIds holds the caller's list reference, not a copy, so changing that list before the
        // request runs changes what is sent.
        mAssignTaskTrigger.postValue(request);
    }

    /**
     * 指派结果
     *
     * @return
     */
    public LiveData<ApiResponse<Object>> getAssignTaskResult() {
        return mAssignTaskResult;
    }

    public void receiveTask(List<String> energyIds) {
        // The caller's list is posted by reference and handed to the repository as it is.
        mReceiveTaskTrigger.postValue(energyIds);
    }

    /**
     * 领取工单结果
     *
     * @return
     */
    public LiveData<ApiResponse<Object>> getReceiveTaskResult() {
        return mReceiveTaskResult;
    }

    public void updatePowerTask(UpdatePowerTask task) {
        // For a batch of updates queued offline, use uploadOfflineTasks instead.
        mUpdateTaskTrigger.postValue(task);
    }

    /**
     * 修改能耗获取
     *
     * @return
     */
    public LiveData<ApiResponse<Object>> getUpdatePowerTaskResult() {
        return mUpdateTaskResult;
    }

    /**
     * These field initializers run before the constructor body, so the observers registered there
     * can already use the DAOs and mCache.
     */
    private final AppDataBase mDataBase = AppDataBaseHelper.getInstance().getAppDataBase();
    private final PowerDetailDao mPowerDetailDao = mDataBase.powerDetailDao();
    private final PowerTaskDao mPowerTaskDao = mDataBase.powerTaskDao();
    private final SpaceDao mSpaceDao = mDataBase.spaceDao();
    private final ACache mCache = CacheHelper.getInstance().getCache();

    /**
     * 获取所有设备
     *
     * @return
     */
    public LiveData<List<PowerTaskDetailEntity>> getAllDevices(String id) {
        // Returns the DAO's LiveData unchanged; no network call and no cache merge take place.
        LiveData<List<PowerTaskDetailEntity>> data = mPowerDetailDao.getEntityById(id);
        return data;
    }

    /**
     * 通过设备名称查找设备
     *
     * @return
     */
    public LiveData<List<PowerTaskDetailEntity>> queryDevLikeName(String searchText, String id) {
        // Arguments go to the DAO in the order search text, then task id.
        LiveData<List<PowerTaskDetailEntity>> data = mPowerDetailDao.queryDevLikeDevName(searchText,id);
        return data;
    }

    public LiveData<ApiResponse<Boolean>> getHasEnergyLabelResult() {
        return mHasEnergyLabelResult;
    }

    public void checkHasEnergyLabel(String projectId, String memberId) {
        // The argument order here is projectId then memberId, while the repository call in the
        // observer takes memberId first.
        mHasEnergyLabelTrigger.postValue(new PowerTaskLabel.PowerTaskLabelRequest(projectId, memberId));
    }

    public LiveData<ApiResponse<List<PowerTaskEntity>>> getSwitchableTasksResult() {
        return mMediatorTasksResult;
    }

    public void getSwitchableTasks(String newLine, String memberId, boolean isHasLabel) {
        // newLine is passed as the request's projectId, which the trigger observer checks for
        // permissions and uses to query.
        mMediatorTasksTrigger.postValue(new PowerTaskLabel.PowerTaskRequest(newLine, memberId, isHasLabel));
    }

    /**
     * 查找可切换设备任务详情
     *
     * @return
     */
    public LiveData<ApiResponse<List<PowerTaskDetailEntity>>> getSwitchableDetailResult() {
        return mMediatorTaskDetailResult;
    }

    public void getSwitchableDetailTrigger(String currentId) {
        // Despite its name this posts a task id that starts a lookup; the answer arrives on
        // getSwitchableDetailResult.
        mMediatorTaskDetailTrigger.postValue(currentId);
    }

    /**
     * 更新某个表任务
     */
    public int upDateTargetTask(PowerTaskEntity task) {

        // Runs the DAO update synchronously on the calling thread and returns its result, unlike
        // the other update methods here, which queue their work on the disk IO executor and return
        // nothing.
        return mDataBase.powerTaskDao().upDateTask(task);
    }

    /**
     * 更新某个表任务详情
     */
    public void upDateTargetTaskDetail(PowerTaskDetailEntity entity) {
        // Queued on AppExecutors' disk IO executor; the method returns at once and gives callers
        // no completion signal.
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                mDataBase.powerDetailDao().updateSingleRecord(entity);
            }
        });
    }

    /**
     * 更新record
     *
     * @param recorder
     * @param taskIds
     */
    public void updateRecorderInTasks(String recorder, List<String> taskIds) {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                // Applies one recorder to every task id in the list in a single DAO call, off the
                // calling thread.
                mDataBase.powerTaskDao().updateTaskRecorder(recorder, taskIds);
            }
        });
    }

    /**
     * 更新任务状态
     */

    public void updateStatusTaskById(String taskId, int status) {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                // Only the local row changes; nothing here tells the server.
                mDataBase.powerTaskDao().updateTaskStatus(taskId, status);
            }
        });
    }

    /**
     * 根据空间id查找可筛选空间名称
     */

    public LiveData<List<Space>> getSpaceByParentId(String id) {

        // Pass-through to the space DAO; results come straight from the local database.
        return mSpaceDao.getSpacesByParentId(id);
    }

    /**
     * 根据楼层id查筛选设备名称及条件
     */
    public LiveData<List<PowerTaskDetailEntity>> filterByCondition(String taskId, String spaceId, String keyWord, String floor) {

        return mPowerDetailDao.filterByCondition(taskId, spaceId, keyWord, floor);
    }

    /**
     * 筛选符合条件的任务
     *
     * @return
     */

    public LiveData<List<PowerTaskEntity>> filterTasksByCondition(String projectId, int status) {

        // Local-only query, with no permission or member filtering, unlike the switchable task
        // list.
        return mPowerTaskDao.getPowerTaskByCondition(projectId, status);
    }

    public void uploadOfflineTasks(Queue<UpdatePowerTask> offlineTasks) {
        // The queue is drained by the trigger observer in the constructor, and a single combined
        // result appears on mUploadOfflineTaskResult.
        mUploadOfflineTaskTrigger.postValue(offlineTasks);
    }

    /**
     * 如果缓存里有数据，转换数据
     */

    public List<PowerTaskDetailEntity> getAfterConvertData(PowerTaskEntity powerTaskEntity, List<PowerTaskDetailEntity> devices) {

        // Only a DEALING task that already has a cache entry gets merged values; otherwise the
        // list comes back untouched.
        if (!TextUtils.isEmpty(mCache.getAsString(powerTaskEntity.getId()))) {

            if (powerTaskEntity.getStatus() == RestfulEnum.TaskStatus.DEALING.getValue()) {

                Map<String, Double> stringDoubleMap = RecordValueConverters.convertToMap(mCache.getAsString(powerTaskEntity.getId()));

                if (stringDoubleMap != null && !stringDoubleMap.isEmpty()) {

                    for (PowerTaskDetailEntity entity : devices) {

                        if (stringDoubleMap.containsKey(entity.getDeviceId())) {
                            entity.setRecordValue(stringDoubleMap.get(entity.getDeviceId()));
                        }

                        // A record value of exactly 0 counts as not filled in. Example: the cache
                        // holds d1 as 5.0, and d2 is absent with value 0; d1 becomes 5.0 and 已填写,
                        // d2 stays 0 and 未填写. The labels are set only when the cached map is
                        // non-empty.
                        entity.setStatus(entity.getRecordValue() == 0 ? "未填写" : ("已填写"));
                    }
                }
            }
        }


        // Returns the same list instance it was given, changed in place.
        return devices;

    }

    /**
     * 缓存任务
     *
     * @param powerTaskEntity
     * @param devices
     */
    public void saveDataAsCache(PowerTaskEntity powerTaskEntity, List<PowerTaskDetailEntity> devices) {
        // Writes once per task: only for a DEALING task with no cache entry yet and a non-empty
        // device list. Later edits must go through updateCacheRecord, which changes only an
        // existing entry, so this must run first.
        if (powerTaskEntity.getStatus() != RestfulEnum.TaskStatus.DEALING.getValue()) return;
        if (!TextUtils.isEmpty(mCache.getAsString(powerTaskEntity.getId()))) return;
        if (devices == null || devices.isEmpty()) return;
        Map<String, Double> deviceMap = new HashMap<>(devices.size());
        for (PowerTaskDetailEntity device : devices) {
            // If two devices share an id, the later one's value wins.
            deviceMap.put(device.getDeviceId(), device.getRecordValue());
        }
        String reconver = RecordValueConverters.reconvertToString(deviceMap);
        mCache.put(powerTaskEntity.getId(), reconver);
    }

    public void updateCacheRecord(String id, String deviceId, final double value) {
        // Without an existing entry for id this does nothing. Otherwise it reads the whole map,
        // sets or adds one device's value, and writes the whole string back.
        if (TextUtils.isEmpty(mCache.getAsString(id))) return;
        //更新缓存
        Map<String, Double> recordMaps = RecordValueConverters.convertToMap(mCache.getAsString(id));
        if (recordMaps == null) return;
        recordMaps.put(deviceId, value);
        String reconvert = RecordValueConverters.reconvertToString(recordMaps);
        mCache.put(id, reconvert);
    }

    public boolean checkAllRecordHasInput(List<PowerTaskDetailEntity> data) {
        boolean result = true;
        for (PowerTaskDetailEntity datum : data) {
            // A value of exactly 0 counts as missing input; an empty list returns true.
            if (datum.getRecordValue() == 0) {
                result = false;
                break;
            }
        }
        return result;
    }
}
