/*
 * Serves knowledge-base data (fault reasons, fault phenomena, exception guides, standards, counts,
 * details and a download file) as LiveData of ApiResponse, through one shared instance. Each
 * public method builds an anonymous BasicRestfulResource or RestfulBoundResource, fills in
 * createCall, loadFromDb, saveNetworkResult, shouldFetch and isFetchFailedLoadDb, and returns
 * asLiveData. Cached methods convert the reply, replace one type of rows in a Room table inside a
 * transaction, and read back through a DAO. Pass-through methods keep the reply in a field of the
 * resource, and loadFromDb hands that back. Fetch flags on the instance stop some lists from being
 * fetched again once a non-empty reply has been stored.
 */
package com.aldevia.device_manage.repo;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.aldevia.device_manage.AppExecutors;
import com.aldevia.device_manage.db.AppDataBase;
import com.aldevia.device_manage.db.AppDataBaseHelper;
import com.aldevia.device_manage.db.FaultInfoDao;
import com.aldevia.device_manage.db.QuestionInfoDao;
import com.aldevia.device_manage.http.model.AbsentLiveData;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.http.model.BasicApiResponse;
import com.aldevia.device_manage.http.model.BasicListResponse;
import com.aldevia.device_manage.http.model.BasicRestfulResource;
import com.aldevia.device_manage.http.model.ConvenientLiveData;
import com.aldevia.device_manage.http.model.PageParam;
import com.aldevia.device_manage.http.model.RestfulBoundResource;
import com.aldevia.device_manage.http.model.RestfulEnum;
import com.aldevia.device_manage.network.converter.EntityConverter;
import com.aldevia.device_manage.network.converter.ExceptionGuideConverter;
import com.aldevia.device_manage.network.converter.FaultPheConverter;
import com.aldevia.device_manage.network.converter.FaultReasonConverter;
import com.aldevia.device_manage.network.converter.TaskExecuteConverter;
import com.aldevia.device_manage.network.netutils.NetUtil;
import com.aldevia.device_manage.network.netutils.RetrofitFactory;
import com.aldevia.device_manage.ui.knowledge.model.FaultData;
import com.aldevia.device_manage.ui.knowledge.model.KnowledgeEntry;
import com.aldevia.device_manage.ui.knowledge.model.QuestionInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;

public class KnowledgeCellRepository {
    private static final String TAG = "Zip_File";

    /**
     * Created lazily by getInstance; the fetch flags below live on this one object, so they hold
     * across every caller for as long as the process keeps it.
     */
    private static volatile KnowledgeCellRepository instance;

    /**
     * The DAOs are taken once in the constructor from the database held by AppDataBaseHelper;
     * mDataBase itself is kept for runInTransaction.
     */
    private AppDataBase mDataBase;
    private QuestionInfoDao mQuestionDao;
    private FaultInfoDao mFaultInfoDao;

    /**
     * hasFaultReasonFetched and hasFaultPheFetched decide shouldFetch in getAllFaultReasons and
     * getFaultPhenomenons. hasExceptionFetched is set by getExceptionGuideList, but that method's
     * shouldFetch looks at the network instead. A flag turns true only when a reply list is
     * non-empty, so an empty reply leaves the next call fetching again.
     */
    private AtomicBoolean hasStandardFetched = new AtomicBoolean(false);
    private AtomicBoolean hasExceptionFetched = new AtomicBoolean(false);
    private AtomicBoolean hasFaultPheFetched = new AtomicBoolean(false);
    private AtomicBoolean hasFaultReasonFetched = new AtomicBoolean(false);

    /**
     * Private, so callers go through getInstance; the DAOs are read here once and reused by every
     * later request.
     */
    private KnowledgeCellRepository() {
        mDataBase = AppDataBaseHelper.getInstance().getAppDataBase();
        mQuestionDao = mDataBase.questionInfoDao();
        mFaultInfoDao = mDataBase.faultInfoDao();
    }

    /**
     * Creates the repository on the first call and returns that same object on later calls.
     */
    public static KnowledgeCellRepository getInstance() {
        if (instance == null) {
            instance = new KnowledgeCellRepository();
        }
        return instance;
    }

    /**
     * Fetches fault reasons with the caller's PageParam and caches them as type 2 rows of the
     * fault table. loadFromDb reads mFaultInfoDao.getAllFaultReasons, so param filters only the
     * request, not what is read back. After one non-empty reply, later calls with any param skip
     * the network.
     */
    public LiveData<ApiResponse<List<FaultData>>> getAllFaultReasons(PageParam param) {
        return new BasicRestfulResource<List<FaultData>, BasicListResponse<KnowledgeEntry.FaultReason>>(
                AppExecutors.getInstance()) {
            @Override
            protected Call<BasicApiResponse<BasicListResponse<KnowledgeEntry.FaultReason>>> createCall() {
                return RetrofitFactory.getInstance()
                        .getHttpApi()
                        .getFaultReasons(param);
            }

            @Override
            protected LiveData<List<FaultData>> loadFromDb() {
                return mFaultInfoDao.getAllFaultReasons();
            }

            @Override
            protected void saveNetworkResult(BasicListResponse<KnowledgeEntry.FaultReason> item) {
                // item.list is dereferenced, so the reply must carry a list; the flag is set
                // before the write, and only for a non-empty list.
                if (!item.list.isEmpty()) {
                    hasFaultReasonFetched.set(true);
                }
                // Delete and insert run in one Room transaction, so the old type 2 rows are
                // removed only if the new ones are stored too; an empty list still leaves no type
                // 2 rows.
                mDataBase.runInTransaction(new Runnable() {
                    @Override
                    public void run() {
                        List<FaultData> dataList = EntityConverter.getConverter(FaultReasonConverter.class)
                                .convertList(item.list);
                        // 2: fault reason records
                        mFaultInfoDao.deleteFaultData(2);
                        mFaultInfoDao.insertAll(dataList);
                    }
                });
            }

            @Override
            protected boolean shouldFetch(List<FaultData> data) {
                // Fetch until a non-empty reply has been saved; the cached data passed in is
                // ignored, so an empty table does not by itself cause a fetch once the flag is
                // set.
                return !hasFaultReasonFetched.get();
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                // True in each method here that reads or writes a Room table, false in each that
                // only hands back a held reply.
                return true;
            }
        }.asLiveData();
    }

    /**
     * Fetches the cell count for dataType on every call without caching: saveNetworkResult parks
     * the reply in mResponse and loadFromDb hands it back.
     */
    public LiveData<ApiResponse<BasicApiResponse<Integer>>> getCellCount(final int dataType) {
        return new RestfulBoundResource<BasicApiResponse<Integer>, BasicApiResponse<Integer>>(AppExecutors.getInstance()) {
            // One holder per anonymous resource; it is the only link between saveNetworkResult and
            // loadFromDb.
            BasicApiResponse<Integer> mResponse;

            @Override
            protected Call<BasicApiResponse<Integer>> createCall() {
                return RetrofitFactory.getInstance().getHttpApi().getKnowledgeCellCount(dataType);
            }

            @Override
            protected LiveData<BasicApiResponse<Integer>> loadFromDb() {
                ConvenientLiveData<BasicApiResponse<Integer>> result = new ConvenientLiveData<>(mResponse);
                // Cleared after wrapping, so a later loadFromDb on this resource would wrap null
                // instead of replaying the same reply.
                mResponse = null;
                return result;
            }

            @Override
            protected void saveNetworkResult(BasicApiResponse<Integer> response) {
                mResponse = response;
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return false;
            }

            @Override
            protected boolean shouldFetch(BasicApiResponse<Integer> data) {
                // Always fetch, since there is no stored count to fall back on.
                return true;
            }
        }.asLiveData();
    }

    /**
     * Asks for the download file with a default PageParam; loadFromDb unwraps the reply's data
     * field. Unlike getCellCount, it keeps mResponse after reading and gives AbsentLiveData while
     * nothing has been saved.
     */
    public LiveData<ApiResponse<KnowledgeEntry.DownloadFile>> getDownloadFile() {
        return new RestfulBoundResource<KnowledgeEntry.DownloadFile, BasicApiResponse<KnowledgeEntry.DownloadFile>>(AppExecutors.getInstance()) {
            BasicApiResponse<KnowledgeEntry.DownloadFile> mResponse;

            @Override
            protected Call<BasicApiResponse<KnowledgeEntry.DownloadFile>> createCall() {
                return RetrofitFactory.getInstance().getHttpApi()
                        .downLoadKnowledgeCell(new PageParam());
            }

            @Override
            protected LiveData<KnowledgeEntry.DownloadFile> loadFromDb() {
                return (mResponse == null) ? AbsentLiveData.create() :
                        new ConvenientLiveData<>(mResponse.data);
            }

            @Override
            protected void saveNetworkResult(BasicApiResponse<KnowledgeEntry.DownloadFile> response) {
                mResponse = response;
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return false;
            }

            @Override
            protected boolean shouldFetch(KnowledgeEntry.DownloadFile data) {
                return true;
            }
        }.asLiveData();
    }

    /**
     * Fetches one exception entry by id and hands back the whole BasicApiResponse, using the same
     * hold-and-clear field as getCellCount.
     */
    public LiveData<ApiResponse<BasicApiResponse<KnowledgeEntry>>>
    getExceptionDetail(final String id) {
        return new RestfulBoundResource<BasicApiResponse<KnowledgeEntry>, BasicApiResponse<KnowledgeEntry>>(AppExecutors.getInstance()) {
            BasicApiResponse<KnowledgeEntry> mResponse;

            @Override
            protected Call<BasicApiResponse<KnowledgeEntry>> createCall() {
                return RetrofitFactory.getInstance().getHttpApi().getExceptionDetail(id);
            }

            @Override
            protected LiveData<BasicApiResponse<KnowledgeEntry>> loadFromDb() {
                ConvenientLiveData<BasicApiResponse<KnowledgeEntry>> result = new ConvenientLiveData<>(mResponse);
                mResponse = null;
                return result;
            }

            @Override
            protected void saveNetworkResult(BasicApiResponse<KnowledgeEntry> response) {
                mResponse = response;
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return false;
            }

            @Override
            protected boolean shouldFetch(BasicApiResponse<KnowledgeEntry> data) {
                return true;
            }
        }.asLiveData();
    }

    /**
     * Downloads up to 1000 exception guides, sorted by update_time descending, into type 2 rows of
     * the question table, then pages the cached rows from the caller's offset. Example: offset 20
     * leads to getDataPager(2, networkOff, 20, 30).
     */
    public LiveData<ApiResponse<List<QuestionInfo>>>
    getExceptionGuideList(final PageParam pageParam) {
        return new BasicRestfulResource<List<QuestionInfo>, BasicListResponse<KnowledgeEntry>>(
                AppExecutors.getInstance()) {
            // Starts at the caller's offset; loadFromDb resets it to offset + 10 each time it
            // runs, so the end value is always ten past the offset.
            int endOffset = pageParam.offset;

            @Override
            protected Call<BasicApiResponse<BasicListResponse<KnowledgeEntry>>> createCall() {
                // This changes the caller's pageParam, and the limit and sort set here stay on
                // that object after the call. The request itself starts at the first row, as the
                // list it brings replaces the whole cache; the caller's offset is only read below.
                pageParam.limit = 1000;

                // A new map on each call replaces any sort the caller had set, asking the server
                // for the newest update_time first.
                Map<String, RestfulEnum.SortType> sort = new HashMap<>();
                sort.put("update_time", RestfulEnum.SortType.desc);
                pageParam.sort = sort;

                // Only limit, query and sort are copied. query and sort are the same objects the
                // caller holds, while offset keeps the PageParam default.
                PageParam request = new PageParam();
                request.limit = pageParam.limit;
                request.query = pageParam.query;
                request.sort = pageParam.sort;
                return RetrofitFactory.getInstance().getHttpApi().getExceptionGuideList(request);
            }

            @Override
            protected LiveData<List<QuestionInfo>> loadFromDb() {
                // Recomputed from the current pageParam.offset, so a caller that changes offset
                // before this runs gets that page; the second getDataPager argument is true when
                // the network is off.
                endOffset = pageParam.offset + 10;
                // 2: exception guide records
                return mQuestionDao.getDataPager(2, !NetUtil.isNetworkEnable(),
                        pageParam.offset, endOffset);
            }

            @Override
            protected void saveNetworkResult(BasicListResponse<KnowledgeEntry> item) {
                // As in the fault methods, this is set only for a non-empty list; shouldFetch
                // below does not read it.
                if (!item.list.isEmpty()) {
                    hasExceptionFetched.set(true);
                }
                mDataBase.runInTransaction(new Runnable() {
                    @Override
                    public void run() {
                        List<QuestionInfo> dataList = EntityConverter.getConverter(ExceptionGuideConverter.class)
                                .convertList(item.list);
                        // All type 2 rows are replaced by this list inside the transaction, so a
                        // reply with no entries clears the cached guides.
                        mQuestionDao.deleteData(2);
                        mQuestionDao.insertAll(dataList);
                    }
                });

            }

            @Override
            protected boolean shouldFetch(List<QuestionInfo> data) {
                // Fetches on every call while the network is up, downloading the full list again
                // each time; when offline, only the cached rows are read.
                return NetUtil.isNetworkEnable();
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return true;
            }
        }.asLiveData();
    }

    /**
     * Downloads up to 1000 fault phenomena with an empty query, stores them as type 1 rows of the
     * fault table, and reads back either all phenomena or those for dtId. dtId shapes only the
     * local read; a null or empty dtId selects all, since TextUtils.isEmpty treats both as empty.
     */
    public LiveData<ApiResponse<List<FaultData>>>
    getFaultPhenomenons(final String dtId) {
        return new BasicRestfulResource<List<FaultData>, BasicListResponse<KnowledgeEntry.FaultPhenomenon>>
                (AppExecutors.getInstance()) {
            @Override
            protected Call<BasicApiResponse<BasicListResponse<KnowledgeEntry.FaultPhenomenon>>> createCall() {
                PageParam pageParam = new PageParam();
                pageParam.query = new PageParam.Query();
                pageParam.limit = 1000;
                return RetrofitFactory.getInstance().getHttpApi().getFaultPhenomenons(pageParam);
            }

            @Override
            protected LiveData<List<FaultData>> loadFromDb() {
                return TextUtils.isEmpty(dtId) ? mFaultInfoDao.getAllFaultPhenomenons() :
                        mFaultInfoDao.getPhenomenonByDtId(dtId);
            }

            @Override
            protected void saveNetworkResult(BasicListResponse<KnowledgeEntry.FaultPhenomenon> item) {
                if (!item.list.isEmpty()) {
                    hasFaultPheFetched.set(true);
                }
                mDataBase.runInTransaction(new Runnable() {
                    @Override
                    public void run() {
                        List<FaultData> dataList = EntityConverter.getConverter(FaultPheConverter.class)
                                .convertList(item.list);
                        // 1: fault phenomenon records
                        mFaultInfoDao.deleteFaultData(1);
                        mFaultInfoDao.insertAll(dataList);
                    }
                });
            }

            @Override
            protected boolean shouldFetch(List<FaultData> data) {
                // Same once-per-instance rule as getAllFaultReasons, with its own flag.
                return !hasFaultPheFetched.get();
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return true;
            }
        }.asLiveData();
    }

    /**
     * Fetches the fault reasons that match both devTypeId and devPartId and returns them without
     * touching the fault table. loadFromDb converts the held reply through FaultReasonConverter,
     * gives AbsentLiveData when none is held, and clears the field in both cases.
     */
    public LiveData<ApiResponse<List<FaultData>>> getFaultReasons(final String devTypeId,
                                                                  final String devPartId) {
        return new BasicRestfulResource<List<FaultData>, BasicListResponse<KnowledgeEntry.FaultReason>>(AppExecutors.getInstance()) {
            BasicListResponse<KnowledgeEntry.FaultReason> mResponse;

            @Override
            protected Call<BasicApiResponse<BasicListResponse<KnowledgeEntry.FaultReason>>>
            createCall() {
                PageParam pageParam = new PageParam();
                PageParam.Query query = new PageParam.Query();
                pageParam.limit = 1000;
                // AND joins the dt_id and dp_id conditions, so a reason must match both ids.
                query.logic = RestfulEnum.Logic.AND;
                Map<String, PageParam.Where> where = new HashMap<>();
                where.put("dt_id", new PageParam.Equal<>(devTypeId));
                where.put("dp_id", new PageParam.Equal<>(devPartId));
                query.where = where;
                pageParam.query = query;

                return RetrofitFactory.getInstance()
                        .getHttpApi().getFaultReasons(pageParam);
            }

            @Override
            protected LiveData<List<FaultData>> loadFromDb() {
                LiveData<List<FaultData>> result;
                if (mResponse != null) {
                    List<FaultData> list = EntityConverter.getConverter(FaultReasonConverter.class)
                            .convertList(mResponse.list);
                    result = new ConvenientLiveData<>(list);
                } else {
                    result = AbsentLiveData.create();
                }
                mResponse = null;
                return result;
            }

            @Override
            protected void saveNetworkResult(BasicListResponse<KnowledgeEntry.FaultReason> response) {
                mResponse = response;
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return false;
            }

            @Override
            protected boolean shouldFetch(List<FaultData> data) {
                return true;
            }
        }.asLiveData();
    }


    /**
     * Fetches one page of standards, newest update_time first, optionally limited to the given
     * device type ids, and returns exactly that page from memory. The converted page also replaces
     * every type 1 row in the question table, which getStandardList reads.
     */
    public LiveData<ApiResponse<List<QuestionInfo>>> getOnlineStandardList(
            final List<String> dtIds, final int offset, final int limit) {
        return new BasicRestfulResource<List<QuestionInfo>, BasicListResponse<KnowledgeEntry.Standard>>
                (AppExecutors.getInstance()) {
            List<QuestionInfo> mOnlineData;

            @Override
            protected Call<BasicApiResponse<BasicListResponse<KnowledgeEntry.Standard>>>
            createCall() {
                PageParam pageParam = new PageParam();
                PageParam.Query query = new PageParam.Query();


                Map<String, RestfulEnum.SortType> sort = new HashMap<>();
                sort.put("update_time", RestfulEnum.SortType.desc);

                Map<String, PageParam.Where> where = new HashMap<>();

                // A null or empty dtIds adds no condition, which leaves where empty so that all
                // device types are requested.
                if (dtIds != null && !dtIds.isEmpty()) {
                    // PageParam.In takes an Object array, so the ids are copied one by one; for
                    // ids [a, b] the condition becomes dt_id in (a, b).
                    Object[] whereList = new Object[dtIds.size()];
                    for (int i = 0; i < dtIds.size(); i++)
                        whereList[i] = dtIds.get(i);
                    where.put("dt_id", new PageParam.In(whereList));


                }

                // AND is set even when where holds one condition or none.
                query.logic = RestfulEnum.Logic.AND;
                query.where = where;

                pageParam.offset = offset;
                pageParam.limit = limit;
                pageParam.sort = sort;
                pageParam.query = query;
                return RetrofitFactory.getInstance().getHttpApi().getStandardList(pageParam);
            }

            @Override
            protected LiveData<List<QuestionInfo>> loadFromDb() {
                ConvenientLiveData<List<QuestionInfo>> onlineFetch =
                        new ConvenientLiveData<>(mOnlineData);
                mOnlineData = null;
                return onlineFetch;
            }

            @Override
            protected void saveNetworkResult
                    (BasicListResponse<KnowledgeEntry.Standard> response) {
                // Converted outside the transaction and kept in mOnlineData, so loadFromDb returns
                // this page as fetched rather than reading the table again.
                mOnlineData = EntityConverter.getConverter(TaskExecuteConverter.class)
                        .convertList(response.list);
                mDataBase.runInTransaction(new Runnable() {
                    @Override
                    public void run() {
                        // 1: standard records
                        mQuestionDao.deleteData(1);
                        mQuestionDao.insertAll(mOnlineData);
                    }
                });
            }

            @Override
            protected boolean shouldFetch(List<QuestionInfo> data) {
                // With no network nothing is fetched, and loadFromDb has only mOnlineData to wrap,
                // which is null before any fetch.
                return NetUtil.isNetworkEnable();
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return true;
            }
        }.asLiveData();
    }

    /**
     * Fetches one standard entry by id, using the same hold-and-clear pattern as
     * getExceptionDetail.
     */
    public LiveData<ApiResponse<BasicApiResponse<KnowledgeEntry>>>
    getStandardDetail(final String id) {
        return new RestfulBoundResource<BasicApiResponse<KnowledgeEntry>, BasicApiResponse<KnowledgeEntry>>(AppExecutors.getInstance()) {
            BasicApiResponse<KnowledgeEntry> mResponse;

            @Override
            protected Call<BasicApiResponse<KnowledgeEntry>> createCall() {
                return RetrofitFactory.getInstance().getHttpApi().getStandardDetail(id);
            }

            @Override
            protected LiveData<BasicApiResponse<KnowledgeEntry>> loadFromDb() {
                ConvenientLiveData<BasicApiResponse<KnowledgeEntry>> result = new ConvenientLiveData<>(mResponse);
                mResponse = null;
                return result;
            }

            @Override
            protected void saveNetworkResult(BasicApiResponse<KnowledgeEntry> response) {
                mResponse = response;
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return false;
            }

            @Override
            protected boolean shouldFetch(BasicApiResponse<KnowledgeEntry> data) {
                return true;
            }
        }.asLiveData();
    }

    /**
     * Reads cached standards only: shouldFetch is always false and saveNetworkResult stores
     * nothing. The rows come from type 1 of the question table, as written by
     * getOnlineStandardList, bounded by start and end.
     */
    public LiveData<ApiResponse<List<QuestionInfo>>> getStandardList(final int start,
                                                                     final int end) {

        return new BasicRestfulResource<List<QuestionInfo>,
                BasicListResponse<KnowledgeEntry.Standard>>(AppExecutors.getInstance()) {

            @Override
            protected Call<BasicApiResponse<BasicListResponse<KnowledgeEntry.Standard>>> createCall() {
                PageParam param = new PageParam();
                return RetrofitFactory.getInstance().getHttpApi().getStandardList(param);
            }

            @Override
            protected LiveData<List<QuestionInfo>> loadFromDb() {
                // Passes true as the second argument, where getExceptionGuideList passes whether
                // the network is off.
                return mQuestionDao.getDataPager(1, true, start, end);
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return true;
            }

            @Override
            protected void saveNetworkResult(BasicListResponse<KnowledgeEntry.Standard> response) {
            }

            @Override
            protected boolean shouldFetch(List<QuestionInfo> data) {
                // Never fetch; the list depends entirely on what getOnlineStandardList last wrote.
                return false;
            }
        }.asLiveData();
    }

}
