/*
 * Loads task category lists through two kinds of flow. In the root flow, getTaskCategorysByRootId
 * posts an id to a trigger; that id starts a paged download, whose result is relayed into the
 * public root result. In each of the four level flows, a parent id is posted to its own trigger
 * and passed to an observer from getTaskCategorysObserver. That observer fetches the children of
 * the parent and copies their loading, success and error states into the matching result. All
 * requests start only while their result LiveData is observed, because every link is a
 * MediatorLiveData source.
 */
package com.aldevia.device_manage.vm.taskcategory;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.repo.TaskCategoryRepository;
import com.aldevia.device_manage.ui.task.model.ApiListResponse;
import com.aldevia.device_manage.ui.task.model.TaskCategory;
import com.aldevia.device_manage.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TaskCategoryViewModel extends ViewModel {
    /**
     * Chooses the data source in getTaskCategorysObserver: TYPE_ROOT reuses the paged root result,
     * while TYPE_LEVEL queries the repository by parent id.
     */
    private static final int TYPE_ROOT = 0;
    private static final int TYPE_LEVEL = 1;
    private final TaskCategoryRepository mRepository = TaskCategoryRepository.getInstance();
    private final MutableLiveData<String> mRootTaskCategorysTrigger = new MutableLiveData<>();
    private final MediatorLiveData<ApiResponse<List<TaskCategory>>> mRootTaskCategorysResult = new MediatorLiveData<>();
    private final MutableLiveData<String> mAllRootTaskCategorysTrigger = new MutableLiveData<>();
    private final MediatorLiveData<ApiResponse<List<TaskCategory>>> mAllRootTaskCategorysResult = new MediatorLiveData<>();
    private final MutableLiveData<String> mSubTaskCategorysTrigger = new MutableLiveData<>();
    private final MediatorLiveData<ApiResponse<List<TaskCategory>>> mSubTaskCategorysResult = new MediatorLiveData<>();
    private final MutableLiveData<String> mLevel1TaskCategorysTrigger = new MutableLiveData<>();
    private final MediatorLiveData<ApiResponse<List<TaskCategory>>> mLevel1TaskCategorysResult = new MediatorLiveData<>();
    private final MutableLiveData<String> mLevel2TaskCategorysTrigger = new MutableLiveData<>();
    private final MediatorLiveData<ApiResponse<List<TaskCategory>>> mLevel2TaskCategorysResult = new MediatorLiveData<>();
    private final MutableLiveData<String> mLevel3TaskCategorysTrigger = new MutableLiveData<>();
    private final MediatorLiveData<ApiResponse<List<TaskCategory>>> mLevel3TaskCategorysResult = new MediatorLiveData<>();
    private List<TaskCategory> mAllRootTaskCategorys = new ArrayList<>();

    public TaskCategoryViewModel() {
        //1. 先获取所有三级任务
        mAllRootTaskCategorysResult.addSource(mRootTaskCategorysTrigger, new Observer<String>() {
            @Override
            public void onChanged(String id) {
                // Starts with the first page at offset 0; the limit of 1000 is also the step size
                // used to request the remaining pages.
                getAllTaskCategorysByRootId(id, 0, 1000);
            }
        });
        // mAllRootTaskCategorysResult is itself a mediator and becomes active only while this
        // result is observed, so the root trigger is acted on only when the UI observes
        // getRootTaskCategorysResult.
        mRootTaskCategorysResult.addSource(mAllRootTaskCategorysResult, new Observer<ApiResponse<List<TaskCategory>>>() {
            @Override
            public void onChanged(ApiResponse<List<TaskCategory>> response) {
                switch (response.state) {
                    case LOADING:
                        mRootTaskCategorysResult.setValue(ApiResponse.<List<TaskCategory>>loading(null));
                        break;
                    case SUCCESS:
                        mRootTaskCategorysResult.setValue(ApiResponse.success(response.data));
                        break;
                    case FAILED:
                        // The error keeps only the code and message, and drops any data.
                        mRootTaskCategorysResult.setValue(ApiResponse.<List<TaskCategory>>error(response.code, response.message, null));
                }
            }
        });

        mSubTaskCategorysResult.addSource(mSubTaskCategorysTrigger, getTaskCategorysObserver(mSubTaskCategorysResult, TYPE_LEVEL));
        mLevel1TaskCategorysResult.addSource(mLevel1TaskCategorysTrigger, getTaskCategorysObserver(mLevel1TaskCategorysResult, TYPE_LEVEL));
        mLevel2TaskCategorysResult.addSource(mLevel2TaskCategorysTrigger, getTaskCategorysObserver(mLevel2TaskCategorysResult, TYPE_LEVEL));
        mLevel3TaskCategorysResult.addSource(mLevel3TaskCategorysTrigger, getTaskCategorysObserver(mLevel3TaskCategorysResult, TYPE_LEVEL));
    }

    private void getAllTaskCategorysByRootId(String rootTaskCategoryId, int offset, int limit) {
        //2. 拉取所有三级下所有任务分类
        final LiveData<ApiResponse<ApiListResponse<TaskCategory>>> rootResult = mRepository.getTaskCategorysByRootId(rootTaskCategoryId, offset,limit);
        // observeForever is not tied to any lifecycle or mediator, so the observer removes itself
        // once a SUCCESS or FAILED state arrives.
        rootResult.observeForever(new Observer<ApiResponse<ApiListResponse<TaskCategory>>>() {
            @Override
            public void onChanged(ApiResponse<ApiListResponse<TaskCategory>> apiListResponseApiResponse) {
                switch (apiListResponseApiResponse.state) {
                    case LOADING:
                        // Only the first page forwards LOADING and posts the event string; later
                        // pages load without a visible state change.
                        if (offset == 0) {
                            mAllRootTaskCategorysResult.setValue(ApiResponse.<List<TaskCategory>>loading(null));
                            EventBus.getDefault().post("download_taskcateorgy_finished");
                        }
                        break;
                    case SUCCESS:
                        rootResult.removeObserver(this);
                        if (apiListResponseApiResponse.data != null) {
                            ApiListResponse<TaskCategory> listData = apiListResponseApiResponse.data;
                            boolean isDownloaded = true;
                            if (offset == 0) {
                                // Count is the number of items the server reports beyond the first
                                // page. For example, a count of 2500 with 1000 items returned
                                // leaves 1500, so the loop requests offsets 1000 and 2000 and
                                // stops once count falls to -500. Each of those pages runs this
                                // same method with a non-zero offset.
                                int count = listData.getCount() - listData.getList().size();
                                if (count > 0) isDownloaded = false;
                                for (int i = offset + limit; count > 0; i += limit, count -=  limit) {
                                    getAllTaskCategorysByRootId(rootTaskCategoryId, i, limit);
                                }
                            } else {
                                 // For a later page, isDownloaded holds only when that page's size
                                 // equals the total count the server reports.
                                 isDownloaded = listData.getCount() == listData.getList().size();
                            }

                            if (isDownloaded) {
                                // Records the fetch time in the preferences store, under a key
                                // built from the root id, before the list is published.
                                SharedPreferencesUtil.getInstance("SP_TASKCATEGORY").keepShared(rootTaskCategoryId + "_FETCH_TASKCATEORGY_DATE", System.currentTimeMillis());
                                // Publishes only the list from this response's page.
                                mAllRootTaskCategorysResult.setValue(ApiResponse.success(listData.getList()));
                            }
                        } else {
                            // A success without data is reported as an error with a fixed message.
                            mAllRootTaskCategorysResult.setValue(ApiResponse.<List<TaskCategory>>error(apiListResponseApiResponse.code, "没有数据", null));
                        }
                        break;
                    case FAILED:
                        rootResult.removeObserver(this);
                        mAllRootTaskCategorysResult.setValue(ApiResponse.<List<TaskCategory>>error(apiListResponseApiResponse.code, apiListResponseApiResponse.message, null));
                        EventBus.getDefault().post("download_taskcateorgy_finished");
                        break;
                }
            }
        });
    }

    /**
     * Returns one stateful observer for each result LiveData. mSource remembers the source of the
     * previous request so that a new parent id detaches it, and responses for an older id then
     * stop reaching the result.
     */
    private Observer getTaskCategorysObserver(final MediatorLiveData result, final int type) {
        return new Observer<String>() {
            LiveData<ApiResponse<List<TaskCategory>>> mSource;
            @Override
            public void onChanged(final String parentTaskCategoryId) {
                LiveData<ApiResponse<List<TaskCategory>>> source;
                //先清除上次请求数据
                if (type == TYPE_ROOT) {
                    source = mAllRootTaskCategorysResult;
                } else {
                    source = mRepository.getTaskCategorysByParentId(parentTaskCategoryId);
                }
                // Removing the previous source first also matters for TYPE_ROOT, because adding
                // the same source again with a new observer would make MediatorLiveData throw.
                if (mSource != null) result.removeSource(mSource);
                mSource = source;

                result.addSource(mSource, new Observer<ApiResponse<List<TaskCategory>>>() {
                    @Override
                    public void onChanged(ApiResponse<List<TaskCategory>> listApiResponse) {
                        switch (listApiResponse.state) {
                            case LOADING:
                                result.setValue(ApiResponse.<List<TaskCategory>>loading(null));
                                break;
                            case SUCCESS:
                                result.removeSource(mSource);
                                if (listApiResponse.data != null) {
                                    if (type == TYPE_ROOT) {
                                        result.setValue(ApiResponse.success(listApiResponse.data));
                                    } else {
                                        // For TYPE_LEVEL, a success with data is delivered with
                                        // postValue, so observers get it on a later main-thread
                                        // pass rather than straight away. The other cases use
                                        // setValue.
                                        result.postValue(ApiResponse.success(listApiResponse.data));
                                    }
                                } else {
                                    result.setValue(ApiResponse.success(listApiResponse.data));
                                }
                                break;
                            case FAILED:
                                result.removeSource(mSource);
                                result.setValue(ApiResponse.<List<TaskCategory>>error(listApiResponse.code, listApiResponse.message, null));
                        }
                    }
                });
            }
        };
    }

    /**
     * Each public trigger method posts its id with postValue, so it is safe to call from any
     * thread; the answer arrives on the getter paired with it.
     */
    public void getLevel1TaskCategorys(String parentId) {
        mLevel1TaskCategorysTrigger.postValue(parentId);
    }

    public LiveData<ApiResponse<List<TaskCategory>>> getLevel1TaskCategorysResult() {
        return mLevel1TaskCategorysResult;
    }

    public void getLevel2TaskCategorys(String parentId) {
        mLevel2TaskCategorysTrigger.postValue(parentId);
    }

    public LiveData<ApiResponse<List<TaskCategory>>> getLevel2TaskCategorysResult() {
        return mLevel2TaskCategorysResult;
    }

    public void getLevel3TaskCategorys(String parentId) {
        mLevel3TaskCategorysTrigger.postValue(parentId);
    }

    public LiveData<ApiResponse<List<TaskCategory>>> getLevel3TaskCategorysResult() {
        return mLevel3TaskCategorysResult;
    }
    public LiveData<ApiResponse<List<TaskCategory>>> getRootTaskCategorysResult() {
        return mRootTaskCategorysResult;
    }

    public void getSubTaskCategorys(String parentId) {
        mSubTaskCategorysTrigger.postValue(parentId);
    }

    public LiveData<ApiResponse<List<TaskCategory>>> getSubTaskCategorysResult() {
        return mSubTaskCategorysResult;
    }

    public void getTaskCategorysByRootId(String id) {
        // Clears the cached root list before posting the new root id.
        mAllRootTaskCategorys.clear();
        mRootTaskCategorysTrigger.postValue(id);
    }
}
