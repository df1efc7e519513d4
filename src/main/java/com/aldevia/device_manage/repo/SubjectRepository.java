/*
 * Serves subject lists as LiveData through BasicRestfulResource in three views: all subjects, the
 * children of one parent, and the top level. The views differ only in the DAO query that reads the
 * table and in their answer to isFetchFailedLoadDb. Every method requests on each call with the
 * same call for the full subject list. Every save clears the whole subject table and inserts the
 * full reply in one transaction, so a call to any view refreshes the data the other two read.
 */
package com.aldevia.device_manage.repo;

import androidx.lifecycle.LiveData;

import com.aldevia.device_manage.AppExecutors;
import com.aldevia.device_manage.db.AppDataBase;
import com.aldevia.device_manage.db.AppDataBaseHelper;
import com.aldevia.device_manage.db.SubjectDao;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.http.model.BasicApiResponse;
import com.aldevia.device_manage.http.model.BasicRestfulResource;
import com.aldevia.device_manage.network.converter.EntityConverter;
import com.aldevia.device_manage.network.converter.SubjectConverter;
import com.aldevia.device_manage.network.model.SubjectInfo;
import com.aldevia.device_manage.network.netutils.RetrofitFactory;
import com.aldevia.device_manage.ui.task.model.Subject;

import java.util.List;

import retrofit2.Call;

public class SubjectRepository {


    private static volatile SubjectRepository instance;

    private final AppDataBase mDataBase = AppDataBaseHelper.getInstance().getAppDataBase();
    private SubjectDao mSubjectDao;

    private SubjectRepository() {
        mSubjectDao = mDataBase.subjectDao();
    }

    /**
     * Lazily builds the single shared instance; all three methods use its DAO.
     */
    public static SubjectRepository getInstance() {
        if (instance == null) {
            instance = new SubjectRepository();
        }
        return instance;
    }

    public LiveData<ApiResponse<List<Subject>>> getAllSubjects() {
        return new BasicRestfulResource<List<Subject>, List<SubjectInfo>>(AppExecutors.getInstance()) {
            @Override
            protected void saveNetworkResult(final List<SubjectInfo> item) {
                // Replaces the whole table rather than merging, since the reply is the full list;
                // the delete and insert commit together.
                mDataBase.runInTransaction(new Runnable() {
                    @Override
                    public void run() {
                        mSubjectDao.deleteAll();
                        List<Subject> subjects = EntityConverter.getConverter(SubjectConverter.class).convertList(item);
                        mSubjectDao.insertAll(subjects);
                    }
                });
            }

            @Override
            protected boolean shouldFetch(List<Subject> data) {
                // Always true, so cached subjects never stop a request.
                return true;
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                // Answers false here, unlike the other two methods, which answer true.
                return false;
            }

            @Override
            protected LiveData<List<Subject>> loadFromDb() {
                return mSubjectDao.getAllSubjects();
            }

            @Override
            protected Call<BasicApiResponse<List<SubjectInfo>>> createCall() {
                return RetrofitFactory.getInstance().getHttpApi().getSubjects();
            }
        }.asLiveData();
    }

    /**
     * Although it reads only parentId's children, it downloads and stores every subject, so
     * afterwards the table also serves getAllSubjects and getTopLevelSubjects.
     */
    public LiveData<ApiResponse<List<Subject>>> getSubjectsByParentId(final String parentId) {
        return new BasicRestfulResource<List<Subject>, List<SubjectInfo>>(AppExecutors.getInstance()) {
            @Override
            protected void saveNetworkResult(final List<SubjectInfo> item) {
                mDataBase.runInTransaction(new Runnable() {
                    @Override
                    public void run() {
                        mSubjectDao.deleteAll();
                        List<Subject> subjects = EntityConverter.getConverter(SubjectConverter.class).convertList(item);
                        mSubjectDao.insertAll(subjects);
                    }
                });
            }

            @Override
            protected boolean shouldFetch(List<Subject> data) {
                return true;
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return true;
            }

            @Override
            protected LiveData<List<Subject>> loadFromDb() {
                // Filtering by parent happens in this DAO query, not in the request.
                return mSubjectDao.getSubjectsByParent(parentId);
            }

            @Override
            protected Call<BasicApiResponse<List<SubjectInfo>>> createCall() {
                return RetrofitFactory.getInstance().getHttpApi().getSubjects();
            }
        }.asLiveData();

    }

    /**
     * Uses the same request and save as the other two methods; only the top-level DAO query
     * differs.
     */
    public LiveData<ApiResponse<List<Subject>>> getTopLevelSubjects() {
        return new BasicRestfulResource<List<Subject>, List<SubjectInfo>>(AppExecutors.getInstance()) {
            @Override
            protected void saveNetworkResult(final List<SubjectInfo> item) {
                mDataBase.runInTransaction(new Runnable() {
                    @Override
                    public void run() {
                        mSubjectDao.deleteAll();
                        List<Subject> subjects = EntityConverter.getConverter(SubjectConverter.class).convertList(item);
                        mSubjectDao.insertAll(subjects);
                    }
                });
            }

            @Override
            protected boolean shouldFetch(List<Subject> data) {
                return true;
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return true;
            }

            @Override
            protected LiveData<List<Subject>> loadFromDb() {
                return mSubjectDao.getTopLevelSubjects();
            }

            @Override
            protected Call<BasicApiResponse<List<SubjectInfo>>> createCall() {
                return RetrofitFactory.getInstance().getHttpApi().getSubjects();
            }
        }.asLiveData();

    }
}
