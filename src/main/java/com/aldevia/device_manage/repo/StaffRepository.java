/*
 * Loads a project's staff as LiveData through BasicRestfulResource. It asks the server on every
 * call for up to 1000 staff of the project and replaces that project's stored rows with the reply.
 * The DAO query by project id is the local source handed to the resource.
 */
package com.aldevia.device_manage.repo;

import androidx.lifecycle.LiveData;

import com.aldevia.device_manage.AppExecutors;
import com.aldevia.device_manage.db.AppDataBase;
import com.aldevia.device_manage.db.AppDataBaseHelper;
import com.aldevia.device_manage.db.StaffDao;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.http.model.BasicApiResponse;
import com.aldevia.device_manage.http.model.BasicListResponse;
import com.aldevia.device_manage.http.model.BasicRestfulResource;
import com.aldevia.device_manage.http.model.PageParam;
import com.aldevia.device_manage.http.model.RestfulEnum;
import com.aldevia.device_manage.network.converter.EntityConverter;
import com.aldevia.device_manage.network.converter.StaffConverter;
import com.aldevia.device_manage.network.model.StaffInfo;
import com.aldevia.device_manage.network.netutils.RetrofitFactory;
import com.aldevia.device_manage.ui.task.model.Staff;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class StaffRepository {

    private static volatile StaffRepository instance;

    private final AppDataBase mDataBase = AppDataBaseHelper.getInstance().getAppDataBase();
    private final StaffDao mStaffDao;


    private StaffRepository() {
        mStaffDao = mDataBase.staffDao();

    }


    /**
     * Lazily creates the single shared instance on the first call.
     */
    public static StaffRepository getInstance() {
        if (instance == null) {
            instance = new StaffRepository();
        }
        return instance;
    }

    public LiveData<ApiResponse<List<Staff>>> getStaffs(final String projectId) {
        return new BasicRestfulResource<List<Staff>, BasicListResponse<StaffInfo>>(AppExecutors.getInstance()) {
            @Override
            protected boolean isFetchFailedLoadDb() {
                return true;
            }

            @Override
            protected boolean shouldFetch(List<Staff> data) {
                // Always true, so every call refreshes the project from the server even when rows
                // are already cached.
                return true;
            }

            @Override
            protected LiveData<List<Staff>> loadFromDb() {
                return mStaffDao.getStaffs(projectId);
            }

            @Override
            protected void saveNetworkResult(final BasicListResponse<StaffInfo> item) {
                mDataBase.runInTransaction(new Runnable() {
                    @Override
                    public void run() {
                        // The delete and insert run in one transaction. A reply whose list is null
                        // still clears the project's rows and inserts nothing.
                        mStaffDao.deleteByProjectId(projectId);
                        if (item.list != null) {
                            List<Staff> staffs = EntityConverter.getConverter(StaffConverter.class).convertList(item.list);
                            mStaffDao.insertAll(staffs);
                        }
                    }
                });
            }

            @Override
            protected Call<BasicApiResponse<BasicListResponse<StaffInfo>>> createCall() {
                // Requests a single page from offset 0 with limit 1000, filtered by project_id
                // equal to projectId. A project with more staff than that gets only the first 1000
                // the server returns.
                PageParam param = new PageParam();
                param.offset = 0;
                param.limit = 1000;

                PageParam.Query query = new PageParam.Query();
                param.query = query;

                query.logic = RestfulEnum.Logic.AND;
                query.where = new HashMap<>();

                param.query.where.put("project_id", new PageParam.Equal<>(projectId));

                return RetrofitFactory.getInstance().getHttpApi().getStaffs(param);
            }
        }.asLiveData();
    }

}
