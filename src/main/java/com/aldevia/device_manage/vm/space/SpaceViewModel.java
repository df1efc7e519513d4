/*
 * Loads spaces through SpaceRepository and publishes them as ApiResponse LiveData, with each
 * request method posting an id to a private trigger that a MediatorLiveData reacts to. A root id
 * starts a paged download of the spaces under that root. Its responses land in
 * mAllRootSpacesResult, are mirrored into mRootSpacesResult, and the download's progress is also
 * broadcast as EventBus string events. Sub-space requests and level 1 to 3 requests each get an
 * observer from getSpacesObserver, which attaches the repository LiveData for the latest parent id
 * and publishes its result sorted by name. Results are set on the main thread, except the sorted
 * lists, which are posted from the disk executor.
 */
package com.aldevia.device_manage.vm.space;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.aldevia.device_manage.AppExecutors;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.repo.SpaceRepository;
import com.aldevia.device_manage.ui.task.model.ApiListResponse;
import com.aldevia.device_manage.ui.task.model.Space;
import com.aldevia.device_manage.utils.SharedPreferencesUtil;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class SpaceViewModel extends ViewModel {
    /**
     * Picks the source in getSpacesObserver: TYPE_ROOT reuses mAllRootSpacesResult, and TYPE_LEVEL
     * queries the repository by parent id.
     */
    private static final int TYPE_ROOT = 0;
    private static final int TYPE_LEVEL = 1;
    private final SpaceRepository mRepository;

    private final MutableLiveData<String> mRootSpacesTrigger;
    private final MediatorLiveData<ApiResponse<List<Space>>> mRootSpacesResult;

    private final MutableLiveData<String> mAllRootSpacesTrigger;
    private final MediatorLiveData<ApiResponse<List<Space>>> mAllRootSpacesResult;

    private final MutableLiveData<String> mSubSpacesTrigger;
    private final MediatorLiveData<ApiResponse<List<Space>>> mSubSpacesResult;

    private final MutableLiveData<String> mLevel1SpacesTrigger;
    private final MediatorLiveData<ApiResponse<List<Space>>> mLevel1SpacesResult;

    private final MutableLiveData<String> mLevel2SpacesTrigger;
    private final MediatorLiveData<ApiResponse<List<Space>>> mLevel2SpacesResult;

    private final MutableLiveData<String> mLevel3SpacesTrigger;
    private final MediatorLiveData<ApiResponse<List<Space>>> mLevel3SpacesResult;

    private List<Space> mAllRootSpaces;

    public SpaceViewModel() {
        this.mAllRootSpaces = new ArrayList<>();
        this.mRepository = SpaceRepository.getInstance();

        this.mRootSpacesTrigger = new MutableLiveData<>();
        this.mRootSpacesResult = new MediatorLiveData<>();

        this.mAllRootSpacesTrigger = new MutableLiveData<>();
        this.mAllRootSpacesResult = new MediatorLiveData<>();

        this.mSubSpacesTrigger = new MutableLiveData<>();
        this.mSubSpacesResult = new MediatorLiveData<>();

        this.mLevel1SpacesTrigger = new MutableLiveData<>();
        this.mLevel1SpacesResult = new MediatorLiveData<>();

        this.mLevel2SpacesTrigger = new MutableLiveData<>();
        this.mLevel2SpacesResult = new MediatorLiveData<>();

        this.mLevel3SpacesTrigger = new MutableLiveData<>();
        this.mLevel3SpacesResult = new MediatorLiveData<>();

        // Each root id posted to the trigger starts a new download from offset 0 in pages of 1000.
        mAllRootSpacesResult.addSource(mRootSpacesTrigger, new Observer<String>() {
            @Override
            public void onChanged(String rootId) {
                getAllSpacesByRootId(rootId, 0, 1000);
            }
        });

        // Mirrors the download result state by state: the code and message are passed on for a
        // failure, and the list for a success.
        mRootSpacesResult.addSource(mAllRootSpacesResult, new Observer<ApiResponse<List<Space>>>() {
            @Override
            public void onChanged(ApiResponse<List<Space>> o) {
                switch (o.state) {
                    case LOADING:
                        mRootSpacesResult.setValue(ApiResponse.loading(null));
                        break;
                    case FAILED:
                        mRootSpacesResult.setValue(ApiResponse.error(o.code, o.message, null));
                        break;
                    case SUCCESS:
                        mRootSpacesResult.setValue(ApiResponse.success(o.data));
                        break;
                    default:
                        break;
                }
            }
        });

        // Each result gets its own observer instance, so each one tracks its source independently.
        mSubSpacesResult.addSource(mSubSpacesTrigger, getSpacesObserver(mSubSpacesResult, TYPE_LEVEL));
        mLevel1SpacesResult.addSource(mLevel1SpacesTrigger, getSpacesObserver(mLevel1SpacesResult, TYPE_LEVEL));
        mLevel2SpacesResult.addSource(mLevel2SpacesTrigger, getSpacesObserver(mLevel2SpacesResult, TYPE_LEVEL));
        mLevel3SpacesResult.addSource(mLevel3SpacesTrigger, getSpacesObserver(mLevel3SpacesResult, TYPE_LEVEL));
    }

    public void getSpacesByRootId(String id) {
        // postValue delivers on the main thread, and posts made before delivery collapse into the
        // last id.
        mAllRootSpaces.clear();
        mRootSpacesTrigger.postValue(id);
    }

    /**
     * Requests one page and follows it with observeForever, so the download goes on whether or not
     * any UI observes it. The observer removes itself once the page succeeds or fails. LOADING is
     * reported only for offset 0, so later pages do not put the UI back into a loading state.
     */
    private void getAllSpacesByRootId(String rootId, int offset, int size) {
        LiveData<ApiResponse<ApiListResponse<Space>>> source = mRepository.getSpacesByRootId(rootId, offset, size);
        source.observeForever(new Observer<ApiResponse<ApiListResponse<Space>>>() {
            @Override
            public void onChanged(ApiResponse<ApiListResponse<Space>> o) {
                switch (o.state) {
                    case LOADING:
                        if (offset == 0) {
                            mAllRootSpacesResult.setValue(ApiResponse.loading(null));
                            EventBus.getDefault().post("download_space_doing");
                        }
                        break;
                    case FAILED:
                        // Detaching first stops any later emission from this source from being
                        // handled again.
                        source.removeObserver(this);
                        mAllRootSpacesResult.setValue(ApiResponse.error(o.code, o.message, null));
                        EventBus.getDefault().post("download_space_failed");
                        break;
                    case SUCCESS:
                        source.removeObserver(this);
                        if (o.data != null) {
                            ApiListResponse<Space> listResponse = o.data;
                            boolean isSuccess;

                            if (offset == 0) {
                                // the first page requests all remaining pages
                                int total = listResponse.getCount() - listResponse.getList().size();
                                // The first page alone counts as complete only when it already
                                // holds every item the server counts.
                                isSuccess = total <= 0;
                                // With a count of 2500 and a first page of 1000, total starts at
                                // 1500: the loop requests offset 1000, drops to 500, requests
                                // offset 2000 and stops at -500. All later pages are requested at
                                // once, so their responses can arrive in any order.
                                for (int curr = offset, n = size; total > 0; total -= n, curr += n) {
                                    getAllSpacesByRootId(rootId, curr + n, size);
                                }
                            } else {
                                // A later page counts as complete only when its own list size
                                // equals the reported total count.
                                isSuccess = listResponse.getCount() == listResponse.getList().size();
                            }

                            if (isSuccess) {
                                // Stores the finish time for this root in the SP_SPACE preferences
                                // under a key built from the root id.
                                SharedPreferencesUtil.getInstance("SP_SPACE").keepShared(rootId + "_FETCH_SPACE_DATE", System.currentTimeMillis());
                                mAllRootSpacesResult.setValue(ApiResponse.success(listResponse.getList()));
                                EventBus.getDefault().post("download_space_finished");
                            }
                        } else {
                            // A success without a body is reported as an error that keeps the
                            // response code.
                            mAllRootSpacesResult.setValue(ApiResponse.error(o.code, "没有数据", null));
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public LiveData<ApiResponse<List<Space>>> getRootSpacesResult() {
        return mRootSpacesResult;
    }

    public void getSubSpaces(String id) {
        mSubSpacesTrigger.postValue(id);
    }

    public LiveData<ApiResponse<List<Space>>> getSubSpacesResult() {
        return mSubSpacesResult;
    }

    public void getLevel1Spaces(String id) {
        mLevel1SpacesTrigger.postValue(id);
    }

    public LiveData<ApiResponse<List<Space>>> getLevel1SpacesResult() {
        return mLevel1SpacesResult;
    }

    public LiveData<ApiResponse<List<Space>>> getLevel2SpacesResult() {
        return mLevel2SpacesResult;
    }

    public void getLevel2Spaces(String id) {
        mLevel2SpacesTrigger.postValue(id);
    }

    public void getLevel3Spaces(String id) {
        mLevel3SpacesTrigger.postValue(id);
    }

    public LiveData<ApiResponse<List<Space>>> getLevel3SpacesResult() {
        return mLevel3SpacesResult;
    }

    /**
     * Builds the trigger observer for one result. It keeps the attached source in mSource, so each
     * new id detaches the previous request, and a late response for an old id can no longer
     * overwrite the result.
     */
    private Observer getSpacesObserver(MediatorLiveData<ApiResponse<List<Space>>> result, int type) {
        return new Observer<String>() {
            LiveData<ApiResponse<List<Space>>> mSource;

            @Override
            public void onChanged(String id) {
                LiveData<ApiResponse<List<Space>>> source;
                if (type == TYPE_ROOT) {
                    source = mAllRootSpacesResult;
                } else {
                    source = mRepository.getSpacesByParentId(id);
                }

                if (mSource != null) {
                    result.removeSource(mSource);
                }

                mSource = source;
                // Maps states onto result. SUCCESS and FAILED detach the source, so each request
                // publishes at most one final value after its LOADING states.
                result.addSource(source, new Observer<ApiResponse<List<Space>>>() {
                    @Override
                    public void onChanged(ApiResponse<List<Space>> listResponse) {
                        switch (listResponse.state) {
                            case LOADING:
                                result.setValue(ApiResponse.loading(null));
                                break;
                            case SUCCESS:
                                result.removeSource(mSource);
                                if (listResponse.data != null) {
                                    if (type == TYPE_ROOT) {
                                        result.setValue(ApiResponse.success(listResponse.data));
                                        break;
                                    } else {
                                        // The sort runs on the disk executor, so the value must be
                                        // posted rather than set. The response list is sorted in
                                        // place.
                                        AppExecutors.getInstance().diskIO().execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                Collections.sort(listResponse.data, new Comparator<Space>() {
                                                    // The Collator for Locale.CHINA orders names by that
                                                    // locale's collation rules, not by raw char values,
                                                    // and one instance serves the whole sort.
                                                    private Collator cmp = Collator.getInstance(Locale.CHINA);

                                                    @Override
                                                    public int compare(Space o1, Space o2) {
                                                        return cmp.compare(o1.getName(), o2.getName());
                                                    }
                                                });
                                                result.postValue(ApiResponse.success(listResponse.data));
                                            }
                                        });
                                    }
                                } else {
                                    // A level request that succeeds with null data is passed on as
                                    // a success with null, whereas the root download reports that
                                    // case as an error.
                                    result.setValue(ApiResponse.success(listResponse.data));
                                }
                                break;
                            case FAILED:
                                result.removeSource(mSource);
                                result.setValue(ApiResponse.error(listResponse.code, listResponse.message, null));
                                break;
                        }
                    }
                });
            }
        };
    }
}
