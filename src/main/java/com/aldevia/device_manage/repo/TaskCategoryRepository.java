/*
 * Serves task category lists as LiveData through BasicRestfulResource, either from the local table
 * by parent or in pages fetched from the server by root. The root lookup keeps hasFetchedSet
 * across calls and shares a response object between its save and load hooks. Before requesting, it
 * checks an offline flag and a stored fetch date in shared preferences. Storing a reply clears the
 * root's rows when the offset is 0 and marks which categories have children in the batch.
 */
package com.aldevia.device_manage.repo;

import androidx.lifecycle.LiveData;

import com.aldevia.device_manage.AppExecutors;
import com.aldevia.device_manage.db.AppDataBase;
import com.aldevia.device_manage.db.AppDataBaseHelper;
import com.aldevia.device_manage.db.TaskCategoryDao;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.http.model.BasicApiResponse;
import com.aldevia.device_manage.http.model.BasicListResponse;
import com.aldevia.device_manage.http.model.BasicRestfulResource;
import com.aldevia.device_manage.http.model.ConvenientLiveData;
import com.aldevia.device_manage.network.converter.EntityConverter;
import com.aldevia.device_manage.network.converter.TaskCategoryConverter;
import com.aldevia.device_manage.network.model.TaskCategoryInfo;
import com.aldevia.device_manage.network.netutils.RetrofitFactory;
import com.aldevia.device_manage.ui.task.model.ApiListResponse;
import com.aldevia.device_manage.ui.task.model.TaskCategory;
import com.aldevia.device_manage.utils.DateUtil;
import com.aldevia.device_manage.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;

public class TaskCategoryRepository {

    private static volatile TaskCategoryRepository instance;

    private final AppDataBase mDataBase = AppDataBaseHelper.getInstance().getAppDataBase();
    private TaskCategoryDao mTaskCategoryDao;
    /**
     * Holds keys rootId + "-" + offset, for example "c7-0", for replies that were non-null, even
     * if empty. Keys are only added, for the life of the singleton.
     */
    private Set<String> hasFetchedSet;

    private TaskCategoryRepository() {
        mTaskCategoryDao = mDataBase.taskCategoryDao();
        hasFetchedSet = new HashSet<>();
    }

    public static TaskCategoryRepository getInstance() {
        if (instance == null) {
            instance = new TaskCategoryRepository();
        }
        return instance;
    }

    /**
     * Reads the table only: shouldFetch answers false and createCall returns null, leaving the DAO
     * query by parentId as the only data source.
     */
    public LiveData<ApiResponse<List<TaskCategory>>> getTaskCategorysByParentId(String parentId) {
        return new BasicRestfulResource<List<TaskCategory>, BasicListResponse<TaskCategoryInfo>>(AppExecutors.getInstance()) {
            @Override
            protected void saveNetworkResult(BasicListResponse<TaskCategoryInfo> item) {

            }

            @Override
            protected boolean shouldFetch(List<TaskCategory> data) {
                return false;
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return false;
            }

            @Override
            protected LiveData<List<TaskCategory>> loadFromDb() {
                return mTaskCategoryDao.getTaskCategorysByParentId(parentId);
            }

            @Override
            protected Call<BasicApiResponse<BasicListResponse<TaskCategoryInfo>>> createCall() {
                return null;
            }
        }.asLiveData();
    }

    public LiveData<ApiResponse<ApiListResponse<TaskCategory>>> getTaskCategorysByRootId(final String rootId, final int offset,
                                                                                         final int limit) {
        return new BasicRestfulResource<ApiListResponse<TaskCategory>, List<TaskCategoryInfo>>(AppExecutors.getInstance()) {
            // Filled by saveNetworkResult with the converted reply and refilled by loadFromDb with
            // all of the root's stored categories. No count is set, since the reply is a plain
            // list.
            ApiListResponse<TaskCategory> response = new ApiListResponse<>();
            @Override
            protected void saveNetworkResult(final List<TaskCategoryInfo> item) {

                // Unlike spaces, an empty but non-null reply still marks the page as fetched, so
                // it is not requested again in this process.
                if (item != null) {
                    hasFetchedSet.add(rootId + "-" + offset);
                }
                mDataBase.runInTransaction(new Runnable() {
                    @Override
                    public void run() {
                        // Only the first page clears the root's stored categories. Conversion,
                        // marking and insert then run in the same transaction.
                        if (0 == offset) {
                            mTaskCategoryDao.deleteByRootId(rootId);
                        }
                        List<TaskCategory> categorys = EntityConverter.getConverter(TaskCategoryConverter.class).convertList(item);
                        // Marks parents within the batch. A category with no parent, or with
                        // itself as parent, is set not last. Otherwise the first category whose id
                        // equals its parent_id is set not last. For c1 (no parent) and c2 (parent
                        // c1), both end not last; a category that no other names as parent keeps
                        // the converter's value.
                        for (TaskCategory category : categorys) {
                            if (category.getParent_id() == null || category.getParent_id().equals(category.getId())) {
                                category.setIslast(false);
                            } else {
                                for (TaskCategory parent : categorys) {
                                    if (category.getParent_id().equals(parent.getId())) {
                                        parent.setIslast(false);
                                        break;
                                    }
                                }
                            }
                        }
                        mTaskCategoryDao.insertAll(categorys);
                        response.setList(categorys);
                    }
                });
            }

            @Override
            protected boolean shouldFetch(ApiListResponse<TaskCategory> data) {

                boolean isOffline = SharedPreferencesUtil.getInstance("offline").queryBooleanValue("status");

                // A set offline flag blocks exactly one request: it is cleared and false is
                // returned, so the next call decides normally.
                if (isOffline) {
                    SharedPreferencesUtil.getInstance("offline").keepShared("status", false);
                    return false;
                }

                boolean isDateEqual = false;

                long date = SharedPreferencesUtil.getInstance("SP_TASKCATEGORY").queryLongValue(rootId + "_FETCH_TASKCATEORGY_DATE");
                if (DateUtil.isToday(date)) {
                    isDateEqual = true;
                }

                // Requests only when the stored date is not today and this root and offset has not
                // been saved in this process; either condition alone blocks the request.
                return !isDateEqual && !hasFetchedSet.contains(rootId + "-" + offset);
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return true;
            }

            @Override
            protected LiveData<ApiListResponse<TaskCategory>> loadFromDb() {
                List<TaskCategory> data = mTaskCategoryDao.getTaskCategorysByRootId(rootId);
                if (response != null) {
                    // A null DAO result is stored as an empty list, so the list inside response is
                    // not null after this.
                    if (data == null) {
                        response.setList(new ArrayList<TaskCategory>());
                    } else {
                        response.setList(data);
                    }
                }else {
                    return new ConvenientLiveData<ApiListResponse<TaskCategory>>(new ApiListResponse<TaskCategory>());

                }
                return new ConvenientLiveData<ApiListResponse<TaskCategory>>(response);

            }

            @Override
            protected Call<BasicApiResponse<List<TaskCategoryInfo>>> createCall() {
                // Passes rootId alone; offset and limit only shape the cache key and decide
                // whether the old rows are cleared.
                return RetrofitFactory.getInstance().getHttpApi().getClassify(rootId);
            }

        }.asLiveData();

    }

}
