/*
 * Connects the task screens to the HTTP API and to the Room tables that hold task rows. Each
 * LiveData method builds an anonymous bound resource with five parts: createCall builds the
 * request, saveNetworkResult converts the reply and either writes it to the database or keeps it
 * in a field, loadFromDb supplies the LiveData the caller observes, and shouldFetch and
 * isFetchFailedLoadDb decide when to fetch and what happens if the fetch fails. The show, offline
 * and detail tables are shared by many methods, which keep them in step by task collect number
 * inside one database transaction. Before inserting, most writes drop rows whose collect number or
 * (collect number, device, space) triple is already stored for upload, so pending local work is
 * not overwritten. The void methods run their changes on the disk executor, while the two
 * getUnUploadTasks overloads query on the caller's thread.
 */
package com.aldevia.device_manage.repo;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.zallato.parkcontrol.manager.UserManager;
import com.aldevia.device_manage.AppExecutors;
import com.aldevia.device_manage.DeviceManagerConfig;
import com.aldevia.device_manage.constant.Constant;
import com.aldevia.device_manage.db.AppDataBase;
import com.aldevia.device_manage.db.AppDataBaseHelper;
import com.aldevia.device_manage.db.QuestionInfoDao;
import com.aldevia.device_manage.db.TaskDetailDao;
import com.aldevia.device_manage.db.TaskListDao;
import com.aldevia.device_manage.db.TaskOfflineDao;
import com.aldevia.device_manage.db.TaskShowDao;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.http.model.BasicApiResponse;
import com.aldevia.device_manage.http.model.BasicListResponse;
import com.aldevia.device_manage.http.model.BasicRestfulResource;
import com.aldevia.device_manage.http.model.ConvenientLiveData;
import com.aldevia.device_manage.http.model.PageParam;
import com.aldevia.device_manage.http.model.RestfulBoundResource;
import com.aldevia.device_manage.http.model.RestfulEnum;
import com.aldevia.device_manage.model.DeviceManagePermission;
import com.aldevia.device_manage.network.converter.EntityConverter;
import com.aldevia.device_manage.network.converter.TaskConverter;
import com.aldevia.device_manage.network.model.TaskInfo;
import com.aldevia.device_manage.network.converter.FaultReasonConverter;
import com.aldevia.device_manage.network.converter.KnowledgeEntry2QuestionInfoConverter;
import com.aldevia.device_manage.network.converter.QuestionInfo2FaultData;
import com.aldevia.device_manage.network.converter.TaskDetailConverter;
import com.aldevia.device_manage.network.converter.TaskOfflineCollectConverter;
import com.aldevia.device_manage.network.converter.TaskOfflineConverter;
import com.aldevia.device_manage.network.converter.TaskShowConverter;
import com.aldevia.device_manage.network.converter.TaskSpaceDeviceConverter;
import com.aldevia.device_manage.network.model.TaskOfflineCollectInfo;
import com.aldevia.device_manage.network.model.TaskOfflineInfo;
import com.aldevia.device_manage.network.model.TaskShowInfo;
import com.aldevia.device_manage.network.model.TaskSpaceDeviceInfo;
import com.aldevia.device_manage.network.model.request.CheckTaskRequest;
import com.aldevia.device_manage.network.model.request.TaskEnsureRequest;
import com.aldevia.device_manage.network.model.request.TaskReceiveRequest;
import com.aldevia.device_manage.network.model.request.TaskSpaceRequest;
import com.aldevia.device_manage.network.netutils.RetrofitFactory;
import com.aldevia.device_manage.ui.knowledge.model.FaultData;
import com.aldevia.device_manage.ui.knowledge.model.KnowledgeEntry;
import com.aldevia.device_manage.ui.knowledge.model.QuestionInfo;
import com.aldevia.device_manage.ui.knowledge.model.Standard;
import com.aldevia.device_manage.ui.knowledge.model.TaskCheckResult;
import com.aldevia.device_manage.ui.knowledge.model.TaskDetailInfo;
import com.aldevia.device_manage.ui.knowledge.model.TaskOfflineDetailInfo;
import com.aldevia.device_manage.ui.login.bean.UserInfo;
import com.aldevia.device_manage.ui.task.model.AssignRequest;
import com.aldevia.device_manage.ui.task.model.DealTaskInfo;
import com.aldevia.device_manage.ui.knowledge.model.KnowledgeEntry.FaultReason;
import com.aldevia.device_manage.ui.task.model.Task;
import com.aldevia.device_manage.ui.task.model.TaskDetail;
import com.aldevia.device_manage.ui.task.model.TaskDistinction;
import com.aldevia.device_manage.network.model.TaskImage;
import com.aldevia.device_manage.ui.task.model.TaskOfflineData;
import com.aldevia.device_manage.ui.task.model.TaskShow;
import com.aldevia.device_manage.ui.task.model.TaskSpaceDevice;
import com.aldevia.device_manage.ui.task.model.UploadRequest;
import com.aldevia.device_manage.utils.DateUtil;
import com.aldevia.device_manage.utils.NetworkUtil;
import com.aldevia.device_manage.utils.SharedPreferencesUtil;
import com.aldevia.device_manage.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * Every instance gets the database through AppDataBaseHelper.getInstance() once, in its
 * constructor, and keeps that database's DAOs in fields. All anonymous resources below capture
 * these fields instead of opening the database again.
 */
public class TaskManageRepository {

    /**
     * Used for runInTransaction so that multi-table writes commit together. With Room, an
     * exception that escapes the runnable rolls back the whole block, while an exception caught
     * inside the runnable lets everything done before it commit.
     */
    private final AppDataBase mDataBase;
    private QuestionInfoDao mQuestionDao;
    private TaskShowDao taskShowDao;
    private TaskDetailDao taskDetailDao;
    private  TaskListDao taskListDao;
    private TaskOfflineDao taskOfflineDao;
    public TaskManageRepository() {
        mDataBase = AppDataBaseHelper.getInstance().getAppDataBase();
        mQuestionDao = mDataBase.questionInfoDao();
        taskShowDao = mDataBase.taskShowDao();
        taskDetailDao = mDataBase.taskDetailDao();
        taskListDao = mDataBase.taskListDao();
        taskOfflineDao = mDataBase.taskOfflineDao();
    }

    /**
     * Pages the task-space summary list of one project into the show table. offset and limit pass
     * straight to the server. staus selects which status column receives the isToday value, and
     * type selects which id column receives subjectId.
     */
    public LiveData<ApiResponse<List<TaskShow>>> getClassifySpaceList(
            String projectId,
            String spaceId,
            String subjectId,
            String type,
            String isToday,
            String operate,
            int staus,
            String labelId,
            int offset,
            int limit,
            String qrcode,
            String real_work_end_dt_1,
            String real_work_end_dt_2) {
        // The field result carries the converted page from saveNetworkResult into the transaction
        // runnable that marks and inserts it.
        return new RestfulBoundResource<List<TaskShow>, BasicApiResponse<BasicListResponse<TaskShowInfo>>>(AppExecutors.getInstance()) {

            List<TaskShow> result;

            @Override
            protected Call<BasicApiResponse<BasicListResponse<TaskShowInfo>>> createCall() {
                // Every filter goes into one AND-joined where map. Optional filters are skipped
                // when empty, so a call with only projectId and operate still produces a valid
                // query.
                PageParam pageParam = new PageParam();
                pageParam.offset = offset;
                pageParam.limit = limit;
                PageParam.Query query = new PageParam.Query();
                pageParam.query = query;
                query.logic = RestfulEnum.Logic.AND;
                query.where = new HashMap<>();
                // project_id is always present. Both the manager and non-manager endpoints receive
                // it.
                pageParam.query.where.put("project_id", new PageParam.Equal<>(projectId));

                // The date range is sent only when both ends are given. If only one bound is set,
                // no date filter is sent at all. Each bound uses its own key, Gte for the first
                // and Lte for the second.
                if (!TextUtils.isEmpty(real_work_end_dt_1) && !TextUtils.isEmpty(real_work_end_dt_2)){
                    pageParam.query.where.put("real_work_end_dt_1", new PageParam.Gte<>(real_work_end_dt_1));
                    pageParam.query.where.put("real_work_end_dt_2", new PageParam.Lte<>(real_work_end_dt_2));
                }

                // TextUtils.isEmpty treats null and "" alike, so either value leaves out the space
                // filter.
                if (!TextUtils.isEmpty(spaceId)) {
                    pageParam.query.where.put("space_id", new PageParam.Equal<>(spaceId));
                }


                // A scanned qrcode narrows the list to the matching qrcode_no.
                if (!TextUtils.isEmpty(qrcode)) {
                    pageParam.query.where.put("qrcode_no", new PageParam.Equal<>(qrcode));
                }


                // subjectId goes to tc_id when type is "1" and to task_collect_id when type is
                // "2". Any other type, including null, drops the subject filter even if subjectId
                // is set.
                if (!TextUtils.isEmpty(subjectId)) {
                    if (type != null && type.equals("1")) {
                        pageParam.query.where.put("tc_id", new PageParam.Equal<>(subjectId));
                    } else if (type != null && type.equals("2")) {
                        pageParam.query.where.put("task_collect_id", new PageParam.Equal<>(subjectId));
                    }
                }

                // The same isToday string is sent under a different key depending on staus. For
                // example, staus 2 with isToday "1" sends assign_status = "1". Any value other
                // than 1 or 2, including 0, falls through to fault_status.
                if (staus == 1) {
                    pageParam.query.where.put("app_status", new PageParam.Equal<>(isToday));
                } else if (staus == 2) {
                    pageParam.query.where.put("assign_status", new PageParam.Equal<>(isToday));
                } else {
                    pageParam.query.where.put("fault_status", new PageParam.Equal<>(isToday));
                }

                // Unlike the optional filters above, operate is put into the query on every call.
                pageParam.query.where.put("operate", new PageParam.Equal<>(operate));
                // The label filter is sent as an In clause built from the single labelId string.
                if (labelId != null&&!labelId.equals("")){
                    pageParam.query.where.put("label_id", new PageParam.In(labelId));
                }

                // Users with task-manager permission for this project are sent to a separate
                // manager endpoint that takes the same PageParam.
                if (DeviceManagePermission.hasTaskManagerPermission(projectId)) {
                    return RetrofitFactory.getInstance().getHttpApi().getManagerClassifySpaces(pageParam);
                } else {
                    return RetrofitFactory.getInstance().getHttpApi().getClassifySpaces(pageParam);
                }
            }

            @Override
            protected void saveNetworkResult(BasicApiResponse<BasicListResponse<TaskShowInfo>> response) {
                // A reply without data or without a list takes the else branch, which clears this
                // project's rows on the first page instead of inserting.
                if (response.data != null && response.data.list != null) {
                    result = EntityConverter.getConverter(TaskShowConverter.class).convertList(response.data.list);
                    mDataBase.runInTransaction(new Runnable() {
                        @Override
                        public void run() {
                            // Only the first page clears the table, so later pages with offset
                            // above 0 append to the rows already stored. deleteAll here takes no
                            // project id, unlike delete(projectId) in the empty-reply branch.
                            if (offset == 0) {
                                taskShowDao.deleteAll();
                            }
                            // When no user is signed in, nothing is inserted. The runnable still
                            // returns normally, so a first-page clear above commits anyway.
                            if (UserInfo.getCurrentUserInfo() == null){
                                AppExecutors.getInstance().mainThread().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.getInstance().shortToast("登录失效，请重新登录");
                                    }
                                });
                            }else {
                                // Task collect numbers that are already done in the offline table
                                // for this project and user are looked up before the insert.
                                List<String> donetask = taskOfflineDao.getDoneTaskCollectNoByProjectId(projectId, UserInfo.getCurrentUserInfo().getId());
                                // Matching rows are stamped with status 66 before they are stored.
                                // For example, if the done list is [C1, C3] and the page holds C1
                                // and C2, only C1 is stored with status 66.
                                for (TaskShow t:result){
                                    if(donetask.contains(t.getTask_collect_no())){
                                        t.setStatus(66);
                                    }
                                }
                                taskShowDao.insertAll(result);
                            }
                        }
                    });

                } else {
                    mDataBase.runInTransaction(() -> {
                        if (offset == 0) {
                            taskShowDao.delete(projectId);
                        }
                    });
                }
            }

            @Override
            protected LiveData<List<TaskShow>> loadFromDb() {
                // The screen observes the stored rows of this project rather than the raw reply,
                // so the appended pages and the status 66 marks show up here.
                return taskShowDao.getClassifySpaces(projectId);
            }

            @Override
            protected boolean shouldFetch(@Nullable List<TaskShow> data) {
                // Returns true for any cached data, so the cache never suppresses the request.
                return true;
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                // Returns true, like the other methods that have stored rows to show.
                return true;
            }
        }.asLiveData();
    }

    /**
     * Reads the offline task-space list without any request. fromtype chooses the DAO query:
     * "offlindo" uses getAllToDoClassifySpaces and "upload" uses getAllClassifySpaces. Both
     * queries receive 1 as their first argument. fromtype must not be null, because equals is
     * called on it.
     */
    public LiveData<ApiResponse<List<TaskShow>>> getClassifySpaceListOffline( String fromtype, String projectid) {
        return new RestfulBoundResource<List<TaskShow>, BasicApiResponse<BasicListResponse<TaskShowInfo>>>(AppExecutors.getInstance()) {

            @Override
            protected Call<BasicApiResponse<BasicListResponse<TaskShowInfo>>> createCall() {
                // No call is built. shouldFetch below returns false for every input, so this
                // resource only reads the database.
                return null;
            }

            @Override
            protected void saveNetworkResult(BasicApiResponse<BasicListResponse<TaskShowInfo>> response) {

            }

            @Override
            protected LiveData<List<TaskShow>> loadFromDb() {
                // Stays null when no user is signed in or when fromtype matches neither known
                // value, so callers can receive a null source.
                LiveData<List<TaskShow>> taskShows = null;
                if (UserInfo.getCurrentUserInfo() == null){
                    AppExecutors.getInstance().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.getInstance().shortToast("登录失效，请重新登录");
                        }
                    });

                }else {
                    // equals is case-sensitive, so "Upload" or "OFFLINDO" gives a null source.
                    if (fromtype.equals("offlindo")){
                        taskShows = taskOfflineDao.getAllToDoClassifySpaces(1, UserInfo.getCurrentUserInfo().getId(),projectid);
                    }else if (fromtype.equals("upload")){
                        taskShows = taskOfflineDao.getAllClassifySpaces(1, UserInfo.getCurrentUserInfo().getId(),projectid);
                    }
                }
                return  taskShows;
            }

            @Override
            protected boolean shouldFetch(@Nullable List<TaskShow> data) {
                // Returns false for every input, so neither createCall nor saveNetworkResult is
                // relied on for this list.
                return false;
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return true;
            }
        }.asLiveData();
    }

    /**
     * Fetches up to 1000 task-space rows of the project in one page and adds them to the show
     * table. It then shows the table's unreceived subset for that project. Nothing in the body
     * reads includeCompleted.
     */
    public LiveData<ApiResponse<List<TaskShow>>> getClassifySpacesWithUnreceived(final String projectId, boolean includeCompleted) {
        return new RestfulBoundResource<List<TaskShow>, BasicApiResponse<BasicListResponse<TaskShowInfo>>>(AppExecutors.getInstance()) {

            @Override
            protected Call<BasicApiResponse<BasicListResponse<TaskShowInfo>>> createCall() {
                // Uses a fixed window of offset 0 and limit 1000, so rows beyond the first 1000
                // are not requested.
                PageParam pageParam = new PageParam();
                pageParam.offset = 0;
                pageParam.limit = 1000;
                PageParam.Query query = new PageParam.Query();
                pageParam.query = query;
                query.logic = RestfulEnum.Logic.AND;
                query.where = new HashMap<>();
                // Only project_id is sent here. None of the status or date filters of
                // getClassifySpaceList are added.
                pageParam.query.where.put("project_id", new PageParam.Equal<>(projectId));
                if (DeviceManagePermission.hasTaskManagerPermission(projectId)) {
                    return RetrofitFactory.getInstance().getHttpApi().getManagerClassifySpaces(pageParam);
                } else {
                    return RetrofitFactory.getInstance().getHttpApi().getClassifySpaces(pageParam);
                }
            }

            @Override
            protected void saveNetworkResult(BasicApiResponse<BasicListResponse<TaskShowInfo>> response) {
                // insertAll runs without a prior delete, so rows already stored by earlier calls
                // stay in the table. How key conflicts are resolved depends on the DAO.
                if (response.data != null && response.data.list != null) {
                    List<TaskShow> result = EntityConverter.getConverter(TaskShowConverter.class).convertList(response.data.list);
                    mDataBase.runInTransaction(new Runnable() {
                        @Override
                        public void run() {
                            taskShowDao.insertAll(result);
                        }
                    });
                }
            }

            @Override
            protected LiveData<List<TaskShow>> loadFromDb() {
                // The unreceived rows are selected by the DAO query, not by anything in the
                // request.
                return taskShowDao.getClassifySpacesWithUnreceived(projectId);
            }

            @Override
            protected boolean shouldFetch(@Nullable List<TaskShow> data) {
                return true;
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return true;
            }
        }.asLiveData();
    }

    /**
     * Fetches completed task spaces from the manager endpoint only, whatever the user's
     * permissions. The list is kept in memory and is not written to the database.
     */
    public LiveData<ApiResponse<List<TaskShow>>> getClassifySpacesWithCompleted(String projectId) {
        return new RestfulBoundResource<List<TaskShow>, BasicApiResponse<List<TaskShowInfo>>>(AppExecutors.getInstance()) {

            // Holds the converted reply between saveNetworkResult and loadFromDb. It stays null if
            // the reply had no data.
            List<TaskShow> result = null;

            @Override
            protected Call<BasicApiResponse<List<TaskShowInfo>>> createCall() {
                PageParam pageParam = new PageParam();
                pageParam.offset = 0;
                pageParam.limit = 1000;
                PageParam.Query query = new PageParam.Query();
                pageParam.query = query;
                query.logic = RestfulEnum.Logic.AND;
                query.where = new HashMap<>();
                pageParam.query.where.put("project_id", new PageParam.Equal<>(projectId));
                // Uses a fixed window of offset 0 and limit 1000 filtered by project_id, the same
                // shape as the unreceived query.
                return RetrofitFactory.getInstance().getHttpApi().getManagerCompletedClassifySpaces(pageParam);
            }

            @Override
            protected void saveNetworkResult(BasicApiResponse<List<TaskShowInfo>> response) {
                // The reply body here is a bare list rather than a BasicListResponse, so it is
                // converted directly.
                if (response.data != null && response.data != null) {
                    result = EntityConverter.getConverter(TaskShowConverter.class).convertList(response.data);
                }
            }

            @Override
            protected LiveData<List<TaskShow>> loadFromDb() {
                // Wraps whatever result holds at the time loadFromDb runs. Before a successful
                // fetch that is null.
                return new ConvenientLiveData<>(result);
            }

            @Override
            protected boolean shouldFetch(@Nullable List<TaskShow> data) {
                return true;
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                // Returns false, so a failed fetch has no stored list to fall back on, matching
                // the in-memory result.
                return false;
            }
        }.asLiveData();
    }

    /**
     * Lists the fault reasons of one device type. When the network is up it asks the server,
     * filtered by dt_id = typeId. When the network is down, or when the reply has no list, it
     * reads matching questions from the question table by typeId and pId and converts them to
     * FaultData. pId is used only on that database path.
     */
    public LiveData<ApiResponse<List<FaultData>>> getFaultReasons(String typeId, String pId) {
        return new BasicRestfulResource<List<FaultData>, BasicListResponse<KnowledgeEntry.FaultReason>>(AppExecutors.getInstance()) {

            // The converted server list, kept between saveNetworkResult and loadFromDb.
            List<FaultData> mResponse;

            @Override
            protected Call<BasicApiResponse<BasicListResponse<KnowledgeEntry.FaultReason>>> createCall() {
                PageParam pageParam = new PageParam();
                PageParam.Query query = new PageParam.Query();
                // limit is raised to 1000 while offset keeps PageParam's default.
                pageParam.limit = 1000;
                query.logic = RestfulEnum.Logic.AND;
                Map<String, PageParam.Where> map = new HashMap<>();
                map.put("dt_id", new PageParam.Equal<>(typeId));
                query.where = map;
                pageParam.query = query;
                return RetrofitFactory.getInstance().getHttpApi().getFaultReasons(pageParam);
            }

            @Override
            protected void saveNetworkResult(BasicListResponse<KnowledgeEntry.FaultReason> response) {
                // A reply without a list leaves mResponse null, which sends loadFromDb to the
                // question table.
                if (response.list != null) {
                    mResponse = EntityConverter.getConverter(FaultReasonConverter.class).convertList(response.list);
                }
            }

            @Override
            protected LiveData<List<FaultData>> loadFromDb() {
                // The server list takes precedence. The local question table is used only when no
                // server list was converted.
                if (mResponse != null) {
                    return new ConvenientLiveData<>(mResponse);
                } else {
                    // The two null arguments leave those getListByCondition parameters unset. Only
                    // typeId and pId narrow the local search.
                    List<QuestionInfo> temp = mQuestionDao.getListByCondition(typeId, null, pId, null);
                    return new ConvenientLiveData<>(EntityConverter.getConverter(QuestionInfo2FaultData.class).convertList(temp));
                }
            }

            @Override
            protected boolean shouldFetch(@Nullable List<FaultData> data) {
                // The fetch is attempted only when a connection is reported, so offline the
                // question table is the only source.
                return NetworkUtil.isNetworkConnected(DeviceManagerConfig.getInstance());
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return true;
            }
        }.asLiveData();
    }

    /**
     * Loads one standard as a QuestionInfo. It prefers the converted server entry and otherwise
     * returns the stored standard with the same id.
     */
    public LiveData<ApiResponse<QuestionInfo>> getStandardDetail(String standardId) {
        return new RestfulBoundResource<QuestionInfo, BasicApiResponse<KnowledgeEntry>>(AppExecutors.getInstance()) {

            // Holds the converted server entry for exactly one loadFromDb call.
            QuestionInfo mResponse;

            @Override
            protected Call<BasicApiResponse<KnowledgeEntry>> createCall() {
                return RetrofitFactory.getInstance().getHttpApi().getStandardDetail(standardId);
            }

            @Override
            protected void saveNetworkResult(BasicApiResponse<KnowledgeEntry> response) {
                if (response.data != null) {
                    mResponse = EntityConverter.getConverter(KnowledgeEntry2QuestionInfoConverter.class)
                            .convert(response.data);
                }
            }

            @Override
            protected LiveData<QuestionInfo> loadFromDb() {
                // The database query is issued on every call, even when the server entry replaces
                // it just below.
                LiveData<QuestionInfo> temp = mQuestionDao.getTaskStandardById(standardId);
                // A converted server entry replaces the stored row. Otherwise the query's LiveData
                // is returned unchanged.
                if (mResponse != null) {
                    temp = new ConvenientLiveData<>(mResponse);
                }
                // Clearing the field makes the next loadFromDb call read the database again
                // instead of reusing an old server reply.
                mResponse = null;
                return temp;
            }

            @Override
            protected boolean shouldFetch(@Nullable QuestionInfo data) {
                // The fetch is attempted only when the network is connected. Offline, the stored
                // standard is used.
                return NetworkUtil.isNetworkConnected(DeviceManagerConfig.getInstance());
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                // Returns false, the reverse of most list methods in this class.
                return false;
            }
        }.asLiveData();
    }

    /**
     * Downloads the task collects assigned to the current user for a project into the offline
     * table with upload status 0. It then observes the user's rows in that table.
     */
    public LiveData<ApiResponse<List<TaskOfflineData>>> getTaskCollectToMe(String projectid) {
        return new RestfulBoundResource<List<TaskOfflineData>, BasicApiResponse<BasicListResponse<TaskOfflineCollectInfo>>>(AppExecutors.getInstance()) {


            @Override
            protected Call<BasicApiResponse<BasicListResponse<TaskOfflineCollectInfo>>> createCall() {
                return RetrofitFactory.getInstance().getHttpApi().getTaskCollectToMe(projectid);
            }

            @Override
            protected void saveNetworkResult(BasicApiResponse<BasicListResponse<TaskOfflineCollectInfo>> response) {
                // An empty or missing list skips the whole block, so rows already stored for the
                // project stay untouched.
                if (response.data != null && response.data != null && response.data.list != null && response.data.list.size() > 0) {
                    List<TaskOfflineData> result = EntityConverter.getConverter(TaskOfflineCollectConverter.class).convertList(response.data.list);
                    mDataBase.runInTransaction(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Without a signed-in user nothing is deleted or inserted, and
                                // only the toast is posted.
                                if (UserInfo.getCurrentUserInfo() == null) {
                                    AppExecutors.getInstance().mainThread().execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.getInstance().shortToast("登录失效，请重新登录");
                                        }
                                    });
                                } else {
                                    // The user's rows for the project are deleted first, with flag
                                    // 1, so the fresh list replaces them.
                                    taskOfflineDao.deleteByProjectIdUser(projectid, UserInfo.getCurrentUserInfo().getId(), 1);
                                    // Collect numbers already queued for upload, also read with
                                    // flag 1, are read after the delete. Any reply row that
                                    // matches one of them is skipped, so the upload queue is not
                                    // overwritten.
                                    List<String> uploadTasks = taskOfflineDao.getUploadTaskCollectNoByProjectId(projectid, UserInfo.getCurrentUserInfo().getId(), 1);
                                    List<TaskOfflineData> insertdata = new ArrayList<>();
                                    for (TaskOfflineData offlineTaskData : result) {
                                        // Duplicates within the reply are skipped according to
                                        // TaskOfflineData.equals, so the first occurrence wins.
                                        if (!insertdata.contains(offlineTaskData)) {
                                            // For example, with uploadTasks [N2] and reply rows
                                            // N1, N2, N1, only the first N1 is inserted.
                                            if (!uploadTasks.contains(offlineTaskData.getTask_collect_no())) {
                                                // Fresh rows from this endpoint are stored with
                                                // upload status 0. getTaskDetailAssignToMe stores
                                                // its rows with 9 instead.
                                                offlineTaskData.setUploadStatus(0);
                                                insertdata.add(offlineTaskData);
                                            }
                                        }
                                    }
                                    // insertAll receives only the filtered rows and still runs
                                    // when that list is empty.
                                    taskOfflineDao.insertAll(insertdata);
                                }
                            }catch (Exception e){
                                // The exception is caught inside the transaction runnable, so a
                                // failure after the delete still commits the delete.
                                Log.e("erroreee",e.toString());
                            }
                        }
                    });

                }


            }

            @Override
            protected boolean shouldFetch(@Nullable List<TaskOfflineData> data) {
                return true;
            }

            @Override
            protected LiveData<List<TaskOfflineData>> loadFromDb() {
                LiveData<List<TaskOfflineData>> listWithStatus;
                if (UserInfo.getCurrentUserInfo() == null){
                    AppExecutors.getInstance().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.getInstance().shortToast("登录失效，请重新登录");
                        }
                    });
                    return null;
                }else {
                    // The offline rows of this project and user are read with state 1.
                    listWithStatus = taskOfflineDao.getTaskOfflineByStateData(projectid,1,UserInfo.getCurrentUserInfo().getId());
                    return listWithStatus;
                }
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return true;
            }
        }.asLiveData();
    }

    /**
     * Downloads the device-level task details of the collects assigned to the user. It flattens
     * every collect's device task list into one detail list, replaces the user's stored details
     * for the project, and shows the stored unreceived details.
     */
    public LiveData<ApiResponse<List<TaskDetail>>> getTaskCollectDetailToMe(String projectid) {
        return new RestfulBoundResource<List<TaskDetail>, BasicApiResponse<BasicListResponse<TaskOfflineDetailInfo>>>(AppExecutors.getInstance()) {

            List<TaskDetail> result;

            @Override
            protected Call<BasicApiResponse<BasicListResponse<TaskOfflineDetailInfo>>> createCall() {
                return RetrofitFactory.getInstance().getHttpApi().getTaskCollectDetailToMe(projectid);
            }

            @Override
            protected void saveNetworkResult(BasicApiResponse<BasicListResponse<TaskOfflineDetailInfo>> response) {
                if (response.data != null && response.data.list != null) {
                    // One TaskOfflineDetailInfo can carry several device task collects, so each
                    // one is converted and appended in reply order.
                    result = new ArrayList<>();
                    for (TaskOfflineDetailInfo item:response.data.list){
                        result.addAll(EntityConverter.getConverter(TaskDetailConverter.class).convertList(item.getDeviceTaskCollects()));
                    }
                    mDataBase.runInTransaction(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (UserInfo.getCurrentUserInfo() == null){
                                    AppExecutors.getInstance().mainThread().execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.getInstance().shortToast("登录失效，请重新登录");
                                        }
                                    });
                                }else {
                                    // The user's details for the project are deleted first, with
                                    // flag 1. Details queued for upload are read after the delete
                                    // and kept out of the insert.
                                    taskDetailDao.deleteByProjectIdUser(projectid, UserInfo.getCurrentUserInfo().getId(),1);
                                    // TaskDistinction is built from the collect number, device id
                                    // and space id, so a detail is skipped only when all three
                                    // match a queued entry.
                                    List<TaskDistinction> uploadtaskDetail = taskDetailDao.getUploadTasskProjectId(projectid, UserInfo.getCurrentUserInfo().getId(), 1);
                                    List<TaskDetail> insertList = new ArrayList<>();
                                    for (TaskDetail t : result) {
                                        // For example, if queued holds (C1, D1, S1), a fresh (C1,
                                        // D2, S1) is still inserted.
                                        if (!uploadtaskDetail.contains(new TaskDistinction(t.getTask_collect_no(), t.getDevice_id(), t.getSpace_id()))) {
                                            // Each inserted detail is stamped with the current
                                            // user id. The per-user queries in this class filter
                                            // on that stamp.
                                            t.setLoginuser(UserInfo.getCurrentUserInfo().getId());
                                            insertList.add(t);
                                        }
                                    }
                                    taskDetailDao.insertAll(insertList);
                                }
                            }catch (Exception e){
                                Log.e("error",e.toString());
                            }
                        }
                    });

                }

            }

            @Override
            protected boolean shouldFetch(@Nullable List<TaskDetail> data) {
                return true;
            }

            @Override
            protected LiveData<List<TaskDetail>> loadFromDb() {
                if (UserInfo.getCurrentUserInfo() == null){
                    AppExecutors.getInstance().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.getInstance().shortToast("登录失效，请重新登录");
                        }
                    });
                    return null;
                }
                // The same unreceived-details query is used by receiveTaskDetailAssignToMe.
                return taskDetailDao.getClassifyTaskDetailsWithUnreceived(projectid,UserInfo.getCurrentUserInfo().getId());
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return true;
            }
        }.asLiveData();
    }

    /**
     * Downloads the task rows assigned to the user into the offline table with upload status 9. It
     * then reads them back through the first-load query with that status.
     */
    public  LiveData<ApiResponse<List<TaskOfflineData>>> getTaskDetailAssignToMe(String projectid) {

        return new RestfulBoundResource<List<TaskOfflineData>, BasicApiResponse<BasicListResponse<TaskOfflineInfo>>>(AppExecutors.getInstance()) {


            @Override
            protected Call<BasicApiResponse<BasicListResponse<TaskOfflineInfo>>> createCall() {
                return RetrofitFactory.getInstance().getHttpApi().getTaskDetailAssignToMe(projectid);
            }

            @Override
            protected void saveNetworkResult(BasicApiResponse<BasicListResponse<TaskOfflineInfo>> response) {
                // updateFirstLoadState runs on every reply, outside the transaction and before the
                // list check, so it also runs for an empty list.
                taskOfflineDao.updateFirstLoadState();
                // Unlike getTaskCollectToMe, nothing is deleted before the insert here. Fresh rows
                // are added next to whatever is stored.
                if (response.data != null && response.data != null && response.data.list != null && response.data.list.size() > 0) {
                    List<TaskOfflineData> result = EntityConverter.getConverter(TaskOfflineConverter.class).convertList(response.data.list);
                    mDataBase.runInTransaction(new Runnable() {
                        @Override
                        public void run() {
                            if (UserInfo.getCurrentUserInfo() == null){
                                AppExecutors.getInstance().mainThread().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.getInstance().shortToast("登录失效，请重新登录");
                                    }
                                });
                            }else {
                                // Collect numbers queued for upload with flag 1 are skipped, as
                                // are duplicates according to TaskOfflineData.equals.
                                List<String> uploadTasks = taskOfflineDao.getUploadTaskCollectNoByProjectId(projectid, UserInfo.getCurrentUserInfo().getId(),1);
                                List<TaskOfflineData> insertdata = new ArrayList<>();
                                for (TaskOfflineData offlineTaskData:result){
                                    if (!insertdata.contains(offlineTaskData)){
                                        if (!uploadTasks.contains(offlineTaskData.getTask_collect_no())){
                                            // Upload status 9 is what getTaskOfflineFirstLoadData
                                            // is later asked for, so rows from this method can be
                                            // told apart from those stored with 0.
                                            offlineTaskData.setUploadStatus(9);
                                            insertdata.add(offlineTaskData);
                                        }
                                    }
                                }
                                taskOfflineDao.insertAll(insertdata);
                            }
                        }
                    });

                }
            }

            @Override
            protected boolean shouldFetch(@Nullable List<TaskOfflineData> data) {
                return true;
            }

            @Override
            protected LiveData<List<TaskOfflineData>> loadFromDb() {
                LiveData<List<TaskOfflineData>> listWithStatus;
                if (UserInfo.getCurrentUserInfo() == null){
                    AppExecutors.getInstance().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.getInstance().shortToast("登录失效，请重新登录");
                        }
                    });
                    return null;
                }else {
                    // Reads the project's rows for the current user with status 9, the value
                    // saveNetworkResult stamps.
                    listWithStatus = taskOfflineDao.getTaskOfflineFirstLoadData(projectid,9,UserInfo.getCurrentUserInfo().getId());
                    return listWithStatus;
                }

            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return true;
            }
        }.asLiveData();
    }

    /**
     * Reads the user's task spaces that are waiting for upload from the offline table, with no
     * request. It uses the same query and argument 1 as the "upload" case of
     * getClassifySpaceListOffline.
     */
    public LiveData<ApiResponse<List<TaskShow>>> getToUploadList(String projectid) {
        return new RestfulBoundResource<List<TaskShow>, BasicApiResponse<BasicListResponse<TaskShowInfo>>>(AppExecutors.getInstance()) {

            List<TaskShow> result;

            @Override
            protected Call<BasicApiResponse<BasicListResponse<TaskShowInfo>>> createCall() {
                return null;
            }

            @Override
            protected void saveNetworkResult(BasicApiResponse<BasicListResponse<TaskShowInfo>> response) {

            }

            @Override
            protected LiveData<List<TaskShow>> loadFromDb() {
                if (UserInfo.getCurrentUserInfo() == null){
                    AppExecutors.getInstance().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.getInstance().shortToast("登录失效，请重新登录");
                        }
                    });
                    return null;
                }else {
                    return taskOfflineDao.getAllClassifySpaces(1, UserInfo.getCurrentUserInfo().getId(), projectid);
                }
            }

            @Override
            protected boolean shouldFetch(@Nullable List<TaskShow> data) {
                // Returns false for every input, so the null call above is never the source.
                return false;
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return true;
            }
        }.asLiveData();
    }


    /**
     * Loads the device details of one task collect for the current user. It fetches from the
     * server only when nothing is stored or the offline table has no row for the collect.
     * needUpdateOffliceData additionally copies the collect's show row into the offline table.
     */
    public LiveData<ApiResponse<List<TaskDetail>>> getTaskDetail(String projectId, String taskCollectNo, boolean needUpdateOffliceData) {
        return new RestfulBoundResource<List<TaskDetail>, BasicApiResponse<BasicListResponse<TaskDetailInfo>>>(AppExecutors.getInstance()) {

            List<TaskDetail> result;

            // No initializer: loadFromDb may already have set it on the disk thread when this
            // field's initializer would run, after the super constructor.
            int offlinnum;

            @Override
            protected Call<BasicApiResponse<BasicListResponse<TaskDetailInfo>>> createCall() {
                return RetrofitFactory.getInstance().getHttpApi().getTaskDetail(projectId, taskCollectNo);
            }

            @Override
            protected void saveNetworkResult(BasicApiResponse<BasicListResponse<TaskDetailInfo>> response) {
                if (response.data != null && response.data.list != null) {
                    result = EntityConverter.getConverter(TaskDetailConverter.class).convertList(response.data.list);
                    mDataBase.runInTransaction(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                UserInfo currentUser = UserInfo.getCurrentUserInfo();
                                if (currentUser == null) {
                                    return;
                                }
                                // Copies this collect's show row into the offline table and then
                                // calls updateStatusToDo. The order matters, because the status
                                // update acts on rows already in the table.
                                if (needUpdateOffliceData) {
                                    List<String> list = new ArrayList<>();
                                    list.add(taskCollectNo);
                                    // getReceiveTaskOffline takes a list of collect numbers, so
                                    // the single number is wrapped in a one-element list.
                                    List<TaskOfflineData> taskOfflineData = taskShowDao.getReceiveTaskOffline(projectId, list);
                                    taskOfflineDao.insertAll(taskOfflineData);
                                    taskOfflineDao.updateStatusToDo();
                                }
                                // Details already stored for this project and user are read by
                                // their (collect, device, space) triple. Matching server rows are
                                // skipped, so local edits survive a refetch.
                                List<TaskDistinction> uploadtaskDetail = taskDetailDao.getTasskCollectNoProjectId(projectId, currentUser.getId());

                                List<TaskDetail> insertList = new ArrayList<>();
                                for (TaskDetail t : result) {
                                    // Only new triples are stamped with the user id and inserted.
                                    // For example, if (C1, D1, S1) is stored, the server's copy of
                                    // it is dropped.
                                    if (!uploadtaskDetail.contains(new TaskDistinction(t.getTask_collect_no(), t.getDevice_id(), t.getSpace_id()))) {
                                        t.setLoginuser(currentUser.getId());
                                        insertList.add(t);
                                    }
                                }
                                taskDetailDao.insertAll(insertList);
                            }catch (Exception e){
                                Log.e("error",e.toString());
                            }
                        }
                    });

                }

            }

            @Override
            protected boolean shouldFetch(@Nullable List<TaskDetail> data) {
                // A fetch happens when the cache is null or empty, or when loadFromDb counted no
                // offline rows for the collect. For example, 3 stored details with an offline
                // count of 2 skip the fetch, while the same details with a count of 0 trigger it.
                return data == null || data.size() == 0 || offlinnum == 0;
            }

            @Override
            protected LiveData<List<TaskDetail>> loadFromDb() {
                if (UserInfo.getCurrentUserInfo() != null) {
                    offlinnum = 0;
                    // Counts the offline rows for this project, collect and user. shouldFetch
                    // reads this count after loadFromDb has run.
                    offlinnum = taskOfflineDao.getTaskOfflineNum(projectId, taskCollectNo, UserInfo.getCurrentUserInfo().getId());
                    return taskDetailDao.getClassifyTaskDetail(projectId, taskCollectNo, UserInfo.getCurrentUserInfo().getId());
                } else {
                    AppExecutors.getInstance().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.getInstance().shortToast("登录失效，请重新登录");
                        }
                    });
                    return null;
                }
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return true;
            }
        }.asLiveData();
    }

    /**
     * Reads the stored details of one collect without any request. It needs a signed-in user with
     * a non-null id, which getTaskDetail does not check.
     */
    public LiveData<ApiResponse<List<TaskDetail>>> getTaskDetailOffline(String projectId, String taskCollectNo) {
        return new RestfulBoundResource<List<TaskDetail>, BasicApiResponse<BasicListResponse<TaskDetailInfo>>>(AppExecutors.getInstance()) {
            @Override
            protected Call<BasicApiResponse<BasicListResponse<TaskDetailInfo>>> createCall() {
                return null;
            }

            @Override
            protected void saveNetworkResult(BasicApiResponse<BasicListResponse<TaskDetailInfo>> response) {

            }

            @Override
            protected boolean shouldFetch(@Nullable List<TaskDetail> data) {
                return false;
            }

            @Override
            protected LiveData<List<TaskDetail>> loadFromDb() {
                // Both the user and the user id must be present. Otherwise a toast is posted and a
                // null source is returned.
                if (UserInfo.getCurrentUserInfo() != null && UserInfo.getCurrentUserInfo().getId() != null) {
                    return taskDetailDao.getClassifyTaskDetail(projectId, taskCollectNo, UserInfo.getCurrentUserInfo().getId());
                } else {
                    AppExecutors.getInstance().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.getInstance().shortToast("登录失效，请重新登录");
                        }
                    });
                    return null;
                }
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return true;
            }
        }.asLiveData();
    }

    /**
     * Confirms the given tasks on the server with a remark and a signature image, then marks each
     * of them locally with status 5. signImage must be non-null, because its id, url and name are
     * read while the request is built.
     */
    public LiveData<ApiResponse<String>> ensureTasks(List<String> taskIds, String remark,
                                                     TaskImage signImage, String projectId) {
        return new RestfulBoundResource<String, BasicApiResponse<Object>>(AppExecutors.getInstance()) {

            @Override
            protected Call<BasicApiResponse<Object>> createCall() {
                // The signature is reduced to its id, url and name inside a SignAppendix.
                TaskEnsureRequest taskEnsureRequest = new TaskEnsureRequest(taskIds, remark,
                        new TaskEnsureRequest.SignAppendix(signImage.getId(),
                                signImage.getUrl(), signImage.getName()), projectId);
                return RetrofitFactory.getInstance().getHttpApi().ensureTasks(taskEnsureRequest);
            }

            @Override
            protected void saveNetworkResult(BasicApiResponse<Object> response) {
                // update the local status of the ensured tasks
                for (String id : taskIds) {
                    // Each id is updated with its own DAO call and outside a transaction, so an
                    // exception midway leaves the earlier ids updated.
                    taskDetailDao.updateTaskStatusById(id, 5);
                }
            }

            @Override
            protected boolean shouldFetch(@Nullable String data) {
                return true;
            }

            @Override
            protected LiveData<String> loadFromDb() {
                // The constant "" is the result value for all the command-style methods in this
                // class. Callers react to the ApiResponse status rather than to the data.
                return new ConvenientLiveData<>("");
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return false;
            }
        }.asLiveData();
    }

    /**
     * Fetches tasks through the shared taskQuery. It shows stored details only for a status 2
     * query over exactly one space and with a signed-in user. Every other query gets the LiveData
     * built from the result field.
     */
    public LiveData<ApiResponse<List<TaskDetail>>> getTaskList(TaskQueryBuilder taskQueryBuilder) {
        return new RestfulBoundResource<List<TaskDetail>, BasicApiResponse<BasicListResponse<TaskDetailInfo>>>(AppExecutors.getInstance()) {

            List<TaskDetail> result;

            Map<String, Task> dbResultMap = new HashMap<>();

            @Override
            protected Call<BasicApiResponse<BasicListResponse<TaskDetailInfo>>> createCall() {
                PageParam pageParam = taskQuery(taskQueryBuilder);
                // A null PageParam, which happens when no user is signed in, makes createCall
                // return null instead of a call.
                return pageParam == null ? null : RetrofitFactory.getInstance().getHttpApi().getTasks(pageParam);
            }

            @Override
            protected void saveNetworkResult(BasicApiResponse<BasicListResponse<TaskDetailInfo>> response) {

            }

            @Override
            protected boolean shouldFetch(@Nullable List<TaskDetail> data) {
                if (data == null) {
                    return true;
                }

                return true;
            }

            @Override
            protected LiveData<List<TaskDetail>> loadFromDb() {
                // The stored-details branch is used only for status 2, a signed-in user and a
                // single space id. Multi-space or null-space status 2 queries fall through to the
                // result field.
                if (taskQueryBuilder.status == 2&&UserInfo.getCurrentUserInfo() != null ) {
                    // getTaskDetais receives the user id twice, once for each of two DAO
                    // parameters.
                    if (taskQueryBuilder.spaceId != null && taskQueryBuilder.spaceId.length == 1) {
                        return taskDetailDao.getTaskDetais(taskQueryBuilder.projectId, taskQueryBuilder.spaceId[0],
                                taskQueryBuilder.status, UserInfo.getCurrentUserInfo().getId(),UserInfo.getCurrentUserInfo().getId());
                    }
                }
                return new ConvenientLiveData<>(result);
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                // Falling back to the database after a failed fetch is enabled only for status 2,
                // the same case in which loadFromDb reads the database.
                return taskQueryBuilder.status == 2;
            }
        }.asLiveData();
    }

    /**
     * The task query both task fetches send: the builder's project, spaces, device, status, type
     * and check filters, narrowed by the member's permissions. Null without a signed-in member.
     */
    private static PageParam taskQuery(TaskQueryBuilder taskQueryBuilder) {
        // Uses a fixed window of offset 0 and limit 1000, with every filter AND-joined.
        PageParam pageParam = new PageParam();
        pageParam.offset = 0;
        pageParam.limit = 1000;
        PageParam.Query query = new PageParam.Query();
        pageParam.query = query;
        query.logic = RestfulEnum.Logic.AND;
        query.where = new HashMap<>();
        // project_id is always sent, even when it is null.
        pageParam.query.where.put("project_id", new PageParam.Equal<>(taskQueryBuilder.projectId));
        // Space ids are copied into an Object array for the In clause. A null array omits the
        // filter, while an empty array sends an empty In.
        if (taskQueryBuilder.spaceId != null) {
            Object[] temp = new Object[taskQueryBuilder.spaceId.length];
            for (int i = 0; i < taskQueryBuilder.spaceId.length; i++) {
                temp[i] = taskQueryBuilder.spaceId[i];
            }
            pageParam.query.where.put("space_id", new PageParam.In(temp));
        }

        if (!TextUtils.isEmpty(taskQueryBuilder.deviceId)) {
            pageParam.query.where.put("device_id", new PageParam.Equal<>(taskQueryBuilder.deviceId));
        }

        // Only positive statuses are sent. status(-1) sends no status filter and turns on
        // only_check through TaskQueryBuilder.status. A builder whose status was never set (0)
        // sends neither.
        if (taskQueryBuilder.status > 0) {
            pageParam.query.where.put("status", new PageParam.In(taskQueryBuilder.status));
        }

        // The maintenance-only flag is added when UserManager reports identity 1 or when the query
        // is for status 4.
        if (UserManager.getInstance().getIdentity() == 1 || taskQueryBuilder.status == 4) {
            pageParam.query.where.put("only_maintenance", new PageParam.Equal<>(1));
        }

        // is_auth = 1 is added for users without manager permission on the project, and also for
        // receive actions whatever the user's permission.
        if (!DeviceManagePermission.hasTaskManagerPermission(taskQueryBuilder.projectId) || taskQueryBuilder.action == Constant.TASK_CHECK_TYPE_RECEIVE) {
            pageParam.query.where.put("is_auth", new PageParam.Equal<>(1));
        }

        UserInfo currentUser = UserInfo.getCurrentUserInfo();
        // The user check comes after most filters are built. A signed-out user discards them and
        // makes the callers skip the request.
        if (UserInfo.getCurrentUserInfo() == null){
            AppExecutors.getInstance().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.getInstance().shortToast("登录失效，请重新登录");
                }
            });
            return null;
        }else {
            // For status 2 the query is limited to tasks received by the current user.
            if (currentUser != null && taskQueryBuilder.status == 2 ) {
                pageParam.query.where.put("receive_by", new PageParam.Equal<>(currentUser.getId()));
            }
            if (taskQueryBuilder.type != null) {
                Object[] temp = new Object[taskQueryBuilder.type.length];
                for (int i = 0; i < taskQueryBuilder.type.length; i++) {
                    temp[i] = taskQueryBuilder.type[i];
                }
                pageParam.query.where.put("type", new PageParam.In(temp));
            }
            // only_check is always sent. It is 1 only when status(-1) was the last status set.
            pageParam.query.where.put("only_check", new PageParam.Equal<>(taskQueryBuilder.onlyCheck));

            return pageParam;
        }
    }

    /**
     * The tasks of the builder's query, one record a task (with its standard and device), as
     * {@link Task}s; the devices-and-tasks lists of review, assign and receive group them.
     */
    public LiveData<ApiResponse<List<Task>>> getTasks(TaskQueryBuilder taskQueryBuilder) {
        return new BasicRestfulResource<List<Task>, BasicListResponse<TaskInfo>>(AppExecutors.getInstance()) {

            List<Task> result;

            @Override
            protected Call<BasicApiResponse<BasicListResponse<TaskInfo>>> createCall() {
                PageParam pageParam = taskQuery(taskQueryBuilder);
                return pageParam == null ? null : RetrofitFactory.getInstance().getHttpApi().getTaskInfos(pageParam);
            }

            @Override
            protected void saveNetworkResult(BasicListResponse<TaskInfo> item) {
                // A reply without a list becomes an empty list, so a successful fetch never leaves
                // result null.
                result = item.list == null ? new ArrayList<>()
                        : EntityConverter.getConverter(TaskConverter.class).convertList(item.list);
            }

            @Override
            protected boolean shouldFetch(@Nullable List<Task> data) {
                return true;
            }

            @Override
            protected LiveData<List<Task>> loadFromDb() {
                // Wraps the in-memory result. It is null before the first successful conversion.
                return new ConvenientLiveData<>(result);
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return false;
            }
        }.asLiveData();
    }

    /**
     * Returns the current user's details with upload flag 1 for one project, space and formtype.
     * The query runs synchronously on the caller's thread.
     */
    public List<TaskDetail> getUnUploadTasks(String projectId,String spaceId,String formtype) {
        if (UserInfo.getCurrentUserInfo() == null){
            AppExecutors.getInstance().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.getInstance().shortToast("登录失效，请重新登录");
                }
            });
        }else {
            AppDataBase appDataBase = AppDataBaseHelper.getInstance().getAppDataBase();
            boolean open = appDataBase.isOpen();
            // When the database is closed, an empty immutable list is returned. Callers must not
            // add to it.
            if (open){
                return this.taskDetailDao.getToUploadTask(1,projectId,spaceId,formtype,UserInfo.getCurrentUserInfo().getId());
            }else {
                return Collections.emptyList();
            }
        }
        // A signed-out user gets a new mutable empty list instead, after the toast is posted.
        return new ArrayList<>();
    }

    /**
     * Like the overload above, but it returns every detail of the project with upload flag 1 for
     * the current user, whatever the space or formtype.
     */
    public List<TaskDetail> getUnUploadTasks(String projectId) {
        if (UserInfo.getCurrentUserInfo() == null){
            AppExecutors.getInstance().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.getInstance().shortToast("登录失效，请重新登录");
                }
            });
        }else {
            AppDataBase appDataBase = AppDataBaseHelper.getInstance().getAppDataBase();
            boolean open = appDataBase.isOpen();
            if (open){
                // The same open-database and signed-out rules apply as in the three-argument
                // overload.
                return this.taskDetailDao.getTasksByUploadStatus(1,UserInfo.getCurrentUserInfo().getId(),projectId);
            }else {
                return Collections.emptyList();
            }
        }
        return new ArrayList<>();
    }

    /**
     * Uploads the results of one task collect. It marks the details as uploading, sends them, and
     * after a successful reply removes every trace of the collect from the detail, offline and
     * show tables. taskDetailList must not be empty, because uploadDataDeal reads its first
     * element.
     */
    public LiveData<ApiResponse<String>> handleTask(List<TaskDetail> taskDetailList) {
        return new RestfulBoundResource<String, BasicApiResponse<Object>>(AppExecutors.getInstance()) {

            @Override
            protected Call<BasicApiResponse<Object>> createCall() {
                // The local status update is posted to the disk executor and not awaited. It can
                // finish before or after the request is sent.
                AppExecutors.getInstance().diskIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        //update upload status
                        for (TaskDetail td:taskDetailList){
                            taskDetailDao.updateTaskUploadStatusById(td.getTask_collect_no(),td.getDevice_id(),1);
                        }
                    }
                });
                // uploadDataDeal also sets upload status 1 on the in-memory details, so the
                // objects and the posted database update agree.
                UploadRequest uploadRequest = uploadDataDeal(taskDetailList);
                return RetrofitFactory.getInstance().getHttpApi().handleTask(uploadRequest);
            }

            @Override
            protected void saveNetworkResult(BasicApiResponse<Object> response) {
                // Every per-collect step below shares one transaction, so a thrown exception rolls
                // back all of them.
                mDataBase.runInTransaction(new Runnable() {
                    @Override
                    public void run() {
                        for (TaskDetail td:taskDetailList){
                            // Status 2 is written first and the detail rows of the collect are
                            // deleted right after. The offline and show rows are then deleted by
                            // the same collect number.
                            taskDetailDao.updateTaskStatusById(td.getTask_collect_no(),2);
                            taskDetailDao.deleteByCollectNo(td.getTask_collect_no());
                            taskOfflineDao.deleteByCollectNo(td.getTask_collect_no());
                            taskShowDao.deleteByCollectNo(td.getTask_collect_no());
                        }
                    }
                });

            }

            @Override
            protected boolean shouldFetch(@Nullable String data) {
                return true;
            }

            @Override
            protected LiveData<String> loadFromDb() {
                return new ConvenientLiveData<>("");
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return false;
            }
        }.asLiveData();
    }

    /**
     * Sends a quality inspection for a list of task collect numbers, with content, check time and
     * attached files. Nothing is written locally.
     */
    public LiveData<ApiResponse<String>> inspectTask(List<String> taskIds, int isQuality, String content, String checkTime,
                                                     List<TaskImage> files, String projectId) {
        return new RestfulBoundResource<String, BasicApiResponse<Object>>(AppExecutors.getInstance()) {

            @Override
            protected Call<BasicApiResponse<Object>> createCall() {
                CheckTaskRequest checkTaskRequest = new CheckTaskRequest();
                checkTaskRequest.setCheck_time(checkTime);
                checkTaskRequest.setContent(content);
                checkTaskRequest.setIs_quality(isQuality);
                checkTaskRequest.setProject_id(projectId);
                checkTaskRequest.setTask_collect_no_list(taskIds);
                checkTaskRequest.setFile(files);
                // The taskIds parameter fills task_collect_no_list, so callers pass collect
                // numbers here.
                return RetrofitFactory.getInstance().getHttpApi().inspectTasks(checkTaskRequest);
            }

            @Override
            protected void saveNetworkResult(BasicApiResponse<Object> response) {

            }

            @Override
            protected boolean shouldFetch(@Nullable String data) {
                return true;
            }

            @Override
            protected LiveData<String> loadFromDb() {
                return new ConvenientLiveData<>("");
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return false;
            }
        }.asLiveData();
    }

    /**
     * Sends the caller-built AssignRequest unchanged. The reply is ignored apart from its status,
     * and no table is touched.
     */
    public LiveData<ApiResponse<String>> assignTasks(AssignRequest assignRequest) {
        return new RestfulBoundResource<String, BasicApiResponse<Object>>(AppExecutors.getInstance()) {
            @Override
            protected Call<BasicApiResponse<Object>> createCall() {
                return RetrofitFactory.getInstance().getHttpApi().assignTasks(assignRequest);
            }

            @Override
            protected void saveNetworkResult(BasicApiResponse<Object> response) {

            }

            @Override
            protected boolean shouldFetch(@Nullable String data) {
                return true;
            }

            @Override
            protected LiveData<String> loadFromDb() {
                return new ConvenientLiveData<>("");
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return false;
            }
        }.asLiveData();
    }

    /**
     * Receives task collects for the user. It moves their show rows into the offline table,
     * deletes them from the show table, and stores the returned device details that are not
     * already present. The reply's list is converted before any null check, so the reply must
     * carry data.
     */
    public LiveData<ApiResponse<String>> receiveTasks(TaskReceiveRequest taskReceiveRequest) {
        return new RestfulBoundResource<String, BasicApiResponse<BasicListResponse<TaskDetailInfo>>>(AppExecutors.getInstance()) {

            @Override
            protected Call<BasicApiResponse<BasicListResponse<TaskDetailInfo>>> createCall() {
                return RetrofitFactory.getInstance().getHttpApi().receiveTasks(taskReceiveRequest);
            }

            @Override
            protected void saveNetworkResult(BasicApiResponse<BasicListResponse<TaskDetailInfo>> response) {
                // The conversion runs outside the transaction. Only the database work below is
                // atomic.
                List<TaskDetail> result = EntityConverter.getConverter(TaskDetailConverter.class).convertList(response.data.list);
                mDataBase.runInTransaction(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (UserInfo.getCurrentUserInfo() == null){
                                AppExecutors.getInstance().mainThread().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.getInstance().shortToast("登录失效，请重新登录");
                                    }
                                });
                            }else {
                                // The requested collect numbers are gathered from the receive
                                // list. A null or empty list leaves delTaskNos empty, so the
                                // offline and show steps act on no rows.
                                List<String> delTaskNos = new ArrayList<>();
                                if (taskReceiveRequest.getReceive_list() == null||taskReceiveRequest.getReceive_list().size() == 0){

                                }else {
                                    for (TaskSpaceRequest t : taskReceiveRequest.getReceive_list()) {
                                        delTaskNos.add(t.getTask_collect_no());
                                    }
                                }
                                // Collect numbers already in the offline table for this project
                                // and user are skipped, so they are not copied twice.
                                List<String> uploadTasks = taskOfflineDao.getTaskCollectNoByProjectId(taskReceiveRequest.getProject_id(), UserInfo.getCurrentUserInfo().getId());
                                List<String> insertdata = new ArrayList<>();
                                // The copy list is also deduplicated. For example, a receive list
                                // of [A, B, A] with B already offline copies only A.
                                for (String collectNo : delTaskNos) {
                                    if (!insertdata.contains(collectNo)) {
                                        if (!uploadTasks.contains(collectNo)) {
                                            insertdata.add(collectNo);
                                        }
                                    }
                                }

                                // The show rows are converted to offline rows and inserted before
                                // the show rows are deleted. Reversing these steps would leave
                                // nothing to copy.
                                List<TaskOfflineData> taskOfflineDataList = taskShowDao.getReceiveTaskOffline(taskReceiveRequest.getProject_id(), insertdata);
                                taskOfflineDao.insertAll(taskOfflineDataList);
                                // updateStatusToDo runs after the insert so that it also covers
                                // the rows just copied.
                                taskOfflineDao.updateStatusToDo();

                                // Every requested collect number is deleted from the show table,
                                // including ones skipped above because they were already offline.
                                taskShowDao.deleteList(delTaskNos);
                                // New device details are filtered by the (collect, device, space)
                                // triple and stamped with the user id, the same way as in
                                // getTaskDetail.
                                List<TaskDistinction> uploadtaskDetail = taskDetailDao.getTasskCollectNoProjectId(taskReceiveRequest.getProject_id(), UserInfo.getCurrentUserInfo().getId());

                                List<TaskDetail> insertList = new ArrayList<>();
                                for (TaskDetail t : result) {
                                    if (!uploadtaskDetail.contains(new TaskDistinction(t.getTask_collect_no(), t.getDevice_id(), t.getSpace_id()))) {
                                        t.setLoginuser(UserInfo.getCurrentUserInfo().getId());
                                        insertList.add(t);
                                    }
                                }
                                taskDetailDao.insertAll(insertList);
                            }
                        }catch (Exception e){
                            Log.e("error",e.toString());
                        }
                    }
                });
            }

            @Override
            protected boolean shouldFetch(@Nullable String data) {
                return true;
            }

            @Override
            protected LiveData<String> loadFromDb() {
                return new ConvenientLiveData<>("");
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return false;
            }
        }.asLiveData();
    }

    /**
     * Asks the server to hand over the listed collects assigned to the user. It stores the
     * returned details that are not already present and shows the stored unreceived details for
     * the project.
     */
    public LiveData<ApiResponse<List<TaskDetail>>> receiveTaskDetailAssignToMe(String projectid, List<String> task_collect_list) {
        return new RestfulBoundResource<List<TaskDetail>, BasicApiResponse<BasicListResponse<TaskDetailInfo>>>(AppExecutors.getInstance()) {

            List<TaskDetail> result;

            @Override
            protected Call<BasicApiResponse<BasicListResponse<TaskDetailInfo>>> createCall() {
                // The body is a plain map with project_id and task_collect_no_list instead of a
                // request class.
                Map<String,Object> rootmap = new HashMap<>();
                rootmap.put("project_id",projectid);
                rootmap.put("task_collect_no_list",task_collect_list);

                return RetrofitFactory.getInstance().getHttpApi().receiveTaskDetailAssignToMe(rootmap);
            }

            @Override
            protected void saveNetworkResult(BasicApiResponse<BasicListResponse<TaskDetailInfo>> response) {
                if (response.data != null && response.data != null&&response.data.list!= null) {
                    result = EntityConverter.getConverter(TaskDetailConverter.class).convertList(response.data.list);
                    mDataBase.runInTransaction(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (UserInfo.getCurrentUserInfo() == null){
                                    AppExecutors.getInstance().mainThread().execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.getInstance().shortToast("登录失效，请重新登录");
                                        }
                                    });
                                }else {
                                    // Stored details with the same (collect, device, space) triple
                                    // are kept and the server copy is skipped. Nothing is deleted
                                    // first.
                                    List<TaskDistinction> uploadtaskDetail = taskDetailDao.getTasskCollectNoProjectId(projectid, UserInfo.getCurrentUserInfo().getId());
                                    List<TaskDetail> insertList = new ArrayList<>();
                                    for (TaskDetail t : result) {
                                        if (!uploadtaskDetail.contains(new TaskDistinction(t.getTask_collect_no(), t.getDevice_id(), t.getSpace_id()))) {
                                            t.setLoginuser(UserInfo.getCurrentUserInfo().getId());
                                            insertList.add(t);
                                        }
                                    }
                                    taskDetailDao.insertAll(insertList);
                                }
                            }catch (Exception e){
                                Log.e("error",e.toString());
                            }
                        }
                    });
                }
            }

            @Override
            protected boolean shouldFetch(@Nullable List<TaskDetail> data) {
                return true;
            }

            @Override
            protected LiveData<List<TaskDetail>> loadFromDb() {
                if (UserInfo.getCurrentUserInfo() == null){
                    AppExecutors.getInstance().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.getInstance().shortToast("登录失效，请重新登录");
                        }
                    });
                    return null;
                }
                return taskDetailDao.getClassifyTaskDetailsWithUnreceived(projectid,UserInfo.getCurrentUserInfo().getId());
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return true;
            }
        }.asLiveData();
    }

    /**
     * Pages the devices of one space in a project from the server. It keeps the converted page in
     * memory only and does not write it to the database.
     */
    public LiveData<ApiResponse<List<TaskSpaceDevice>>> getTaskSpaceDeviceList(String projectId, String spaceId,
                                                                               int offset, int limit) {
        return new RestfulBoundResource<List<TaskSpaceDevice>, BasicApiResponse<BasicListResponse<TaskSpaceDeviceInfo>>>(AppExecutors.getInstance()) {

            List<TaskSpaceDevice> result;

            @Override
            protected Call<BasicApiResponse<BasicListResponse<TaskSpaceDeviceInfo>>> createCall() {
                PageParam pageParam = new PageParam();
                pageParam.offset = offset;
                pageParam.limit = limit;
                PageParam.Query query = new PageParam.Query();
                pageParam.query = query;
                query.logic = RestfulEnum.Logic.AND;
                query.where = new HashMap<>();
                pageParam.query.where.put("project_id", new PageParam.Equal<>(projectId));
                pageParam.query.where.put("space_id", new PageParam.Equal<>(spaceId));
                // is_auth = 1 is added for users without manager permission, as in taskQuery.
                // There is no receive-action exception here.
                if (!DeviceManagePermission.hasTaskManagerPermission(projectId)) {
                    pageParam.query.where.put("is_auth", new PageParam.Equal<>(1));
                }
                return RetrofitFactory.getInstance().getHttpApi().getTaskSpaceDevices(pageParam);
            }

            @Override
            protected void saveNetworkResult(BasicApiResponse<BasicListResponse<TaskSpaceDeviceInfo>> response) {
                if (response.data != null && response.data.list != null) {
                    result = EntityConverter.getConverter(TaskSpaceDeviceConverter.class).convertList(response.data.list);
                }
            }

            @Override
            protected boolean shouldFetch(@Nullable List<TaskSpaceDevice> data) {
                return true;
            }

            @Override
            protected LiveData<List<TaskSpaceDevice>> loadFromDb() {
                // Wraps the last converted page. It is null until a reply with a list arrives.
                return new ConvenientLiveData<>(result);
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return false;
            }
        }.asLiveData();
    }

    /**
     * Writes the show row asynchronously on the disk executor. The call returns before the update
     * runs.
     */
    public void updateTaskShow(TaskShow task){
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                taskShowDao.update(task);
            }
        });
    }

    /**
     * Saves an edited detail and copies its upload status to the show and offline rows of the same
     * collect. It runs asynchronously in one transaction.
     */
    public void updateTask(TaskDetail task) {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                mDataBase.runInTransaction(new Runnable() {
                    @Override
                    public void run() {
                        // The show and offline rows are matched only by collect number. Every row
                        // of that collect gets this detail's upload status.
                        taskShowDao.updateUploadStatusBuCollectNo(task.getUploadStatus(),task.getTask_collect_no());
                        // The offline row also takes the detail's status, member ids and work done
                        // time.
                        taskOfflineDao.updateUploadStatusBuCollectNo(task.getUploadStatus(),task.getTask_collect_no(),task.getStatus(),task.getMember_ids(),task.getWork_done_time());
                        taskDetailDao.updateTaskDetail(task);
                        // Member ids are written to every detail of the collect, not just the one
                        // passed in, so all devices of a collect share one member list.
                        taskDetailDao.updateMember_ids(task.getTask_collect_no(), task.getMember_ids());
                    }
                });
            }
        });
    }

    /**
     * Removes a collect's detail and offline rows by collect number and leaves its show rows in
     * place. It runs asynchronously in one transaction.
     */
    public void deleteTask(TaskDetail task){

        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                mDataBase.runInTransaction(new Runnable() {
                    @Override
                    public void run() {
                        taskDetailDao.deleteByCollectNo(task.getTask_collect_no());
                        taskOfflineDao.deleteByCollectNo(task.getTask_collect_no());
                    }
                });
            }
        });
    }

    /**
     * Deletes the rows that match a project, collect and space from all three tables. It runs
     * asynchronously in one transaction, so either all three deletes commit or none does.
     */
    public void deleteTaskDetail(String projectId, String task_collect_no, String space_id){

        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                mDataBase.runInTransaction(new Runnable() {
                    @Override
                    public void run() {
                        // delete tasklistshow
                        taskShowDao.delete(projectId,task_collect_no,space_id);
                        // delete tasklistOffline
                        taskOfflineDao.delete(projectId,task_collect_no,space_id);
                        // delete taskdetail
                        taskDetailDao.delete(projectId,task_collect_no,space_id);
                    }
                });
            }
        });
    }

    /**
     * Removes offline work of the current user. Any null argument widens the delete to all of the
     * user's offline and detail rows for projecrid, which may itself be null.
     */
    public void deleteOfflineTask(String spaceid, String collectno, String projecrid) {

        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                mDataBase.runInTransaction(new Runnable() {
                    @Override
                    public void run() {
                        if (UserInfo.getCurrentUserInfo() == null ){
                            AppExecutors.getInstance().mainThread().execute(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.getInstance().shortToast("登录失效，请重新登录");
                                }
                            });
                        }else {
                            // For example, passing a null spaceid clears the user's whole project
                            // from both tables instead of a single space.
                            if (projecrid == null || collectno == null || spaceid == null) {
                                taskOfflineDao.deleteAll(UserInfo.getCurrentUserInfo().getId(), projecrid);
                                taskDetailDao.deleteByUser(UserInfo.getCurrentUserInfo().getId(), projecrid);
                            } else {
                                // The two DAO methods take their arguments in different orders:
                                // space, collect, project for offline rows, and project, collect,
                                // space for details.
                                taskOfflineDao.deleteAll(spaceid, collectno, projecrid, UserInfo.getCurrentUserInfo().getId());
                                taskDetailDao.delete(projecrid, collectno, spaceid, UserInfo.getCurrentUserInfo().getId());
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Empties the show, offline and detail tables for all users and projects. It then records the
     * clean-up in the "cleandata" preferences.
     */
    public void deleteHistoryTask (){
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                mDataBase.runInTransaction(new Runnable() {
                    @Override
                    public void run() {
                // delete tasklistshow
                        taskShowDao.deleteAll();
                        // delete tasklistOffline
                        taskOfflineDao.deleteAll();
                        // delete taskdetail
                        taskDetailDao.deleteAll();

                    }
                });
                // The flag is written after runInTransaction returns. If a delete throws, the
                // exception leaves the runnable before this line and the flag is not set.
                SharedPreferencesUtil preferences = SharedPreferencesUtil.getInstance("cleandata");
                preferences.keepShared("iscleaned",true);
            }
        });
    }

    /**
     * Builds the upload body for one collect. Project id, collect number, member ids and the work
     * end time are taken from the first detail, and one DealTaskInfo is added for each standard
     * that has a check result, across all details. An empty list throws at get(0).
     */
    private UploadRequest uploadDataDeal(List<TaskDetail> taskDetails) {
        UploadRequest uploadRequest = new UploadRequest();
        // Every detail is assumed to belong to the same project and collect as the first one.
        // Later details only add standards.
        uploadRequest.setProject_id(taskDetails.get(0).getProject_id());
        uploadRequest.setReal_work_end_time(DateUtil.getCurrentDate(DateUtil.FORMAT_yyyy_MM_dd_HH_mm_ss));
        uploadRequest.setTask_collect_no(taskDetails.get(0).getTask_collect_no());
        uploadRequest.setMember_ids(taskDetails.get(0).getMember_ids());
        List<DealTaskInfo> dealTaskInfoList = new ArrayList<>();
        for (TaskDetail taskDetail : taskDetails) {
            // This mutates the caller's objects, so the details passed to handleTask carry upload
            // status 1 afterwards.
            taskDetail.setUploadStatus(1);
            List<Standard> standard_list = taskDetail.getStandard_list();
            if(standard_list!=null){
                for (Standard standard : standard_list) {
                    TaskCheckResult task_check_result = standard.getTask_check_result();
                    if (task_check_result != null) {
                        // Standards without a check result are skipped. For example, two details
                        // holding standards A (with a result), B (without) and C (with) produce
                        // two entries, for A and C.
                        DealTaskInfo dealTaskInfo = new DealTaskInfo();

                        dealTaskInfoList.add(dealTaskInfo);
                        dealTaskInfo.setCheck_result(task_check_result.getCheck_result());
                        // deal_batch uses the standard's own work done time when it has one.
                        // Otherwise it uses the current time in the ISO-style format, which
                        // differs from the real_work_end_time format above.
                        dealTaskInfo.setDeal_batch(standard.getWork_done_time() == null ? DateUtil.getCurrentDate(DateUtil.FORMAT_yyyy_MM_dd_T_HH_mm_ss_SSS_Z) : standard.getWork_done_time());
                        dealTaskInfo.setFault_remark(task_check_result.getFault_remark());
                        dealTaskInfo.setImage(task_check_result.getImage());
                        dealTaskInfo.setIs_work_order(standard.getIs_work_order());
                        dealTaskInfo.setMember_ids(standard.getOther_member());
                        dealTaskInfo.setRemark(task_check_result.getRemark());
                        dealTaskInfo.setResult_choose(task_check_result.getResult_choose());
                        dealTaskInfo.setResult_value(task_check_result.getResult_value());
                        dealTaskInfo.setTask_info_id(standard.getTask_info_id());
                        dealTaskInfo.setTask_collect_no(taskDetail.getTask_collect_no());
                        // Each FaultData's id and title are mapped to a FaultReason's id and name.
                        // A null or empty fault list leaves fault_reason unset.
                        if (task_check_result.getFault_reason() != null && !task_check_result.getFault_reason().isEmpty()) {
                            List<FaultReason> faultReasonList = new ArrayList<>();
                            for (FaultData fd : task_check_result.getFault_reason()) {
                                FaultReason faultReason = new FaultReason();
                                faultReason.setId(fd.getFaultReasonId());
                                faultReason.setName(fd.getTitle());
                                faultReasonList.add(faultReason);
                            }
                            dealTaskInfo.setFault_reason(faultReasonList);
                        }
                    }
                }
            }

        }
        uploadRequest.setTask_info_list(dealTaskInfoList);

        return uploadRequest;
    }

    /**
     * Mutable filter holder read by taskQuery and by getTaskList's loadFromDb. projectId and
     * spaceId come from the constructor, and the other fields keep Java defaults (0 or null) until
     * a setter is called.
     */
    public static class TaskQueryBuilder {

        public String projectId;
        public String[] spaceId;
        public String deviceId;
        public List<String> deviceTypeIds;
        public int onlyMaintenance;
        public List<String> skillLabelIds;
        public int[] type;
        public int status;
        public int onlyCheck;
        public int action;

        /**
         * spaceId may be null, which removes the space filter. An empty array sends an empty In
         * clause.
         */
        public TaskQueryBuilder(String projectId, String[] spaceId) {
            this.projectId = projectId;
            this.spaceId = spaceId;
        }

        public TaskQueryBuilder action(int action) {
            this.action = action;
            return this;
        }

        public TaskQueryBuilder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public TaskQueryBuilder deviceTypeIds(List<String> deviceTypeIds) {
            this.deviceTypeIds = deviceTypeIds;
            return this;
        }

        public TaskQueryBuilder onlyMaintenance(int onlyMaintenance) {
            this.onlyMaintenance = onlyMaintenance;
            return this;
        }

        public TaskQueryBuilder skillLabelIds(List<String> skillLabelIds) {
            this.skillLabelIds = skillLabelIds;
            return this;
        }

        /**
         * Varargs, so type() with no arguments stores an empty array and sends an empty type In
         * clause instead of none.
         */
        public TaskQueryBuilder type(int... type) {
            this.type = type;
            return this;
        }

        /**
         * Set status through this method rather than the field, because it also derives onlyCheck.
         */
        public TaskQueryBuilder status(int status) {
            this.status = status;
            // status -1 gives onlyCheck 1 and every other value gives 0. For example,
            // status(-1).status(2) ends with onlyCheck 0, because the last call wins.
            this.onlyCheck = status == -1 ? 1 : 0;
            return this;
        }

    }

}
