/*
 * Keeps the task screens' queries as pairs of a trigger and a result LiveData. A public method
 * posts a project id or a small query object to a trigger, and the result either switchMaps to a
 * repository LiveData or, through a MediatorLiveData, attaches the repository's LiveData and
 * rewrites its ApiResponse. Every trigger is set with postValue, so requests may come from any
 * thread, and two posts made before the main thread runs collapse into the last one. Three chains
 * do more than forward: devices-and-tasks filters tasks and groups them by device, the two
 * task-detail chains build display lists on the disk executor, and image download writes a
 * resolved URL into a Standard. Repository calls are made only while a result has an active
 * observer, because switchMap and MediatorLiveData observe their sources only then; the trigger
 * keeps its last value, so a request posted earlier runs once something observes.
 */
package com.aldevia.device_manage.vm.task;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.aldevia.device_manage.AppExecutors;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.constant.Constant;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.network.model.DownloadFileInfo;
import com.aldevia.device_manage.network.model.request.TaskReceiveRequest;
import com.aldevia.device_manage.network.netutils.NetUtil;
import com.aldevia.device_manage.repo.FileRepository;
import com.aldevia.device_manage.repo.TaskManageRepository;
import com.aldevia.device_manage.ui.knowledge.model.FaultData;
import com.aldevia.device_manage.ui.knowledge.model.GuideCheckedItem;
import com.aldevia.device_manage.ui.knowledge.model.OfflineCellModel;
import com.aldevia.device_manage.ui.knowledge.model.QuestionInfo;
import com.aldevia.device_manage.ui.knowledge.model.ShowMore;
import com.aldevia.device_manage.ui.knowledge.model.Standard;
import com.aldevia.device_manage.ui.knowledge.model.TaskCheckResult;
import com.aldevia.device_manage.ui.task.model.Task;
import com.aldevia.device_manage.ui.task.model.TaskDetail;
import com.aldevia.device_manage.network.model.TaskImage;
import com.aldevia.device_manage.ui.task.model.TaskOfflineData;
import com.aldevia.device_manage.ui.task.model.TaskShow;
import com.aldevia.device_manage.ui.task.model.TaskSpaceDevice;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Each instance makes its own TaskManageRepository and FileRepository and wires every trigger to
 * its result once, in the constructor; the getters hand out those same LiveData objects for the
 * life of the instance.
 */
public class TaskManagerViewModel extends ViewModel {
    /**
     * Fed by mReceiveTasksTrigger, which both receiveTasks and receiveAllTasks post to, so an
     * observer cannot tell from this result which of the two was called.
     */
    private final LiveData<ApiResponse<String>> mReceiveTasksResult;
    private TaskManageRepository mRepository = new TaskManageRepository();
    private FileRepository mFileRepository = new FileRepository();

    /**
     * Holds the project id of the latest collect-to-me request; getTaskCollectToMe posts here only
     * when NetUtil reports a network.
     */
    private final MutableLiveData<String> taskCollectToMeTrigger = new MutableLiveData<>();
    private final LiveData<ApiResponse<List<TaskOfflineData>>> taskCollectToMeResult;

    private final MutableLiveData<String> taskCollectDetailToMeTrigger = new MutableLiveData<>();
    private final LiveData<ApiResponse<List<TaskDetail>>> taskCollectDetailToMeResult;

    /**
     * Holds the project id from getAssignToMe; the result switches to the repository's
     * assign-to-me LiveData for that id.
     */
    private final MutableLiveData<String> taskListAssignToMeTrigger = new MutableLiveData<>();
    private final LiveData<ApiResponse<List<TaskOfflineData>>> taskListAssignToMeResult;

    /**
     * Carries the project id and the list of task collect numbers from receiveAssignToMe.
     */
    private final MutableLiveData<ReceiveTask> receiveTaskListAssignToMeTrigger = new MutableLiveData<>();
    private final LiveData<ApiResponse<List<TaskDetail>>> receiveTaskListAssignToMeResult;

    private final MutableLiveData<TaskOfflineQuery> taskListOfflineTrigger = new MutableLiveData<>();
    private final LiveData<ApiResponse<List<TaskShow>>> taskListOfflineResult;

    /**
     * Project id for the to-upload list, posted by getUploadTaskList.
     */
    private final MutableLiveData<String> toUploadTaskTrigger = new MutableLiveData<>();
    private final LiveData<ApiResponse<List<TaskShow>>> toUploadTaskResult;


    /**
     * Both getClassifySpaceList overloads post here; the shorter one leaves the two end-date
     * fields of the query null.
     */
    private final MutableLiveData<ClassifySpaceQuery> mClassifySpacesTrigger = new MutableLiveData<>();
    private final LiveData<ApiResponse<List<TaskShow>>> mClassifySpacesResult;

    private final MutableLiveData<String> mClassifySpacesWithUnreceivedTrigger = new MutableLiveData<>();
    private final LiveData<ApiResponse<List<TaskShow>>> mClassifySpacesWithUnreceivedResult;

    private final MutableLiveData<String> mClassifySpacesWithCompletedTrigger = new MutableLiveData<>();
    private final LiveData<ApiResponse<List<TaskShow>>> mClassifySpacesWithCompletedResult;

    /**
     * Posted by both getTaskSpaceDeviceList overloads; the two-argument one fixes the page to
     * offset 0 and limit 1000.
     */
    private final MutableLiveData<SpaceDeviceQuery> mTaskSpaceDevicesTrigger = new MutableLiveData<>();
    private final LiveData<ApiResponse<List<TaskSpaceDevice>>> mTaskSpaceDevicesResult;

    private final MutableLiveData<TaskManageRepository.TaskQueryBuilder> mQueryTasksTrigger = new MutableLiveData<>();
    private final MediatorLiveData<ApiResponse<List<Task>>> mQueryTasksResult = new MediatorLiveData<>();

    /**
     * Posted by getDevicesAndTasks and both getAssignDevicesAndTasks overloads; the builder also
     * carries the device type and skill label filters that the result observer applies after the
     * fetch.
     */
    private final MutableLiveData<TaskManageRepository.TaskQueryBuilder> mQueryDevicesAndTasksTrigger = new MutableLiveData<>();
    /**
     * Emits devices sorted by name, each holding its sorted tasks, rather than the flat task list
     * the repository returns.
     */
    private final MediatorLiveData<ApiResponse<List<TaskSpaceDevice>>> mQueryDevicesAndTasksResult = new MediatorLiveData<>();

    private final MutableLiveData<TaskReceiveRequest> mReceiveTasksTrigger = new MutableLiveData<>();

    /**
     * Pairs the Standard to update with the id of one of its images.
     */
    private final MutableLiveData<DownloadImage> mDownloadImageTrigger = new MutableLiveData<>();
    /**
     * Emits the same Standard object that was passed to downloadImage, after the matching image's
     * URL has been set on it.
     */
    private final MediatorLiveData<ApiResponse<Standard>> mDownloadImageResult = new MediatorLiveData<>();

    /**
     * Standard id from getStandardDetail; the result switches to the repository's QuestionInfo for
     * it.
     */
    private final MutableLiveData<String> mStandardDetailTrigger = new MutableLiveData<>();
    private final LiveData<ApiResponse<QuestionInfo>> mStandardDetailResult;

    /**
     * Device type and part ids from getFaultReasons.
     */
    private final MutableLiveData<FaultReason> mFaultReasonsTrigger = new MutableLiveData<>();
    private final LiveData<ApiResponse<List<FaultData>>> mFaultReasonsResult;
    /**
     * Online detail request with project id, collect number and the isDown flag.
     */
    private final MutableLiveData<TaskDetailRequest> mTaskDetailTrigger = new MutableLiveData<>();
    /**
     * Not final and package-private; in this class it is set only with the no-network error from
     * getTaskCollectToMe and taskCollectDetailToMe.
     */
    MediatorLiveData<ApiResponse<String>> taskCollectResult = new MediatorLiveData<>();
    /**
     * Result of the online task-detail chain, with display lists already built on each TaskDetail.
     */
    private final MediatorLiveData<ApiResponse<List<TaskDetail>>> mTaskDetailResultmed = new MediatorLiveData<>();
    /**
     * Offline detail request; built with the two-argument constructor, so isDown stays false.
     */
    private final MutableLiveData<TaskDetailRequest> mTaskDetailOfflineTrigger = new MutableLiveData<>();
    /**
     * Result of the offline task-detail chain, built the same way as the online one.
     */
    private final MediatorLiveData<ApiResponse<List<TaskDetail>>> mTaskDetailOfflineResultmed = new MediatorLiveData<>();
    public TaskManagerViewModel() {
        // switchMap stops observing the previous repository LiveData when a new id arrives, so
        // answers for an older project id no longer reach this result.
        taskCollectToMeResult = Transformations.switchMap(taskCollectToMeTrigger, new Function<String, LiveData<ApiResponse<List<TaskOfflineData>>>>() {
            @Override
            public LiveData<ApiResponse<List<TaskOfflineData>>> apply(String input) {
                return mRepository.getTaskCollectToMe(input);
            }
        });
        taskCollectDetailToMeResult = Transformations.switchMap(taskCollectDetailToMeTrigger, new Function<String, LiveData<ApiResponse<List<TaskDetail>>>>() {
            @Override
            public LiveData<ApiResponse<List<TaskDetail>>> apply(String input) {
                return mRepository.getTaskCollectDetailToMe(input);
            }
        });
        taskListAssignToMeResult = Transformations.switchMap(taskListAssignToMeTrigger, new Function<String, LiveData<ApiResponse<List<TaskOfflineData>>>>() {
            @Override
            public LiveData<ApiResponse<List<TaskOfflineData>>> apply(String input) {
                return mRepository.getTaskDetailAssignToMe(input);
            }
        });
        // Unpacks the ReceiveTask fields into the repository call in the order project id, then
        // collect numbers.
        receiveTaskListAssignToMeResult = Transformations.switchMap(receiveTaskListAssignToMeTrigger, new Function<ReceiveTask, LiveData<ApiResponse<List<TaskDetail>>>>() {
            @Override
            public LiveData<ApiResponse<List<TaskDetail>>> apply(ReceiveTask input) {
                return mRepository.receiveTaskDetailAssignToMe(input.project_id, input.task_collect_no_list);
            }
        });
        // The repository receives the type first and the project id second, matching its parameter
        // order rather than the query's constructor order.
        taskListOfflineResult = Transformations.switchMap(taskListOfflineTrigger, new Function<TaskOfflineQuery, LiveData<ApiResponse<List<TaskShow>>>>() {
            @Override
            public LiveData<ApiResponse<List<TaskShow>>> apply(TaskOfflineQuery input) {
                return mRepository.getClassifySpaceListOffline(input.type, input.projectId);
            }
        });
        mClassifySpacesResult = Transformations.switchMap(mClassifySpacesTrigger, new Function<ClassifySpaceQuery, LiveData<ApiResponse<List<TaskShow>>>>() {
            @Override
            public LiveData<ApiResponse<List<TaskShow>>> apply(ClassifySpaceQuery input) {
                // All thirteen query fields are passed; a query from the eleven-argument
                // getClassifySpaceList arrives here with both real_work_end_dt values null.
                return mRepository.getClassifySpaceList(input.projectId, input.spaceId,
                        input.subjectId, input.type, input.isToday, input.operate, input.fault_status, input.labelId, input.offset, input.limit, input.qrcode,
                        input.real_work_end_dt_1, input.real_work_end_dt_2);
            }
        });
        toUploadTaskResult = Transformations.switchMap(toUploadTaskTrigger, new Function<String, LiveData<ApiResponse<List<TaskShow>>>>() {
            @Override
            public LiveData<ApiResponse<List<TaskShow>>> apply(String input) {
                return mRepository.getToUploadList(input);
            }
        });
        mClassifySpacesWithUnreceivedResult = Transformations.switchMap(mClassifySpacesWithUnreceivedTrigger,
                new Function<String, LiveData<ApiResponse<List<TaskShow>>>>() {
                    @Override
                    public LiveData<ApiResponse<List<TaskShow>>> apply(String input) {
                        return mRepository.getClassifySpacesWithUnreceived(input, false);
                    }
                });
        mClassifySpacesWithCompletedResult = Transformations.switchMap(mClassifySpacesWithCompletedTrigger,
                new Function<String, LiveData<ApiResponse<List<TaskShow>>>>() {
                    @Override
                    public LiveData<ApiResponse<List<TaskShow>>> apply(String input) {
                        return mRepository.getClassifySpacesWithCompleted(input);
                    }
                });

        // offset and limit are passed through unchanged, so the page size comes entirely from the
        // getTaskSpaceDeviceList overload used.
        mTaskSpaceDevicesResult = Transformations.switchMap(mTaskSpaceDevicesTrigger,
                new Function<SpaceDeviceQuery, LiveData<ApiResponse<List<TaskSpaceDevice>>>>() {
                    @Override
                    public LiveData<ApiResponse<List<TaskSpaceDevice>>> apply(SpaceDeviceQuery input) {
                        return mRepository.getTaskSpaceDeviceList(input.projectId, input.spaceId, input.offset, input.limit);
                    }
                });
        // The devices-and-tasks query: the tasks the builder asks for, narrowed by its device
        // types and skill labels, grouped by device. A newer query detaches the older answer.
        mQueryDevicesAndTasksResult.addSource(mQueryDevicesAndTasksTrigger, new Observer<TaskManageRepository.TaskQueryBuilder>() {
            // The repository LiveData of the latest query, kept so the next query can detach it.
            LiveData<ApiResponse<List<Task>>> mSource;

            @Override
            public void onChanged(TaskManageRepository.TaskQueryBuilder query) {
                // Detaching the older source first means a slow earlier answer cannot overwrite
                // the result for a newer query.
                if (mSource != null) {
                    mQueryDevicesAndTasksResult.removeSource(mSource);
                }
                // source is a local so that the inner observer removes exactly the LiveData it was
                // attached to, even after mSource has moved on.
                LiveData<ApiResponse<List<Task>>> source = mRepository.getTasks(query);
                mSource = source;
                mQueryDevicesAndTasksResult.addSource(source, new Observer<ApiResponse<List<Task>>>() {
                    @Override
                    public void onChanged(ApiResponse<List<Task>> response) {
                        switch (response.state) {
                            case LOADING:
                                // Loading carries no data, so observers lose the previous device
                                // list until the answer arrives.
                                mQueryDevicesAndTasksResult.setValue(ApiResponse.loading(null));
                                break;
                            case FAILED:
                                // The source is detached on failure so further emissions from it
                                // are ignored; the error keeps the repository's code and message.
                                mQueryDevicesAndTasksResult.removeSource(source);
                                mQueryDevicesAndTasksResult.setValue(ApiResponse.error(response.code, response.message, null));
                                break;
                            case SUCCESS:
                                mQueryDevicesAndTasksResult.removeSource(source);
                                // A null list is treated as empty, which ends in an empty device
                                // list rather than a null payload.
                                List<Task> tasks = response.data != null ? response.data : new ArrayList<>();
                                // Filters run in a fixed order, device type first and then skill
                                // label, and each keeps all tasks when its list is null or empty.
                                // For example, with deviceTypeIds [T1] and skillLabelIds [L2], a
                                // task of type T1 labelled [L1, L2] is kept, while one of type T2,
                                // or one labelled only [L1], is dropped. getDevicesAndTasks does
                                // not call deviceTypeIds or skillLabelIds on the builder.
                                tasks = filterTaskBySkillLabels(filterTaskByDtIds(tasks, query.deviceTypeIds), query.skillLabelIds);
                                mQueryDevicesAndTasksResult.setValue(ApiResponse.success(classifyByDevice(tasks)));
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        });
        // Offline task-detail chain: each request asks the repository for a LiveData, attaches it,
        // and on success turns each TaskDetail's standard list into the list of nodes the screen
        // shows.
        mTaskDetailOfflineResultmed.addSource(mTaskDetailOfflineTrigger, new Observer<TaskDetailRequest>() {
            // The latest attached source; it is written here on the main thread and read again by
            // the delivery runnable to drop stale results.
            LiveData<ApiResponse<List<TaskDetail>>> mTaskDetailResult;

            @Override
            public void onChanged(TaskDetailRequest request) {
                // A null request, such as a posted null, is ignored and the current source stays
                // attached.
                if (request == null) {
                    return;
                }

                LiveData<ApiResponse<List<TaskDetail>>> tmpTaskDetailResult = mRepository.getTaskDetailOffline(request.projectId, request.taskCollectNo);

                // A null LiveData from the repository leaves the previous source and the result
                // untouched.
                if (tmpTaskDetailResult == null) {
                    return;
                }

                // Getting back the LiveData already held means there is nothing to attach; adding
                // a still-attached source again with a new observer would make MediatorLiveData
                // throw IllegalArgumentException.
                if (tmpTaskDetailResult == mTaskDetailResult) {
                    return;
                }

                // The older source is removed before the new one is added, so at most one
                // repository answer feeds this result at a time.
                if (mTaskDetailResult != null) {
                    mTaskDetailOfflineResultmed.removeSource(mTaskDetailResult);
                }

                mTaskDetailResult = tmpTaskDetailResult;

                mTaskDetailOfflineResultmed.addSource(mTaskDetailResult, new Observer<ApiResponse<List<TaskDetail>>>() {
                    @Override
                    public void onChanged(ApiResponse<List<TaskDetail>> listApiResponse) {
                        // Null emissions are skipped, leaving the result as it was.
                        if (listApiResponse == null) {
                            return;
                        }

                        switch (listApiResponse.state) {
                            case LOADING:
                                mTaskDetailOfflineResultmed.setValue(ApiResponse.loading(null));
                                break;
                            case FAILED:
                                // On failure the source is detached and an error with the
                                // repository's code and message is set, with no data.
                                mTaskDetailOfflineResultmed.removeSource(mTaskDetailResult);
                                mTaskDetailOfflineResultmed.setValue(ApiResponse.error(listApiResponse.code,
                                        listApiResponse.message, null));
                                break;
                            case SUCCESS:
                                // Detached before the background work starts, so later emissions
                                // from the same source do not start a second build.
                                mTaskDetailOfflineResultmed.removeSource(mTaskDetailResult);
                                // The display lists are built on the disk executor and delivered
                                // through the main-thread executor, because setValue may only be called
                                // on the main thread. It is delivered only if this source is still
                                // the latest one. The TaskDetail and Standard objects in the response
                                // are changed in place, and that same list is posted.
                                final LiveData<ApiResponse<List<TaskDetail>>> source = mTaskDetailResult;
                                // The build touches only the response's objects and new local
                                // lists, none of this view model's fields.
                                AppExecutors.getInstance().diskIO().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A null or empty data list skips the build; success is
                                        // still delivered, carrying that same null or empty list.
                                        if (listApiResponse.data != null && listApiResponse.data.size() > 0) {
                                            for (int i = 0; i < listApiResponse.data.size(); i++) {
                                                // Per TaskDetail: doneids gathers the task_info_id
                                                // of each standard counted as done,
                                                // standard_listshow holds the visible nodes, and
                                                // morelist holds the standards with is_show 0 that
                                                // are folded behind a ShowMore node.
                                                List<String> doneids = new ArrayList<>();
                                                List<BaseNode> standard_listshow = new ArrayList<>();
                                                List<BaseNode> morelist = new ArrayList<>();
                                                // Each Standard is stamped with its parent's task
                                                // label, device id and collect number;
                                                // getStandard_list is iterated directly, so it must
                                                // be non-null for every TaskDetail.
                                                for (Standard standard : listApiResponse.data.get(i).getStandard_list()) {
                                                    standard.setTask_label(listApiResponse.data.get(i).getTask_label());
                                                    standard.setDevice_id(listApiResponse.data.get(i).getDevice_id());
                                                    standard.setTask_collect_no(listApiResponse.data.get(i).getTask_collect_no());
                                                    // For a standard with is_show 0, a check result of 1
                                                    // or 2 counts as done; a result of 3 is left as is
                                                    // and not counted; a null or any other result is
                                                    // replaced by a new TaskCheckResult with
                                                    // check_result 1 and result_choose 1, and counts as
                                                    // done. Example: three such standards with results
                                                    // null, 2 and 3 put the first two ids in doneids,
                                                    // and the first now holds check_result 1.
                                                    if (standard.getIs_show() == 0) {
                                                        if (standard.getTask_check_result() != null
                                                                && (standard.getTask_check_result().getCheck_result() == 1
                                                                || standard.getTask_check_result().getCheck_result() == 2)) {
                                                            doneids.add(standard.getTask_info_id());
                                                        } else if (!(standard.getTask_check_result() != null && standard.getTask_check_result().getCheck_result() == 3)) {
                                                            TaskCheckResult taskCheckResult = new TaskCheckResult();
                                                            taskCheckResult.setCheck_result(1);
                                                            taskCheckResult.setResult_choose(1);
                                                            standard.setTask_check_result(taskCheckResult);
                                                            doneids.add(standard.getTask_info_id());
                                                        }
                                                        morelist.add(standard);
                                                    } else {
                                                        // A standard with any other is_show value goes to
                                                        // the visible list and counts as done only with a
                                                        // result of 1 or 2; it never receives a default
                                                        // result.
                                                        if (standard.getTask_check_result() != null
                                                                && (standard.getTask_check_result().getCheck_result() == 1
                                                                || standard.getTask_check_result().getCheck_result() == 2)) {
                                                            doneids.add(standard.getTask_info_id());
                                                        }
                                                        standard_listshow.add(standard);
                                                    }
                                                }
                                                // needdone counts every standard, visible and
                                                // folded, before the ShowMore and guide nodes are
                                                // added, so those nodes never count. Example: 2
                                                // visible and 3 folded standards give needdone 5.
                                                listApiResponse.data.get(i).setNeeddone(standard_listshow.size() + morelist.size());
                                                listApiResponse.data.get(i).setDoneids(doneids);
                                                //单独设置一个展开
                                                if (standard_listshow.size() == 0 && morelist.size() > 0) {
                                                    standard_listshow.add(morelist.get(0));
                                                    morelist.remove(standard_listshow.get(0));
                                                }
                                                // At most one ShowMore per TaskDetail, labelled with
                                                // R.string.more_checkitem, carrying the device id
                                                // and the remaining folded standards, placed after
                                                // the visible ones.
                                                if (morelist.size() > 0) {
                                                    ShowMore showMore = new ShowMore(R.string.more_checkitem);
                                                    showMore.setDeviceId(listApiResponse.data.get(i).getDevice_id());
                                                    showMore.setStandards(morelist);
                                                    standard_listshow.add(showMore);
                                                }
                                                //导航增加展开
                                                if (listApiResponse.data.get(i).getGuide_desc() != null
                                                        && !listApiResponse.data.get(i).getGuide_desc().equals("")) {
                                                    // The guide node is added only for a non-null,
                                                    // non-empty guide_desc and always goes last, after
                                                    // any ShowMore.
                                                    GuideCheckedItem guideCheckedItem = new GuideCheckedItem(listApiResponse.data.get(i).getGuide_desc());
                                                    standard_listshow.add(guideCheckedItem);
                                                }
                                                // Final node order: visible standards, then an
                                                // optional ShowMore, then an optional guide node.
                                                listApiResponse.data.get(i).setStandard_listshow(standard_listshow);
                                            }
                                        }
                                        AppExecutors.getInstance().mainThread().execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The comparison reads mTaskDetailResult on the main
                                                // thread, where the trigger observer also writes it,
                                                // so both sides see one consistent value.
                                                if (source == mTaskDetailResult) {
                                                    mTaskDetailOfflineResultmed.setValue(ApiResponse.success(listApiResponse.data));
                                                }
                                            }
                                        });
                                    }
                                });

                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        });
        // Online task-detail chain: the same attach, detach and display-list build as the offline
        // chain, but the repository call is getTaskDetail with the request's isDown flag.
        mTaskDetailResultmed.addSource(mTaskDetailTrigger, new Observer<TaskDetailRequest>() {
            LiveData<ApiResponse<List<TaskDetail>>> mTaskDetailResult;

            @Override
            public void onChanged(TaskDetailRequest request) {
                if (request == null) {
                    return;
                }

                // isDown comes from getTaskDetailList; offline requests never reach this chain.
                LiveData<ApiResponse<List<TaskDetail>>> tmpTaskDetailResult = mRepository.getTaskDetail(request.projectId, request.taskCollectNo, request.isDown);

                // Same rule as the offline chain: a LiveData already held is not attached again.
                if (tmpTaskDetailResult == mTaskDetailResult) {
                    return;
                }

                if (mTaskDetailResult != null) {
                    mTaskDetailResultmed.removeSource(mTaskDetailResult);
                }

                mTaskDetailResult = tmpTaskDetailResult;

                // Each new source gets its own observer, which detaches by reading
                // mTaskDetailResult rather than a captured copy.
                mTaskDetailResultmed.addSource(mTaskDetailResult, new Observer<ApiResponse<List<TaskDetail>>>() {
                    @Override
                    public void onChanged(ApiResponse<List<TaskDetail>> listApiResponse) {
                        if (listApiResponse == null) {
                            return;
                        }

                        switch (listApiResponse.state) {
                            case LOADING:
                                mTaskDetailResultmed.setValue(ApiResponse.loading(null));
                                break;
                            case FAILED:
                                mTaskDetailResultmed.removeSource(mTaskDetailResult);
                                mTaskDetailResultmed.setValue(ApiResponse.error(listApiResponse.code,
                                        listApiResponse.message, null));
                                break;
                            case SUCCESS:
                                mTaskDetailResultmed.removeSource(mTaskDetailResult);
                                // The display lists are built on the disk executor and delivered
                                // through the main-thread executor, because setValue may only be called
                                // on the main thread. It is delivered only if this source is still
                                // the latest one. The TaskDetail and Standard objects in the response
                                // are changed in place, and that same list is posted.
                                final LiveData<ApiResponse<List<TaskDetail>>> source = mTaskDetailResult;
                                AppExecutors.getInstance().diskIO().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (listApiResponse.data != null && listApiResponse.data.size() > 0) {

                                            // The per-detail build matches the offline chain step
                                            // for step, so a change to one display rule must be
                                            // made in both places to keep online and offline
                                            // screens alike.
                                            for (int i = 0; i < listApiResponse.data.size(); i++) {
                                                List<String> doneids = new ArrayList<>();
                                                List<BaseNode> standard_listshow = new ArrayList<>();
                                                List<BaseNode> morelist = new ArrayList<>();
                                                for (Standard standard : listApiResponse.data.get(i).getStandard_list()) {
                                                    standard.setTask_label(listApiResponse.data.get(i).getTask_label());
                                                    standard.setDevice_id(listApiResponse.data.get(i).getDevice_id());
                                                    standard.setTask_collect_no(listApiResponse.data.get(i).getTask_collect_no());
                                                    // Folded standards follow the same check result
                                                    // rules: 1 or 2 counts as done, 3 is left uncounted,
                                                    // and anything else, null included, gets a default
                                                    // result of 1 and counts.
                                                    if (standard.getIs_show() == 0) {
                                                        if (standard.getTask_check_result() != null
                                                                && (standard.getTask_check_result().getCheck_result() == 1
                                                                || standard.getTask_check_result().getCheck_result() == 2)) {
                                                            doneids.add(standard.getTask_info_id());
                                                        } else if (!(standard.getTask_check_result() != null && standard.getTask_check_result().getCheck_result() == 3)) {
                                                            TaskCheckResult taskCheckResult = new TaskCheckResult();
                                                            taskCheckResult.setCheck_result(1);
                                                            taskCheckResult.setResult_choose(1);
                                                            standard.setTask_check_result(taskCheckResult);
                                                            doneids.add(standard.getTask_info_id());
                                                        }
                                                        morelist.add(standard);
                                                    } else {
                                                        if (standard.getTask_check_result() != null
                                                                && (standard.getTask_check_result().getCheck_result() == 1
                                                                || standard.getTask_check_result().getCheck_result() == 2)) {
                                                            doneids.add(standard.getTask_info_id());
                                                        }
                                                        standard_listshow.add(standard);
                                                    }
                                                }
                                                // needdone again counts only real standards, not the
                                                // ShowMore or guide nodes added below.
                                                listApiResponse.data.get(i).setNeeddone(standard_listshow.size() + morelist.size());
                                                listApiResponse.data.get(i).setDoneids(doneids);
                                                //单独设置一个展开
                                                if (standard_listshow.size() == 0 && morelist.size() > 0) {
                                                    standard_listshow.add(morelist.get(0));
                                                    morelist.remove(standard_listshow.get(0));
                                                }
                                                if (morelist.size() > 0) {
                                                    ShowMore showMore = new ShowMore(R.string.more_checkitem);
                                                    showMore.setDeviceId(listApiResponse.data.get(i).getDevice_id());
                                                    showMore.setStandards(morelist);
                                                    standard_listshow.add(showMore);
                                                }
                                                //导航增加展开
                                                if (listApiResponse.data.get(i).getGuide_desc() != null
                                                        && !listApiResponse.data.get(i).getGuide_desc().equals("")) {
                                                    GuideCheckedItem guideCheckedItem = new GuideCheckedItem(listApiResponse.data.get(i).getGuide_desc());
                                                    standard_listshow.add(guideCheckedItem);
                                                }
                                                listApiResponse.data.get(i).setStandard_listshow(standard_listshow);
                                            }

                                        }
                                        AppExecutors.getInstance().mainThread().execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (source == mTaskDetailResult) {
                                                    mTaskDetailResultmed.setValue(ApiResponse.success(listApiResponse.data));
                                                }
                                            }
                                        });
                                    }
                                });
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        });
        // Requests from receiveTasks and receiveAllTasks share this switchMap, so a second request
        // made before the first answers stops observation of the first request's LiveData.
        mReceiveTasksResult = Transformations.switchMap(mReceiveTasksTrigger, new Function<TaskReceiveRequest, LiveData<ApiResponse<String>>>() {
            @Override
            public LiveData<ApiResponse<String>> apply(TaskReceiveRequest input) {
                return mRepository.receiveTasks(input);
            }
        });

        // Image download chain: asks the file repository for a URL for one image, then writes it
        // onto the matching TaskImage of the given Standard and emits that Standard.
        mDownloadImageResult.addSource(mDownloadImageTrigger, new Observer<DownloadImage>() {
            // The LiveData for the latest request, kept so the next request can detach it.
            LiveData<ApiResponse<DownloadFileInfo>> mSource;

            @Override
            public void onChanged(DownloadImage downloadImage) {
                // A new LiveData is requested on every post, even for an imageId seen before.
                LiveData<ApiResponse<DownloadFileInfo>> source = mFileRepository.getFileUrl(downloadImage.imageId, 2 * 3600);
                // Returning here also avoids adding the attached source a second time with a new
                // observer, which MediatorLiveData rejects with IllegalArgumentException.
                if (source == mSource) {
                    // no change
                    return;
                }
                if (mSource != null) {
                    mDownloadImageResult.removeSource(mSource);
                }
                mSource = source;

                mDownloadImageResult.addSource(mSource, new Observer<ApiResponse<DownloadFileInfo>>() {
                    @Override
                    public void onChanged(ApiResponse<DownloadFileInfo> downloadFileInfoApiResponse) {
                        // Unlike the other mediator chains, this source is never detached on
                        // FAILED or SUCCESS; it stays attached until the next download request
                        // replaces it, so any later emission from it is handled again.
                        switch (downloadFileInfoApiResponse.state) {
                            case LOADING:
                                mDownloadImageResult.setValue(ApiResponse.loading(null));
                                break;
                            case FAILED:
                                mDownloadImageResult.setValue(ApiResponse.error(downloadFileInfoApiResponse.code, downloadFileInfoApiResponse.message, null));
                                break;
                            case SUCCESS:
                                // Success counts only with both data and a URL; otherwise the
                                // repository's code and message are reported as an error with no
                                // data.
                                if (downloadFileInfoApiResponse.data != null && downloadFileInfoApiResponse.data.url != null) {
                                    AppExecutors.getInstance().diskIO().execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The first image whose id equals imageId gets the
                                            // URL, compared with Objects.equals so null ids do not
                                            // throw; if none matches, the Standard is still
                                            // emitted unchanged. getTask_check_result and its
                                            // image list are read without checks, so the Standard
                                            // must already have them.
                                            for (TaskImage taskImage : downloadImage.task.getTask_check_result().getImage()
                                            ) {
                                                if (Objects.equals(downloadImage.imageId, taskImage.getId())) {
                                                    taskImage.setUrl(downloadFileInfoApiResponse.data.url);
                                                    break;
                                                }
                                            }
                                            // postValue because this runs on the disk executor;
                                            // setValue is allowed only on the main thread.
                                            mDownloadImageResult.postValue(ApiResponse.success(downloadImage.task));
                                        }
                                    });
                                } else {
                                    mDownloadImageResult.setValue(ApiResponse.error(downloadFileInfoApiResponse.code, downloadFileInfoApiResponse.message, null));
                                }

                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        });
        // switchMap on the standard id; a newer id stops observation of the older QuestionInfo
        // request.
        mStandardDetailResult = Transformations.switchMap(mStandardDetailTrigger, new Function<String, LiveData<ApiResponse<QuestionInfo>>>() {
            @Override
            public LiveData<ApiResponse<QuestionInfo>> apply(String input) {
                return mRepository.getStandardDetail(input);
            }
        });
        // Both ids from FaultReason go to the repository in type, then part, order.
        mFaultReasonsResult = Transformations.switchMap(mFaultReasonsTrigger, new Function<FaultReason, LiveData<ApiResponse<List<FaultData>>>>() {
            @Override
            public LiveData<ApiResponse<List<FaultData>>> apply(FaultReason input) {
                return mRepository.getFaultReasons(input.deviceTypeId, input.devicePartId);
            }
        });

    }

    /**
     * Delegates straight to the repository; nothing here waits for it or reports a result.
     */
    public void deleteHistoryTask() {
        mRepository.deleteHistoryTask();
    }


    public LiveData<ApiResponse<List<TaskOfflineData>>> getTaskCollectToMeResult() {
        return taskCollectToMeResult;
    }

    public LiveData<ApiResponse<List<TaskDetail>>> gettaskCollectDetailToMeResult() {
        return taskCollectDetailToMeResult;
    }

    public LiveData<ApiResponse<List<TaskDetail>>> receiveAssignToMeResult() {
        return receiveTaskListAssignToMeResult;
    }

    public LiveData<ApiResponse<List<TaskOfflineData>>> getAssignToMeResult() {
        return taskListAssignToMeResult;
    }

    public LiveData<ApiResponse<List<TaskShow>>> getTaskListOfflineResult() {
        return taskListOfflineResult;
    }
    public LiveData<ApiResponse<List<TaskShow>>> getUploadTaskListResult() {
        return toUploadTaskResult;
    }
    public LiveData<ApiResponse<List<Task>>> getTasksResult() {
        return mQueryTasksResult;
    }


    public LiveData<ApiResponse<List<TaskShow>>> getClassifySpacesResult() {
        return mClassifySpacesResult;
    }

    public LiveData<ApiResponse<List<TaskShow>>> getClassifySpacesWithUnreceivedResult() {
        return mClassifySpacesWithUnreceivedResult;
    }

    public LiveData<ApiResponse<List<TaskShow>>> getClassifySpacesWithCompletedResult() {
        return mClassifySpacesWithCompletedResult;
    }

    public LiveData<ApiResponse<List<TaskSpaceDevice>>> getTaskSpaceDevicesResult() {
        return mTaskSpaceDevicesResult;
    }

    /**
     * The same mediator fed by all three devices-and-tasks requests, handed out as read-only
     * LiveData.
     */
    public LiveData<ApiResponse<List<TaskSpaceDevice>>> getDevicesAndTasksResult() {
        return mQueryDevicesAndTasksResult;
    }

    /**
     * 按设备归类任务，设备按名称排序，每个设备下的任务再排序
     */
    private List<TaskSpaceDevice> classifyByDevice(List<Task> taskList) {
        // Tasks are grouped in a HashMap keyed by device id. The first task of a device builds its
        // TaskSpaceDevice from that task's device name, number, QR code id and type id; later
        // tasks of that device only append. Example: t1 on A, t2 on B and t3 on A give A holding
        // [t1, t3] and B holding [t2].
        Map<String, TaskSpaceDevice> deviceMap = new HashMap<>();

        for (Task task : taskList
        ) {
            TaskSpaceDevice device = deviceMap.get(task.getDeviceId());
            if (device == null) {
                device = new TaskSpaceDevice();
                device.setId(task.getDeviceId());
                device.setName(task.getDeviceName());
                device.setNo(task.getDeviceNo());
                device.setQrCodeId(task.getDeviceQrCode());
                device.setTypeId(task.getDeviceTypeId());
            }
            List<Task> tasks = device.getTaskList();
            // A new device has no task list yet, so one is created on its first task and set back
            // on the device.
            if (tasks == null) {
                tasks = new ArrayList<>();
            }
            tasks.add(task);
            device.setTaskList(tasks);
            deviceMap.put(device.getId(), device);
        }

        // HashMap gives no order, so the device list is sorted by name before returning.
        List<TaskSpaceDevice> deviceList = new ArrayList<>(deviceMap.values());

        Collections.sort(deviceList, new Comparator<TaskSpaceDevice>() {
            @Override
            public int compare(TaskSpaceDevice o1, TaskSpaceDevice o2) {
                // String.compareTo orders by character code and is case-sensitive, so "Pump" sorts
                // before "fan"; every device name must be non-null.
                return o1.getName().compareTo(o2.getName());
            }
        });

        for (TaskSpaceDevice device : deviceList
        ) {
            // Each device's own task list is sorted in place.
            sortTask(device.getTaskList());
        }

        return deviceList;
    }

    /**
     * Keeps tasks whose device type id is in deviceTypeIds, using List.contains and so equals. A
     * null or empty filter returns a copy of all tasks. It always returns a new list, so the
     * caller's list is never changed.
     */
    private List<Task> filterTaskByDtIds(List<Task> taskList, List<String> deviceTypeIds) {
        List<Task> result = new ArrayList<>();
        if (deviceTypeIds == null || deviceTypeIds.isEmpty()) {
            result.addAll(taskList);
        } else {
            for (Task task : taskList
            ) {
                if (deviceTypeIds.contains(task.getDeviceTypeId())) {
                    result.add(task);
                }
            }
        }

        return result;
    }

    private List<Task> filterTaskBySkillLabels(List<Task> taskList, List<String> labelIds) {
        List<Task> result = new ArrayList<>();
        if (labelIds == null || labelIds.isEmpty()) {
            result.addAll(taskList);
        } else {
            for (Task task : taskList
            ) {
                // The filter list is copied before retainAll so it is not shrunk for the next
                // task. Example: labelIds [a, b] and task labels [b, c] leave [b], so the task is
                // kept; labels [c] leave nothing and the task is dropped.
                List<String> intersection = new ArrayList<>(labelIds);
                intersection.retainAll(task.getTaskLabelIds());

                if (!intersection.isEmpty()) {
                    result.add(task);
                }
            }
        }

        return result;
    }

    /**
     * Sorts in place by typeOrder ascending, then status ascending. Example: (typeOrder 1, status
     * 2), (1, 1) and (0, 5) sort to (0, 5), (1, 1), (1, 2).
     */
    private void sortTask(List<Task> taskList) {
        Collections.sort(taskList, new Comparator<Task>() {
            @Override
            public int compare(Task o1, Task o2) {
                int result = o1.getTypeOrder() - o2.getTypeOrder();
                return result == 0 ? o1.getStatus() - o2.getStatus() : result;
            }
        });
    }

    /**
     * Builds a query for the given spaces with its status from convertCheckTypeToStatus and the
     * check type itself as the action; it does not call deviceTypeIds or skillLabelIds on the
     * builder.
     */
    public void getDevicesAndTasks(String projectId, String[] spaceId, int checkType) {
        mQueryDevicesAndTasksTrigger.postValue(new TaskManageRepository.TaskQueryBuilder(projectId, spaceId)
                .status(convertCheckTypeToStatus(checkType))
                .action(checkType)
        );
    }

    /**
     * Maps a check type constant to a status code for the query. Example: TASK_CHECK_TYPE_RECEIVE
     * and TASK_CHECK_TYPE_ASSIGN both give 1; a value matching none of the five constants gives 0.
     */
    public int convertCheckTypeToStatus(int checkType) {
        int status;
        switch (checkType) {
            case Constant.TASK_CHECK_TYPE_INSPECT:
                status = -1;
                break;
            case Constant.TASK_CHECK_TYPE_RECEIVE:
            case Constant.TASK_CHECK_TYPE_ASSIGN:
                status = 1;
                break;
            case Constant.TASK_CHECK_TYPE_HANDLE:
                status = 2;
                break;
            case Constant.TASK_CHECK_TYPE_ENSURE:
                status = 4;
                break;
            default:
                status = 0;
        }
        return status;
    }

    /**
     * Fixes status to 1 and type to 1 and 2, and passes the device type and label filters with the
     * query; the result observer also applies them to the fetched tasks.
     */
    public void getAssignDevicesAndTasks(String projectId, String[] spaceIds,
                                         List<String> deviceTypeIds, List<String> labelIds) {
        mQueryDevicesAndTasksTrigger.postValue(new TaskManageRepository.TaskQueryBuilder(projectId, spaceIds)
                .status(1)
                .type(1, 2)
                .deviceTypeIds(deviceTypeIds)
                .skillLabelIds(labelIds)
        );
    }

    /**
     * Same status and types as the other overload, but the ids given go into the builder's second
     * constructor argument, the slot the other overload fills with space ids, and no filters are
     * set.
     */
    public void getAssignDevicesAndTasks(String projectId, String... assignment_emp_ids) {
        mQueryDevicesAndTasksTrigger.postValue(new TaskManageRepository.TaskQueryBuilder(projectId, assignment_emp_ids)
                .status(1)
                .type(1, 2)
        );
    }

    /**
     * Only posts the project id; unlike getTaskCollectToMe there is no network check.
     */
    public void getAssignToMe(String projectId) {
        taskListAssignToMeTrigger.postValue(projectId);
    }

    /**
     * Leaves real_work_end_dt_1 and real_work_end_dt_2 null in the query.
     */
    public void getClassifySpaceList(String projectId, String spaceId, String subjectId, String type, String isToday,
                                     String operate, int fault_status, String labelId, int offset, int limit,
                                     String qrcode) {
        mClassifySpacesTrigger.postValue(new ClassifySpaceQuery(projectId, spaceId, subjectId, type, isToday,
                operate, fault_status, labelId, offset, limit, qrcode));
    }public void getClassifySpaceList(String projectId, String spaceId, String subjectId, String type, String isToday,
                                     String operate, int fault_status, String labelId, int offset, int limit,
                                     String qrcode, String real_work_end_dt_1, String real_work_end_dt_2) {
        // Same query, with the two end-date strings set as given.
        mClassifySpacesTrigger.postValue(new ClassifySpaceQuery(projectId, spaceId, subjectId, type, isToday,
                operate, fault_status, labelId, offset, limit, qrcode, real_work_end_dt_1, real_work_end_dt_2));
    }
    public void getUploadTaskList(String projectId) {
        toUploadTaskTrigger.postValue(projectId);
    }

    /**
     * Arguments come as (type, projectId) and are reordered for the (projectId, type) constructor
     * of TaskOfflineQuery.
     */
    public void getTaskListOffline(String type, String projectId) {
        taskListOfflineTrigger.postValue(new TaskOfflineQuery(projectId, type));
    }

    public void getClassifySpaceWithUnreceivedList(String projectId) {
        mClassifySpacesWithUnreceivedTrigger.postValue(projectId);
    }

    public void getClassifySpaceWithCompletedList(String projectId) {
        mClassifySpacesWithCompletedTrigger.postValue(projectId);
    }

    public void getTaskSpaceDeviceList(String projectId, String spaceId) {
        // The two-argument form asks for the first 1000 entries, from offset 0.
        mTaskSpaceDevicesTrigger.postValue(new SpaceDeviceQuery(projectId, spaceId, 0, 1000));
    }

    public void getTaskSpaceDeviceList(String projectId, String spaceId, int offset, int limit) {
        mTaskSpaceDevicesTrigger.postValue(new SpaceDeviceQuery(projectId, spaceId, offset, limit));
    }

    /**
     * Delegates to the repository; no result is reported back through this view model.
     */
    public void updateTaskShow(TaskShow task) {
        mRepository.updateTaskShow(task);
    }

    /**
     * Delegates to the repository; no result is reported back through this view model.
     */
    public void updateTask(TaskDetail task) {
        mRepository.updateTask(task);
    }

    public LiveData<ApiResponse<List<TaskDetail>>> getTaskDetailListResult() {
        return mTaskDetailResultmed;
    }

    public LiveData<ApiResponse<List<TaskDetail>>> getTaskDetailListOfflineResult() {
        return mTaskDetailOfflineResultmed;
    }

    /**
     * Two posts made before the main thread runs collapse into the last, so only the newer detail
     * request is made.
     */
    public void getTaskDetailList(String projectId, String taskCollectNo, boolean isDown) {
        mTaskDetailTrigger.postValue(new TaskDetailRequest(projectId, taskCollectNo, isDown));
    }

    /**
     * Uses the two-argument request, leaving isDown false, and feeds only the offline chain.
     */
    public void getTaskDetailListOffline(String projectId, String taskCollectNo) {
        mTaskDetailOfflineTrigger.postValue(new TaskDetailRequest(projectId, taskCollectNo));
    }

    public LiveData<ApiResponse<String>> getReceiveTasksResult() {
        return mReceiveTasksResult;
    }

    public void receiveTasks(TaskReceiveRequest request) {
        mReceiveTasksTrigger.postValue(request);
    }

    /**
     * Identical to receiveTasks: same trigger, same result.
     */
    public void receiveAllTasks(TaskReceiveRequest request) {
        mReceiveTasksTrigger.postValue(request);
    }

    /**
     * The ReceiveTask constructor takes the list first and the project id second, the reverse of
     * this method's parameters.
     */
    public void receiveAssignToMe(String projectId, List<String> task_collect_no) {
        receiveTaskListAssignToMeTrigger.postValue(new ReceiveTask(task_collect_no, projectId));
    }


    public LiveData<ApiResponse<Standard>> getDownloadImageResult() {
        return mDownloadImageResult;
    }

    /**
     * The Standard is not copied: the URL is set on its own TaskImage, and the same object is
     * emitted by getDownloadImageResult.
     */
    public void downloadImage(Standard task, String imageId) {
        mDownloadImageTrigger.postValue(new DownloadImage(task, imageId));
    }

    public LiveData<ApiResponse<QuestionInfo>> getStandardDetailResult() {
        return mStandardDetailResult;
    }

    public void getStandardDetail(String id) {
        mStandardDetailTrigger.postValue(id);
    }

    public LiveData<ApiResponse<List<FaultData>>> getFaultReasonsResult() {
        return mFaultReasonsResult;
    }

    public void getTaskCollectToMe(String projectId) {
        // Without a network the trigger is not touched, so the collect-to-me result keeps its last
        // value and the failure goes to taskCollectResult instead. That branch uses setValue, so
        // the method must then be called on the main thread; the online branch uses postValue and
        // works from any thread.
        boolean isNet = NetUtil.isNetworkEnable();
        if (isNet) {
            taskCollectToMeTrigger.postValue(projectId);
        } else {
            // Error code 1111111, with a message saying the sync failed and to retry on a good
            // network.
            taskCollectResult.setValue(ApiResponse.error(1111111L, "同步失败，请在网络良好的情况下重试", null));
        }
    }

    public void taskCollectDetailToMe(String projectId) {
        // Same network gate as getTaskCollectToMe, with its failure on the same taskCollectResult,
        // so an observer there cannot tell which of the two requests failed.
        boolean isNet = NetUtil.isNetworkEnable();
        if (isNet) {
            taskCollectDetailToMeTrigger.postValue(projectId);
        } else {
            taskCollectResult.setValue(ApiResponse.error(1111111L, "同步失败，请在网络良好的情况下重试", null));
        }
    }

    public LiveData<ApiResponse<String>> getTaskCollectResult() {
        return taskCollectResult;
    }

    /**
     * Only checks that something exists at OfflineCellModel.getSavePath(); a file or directory
     * with any content counts.
     */
    public boolean hasDownloadOfflineKnowledge() {
        File kf = new File(OfflineCellModel.getSavePath());
        return kf.exists();
    }

    /**
     * Posts the two ids; the result switches to the fault reasons for the latest pair.
     */
    public void getFaultReasons(String deviceTypeId, String devicePartId) {
        mFaultReasonsTrigger.postValue(new FaultReason(deviceTypeId, devicePartId));
    }


    /**
     * Inner, not static, so each request also holds a reference to the enclosing view model; the
     * public fields stay mutable after posting.
     */
    private class TaskDetailRequest {
        public String projectId;
        public String taskCollectNo;
        public boolean isDown;

        public TaskDetailRequest(String projectId, String taskCollectNo, boolean isDown) {
            this.projectId = projectId;
            this.taskCollectNo = taskCollectNo;
            this.isDown = isDown;
        }

        /**
         * Leaves isDown at false, the boolean default.
         */
        public TaskDetailRequest(String projectId, String taskCollectNo) {
            this.projectId = projectId;
            this.taskCollectNo = taskCollectNo;
        }
    }

    /**
     * Fields not set by the chosen constructor keep Java defaults: null for strings and 0 for
     * ints.
     */
    private class ClassifySpaceQuery {
        public String projectId;
        public String spaceId;
        public String subjectId;
        public String isToday;
        public String operate;
        public int fault_status;
        public String labelId;
        public String type;

        public int offset;
        public int limit;
        public String qrcode;
        public String real_work_end_dt_1;
        public String real_work_end_dt_2;
        /**
         * This form sets no type, offset, limit, qrcode or end dates, so those reach the
         * repository as null or 0.
         */
        public ClassifySpaceQuery(String projectId, String spaceId, String subjectId, String isToday,
                                  String operate, int fault_status, String labelId) {
            this.isToday = isToday;
            this.projectId = projectId;
            this.spaceId = spaceId;
            this.subjectId = subjectId;
            this.operate = operate;
            this.fault_status = fault_status;
            this.labelId = labelId;
        }

        public ClassifySpaceQuery(String projectId, String spaceId, String subjectId, String type, String isToday,
                                  String operate, int fault_status, String labelId, int offset, int limit,
                                  String qrcode) {
            this.isToday = isToday;
            this.projectId = projectId;
            this.spaceId = spaceId;
            this.subjectId = subjectId;
            this.type = type;
            this.operate = operate;
            this.fault_status = fault_status;
            this.labelId = labelId;
            this.offset = offset;
            this.limit = limit;
            this.qrcode = qrcode;
        }

        public ClassifySpaceQuery(String projectId, String spaceId, String subjectId, String type, String isToday,
                                  String operate, int fault_status, String labelId, int offset, int limit,
                                  String qrcode, String real_work_end_dt_1, String real_work_end_dt_2) {
            this.isToday = isToday;
            this.projectId = projectId;
            this.spaceId = spaceId;
            this.subjectId = subjectId;
            this.type = type;
            this.operate = operate;
            this.fault_status = fault_status;
            this.labelId = labelId;
            this.offset = offset;
            this.limit = limit;
            this.qrcode = qrcode;
            this.real_work_end_dt_1 = real_work_end_dt_1;
            this.real_work_end_dt_2 = real_work_end_dt_2;
        }

        /**
         * Sets only projectId; every other field is null or 0.
         */
        public ClassifySpaceQuery(String projectId) {
            this.projectId = projectId;
        }
    }

    /**
     * The fields hold project id then list, while the constructor takes the list first.
     */
    private class ReceiveTask {
        public String project_id;
        public List<String> task_collect_no_list;

        public ReceiveTask(List<String> task_collect_no_list, String project_id) {
            this.project_id = project_id;
            this.task_collect_no_list = task_collect_no_list;
        }
    }
    private class TaskOfflineQuery {
        public String projectId;
        public String type;

        public TaskOfflineQuery(String projectId, String type) {
            this.projectId = projectId;
            this.type = type;
        }
    }

    private class SpaceDeviceQuery {
        public String projectId;
        public String spaceId;
        public int offset;
        public int limit;

        /**
         * The two-argument form leaves offset and limit at 0.
         */
        public SpaceDeviceQuery(String projectId, String spaceId) {
            this.projectId = projectId;
            this.spaceId = spaceId;
        }

        public SpaceDeviceQuery(String projectId, String spaceId, int offset, int limit) {
            this.projectId = projectId;
            this.spaceId = spaceId;
            this.offset = offset;
            this.limit = limit;
        }
    }

    /**
     * Holds the Standard by reference; the download chain mutates and emits this very object.
     */
    private class DownloadImage {
        public Standard task;
        public String imageId;

        public DownloadImage(Standard task, String imageId) {
            this.task = task;
            this.imageId = imageId;
        }
    }

    private class FaultReason {
        public String deviceTypeId;
        public String devicePartId;

        public FaultReason(String deviceTypeId, String devicePartId) {
            this.deviceTypeId = deviceTypeId;
            this.devicePartId = devicePartId;
        }
    }

    /**
     * Pairs a TaskImage with an int operation type.
     */
    private class UploadImage {
        public TaskImage taskImage;
        public int operateType;

        public UploadImage(TaskImage taskImage, int operateType) {
            this.taskImage = taskImage;
            this.operateType = operateType;
        }
    }

    /**
     * Pairs a list of task ids with a member id.
     */
    private class AssignTask {
        public List<String> taskIds;
        public String memberId;

        public AssignTask(List<String> taskIds, String memberId) {
            this.taskIds = taskIds;
            this.memberId = memberId;
        }
    }
}
