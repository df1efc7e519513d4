/*
 * Singleton that serves organization and project lists from a local database and refreshes them
 * from the server. Each public method returns an anonymous BasicRestfulResource whose loadFromDb
 * reads a DAO query. Its createCall picks an HttpApi from either MiddlePlatformRetrofitFactory or
 * RetrofitFactory. Its saveNetworkResult clears a table and inserts the converted response inside
 * one runInTransaction call. getOuterProjects, getProjectById and getProjects all write to the
 * same project table through ProjectDao. Whichever of them saved last therefore decides what any
 * of their reads return.
 */
package com.aldevia.device_manage.repo;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.aldevia.device_manage.AppExecutors;
import com.aldevia.device_manage.db.AppDataBase;
import com.aldevia.device_manage.db.AppDataBaseHelper;
import com.aldevia.device_manage.db.OrganizationDao;
import com.aldevia.device_manage.db.ProjectDao;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.http.model.BasicApiResponse;
import com.aldevia.device_manage.http.model.BasicListResponse;
import com.aldevia.device_manage.http.model.BasicRestfulResource;
import com.aldevia.device_manage.network.api.HttpApi;
import com.aldevia.device_manage.network.converter.EntityConverter;
import com.aldevia.device_manage.network.converter.OrganizationConverter;
import com.aldevia.device_manage.network.converter.OuterProjectConverter;
import com.aldevia.device_manage.network.converter.ProjectConverter;
import com.aldevia.device_manage.network.model.OuterProjectInfo;
import com.aldevia.device_manage.network.model.ProjectInfo;
import com.aldevia.device_manage.network.netutils.MiddlePlatformRetrofitFactory;
import com.aldevia.device_manage.network.netutils.RetrofitFactory;
import com.aldevia.device_manage.ui.ledger.model.OrganizationDbData;
import com.aldevia.device_manage.ui.task.model.Project;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import retrofit2.Call;

public class ProjectRepository {

    /**
     * Shared instance, created on the first getInstance call and reused after that.
     */
    private volatile static ProjectRepository instance;

    /**
     * Used to open the transactions in every saveNetworkResult and to obtain both DAOs in the
     * constructor.
     */
    private final AppDataBase mDataBase;

    private ProjectDao mProjectDao;

    private OrganizationDao mOrganizationDao;

    /**
     * Private, so instances come only from getInstance; the database and both DAOs are looked up
     * once here and kept for the object's lifetime.
     */
    private ProjectRepository() {
        mDataBase = AppDataBaseHelper.getInstance().getAppDataBase();
        mProjectDao = mDataBase.projectDao();
        mOrganizationDao = mDataBase.organizationDao();
    }

    /**
     * Creates the repository on the first call and returns that same object on every later call.
     */
    public static ProjectRepository getInstance() {
        if (instance == null) {
            instance = new ProjectRepository();
        }
        return instance;
    }


    /**
     * Reads every stored organization from OrganizationDao and refreshes the table from the
     * middle-platform API on each call.
     */
    public LiveData<ApiResponse<List<OrganizationDbData>>> getOrganizationList() {
        return new BasicRestfulResource<List<OrganizationDbData>, BasicListResponse<HttpApi.Organization>>(AppExecutors.getInstance()) {

            @Override
            protected LiveData<List<OrganizationDbData>> loadFromDb() {
                return mOrganizationDao.getAllOrganizations();
            }

            @Override
            protected boolean shouldFetch(@Nullable @org.jetbrains.annotations.Nullable List<OrganizationDbData> data) {
                // Always true, so a request goes out even when organizations are already stored.
                return true;
            }

            @NonNull
            @NotNull
            @Override
            protected Call<BasicApiResponse<BasicListResponse<HttpApi.Organization>>> createCall() {
                return MiddlePlatformRetrofitFactory.getInstance().getHttpApi().getOrganizationData();
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                // Returns true, as do the other DAO-backed resources here; the permission and
                // scrap resources, which keep results in memory, return false.
                return true;
            }

            @Override
            protected void saveNetworkResult(@NonNull @NotNull BasicListResponse<HttpApi.Organization> item) {
                // Deleting, converting and inserting inside one runInTransaction call groups the
                // old rows' removal and the new rows' insert into a single unit of database work.
                mDataBase.runInTransaction(new Runnable() {
                    @Override
                    public void run() {

                        // Every stored organization is removed first, so an organization missing
                        // from the response does not remain in the table.
                        mOrganizationDao.deleteAll();

                        // Maps each HttpApi.Organization in the response to an OrganizationDbData
                        // row, in list order.
                        List<OrganizationDbData> organizationDbDataList = EntityConverter.getConverter(OrganizationConverter.class).convertList(item.list);

                        mOrganizationDao.insertAll(organizationDbDataList);
                    }
                });
            }
        }.asLiveData();
    }



    /**
     * 获取外显项目列表
     */
    public LiveData<ApiResponse<List<Project>>> getOuterProjects() {
        // Reads the same project table as getProjects but fills it from getOuterProjects on the
        // RetrofitFactory API instead of getProjects.
        return new BasicRestfulResource<List<Project>, BasicListResponse<OuterProjectInfo>>(AppExecutors.getInstance()) {

            @Override
            protected LiveData<List<Project>> loadFromDb() {
                return mProjectDao.getProjectList();
            }

            @Override
            protected boolean shouldFetch(@Nullable @org.jetbrains.annotations.Nullable List<Project> data) {
                return true;
            }

            @NonNull
            @NotNull
            @Override
            protected Call<BasicApiResponse<BasicListResponse<OuterProjectInfo>>> createCall() {
                // Uses RetrofitFactory rather than the MiddlePlatformRetrofitFactory used for
                // organizations.
                return RetrofitFactory.getInstance().getHttpApi().getOuterProjects();
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return true;
            }

            @Override
            protected void saveNetworkResult(@NonNull @NotNull BasicListResponse<OuterProjectInfo> item) {
                mDataBase.runInTransaction(new Runnable() {
                    @Override
                    public void run() {

                        // Clears every project row, including rows written by getProjects or
                        // getProjectById, before the outer projects are inserted.
                        mProjectDao.deleteAll();

                        // Uses OuterProjectConverter because the response items are
                        // OuterProjectInfo, not ProjectInfo.
                        List<Project> projects = EntityConverter.getConverter(OuterProjectConverter.class).convertList(item.list);

                        mProjectDao.insertAll(projects);
                    }
                });
            }
        }.asLiveData();
    }

    /**
     * The local read is filtered by projectId, but the request fetches the whole project list and
     * replaces the whole table. The single Project then comes from that refreshed table.
     */
    public LiveData<ApiResponse<Project>> getProjectById(final @Nullable String projectId) {
        return new BasicRestfulResource<Project, BasicListResponse<ProjectInfo>>(AppExecutors.getInstance()) {

            @NonNull
            @NotNull
            @Override
            protected LiveData<Project> loadFromDb() {
                Log.e("########", " 099999  " );
                return mProjectDao.getProjectById(projectId);
            }

            @Override
            protected boolean shouldFetch(@Nullable @org.jetbrains.annotations.Nullable Project data) {
                return true;
            }

            @NonNull
            @NotNull
            @Override
            protected Call<BasicApiResponse<BasicListResponse<ProjectInfo>>> createCall() {
                // Takes no id, so this request is the same one getProjects sends.
                return RetrofitFactory.getInstance().getHttpApi().getProjects();
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return true;
            }

            @Override
            protected void saveNetworkResult(@NonNull @NotNull BasicListResponse<ProjectInfo> item) {
                mDataBase.runInTransaction(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("########" , " 7777aaaaa777777  " + item.count + "   " + item.list.size());
                        // The whole table is cleared and refilled from the full list, not just the
                        // row for projectId.
                        mProjectDao.deleteAll();

                        List<Project> projects = EntityConverter.getConverter(ProjectConverter.class).convertList(item.list);

                        Log.e("########" , " 7777aaaaa777777  " + projects.size());

                        mProjectDao.insertAll(projects);
                    }
                });
            }
        }.asLiveData();
    }

    /**
     * 获取项目列表
     */
    public LiveData<ApiResponse<List<Project>>> getProjects() {
        // Same request and save path as getProjectById, but the read returns all stored projects
        // instead of one.
        return new BasicRestfulResource<List<Project>, BasicListResponse<ProjectInfo>>(AppExecutors.getInstance()) {

            @Override
            protected LiveData<List<Project>> loadFromDb() {
                return mProjectDao.getProjectList();
            }

            @Override
            protected boolean shouldFetch(@Nullable @org.jetbrains.annotations.Nullable List<Project> data) {
                return true;
            }

            @NonNull
            @NotNull
            @Override
            protected Call<BasicApiResponse<BasicListResponse<ProjectInfo>>> createCall() {
                return RetrofitFactory.getInstance().getHttpApi().getProjects();
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return true;
            }

            @Override
            protected void saveNetworkResult(@NonNull @NotNull BasicListResponse<ProjectInfo> item) {
                mDataBase.runInTransaction(new Runnable() {
                    @Override
                    public void run() {

                        // Every project row goes first, including outer projects saved by
                        // getOuterProjects, so only the entries of this response remain.
                        mProjectDao.deleteAll();

                        // Each ProjectInfo is turned into a Project row by ProjectConverter before
                        // the insert.
                        List<Project> projects = EntityConverter.getConverter(ProjectConverter.class).convertList(item.list);

                        mProjectDao.insertAll(projects);
                    }
                });
            }
        }.asLiveData();
    }



}
