/*
 * Serves space lists as LiveData through BasicRestfulResource, with each method supplying hooks
 * that read the local table, decide whether to ask the server, build the request and store the
 * reply. The paged lookup by root keeps state across calls in hasFetchedSet and reads an offline
 * flag from shared preferences. Storing a page clears the root's rows when the offset is 0 and
 * marks which spaces have children before inserting. The lookup by parent only reads the table.
 */
package com.aldevia.device_manage.repo;

import androidx.lifecycle.LiveData;

import com.aldevia.device_manage.AppExecutors;
import com.aldevia.device_manage.db.AppDataBase;
import com.aldevia.device_manage.db.AppDataBaseHelper;
import com.aldevia.device_manage.db.SpaceDao;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.http.model.BasicApiResponse;
import com.aldevia.device_manage.http.model.BasicListResponse;
import com.aldevia.device_manage.http.model.BasicRestfulResource;
import com.aldevia.device_manage.http.model.ConvenientLiveData;
import com.aldevia.device_manage.http.model.PageParam;
import com.aldevia.device_manage.http.model.RestfulEnum;
import com.aldevia.device_manage.network.converter.EntityConverter;
import com.aldevia.device_manage.network.converter.SpaceConverter;
import com.aldevia.device_manage.network.model.SpaceInfo;
import com.aldevia.device_manage.network.netutils.RetrofitFactory;
import com.aldevia.device_manage.ui.task.model.ApiListResponse;
import com.aldevia.device_manage.ui.task.model.Space;
import com.aldevia.device_manage.utils.DateUtil;
import com.aldevia.device_manage.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;

public class SpaceRepository {

    private static volatile SpaceRepository instance;

    private final AppDataBase mDataBase = AppDataBaseHelper.getInstance().getAppDataBase();
    private SpaceDao mSpaceDao;
    /**
     * Holds keys of the form rootId + "-" + offset, for example "r1-20", for pages that came back
     * with at least one row. Keys are only added here, so the set grows for the life of the
     * singleton.
     */
    private Set<String> hasFetchedSet;


    private SpaceRepository() {
        mSpaceDao = mDataBase.spaceDao();
        hasFetchedSet = new HashSet<>();
    }


    /**
     * Creates the shared repository on the first call, so every caller uses the same DAO and
     * hasFetchedSet.
     */
    public static SpaceRepository getInstance() {
        if (instance == null) {
            instance = new SpaceRepository();
        }
        return instance;
    }

    /**
     * No request is built here: shouldFetch answers false and createCall returns null, so the only
     * data source supplied is the DAO query for the children of parentId.
     */
    public LiveData<ApiResponse<List<Space>>> getSpacesByParentId(String parentId) {
        return new BasicRestfulResource<List<Space>, BasicListResponse<SpaceInfo>>(AppExecutors.getInstance()) {
            @Override
            protected void saveNetworkResult(BasicListResponse<SpaceInfo> item) {

            }

            @Override
            protected boolean shouldFetch(List<Space> data) {
                return false;
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return false;
            }

            @Override
            protected LiveData<List<Space>> loadFromDb() {
                return mSpaceDao.getSpacesByParentId(parentId);
            }

            @Override
            protected Call<BasicApiResponse<BasicListResponse<SpaceInfo>>> createCall() {
                return null;
            }
        }.asLiveData();
    }

    public LiveData<ApiResponse<ApiListResponse<Space>>> getSpacesByRootId(final String rootId, final int offset,
                                                                           final int limit) {
        return new BasicRestfulResource<ApiListResponse<Space>, BasicListResponse<SpaceInfo>>(AppExecutors.getInstance()) {
            // Shared by this request's save and load hooks. The save fills count and list, and
            // loadFromDb then replaces the list with every stored space of the root, so the count
            // stays that of the last stored page.
            ApiListResponse<Space> response = new ApiListResponse<>();

            @Override
            protected void saveNetworkResult(final BasicListResponse<SpaceInfo> item) {
                // Only a page with rows is remembered, so an empty reply for, say, offset 40
                // leaves shouldFetch free to ask again.
                if (item.list != null && item.list.size() > 0) {
                    hasFetchedSet.add(rootId + "-" + offset);
                }
                mDataBase.runInTransaction(new Runnable() {
                    @Override
                    public void run() {

                        // The first page clears every stored space of the root. Later pages only
                        // add to what page 0 wrote.
                        if (offset == 0) {
                            mSpaceDao.deleteByRootId(rootId);
                        }

                        List<Space> spaces = EntityConverter.getConverter(SpaceConverter.class).convertList(item.list);
                        // Marks parents within this page. A space with no parent, or with itself
                        // as parent, is set not last. Otherwise the first space in the page whose
                        // id equals its parent id is set not last. For A (no parent), B (parent A)
                        // and C (parent B), A and B end not last and C keeps the converter's
                        // value. A parent on another page is not touched.
                        for (Space space : spaces) {
                            if (space.getParentId() == null || space.getParentId().equals(space.getId())) {
                                space.setIslast(false);
                            } else {
                                for (Space parent : spaces) {
                                    if (space.getParentId().equals(parent.getId())) {
                                        parent.setIslast(false);
                                        break;
                                    }
                                }
                            }
                        }

                        mSpaceDao.insertAll(spaces);
                        response.setCount(item.count);
                        response.setList(spaces);
                    }
                });
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return true;
            }

            @Override
            protected boolean shouldFetch(ApiListResponse<Space> data) {
                // The offline flag is cleared once the cache holds rows for this root; it does not
                // change the returned answer.
                boolean isOffline = SharedPreferencesUtil.getInstance("offline").queryBooleanValue("status");
                boolean isListEmpty = data == null || data.getList() == null || data.getList().size() <= 0;

                if (isOffline && !isListEmpty) {
                    SharedPreferencesUtil.getInstance("offline").keepShared("status", false);
                }

                long date = SharedPreferencesUtil.getInstance("SP_SPACE").queryLongValue(rootId + "_FETCH_SPACE_DATE");
                DateUtil.isToday(date);
                // Fetches when this root and offset has not yet returned rows in this process, or
                // when the cached list is empty. After a non-empty save for "r1-0", a second call
                // reads only the table while it holds rows.
                return !hasFetchedSet.contains(rootId + "-" + offset) || isListEmpty;
            }

            @Override
            protected LiveData<ApiListResponse<Space>> loadFromDb() {
                // Reads the DAO synchronously into the shared response, so the list holds every
                // stored space of the root, not only the page at offset.
                if (mSpaceDao != null && response != null) {
                    List<Space> spaces = mSpaceDao.getSpacesByRootId(rootId);
                    response.setList(spaces);
                }
                return new ConvenientLiveData<ApiListResponse<Space>>(response);
            }

            @Override
            protected Call<BasicApiResponse<BasicListResponse<SpaceInfo>>> createCall() {
                // Asks for one page (offset, limit) of spaces whose root_id equals rootId and
                // whose valid is true, with an Exists condition on external_id given "false". The
                // conditions are joined with AND and the results sorted by name ascending.
                PageParam param = new PageParam();
                param.offset = offset;
                param.limit = limit;

                PageParam.Query query = new PageParam.Query();
                param.query = query;

                query.logic = RestfulEnum.Logic.AND;
                query.where = new HashMap<>();

                param.query.where.put("root_id", new PageParam.Equal<>(rootId));
                param.query.where.put("valid", new PageParam.Equal<>(true));
                param.query.where.put("external_id", new PageParam.Exists<>("false"));

                param.sort = new HashMap<>();
                param.sort.put("name", RestfulEnum.SortType.asc);

                return RetrofitFactory.getInstance().getHttpApi().getSpaces(param);
            }
        }.asLiveData();
    }


}
