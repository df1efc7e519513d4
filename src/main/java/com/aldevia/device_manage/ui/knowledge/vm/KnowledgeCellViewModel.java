/*
 * Exposes the knowledge screens' data as LiveData, pairing each request with a trigger field and a
 * result field. Callers post an input to a trigger, and a switchMap or a MediatorLiveData built in
 * the constructor turns it into a repository call whose LiveData the UI observes. The
 * exception-guide and standard lists also check permissions before asking the repository, and the
 * standard list picks an online or local source. Other methods query Room DAOs directly.
 * mergeFaultData collapses fault records that share a title.
 */
package com.aldevia.device_manage.ui.knowledge.vm;

import android.text.TextUtils;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.aldevia.device_manage.db.AppDataBase;
import com.aldevia.device_manage.db.AppDataBaseHelper;
import com.aldevia.device_manage.db.FaultInfoDao;
import com.aldevia.device_manage.db.QuestionInfoDao;
import com.aldevia.device_manage.http.model.AbsentLiveData;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.http.model.BasicApiResponse;
import com.aldevia.device_manage.http.model.PageParam;
import com.aldevia.device_manage.model.DeviceManagePermission;
import com.aldevia.device_manage.network.model.DownloadFileInfo;
import com.aldevia.device_manage.network.model.request.GetFileUrlRequest;
import com.aldevia.device_manage.network.netutils.NetUtil;
import com.aldevia.device_manage.repo.FileRepository;
import com.aldevia.device_manage.repo.KnowledgeCellRepository;
import com.aldevia.device_manage.ui.knowledge.model.FaultData;
import com.aldevia.device_manage.ui.knowledge.model.KnowledgeEntry;
import com.aldevia.device_manage.ui.knowledge.model.QuestionInfo;
import com.aldevia.device_manage.ui.ledger.model.DeviceTypeSer;
import com.aldevia.device_manage.ui.task.model.Subject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KnowledgeCellViewModel extends ViewModel {
    private final AppDataBase mDataBase;
    private final QuestionInfoDao mQuestionDao;
    private final FaultInfoDao mFaultDao;
    /**
     * Each Trigger field holds the latest request input, and its matching Result field is what the
     * UI observes; posting to a trigger is the only way a request starts.
     */
    private final MutableLiveData<String> mDownloadTrigger;
    private final LiveData<ApiResponse<KnowledgeEntry.DownloadFile>> mDownloadResult;
    private final MutableLiveData<Integer> mCellCountTrigger;
    private final LiveData<ApiResponse<BasicApiResponse<Integer>>> mCellCountResult;
    /**
     * Unlike the switchMap results, this mediator is fed by a hand-written observer, so it can
     * answer with an empty list when permissions are missing and can choose between two repository
     * sources.
     */
    private final MediatorLiveData<ApiResponse<List<QuestionInfo>>> mMediatorStandardsResult;
    private final MutableLiveData<KnowledgeEntry.StandQueryParam> mMediatorStandardsTrigger;
    private final MutableLiveData<String> mGetStandardDetailTrigger;
    private final LiveData<ApiResponse<BasicApiResponse<KnowledgeEntry>>> mGetStandardDetailResult;
    private final MutableLiveData<PageParam> mGetExceptionGuideTrigger;
    private final LiveData<ApiResponse<List<QuestionInfo>>> mGetExceptionGuideResult;
    /**
     * Read through getExceptionGuideListResult; it applies the exception-guide permission check
     * before any repository call.
     */
    private final MediatorLiveData<ApiResponse<List<QuestionInfo>>> mMediatorGuideResult;
    private final MutableLiveData<String> mGetExceptionDetailTrigger;
    private final LiveData<ApiResponse<BasicApiResponse<KnowledgeEntry>>> mGetExceptionDetailResult;
    private final MutableLiveData<String> mGetFaultPheTrigger;
    private final LiveData<ApiResponse<List<FaultData>>> mGetFaultPheResult;
    private final MutableLiveData<PageParam> mGetAllFaultReasonTrigger;
    private final LiveData<ApiResponse<List<FaultData>>> mGetAllFaultReasonResult;
    private final MutableLiveData<FaultReason> mGetFaultReasonTrigger;
    private final LiveData<ApiResponse<List<FaultData>>> mGetFaultReasonResult;
    private final MutableLiveData<GetFileUrlRequest> mGetDownloadUrlTrigger;
    private final LiveData<ApiResponse<DownloadFileInfo>> mGetDownloadUrlResult;
    /**
     * Obtained from the repository's getInstance, while mFileRepository is constructed anew for
     * each ViewModel instance.
     */
    private KnowledgeCellRepository mRepository;
    private FileRepository mFileRepository;


    /**
     * All trigger and mediator objects are created before the addSource and switchMap calls below,
     * because those calls need the triggers to exist.
     */
    public KnowledgeCellViewModel() {
        mDataBase = AppDataBaseHelper.getInstance().getAppDataBase();
        mQuestionDao = mDataBase.questionInfoDao();
        mFaultDao = mDataBase.faultInfoDao();
        mDownloadTrigger = new MutableLiveData<>();
        mCellCountTrigger = new MutableLiveData<>();
        mMediatorStandardsResult = new MediatorLiveData<>();
        mMediatorStandardsTrigger = new MutableLiveData<>();
        mGetStandardDetailTrigger = new MutableLiveData<>();
        mGetExceptionGuideTrigger = new MutableLiveData<>();
        mMediatorGuideResult = new MediatorLiveData<>();
        mGetExceptionDetailTrigger = new MutableLiveData<>();
        mGetFaultPheTrigger = new MutableLiveData<>();
        mGetAllFaultReasonTrigger = new MutableLiveData<>();
        mGetFaultReasonTrigger = new MutableLiveData<>();
        mGetDownloadUrlTrigger = new MutableLiveData<>();
        mRepository = KnowledgeCellRepository.getInstance();
        mFileRepository = new FileRepository();

        mMediatorGuideResult.addSource(mGetExceptionGuideTrigger, new Observer<PageParam>() {
            // Remembers the repository LiveData currently attached to the mediator, so that the
            // next page request can detach it and only the latest request feeds the result.
            private LiveData<ApiResponse<List<QuestionInfo>>> mSource;

            @Override
            public void onChanged(PageParam pageIndex) {
                // The permission check runs again on every posted page. Without permission,
                // observers get a successful empty list rather than an error, and the repository
                // is not asked.
                if (!DeviceManagePermission.hasPermissions() || !DeviceManagePermission.hasExceptionGuidePermission()) {
                    List<QuestionInfo> list = new ArrayList<>();
                    mMediatorGuideResult.setValue(ApiResponse.success(list));
                    return;
                }

                final LiveData<ApiResponse<List<QuestionInfo>>> source = mRepository.getExceptionGuideList(pageIndex);
                // If the repository returns the very instance that is already attached, re-adding
                // it would be redundant, so nothing changes.
                if (mSource == source) {
                    return;
                }

                // Detach the previous request before attaching the new one; otherwise an older,
                // slower response could still overwrite the newer page.
                if (mSource != null) {
                    mMediatorGuideResult.removeSource(mSource);
                }
                mSource = source;

                if (mSource != null) {
                    mMediatorGuideResult.addSource(mSource, new Observer<ApiResponse<List<QuestionInfo>>>() {
                        @Override
                        public void onChanged(ApiResponse<List<QuestionInfo>> listApiResponse) {
                            // Re-wraps each state into the mediator: loading and error carry null
                            // data, with the code and message kept for errors, and only success
                            // passes the list through.
                            switch (listApiResponse.state) {
                                case LOADING:
                                    mMediatorGuideResult.setValue(ApiResponse.loading(null));
                                    break;
                                case SUCCESS:
                                    mMediatorGuideResult.setValue(ApiResponse.success(listApiResponse.data));
                                    break;
                                case FAILED:
                                    mMediatorGuideResult.setValue(ApiResponse.error(listApiResponse.code, listApiResponse.message, null));
                                    break;
                            }
                        }
                    });
                }
            }
        });

        mMediatorStandardsResult.addSource(mMediatorStandardsTrigger,
                new Observer<KnowledgeEntry.StandQueryParam>() {
                    private LiveData<ApiResponse<List<QuestionInfo>>> mSource;

                    @Override
                    public void onChanged(KnowledgeEntry.StandQueryParam param) {
                        // Same rule as the guide list, but gated by the execute-standard
                        // permission; a denied caller sees success with an empty list.
                        if (!DeviceManagePermission.hasPermissions() || !DeviceManagePermission.hasExecuteStandardPermission()) {
                            ArrayList<QuestionInfo> strings = new ArrayList<>();
                            mMediatorStandardsResult.setValue(ApiResponse.success(strings));
                            return;
                        }

                        // Both the online and the local LiveData are requested on every change,
                        // before the network check decides which one to attach.
                        final LiveData<ApiResponse<List<QuestionInfo>>> source = mRepository.getOnlineStandardList(param.deviceTypeIds, param.offset, param.limit);
                        // The local query takes a start and an end index instead of a count:
                        // offset 20 with limit 10 becomes getStandardList(20, 30).
                        LiveData<ApiResponse<List<QuestionInfo>>> offlineSource = mRepository.getStandardList(param.offset, param.offset + param.limit);

                        // Online list when the network is available, local list otherwise
                        if (NetUtil.isNetworkEnable()) {
                            // The identity check is against whichever source this branch selected,
                            // so switching between online and offline always detaches the other
                            // source.
                            if (mSource == source) return;
                            if (mSource != null)
                                mMediatorStandardsResult.removeSource(mSource);

                            mSource = source;
                            // A null source leaves the mediator with no attached source and no new
                            // value.
                            if (mSource == null) return;
                        } else {
                            if (mSource == offlineSource) return;
                            if (mSource != null)
                                mMediatorStandardsResult.removeSource(mSource);

                            mSource = offlineSource;
                            if (mSource == null) return;
                        }

                        // Only the selected source is attached, and its states are mapped the same
                        // way as in the exception-guide mediator.
                        mMediatorStandardsResult.addSource(mSource,
                                new Observer<ApiResponse<List<QuestionInfo>>>() {
                                    @Override
                                    public void onChanged(ApiResponse<List<QuestionInfo>> response) {
                                        switch (response.state) {
                                            case LOADING:
                                                mMediatorStandardsResult.setValue(ApiResponse.loading(null));
                                                break;
                                            case SUCCESS:
                                                mMediatorStandardsResult.setValue(ApiResponse.success(response.data));
                                                break;
                                            case FAILED:
                                                mMediatorStandardsResult.setValue(ApiResponse.error(response.code, response.message, null));
                                                break;
                                        }
                                    }
                                });
                    }
                });

        // switchMap calls apply only while the result has an active observer, and each new trigger
        // value replaces the previous source. The posted url only starts the request, because
        // getDownloadFile takes no argument.
        mDownloadResult = Transformations.switchMap(mDownloadTrigger, new Function<String, LiveData<ApiResponse<KnowledgeEntry.DownloadFile>>>() {
            @Override
            public LiveData<ApiResponse<KnowledgeEntry.DownloadFile>> apply(String input) {
                return mRepository.getDownloadFile();
            }
        });
        mCellCountResult = Transformations.switchMap(mCellCountTrigger, new Function<Integer, LiveData<ApiResponse<BasicApiResponse<Integer>>>>() {
            @Override
            public LiveData<ApiResponse<BasicApiResponse<Integer>>> apply(Integer type) {
                return mRepository.getCellCount(type);
            }
        });
        mGetStandardDetailResult = Transformations.switchMap(mGetStandardDetailTrigger, new Function<String, LiveData<ApiResponse<BasicApiResponse<KnowledgeEntry>>>>() {
            @Override
            public LiveData<ApiResponse<BasicApiResponse<KnowledgeEntry>>> apply(String standardId) {
                return mRepository.getStandardDetail(standardId);
            }
        });

        // Shares its trigger with the guide mediator, so one posted PageParam reaches both.
        mGetExceptionGuideResult = Transformations.switchMap(mGetExceptionGuideTrigger, new Function<PageParam, LiveData<ApiResponse<List<QuestionInfo>>>>() {
            @Override
            public LiveData<ApiResponse<List<QuestionInfo>>> apply(PageParam pageIndex) {
                return mRepository.getExceptionGuideList(pageIndex);
            }
        });

        mGetExceptionDetailResult = Transformations.switchMap(mGetExceptionDetailTrigger, new Function<String, LiveData<ApiResponse<BasicApiResponse<KnowledgeEntry>>>>() {
            @Override
            public LiveData<ApiResponse<BasicApiResponse<KnowledgeEntry>>> apply(String entryId) {
                return mRepository.getExceptionDetail(entryId);
            }
        });

        mGetFaultPheResult = Transformations.switchMap(mGetFaultPheTrigger, new Function<String, LiveData<ApiResponse<List<FaultData>>>>() {
            @Override
            public LiveData<ApiResponse<List<FaultData>>> apply(String dtId) {
                return mRepository.getFaultPhenomenons(dtId);
            }
        });

        mGetAllFaultReasonResult = Transformations.switchMap(mGetAllFaultReasonTrigger, new Function<PageParam, LiveData<ApiResponse<List<FaultData>>>>() {
            @Override
            public LiveData<ApiResponse<List<FaultData>>> apply(PageParam pageParam) {
                return mRepository.getAllFaultReasons(pageParam);
            }
        });

        // The repository receives the two values stored in FaultReason, in the order given to
        // getFaultReason.
        mGetFaultReasonResult = Transformations.switchMap(mGetFaultReasonTrigger, new Function<FaultReason, LiveData<ApiResponse<List<FaultData>>>>() {
            @Override
            public LiveData<ApiResponse<List<FaultData>>> apply(FaultReason faultReason) {
                return mRepository.getFaultReasons(faultReason.deviceTypeId, faultReason.devicePartId);
            }
        });

        // The request's id and expire fields are handed to the file repository unchanged.
        mGetDownloadUrlResult = Transformations.switchMap(mGetDownloadUrlTrigger, new Function<GetFileUrlRequest, LiveData<ApiResponse<DownloadFileInfo>>>() {
            @Override
            public LiveData<ApiResponse<DownloadFileInfo>> apply(GetFileUrlRequest fileUrlRequest) {
                return mFileRepository.getFileUrl(fileUrlRequest.id, fileUrlRequest.expire);
            }
        });

    }

    /**
     * Every call sends the same fixed expire value of 7200 along with the file id.
     */
    public void getDownLoadUrl(String fileId) {
        GetFileUrlRequest request = new GetFileUrlRequest(fileId, 7200);
        // postValue may be called from any thread, and the value reaches observers later on the
        // main thread. Several posts before that dispatch collapse into the last one, so only that
        // request runs.
        mGetDownloadUrlTrigger.postValue(request);
    }

    public LiveData<ApiResponse<DownloadFileInfo>> getDownloadUrlResult() {
        return mGetDownloadUrlResult;
    }

    /**
     * The page reaches both guide pipelines through the shared trigger; the UI should observe
     * getExceptionGuideListResult to get the permission-checked result.
     */
    public void getExceptionGuideList(PageParam pageIndex) {
        mGetExceptionGuideTrigger.postValue(pageIndex);
    }

    public LiveData<ApiResponse<List<QuestionInfo>>> getExceptionGuideListResult() {
        return mMediatorGuideResult;
    }

    public void getExceptionDetail(String value) {
        mGetExceptionDetailTrigger.postValue(value);
    }

    public LiveData<ApiResponse<BasicApiResponse<KnowledgeEntry>>> getExceptionDetailResult() {
        return mGetExceptionDetailResult;
    }

    public void getFaultPhe(String dtId) {
        mGetFaultPheTrigger.postValue(dtId);
    }

    public LiveData<ApiResponse<List<FaultData>>> getFaultPhenomenons() {
        return mGetFaultPheResult;
    }

    public void getAllFaultReason(PageParam pageIndex) {
        mGetAllFaultReasonTrigger.postValue(pageIndex);
    }

    public LiveData<ApiResponse<List<FaultData>>> getAllFaultReasons() {
        return mGetAllFaultReasonResult;
    }

    /**
     * pheId is stored in the FaultReason field named deviceTypeId, and dpId in devicePartId.
     */
    public void getFaultReason(String pheId, String dpId) {
        mGetFaultReasonTrigger.postValue(new FaultReason(pheId, dpId));
    }

    public LiveData<ApiResponse<List<FaultData>>> getFaultReasonsResult() {
        return mGetFaultReasonResult;
    }

    public void getKnowledgeCount(int type) {
        mCellCountTrigger.postValue(type);
    }

    public LiveData<ApiResponse<BasicApiResponse<Integer>>> getCellCountResult() {
        return mCellCountResult;
    }

    public void getStandardDetail(String standardId) {
        mGetStandardDetailTrigger.postValue(standardId);
    }

    public LiveData<ApiResponse<BasicApiResponse<KnowledgeEntry>>> getStandardDetailResult() {
        return mGetStandardDetailResult;
    }

    /**
     * Builds a fresh query parameter on each call, so posting it never modifies an object already
     * held by the mediator.
     */
    public void getSwitchableStandardList(List<String> deviceTypeIds, int offset, int limit) {
        KnowledgeEntry.StandQueryParam param = new KnowledgeEntry.StandQueryParam();
        param.offset = offset;
        param.limit = limit;
        param.deviceTypeIds = deviceTypeIds;
        mMediatorStandardsTrigger.postValue(param);
    }

    public LiveData<ApiResponse<List<QuestionInfo>>> getSwitchableStandardList() {
        return mMediatorStandardsResult;
    }

    public void downloadKnowledgeCell(String url) {
        mDownloadTrigger.postValue(url);
    }

    public LiveData<ApiResponse<KnowledgeEntry.DownloadFile>> getDownloadResult() {
        return mDownloadResult;
    }


    /**
     * A direct Room query that bypasses the triggers; the returned LiveData re-emits whenever the
     * question table changes.
     */
    public LiveData<List<QuestionInfo>> filterDataByCondition(String deviceTypeId, List<String> pheIds,
                                                              String startTime, String endTime) {
        return mQuestionDao.getDataByCondition(deviceTypeId, pheIds, startTime, endTime);
    }

    public LiveData<List<QuestionInfo>> filterStandardByCondition(List<String> deviceTypeIds) {
        // The same permission pair as the standards mediator. Without it, callers get
        // AbsentLiveData.create() instead of a DAO query.
        if (!DeviceManagePermission.hasPermissions() || !DeviceManagePermission.hasExecuteStandardPermission()) {
            return AbsentLiveData.create();
        }
        return mQuestionDao.getDataByDtId(deviceTypeIds);
    }


    public LiveData<List<QuestionInfo>> getDataPaging(int pageSize, int pageIndex, int caseType) {
        // The second argument is true only when the network is unavailable, so the DAO can tell
        // offline paging apart from online paging.
        return mQuestionDao.getDataPager(pageSize, !NetUtil.isNetworkEnable(), pageIndex, caseType);
    }

    public LiveData<List<QuestionInfo>> getOfflineDataPaging(int pageSize, int pageIndex) {
        return mQuestionDao.getOfflineDataPaging(pageSize, pageIndex);
    }

    /**
     * A null or empty id list means no filter, so every device type is returned; otherwise only
     * types whose system id is in the list.
     */
    public LiveData<List<DeviceTypeSer>> getDeviceTypes(List<String> systemIds) {
        if (systemIds == null || systemIds.isEmpty()) {
            return AppDataBaseHelper.getInstance().getAppDataBase().deviceTypeDao().getAllDeviceTypes();
        } else {
            return AppDataBaseHelper.getInstance().getAppDataBase().deviceTypeDao().getDeviceTypeInSysIds(systemIds);
        }
    }

    /**
     * Although named for device types, this delegates to the DAO's getDevicePartById with the
     * given system id.
     */
    public LiveData<List<DeviceTypeSer>> getDeviceTypeById(String systemId) {
        return AppDataBaseHelper.getInstance().getAppDataBase().deviceTypeDao().getDevicePartById(systemId);
    }


    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either one returns every phenomenon
     * instead of filtering by device type.
     */
    public LiveData<List<FaultData>> getPheByDtId(String deviceTypeId) {
        if (TextUtils.isEmpty(deviceTypeId)) {
            return mFaultDao.getAllFaultPhenomenons();
        }
        return mFaultDao.getPhenomenonByDtId(deviceTypeId);
    }

    public LiveData<FaultData> getPheById(String pheId) {
        return mFaultDao.getPhenomenonById(pheId);
    }

    /**
     * An empty or null parent id returns all second-level subjects; otherwise only those under
     * that parent.
     */
    public LiveData<List<Subject>> getSystems(String parentId) {
        if (TextUtils.isEmpty(parentId)) {
            return AppDataBaseHelper.getInstance().getAppDataBase().subjectDao().getSecondLevelSubjects();
        } else {
            return AppDataBaseHelper.getInstance().getAppDataBase().subjectDao().getSecondLevelByParentId(parentId);
        }
    }

    /**
     * Carries the two fault-reason query values through the single trigger, because a
     * MutableLiveData holds one value.
     */
    private static class FaultReason {
        public FaultReason(String pheId, String dpId) {
            this.deviceTypeId = pheId;
            this.devicePartId = dpId;
        }

        public String deviceTypeId;
        public String devicePartId;
    }

    /**
     * Never returns null: null or empty input gives a new empty list. Otherwise the ids are
     * collected in input order, and duplicates are kept.
     */
    public List<String> getAllPheIds(List<FaultData> faultDataList) {
        List<String> allPheIds = new ArrayList<>();
        if (faultDataList == null || faultDataList.isEmpty()) {
            return allPheIds;
        }

        for (FaultData faultData : faultDataList) {
            allPheIds.add(faultData.getId());
        }
        return allPheIds;
    }

    // Merges entries with the same title into one, collecting their part ids, phenomenon ids and reasons
    public List<FaultData> mergeFaultData(List<FaultData> faultDataList) {
        // Null and empty input are returned as they are, so null in gives null out rather than an
        // empty list.
        if (faultDataList == null || faultDataList.isEmpty()) {
            return faultDataList;
        }

        // Keyed by title, so grouping is by exact string equality. A null title is a valid HashMap
        // key and groups all untitled records together.
        Map<String, FaultData> faultDataMap = new HashMap<String, FaultData>();
        for (FaultData faultData : faultDataList) {
            // Example: A(title X, dp d1, id p1, reasons [r1]) then B(title X, dp d2, id p2,
            // reasons [r2]). A is stored first; B then adds d2 to A's dpIds, p2 to its pheIds,
            // d2→[r2] to its reason map, and r2 to its reason list.
            if (faultDataMap.containsKey(faultData.getTitle())) {
                FaultData existData = faultDataMap.get(faultData.getTitle());
                if (existData != null) {
                    existData.getDpIds().add(faultData.getDpId());

                    // A later record with null reasons still adds its part id and phenomenon id
                    // but no map entry. A later record repeating an earlier part id overwrites
                    // that map entry, while its reasons are still appended to the combined list.
                    if (faultData.getFaultReasons() != null) {
                        Map<String, List<KnowledgeEntry.FaultReason>> map = existData.getFaultReasonMap();
                        map.put(faultData.getDpId(), faultData.getFaultReasons());

                        existData.getAllFaultReasons().addAll(faultData.getFaultReasons());
                    }

                    existData.getPheIds().add(faultData.getId());
                }
            } else {
                // The first record seen for a title becomes the merged result and is modified in
                // place, so the caller's input objects carry these new lists afterwards.
                List<String> dpIds = new ArrayList<>();
                List<String> pheIds = new ArrayList<>();
                List<KnowledgeEntry.FaultReason> allFaultReasons = new ArrayList<>();
                Map<String, List<KnowledgeEntry.FaultReason>> faultReasonMap = new HashMap<>();

                dpIds.add(faultData.getDpId());
                pheIds.add(faultData.getId());
                if (faultData.getFaultReasons() != null) {
                    allFaultReasons.addAll(faultData.getFaultReasons());
                }
                // Unlike later records, the first record's map entry is written even when its
                // reasons are null, which leaves a null value under that part id.
                faultReasonMap.put(faultData.getDpId(), faultData.getFaultReasons());

                faultData.setDpIds(dpIds);
                faultData.setPheIds(pheIds);
                faultData.setFaultReasonMap(faultReasonMap);
                faultData.setAllFaultReasons(allFaultReasons);

                faultDataMap.put(faultData.getTitle(), faultData);
            }
        }

        // The output follows HashMap iteration order, not input order, and holds one record per
        // distinct title: for records titled X, X, Y it contains two.
        List<FaultData> resList = new ArrayList<FaultData>(faultDataMap.values());
        return resList;
    }
}
