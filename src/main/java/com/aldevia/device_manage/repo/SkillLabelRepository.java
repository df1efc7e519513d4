/*
 * Singleton that stores skill labels per project through SkillLabelDao and refreshes them from the
 * server. getParentSkillLabels handles a project's parent labels and getSkillLabels the labels
 * under one parent. Both send projectId as the org_id filter, then delete the matching local rows
 * and insert the converted response inside one transaction. Each stored label is stamped with the
 * ids it was requested under, the same ids later passed to the DAO reads and deletes.
 */
package com.aldevia.device_manage.repo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.aldevia.device_manage.AppExecutors;
import com.aldevia.device_manage.db.AppDataBase;
import com.aldevia.device_manage.db.AppDataBaseHelper;
import com.aldevia.device_manage.db.SkillLabelDao;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.http.model.BasicApiResponse;
import com.aldevia.device_manage.http.model.BasicListResponse;
import com.aldevia.device_manage.http.model.BasicRestfulResource;
import com.aldevia.device_manage.http.model.PageParam;
import com.aldevia.device_manage.http.model.RestfulEnum;
import com.aldevia.device_manage.network.converter.EntityConverter;
import com.aldevia.device_manage.network.converter.SkillLabelConverter;
import com.aldevia.device_manage.network.model.SkillLabelInfo;
import com.aldevia.device_manage.network.netutils.RetrofitFactory;
import com.aldevia.device_manage.ui.task.model.SkillLabel;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class SkillLabelRepository {

    /**
     * Shared instance, created on the first getInstance call.
     */
    private static volatile SkillLabelRepository instance;


    private final AppDataBase mDataBase;

    /**
     * Used for every read, delete and insert; obtained once from the database in the constructor.
     */
    private final SkillLabelDao mSkillLabelDao;

    /**
     * Private, so instances come only from getInstance.
     */
    private SkillLabelRepository() {
        mDataBase = AppDataBaseHelper.getInstance().getAppDataBase();
        mSkillLabelDao = mDataBase.skillLabelDao();
    }

    /**
     * Creates the repository on the first call and returns that same object afterwards.
     */
    public static SkillLabelRepository getInstance() {
        if (instance == null) {
            instance = new SkillLabelRepository();
        }
        return instance;
    }

    /**
     * projectId keys both the local read and delete and the org_id filter of the request.
     */
    public LiveData<ApiResponse<List<SkillLabel>>> getParentSkillLabels(final @Nullable String projectId) {
        return new BasicRestfulResource<List<SkillLabel>, BasicListResponse<SkillLabelInfo>>(AppExecutors.getInstance()) {

            @NonNull
            @NotNull
            @Override
            protected LiveData<List<SkillLabel>> loadFromDb() {

                // Reads by projectId, the same value deleteParent receives and setProjectId stamps
                // on saved rows below.
                return mSkillLabelDao.getParentSkillLabelList(projectId);
            }

            @Override
            protected boolean shouldFetch(@Nullable @org.jetbrains.annotations.Nullable List<SkillLabel> data) {
                return true;
            }

            @NonNull
            @NotNull
            @Override
            protected Call<BasicApiResponse<BasicListResponse<SkillLabelInfo>>> createCall() {
                // One page from offset 0 with at most 1000 labels.
                PageParam pageParam = new PageParam();
                pageParam.offset = 0;
                pageParam.limit = 1000;

                PageParam.Query query = new PageParam.Query();
                pageParam.query = query;
                query.logic = RestfulEnum.Logic.AND;
                query.where = new HashMap<>();
                // The project id goes out under the key org_id, while local rows are keyed by
                // projectId.
                pageParam.query.where.put("org_id", new PageParam.Equal<>(projectId));

                return RetrofitFactory.getInstance().getHttpApi().getParentSkillLabels(pageParam);
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                // Returns true, like the DAO-backed resources in ProjectRepository.
                return true;
            }

            @Override
            protected void saveNetworkResult(@NonNull @NotNull BasicListResponse<SkillLabelInfo> item) {
                mDataBase.runInTransaction(new Runnable() {
                    @Override
                    public void run() {

                        // The delete runs before the null check, so a response without a list
                        // leaves no parent labels stored for this project.
                        mSkillLabelDao.deleteParent(projectId);

                        if (item.list != null) {

                            List<SkillLabel> skillLabels = EntityConverter.getConverter(SkillLabelConverter.class).convertList(item.list);
                            for (SkillLabel skillLabel : skillLabels) {
                                // Converted labels are stamped with the projectId the request
                                // used, so stored rows carry the id that getParentSkillLabelList
                                // and deleteParent are called with.
                                skillLabel.setProjectId(projectId);
                            }

                            mSkillLabelDao.insertAll(skillLabels);

                        }
                    }
                });
            }
        }.asLiveData();
    }


    /**
     * Child labels are identified by the pair of projectId and parentId, used both for the local
     * read and delete and for the request filters.
     */
    public LiveData<ApiResponse<List<SkillLabel>>> getSkillLabels(final @Nullable String projectId, final @Nullable String parentId) {
        return new BasicRestfulResource<List<SkillLabel>, BasicListResponse<SkillLabelInfo>>(AppExecutors.getInstance()) {

            @NonNull
            @NotNull
            @Override
            protected LiveData<List<SkillLabel>> loadFromDb() {

                return mSkillLabelDao.getSkillLabelList(projectId, parentId);
            }

            @Override
            protected boolean shouldFetch(@Nullable @org.jetbrains.annotations.Nullable List<SkillLabel> data) {
                return true;
            }

            @NonNull
            @NotNull
            @Override
            protected Call<BasicApiResponse<BasicListResponse<SkillLabelInfo>>> createCall() {

                PageParam pageParam = new PageParam();
                pageParam.offset = 0;
                pageParam.limit = 1000;

                PageParam.Query query = new PageParam.Query();
                pageParam.query = query;
                query.logic = RestfulEnum.Logic.AND;
                query.where = new HashMap<>();
                pageParam.query.where.put("org_id", new PageParam.Equal<>(projectId));
                // Two equality conditions, org_id and parent_id, joined with AND, narrow the
                // request to one parent within one project.
                pageParam.query.where.put("parent_id", new PageParam.Equal<>(parentId));

                return RetrofitFactory.getInstance().getHttpApi().getSkillLabels(pageParam);
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return true;
            }

            @Override
            protected void saveNetworkResult(@NonNull @NotNull BasicListResponse<SkillLabelInfo> item) {

                mDataBase.runInTransaction(new Runnable() {
                    @Override
                    public void run() {

                        // delete receives the same projectId and parentId pair as the read. It
                        // runs even when the response list is null, which then leaves nothing
                        // stored for the pair.
                        mSkillLabelDao.delete(projectId, parentId);

                        if (item.list != null) {

                            List<SkillLabel> skillLabels = EntityConverter.getConverter(SkillLabelConverter.class).convertList(item.list);

                            // Both ids are stamped on each label so inserted rows carry the pair
                            // that getSkillLabelList and delete are called with.
                            for (SkillLabel skillLabel : skillLabels) {
                                skillLabel.setProjectId(projectId);
                                skillLabel.setParentId(parentId);
                            }

                            mSkillLabelDao.insertAll(skillLabels);

                        }
                    }
                });

            }
        }.asLiveData();
    }


}
