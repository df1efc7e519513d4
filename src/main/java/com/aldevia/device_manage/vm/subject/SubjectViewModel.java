/*
 * Serves device-space (subject) lists from two sources: network requests through the repository
 * and direct queries on the local database DAO. Each network request posts to a trigger, and
 * Transformations.switchMap turns each trigger value into the repository's LiveData and drops the
 * previous one, so observers of the result getters see only the latest request. The DAO methods
 * return LiveData straight from the database without going through the repository.
 */
package com.aldevia.device_manage.vm.subject;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.aldevia.device_manage.db.AppDataBase;
import com.aldevia.device_manage.db.AppDataBaseHelper;
import com.aldevia.device_manage.db.SubjectDao;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.repo.SubjectRepository;
import com.aldevia.device_manage.ui.task.model.Subject;

import java.util.List;

/**
 * 设备空间ViewModel
 */
public class SubjectViewModel extends ViewModel {
    private SubjectRepository mRepository = SubjectRepository.getInstance();
    private final AppDataBase mDataBase = AppDataBaseHelper.getInstance().getAppDataBase();
    private final SubjectDao mSubjectDao = mDataBase.subjectDao();

    private final MutableLiveData<String> mTopLevelSubjectTrigger = new MutableLiveData<>();
    private final MutableLiveData<String> mSubjectsByParentIdTrigger = new MutableLiveData<>();
    private final LiveData<ApiResponse<List<Subject>>> mTopLevelSubjectResult;
    private final LiveData<ApiResponse<List<Subject>>> mSubjectsByParentIdResult;

    public SubjectViewModel() {
        // The trigger value is ignored; only the fact that a value was posted starts a new
        // top-level request.
        mTopLevelSubjectResult = Transformations.switchMap(mTopLevelSubjectTrigger, new Function<String, LiveData<ApiResponse<List<Subject>>>>() {
            @Override
            public LiveData<ApiResponse<List<Subject>>> apply(String trigger) {
                return mRepository.getTopLevelSubjects();
            }
        });
        // Each parentId yields a fresh repository call, and switchMap stops forwarding the
        // previous parent's response.
        mSubjectsByParentIdResult = Transformations.switchMap(mSubjectsByParentIdTrigger, new Function<String, LiveData<ApiResponse<List<Subject>>>>() {
            @Override
            public LiveData<ApiResponse<List<Subject>>> apply(String parentId) {
                return mRepository.getSubjectsByParentId(parentId);
            }
        });
    }

    /**
     * 根据父节点id来获取设备空间列表
     *
     * @param parentId 父节点id
     */
    public void getSubjectsByParentId(String parentId) {
        // postValue lets this be called from any thread; several calls made before the main thread
        // runs keep only the last parentId.
        mSubjectsByParentIdTrigger.postValue(parentId);
    }

    /**
     * 获取与父节点id相关的设备空间列表数据
     *
     * @return ApiResponse<List < Subject>>
     */
    public LiveData<ApiResponse<List<Subject>>> getSubjectsByParentIdResult() {
        return mSubjectsByParentIdResult;
    }

    /**
     * 获取数据库中指定层级和指定父Id相关的设备空间列表
     *
     * @param appLevel 指定层级
     * @param parentId 指定父Id
     * @return LiveData<List < Subject>>
     */
    public LiveData<List<Subject>> getSubjectsWithParent(int appLevel, String parentId) {
        // Reads from the database only; nothing here refreshes the table from the network.
        return mSubjectDao.getSubjectsWithParent(appLevel, parentId);
    }

    /**
     * 获取顶层设备空间列表
     */
    public void getTopLevelSubjects() {
        // Null is posted only as a signal, since the top-level mapping never reads the value.
        mTopLevelSubjectTrigger.postValue(null);
    }

    /**
     * 获取数据库中最顶层父Id相关的设备空间列表
     *
     * @return LiveData<List < Subject>>
     */
    public LiveData<List<Subject>> getTopLevelSubjectsFromDb() {
        return mSubjectDao.getTopLevelSubjects();
    }

    /**
     * 获取与顶层父Id相关的设备空间列表
     *
     * @return LiveData<List < Subject>>
     */
    public LiveData<ApiResponse<List<Subject>>> getTopLevelSubjectsResult() {
        return mTopLevelSubjectResult;
    }
}
