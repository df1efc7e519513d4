/*
 * Serves energy-collection tasks to the UI as LiveData by building a one-off BasicRestfulResource
 * per request, run on the shared AppExecutors and exposed through asLiveData. Task records and
 * task details fetched from the server are written to Room tables through PowerTaskDao and
 * PowerDetailDao. Task detail, member labels and the online detail list are instead kept in a
 * field of their own resource and handed back by loadFromDb. Assign, receive and update calls send
 * a request and keep nothing. The class is a lazily created singleton that also builds the fixed
 * filter option lists, as TaskType and Status items, for screen widgets.
 */
package com.aldevia.device_manage.repo;

import androidx.lifecycle.LiveData;

import com.aldevia.device_manage.AppExecutors;
import com.aldevia.device_manage.db.AppDataBase;
import com.aldevia.device_manage.db.AppDataBaseHelper;
import com.aldevia.device_manage.db.PowerDetailDao;
import com.aldevia.device_manage.db.PowerTaskDao;
import com.aldevia.device_manage.http.model.AbsentLiveData;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.http.model.BasicApiResponse;
import com.aldevia.device_manage.http.model.BasicRestfulResource;
import com.aldevia.device_manage.http.model.ConvenientLiveData;
import com.aldevia.device_manage.http.model.PageParam;
import com.aldevia.device_manage.http.model.RestfulEnum;
import com.aldevia.device_manage.network.api.HttpApi;
import com.aldevia.device_manage.network.converter.EntityConverter;
import com.aldevia.device_manage.network.converter.PowerDetailConverter;
import com.aldevia.device_manage.network.converter.PowerTaskConverter;
import com.aldevia.device_manage.network.model.StaffInfo;
import com.aldevia.device_manage.network.netutils.RetrofitFactory;
import com.aldevia.device_manage.ui.power.model.PowerTask;
import com.aldevia.device_manage.ui.power.model.PowerTaskDetail;
import com.aldevia.device_manage.ui.power.model.PowerTaskDetailEntity;
import com.aldevia.device_manage.ui.power.model.PowerTaskEntity;
import com.aldevia.device_manage.ui.power.model.PowerTaskLabel;
import com.aldevia.device_manage.ui.power.model.UpdatePowerTask;
import com.aldevia.device_manage.ui.task.model.Subject;
import com.aldevia.device_manage.widgets.screen.IScreenViewData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;

public class EnergyCollectionRepository {

    private final AppDataBase mDataBase;
    private final PowerTaskDao mPowerTaskDao;
    /**
     * Set to true once a record fetch returns at least one task; nothing in this class sets it
     * back to false.
     */
    private AtomicBoolean mHasFetchPowerTask;

    private final PowerDetailDao mTaskDetailDao;

    /**
     * The instance is created by the Singleton holder's class initialisation, so the database and
     * DAOs are looked up on the first call, once per process.
     */
    public static EnergyCollectionRepository getInstance() {
        return Singleton.sInstance;
    }

    /**
     * Sends the assign request and returns its outcome; loadFromDb gives an absent source, so
     * there is no cached value to show first.
     */
    public LiveData<ApiResponse<Object>> assignTask(HttpApi.AssignTaskRequest request) {
        return new BasicRestfulResource<Object, Object>(AppExecutors.getInstance()) {
            @Override
            protected LiveData<Object> loadFromDb() {
                return AbsentLiveData.create();
            }

            @Override
            protected boolean shouldFetch(Object data) {
                return true;
            }

            @Override
            protected Call<BasicApiResponse<Object>> createCall() {
                return RetrofitFactory.getInstance().getHttpApi().assignTask(request);
            }

            @Override
            protected void saveNetworkResult(Object item) {
                // Nothing happened
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return false;
            }
        }.asLiveData();
    }

    /**
     * Detail is not cached in the database: the fetched task passes from saveNetworkResult to
     * loadFromDb through the mTask field.
     */
    public LiveData<ApiResponse<PowerTask>> getEnergyComDetail(final String id) {
        return new BasicRestfulResource<PowerTask, PowerTask>(AppExecutors.getInstance()) {

            // Holds the last fetched task until loadFromDb hands it out once; it is null before
            // any fetch completes.
            PowerTask mTask;
            @Override
            protected LiveData<PowerTask> loadFromDb() {
                ConvenientLiveData<PowerTask> data = new ConvenientLiveData<>(mTask);

                // Clearing after wrapping means each fetched task is delivered once, and a later
                // load yields a LiveData holding null rather than stale data.
                mTask = null;
                return data;
            }

            @Override
            protected boolean shouldFetch(PowerTask data) {
                return true;
            }

            @Override
            protected Call<BasicApiResponse<PowerTask>> createCall() {
                return RetrofitFactory.getInstance().getHttpApi().getEnergyConsumptionDetail(id);
            }

            @Override
            protected void saveNetworkResult(PowerTask item) {
                mTask = item;
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return false;
            }
        }.asLiveData();
    }


    /**
     * Cached rows come from the power task table, filtered by status unless status equals
     * TaskStatus.ALL's value, while the server query is limited to projectId.
     */
    public LiveData<ApiResponse<List<PowerTaskEntity>>> getEnergyConsumptionRecord(final String projectId,
                                                                                   final int status,
                                                                                   final int page,
                                                                                   final int pageSize) {

        return new BasicRestfulResource<List<PowerTaskEntity>, HttpApi.PowerTaskResponse>(AppExecutors.getInstance()) {
            @Override
            protected LiveData<List<PowerTaskEntity>> loadFromDb() {

                // For example, with status equal to ALL's value all cached tasks are read; with
                // any other value only rows for that status are read.
                if (status == RestfulEnum.TaskStatus.ALL.getValue()) {
                    return mPowerTaskDao.getAllPowerTask();
                }
                return mPowerTaskDao.getPowerTaskByStatus(status);
            }

            @Override
            protected boolean shouldFetch(List<PowerTaskEntity> data) {
                return true;
            }

            @Override
            protected Call<BasicApiResponse<HttpApi.PowerTaskResponse>> createCall() {
                PageParam param = new PageParam();
                Map<String, PageParam.Where> map = new HashMap<>();
                // The project filter is always present, so the where map never goes out empty.
                map.put("project_id",new PageParam.Equal<>(projectId));

                // A status condition is added only for a specific status, so asking for ALL
                // returns tasks of every status in the project, joined with AND logic.
                if (status != RestfulEnum.TaskStatus.ALL.getValue()) {
                    map.put("status", new PageParam.Equal<>(status));
                } else {
                    map.remove("status");
                }
                PageParam.Query query = new PageParam.Query();
                param.query = query;
                query.logic = RestfulEnum.Logic.AND;
                query.where = map;
                // A single request of up to 1000 rows is made; no offset is set.
                param.limit = 1000;
                return RetrofitFactory.getInstance().getHttpApi()
                        .getEnergyConsumptionRec(param);
            }

            // Only an ALL fetch replaces the table, so a status-filtered fetch never overwrites
            // the full cached list with a subset.
            @Override
            protected void saveNetworkResult(final HttpApi.PowerTaskResponse item) {
                    if (!item.list.isEmpty()) {
                        mHasFetchPowerTask.set(true);
                    }
                    if (status == RestfulEnum.TaskStatus.ALL.getValue()) {
                        // deleteAll and insert run in one Room transaction, so readers do not see
                        // the empty table between the two steps, and a failed insert rolls back
                        // the delete.
                        mDataBase.runInTransaction(new Runnable() {
                            @Override
                            public void run() {

                                final List<PowerTaskEntity> list = EntityConverter.getConverter(PowerTaskConverter.class)
                                        .convertList(item.list);
                                mPowerTaskDao.deleteAll();
                                mPowerTaskDao.insert(list);
                            }
                        });
                    }

            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return false;
            }

        }.asLiveData();
    }

    /**
     * Details for one record are fetched from the server and cached in the power detail table,
     * then read back with getEntityById(recordId).
     */
    public LiveData<ApiResponse<List<PowerTaskDetailEntity>>> getEnergyTaskList(final String recordId) {
        return new BasicRestfulResource<List<PowerTaskDetailEntity>, HttpApi.PowerTaskDetailResponse>(AppExecutors.getInstance()) {
            @Override
            protected LiveData<List<PowerTaskDetailEntity>> loadFromDb() {
                return mTaskDetailDao.getEntityById(recordId);
            }

            @Override
            protected boolean shouldFetch(List<PowerTaskDetailEntity> data) {
                return true;
            }

            @Override
            protected Call<BasicApiResponse<HttpApi.PowerTaskDetailResponse>> createCall() {
                PageParam param = new PageParam();
                PageParam.Query query = new PageParam.Query();
                Map<String, PageParam.Where> map = new HashMap<>();
                // The query filters on record_id only, with a 1000-row limit.
                map.put("record_id", new PageParam.Equal<>(recordId));
                query.logic = RestfulEnum.Logic.AND;
                query.where = map;
                param.limit = 1000;
                param.query = query;
                return RetrofitFactory.getInstance().getHttpApi().getEnergyTaskList(param);
            }

            @Override
            protected void saveNetworkResult(final HttpApi.PowerTaskDetailResponse item) {
                // Each server detail is stamped with recordId as its parentId before conversion,
                // tying the stored rows to the record they were asked for.
                if (!item.list.isEmpty()) {
                    for (PowerTaskDetail data : item.list) {
                        data.parentId = recordId;
                    }
                }
                // deleteAll clears the whole detail table, not just this record's rows, so after a
                // fetch the table holds only the details of the latest recordId.
                mDataBase.runInTransaction(new Runnable() {
                    @Override
                    public void run() {
                        List<PowerTaskDetailEntity> list = EntityConverter.getConverter(PowerDetailConverter.class)
                                .convertList(item.list);
                        mTaskDetailDao.deleteAll();
                        mTaskDetailDao.insertAllData(list);
                    }
                });
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return true;
            }

        }.asLiveData();
    }

    /**
     * Builds the item-type filter options: the first Subject has an empty id, the others use ids
     * "1" and "2".
     */
    public List<IScreenViewData> getItemTypes() {
        List<IScreenViewData> data = new ArrayList<>();
        data.add(new Subject("", "全部"));
        data.add(new Subject("1", "公区"));
        data.add(new Subject("2", "商户"));
        return data;
    }

    /**
     * Labels are not cached: the fetched PowerTaskLabel is kept in mResponse and only its label
     * list is handed to loadFromDb.
     */
    public LiveData<ApiResponse<List<StaffInfo.Label>>> getMemberLabels(final String memberId, String projectId) {
        return new BasicRestfulResource<List<StaffInfo.Label>, PowerTaskLabel>(AppExecutors.getInstance()) {

            PowerTaskLabel mResponse;
            @Override
            protected LiveData<List<StaffInfo.Label>> loadFromDb() {
                // Before any fetch mResponse is null and an absent source is returned instead of a
                // LiveData holding null; after use the field is cleared so the labels are
                // delivered once.
                LiveData data = mResponse == null ? AbsentLiveData.create() : new ConvenientLiveData<>(mResponse.label);
                mResponse = null;
                return data;
            }

            @Override
            protected boolean shouldFetch(List<StaffInfo.Label> data) {
                return true;
            }

            @Override
            protected Call<BasicApiResponse<PowerTaskLabel>> createCall() {
                return RetrofitFactory.getInstance().getHttpApi().getPowerTaskLabels(memberId, projectId);
            }

            @Override
            protected void saveNetworkResult(PowerTaskLabel item) {
            mResponse = item;
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return false;
            }
        }.asLiveData();
    }

    /**
     * Status options carry no id and keep no selection, so they can only be told apart by their
     * text.
     */
    public List<IScreenViewData> getStatuses() {
        List<IScreenViewData> data = new ArrayList<>();
        data.add(new Status("全部状态"));
        data.add(new Status("未填写"));
        data.add(new Status("已填写"));
        return data;
    }

    /**
     * Each TaskType's item id is the string form of its TaskStatus value, the same int values
     * getEnergyConsumptionRecord compares with TaskStatus.ALL; the first option is ALL.
     */
    public List<IScreenViewData> getTaskTypes() {
        List<IScreenViewData> types = new ArrayList<>();
        types.add(new TaskType("全部任务", RestfulEnum.TaskStatus.ALL));
        types.add(new TaskType("待派发", RestfulEnum.TaskStatus.TO_BE_DISTRIBUTE));
        types.add(new TaskType("待处理", RestfulEnum.TaskStatus.TO_BE_HAND_ON));
        types.add(new TaskType("处理中", RestfulEnum.TaskStatus.DEALING));
        types.add(new TaskType("已处理", RestfulEnum.TaskStatus.HAS_DEAL));
        return types;
    }

    /**
     * Claims the given task records; the request reuses AssignTaskRequest with only erIds set, and
     * nothing is cached.
     */
    public LiveData<ApiResponse<Object>> receiveTask(final List<String> erIds) {
        return new BasicRestfulResource<Object, Object>(AppExecutors.getInstance()) {
            @Override
            protected LiveData<Object> loadFromDb() {
                return AbsentLiveData.create();
            }

            @Override
            protected boolean shouldFetch(Object data) {
                return true;
            }

            @Override
            protected Call<BasicApiResponse<Object>> createCall() {
                HttpApi.AssignTaskRequest request = new HttpApi.AssignTaskRequest();
                request.erIds = erIds;
                return RetrofitFactory.getInstance().getHttpApi().receiveTask(request);
            }

            @Override
            protected void saveNetworkResult(Object item) {

            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return false;
            }
        }.asLiveData();
    }

    /**
     * Posts the edited task to the server and returns the outcome; loadFromDb gives an absent
     * source, so nothing is cached.
     */
    public LiveData<ApiResponse<Object>> updatePowerTask(final UpdatePowerTask task) {
        return new BasicRestfulResource<Object, Object>(AppExecutors.getInstance()) {
            @Override
            protected LiveData<Object> loadFromDb() {
                return AbsentLiveData.create();
            }

            @Override
            protected boolean shouldFetch(Object data) {
                return true;
            }

            @Override
            protected Call<BasicApiResponse<Object>> createCall() {
                return RetrofitFactory.getInstance().getHttpApi().updatePowerTask(task);
            }

            @Override
            protected void saveNetworkResult(Object item) {
                // Nothing happened
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return false;
            }
        }.asLiveData();
    }

    /**
     * Same record_id query as getEnergyTaskList, but the converted list is kept in memory instead
     * of the database, so the local detail table is left unchanged.
     */
    public LiveData<ApiResponse<List<PowerTaskDetailEntity>>> getOnlineEnergyTaskList(final String recordId) {
        return new BasicRestfulResource<List<PowerTaskDetailEntity>, HttpApi.PowerTaskDetailResponse>(AppExecutors.getInstance()) {

            // Filled by saveNetworkResult and cleared after loadFromDb wraps it, so each fetched
            // list is delivered once.
            List<PowerTaskDetailEntity> mOnlineData;
            @Override
            protected LiveData<List<PowerTaskDetailEntity>> loadFromDb() {
                ConvenientLiveData<List<PowerTaskDetailEntity>> liveData = new ConvenientLiveData<>(mOnlineData);

                mOnlineData =null;
                return liveData;
            }

            @Override
            protected boolean shouldFetch(List<PowerTaskDetailEntity> data) {
                return true;
            }

            @Override
            protected Call<BasicApiResponse<HttpApi.PowerTaskDetailResponse>> createCall() {
                PageParam param = new PageParam();
                PageParam.Query query = new PageParam.Query();
                Map<String, PageParam.Where> map = new HashMap<>();
                map.put("record_id", new PageParam.Equal<>(recordId));
                query.logic = RestfulEnum.Logic.AND;
                query.where = map;
                param.limit = 1000;
                param.query = query;
                return RetrofitFactory.getInstance().getHttpApi().getEnergyTaskList(param);
            }

            @Override
            protected void saveNetworkResult(HttpApi.PowerTaskDetailResponse item) {
                if (!item.list.isEmpty()) {
                    for (PowerTaskDetail data : item.list) {
                        data.parentId = recordId;
                    }
                }
                // Conversion runs after parentId is stamped, so the entities carry recordId as
                // their parent.
                mOnlineData = EntityConverter.getConverter(PowerDetailConverter.class)
                        .convertList(item.list);
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return true;
            }
        }.asLiveData();
    }

    /**
     * Private so that instances come only from the Singleton holder; the DAOs are taken from the
     * one app database.
     */
    private EnergyCollectionRepository() {
        mDataBase = AppDataBaseHelper.getInstance().getAppDataBase();
        mTaskDetailDao = mDataBase.powerDetailDao();
        mPowerTaskDao = mDataBase.powerTaskDao();
        mHasFetchPowerTask = new AtomicBoolean(false);
    }

    /**
     * Holder idiom: the JVM initialises sInstance once, when getInstance first touches this class.
     */
    private static class Singleton {
        private static final EnergyCollectionRepository sInstance = new EnergyCollectionRepository();
    }


    /**
     * Task-status filter option; key is the display text and status supplies the item id.
     */
    public static class TaskType implements IScreenViewData {
        public String key;
        public RestfulEnum.TaskStatus status;
        public boolean isSelected;



        public TaskType(String key, RestfulEnum.TaskStatus status) {
            this.key = key;
            this.status = status;
        }

        @Override
        public String getItemId() {
            // For example, the ALL option yields the string form of TaskStatus.ALL.getValue().
            return String.valueOf(status.getValue());
        }

        @Override
        public String getScreenViewText() {
            return key;
        }

        @Override
        public String getItemParentId() {
            // Options are a flat list with no parent.
            return null;
        }

        @Override
        public boolean isSelected() {
            return isSelected;
        }

        @Override
        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    /**
     * Status filter option whose display text is its only data; getItemId returns null.
     */
    public static class Status implements IScreenViewData {

       public String type;

       public Status(String type) {
           this.type = type;
       }

        @Override
        public String getItemId() {
            return null;
        }

        @Override
        public String getScreenViewText() {
            return type;
        }

        @Override
        public String getItemParentId() {
            return null;
        }

        @Override
        public boolean isSelected() {
            return false;
        }

        /**
         * Selection is not stored, so isSelected stays false whatever is set.
         */
        @Override
        public void setSelected(boolean selected) {

        }

    }
}
