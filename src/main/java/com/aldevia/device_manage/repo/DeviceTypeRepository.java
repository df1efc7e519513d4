/*
 * Keeps a Room table of device types in step with the server and exposes it as LiveData of
 * ApiResponse through BasicRestfulResource. A single, lazily created instance owns the database
 * handle, the DAO and a flag shared by both query methods. Once any fetch has stored a non-empty
 * list, neither method asks to fetch again for the life of that instance. Each save replaces the
 * whole table, and each method then reads its result from the DAO: either all types, or those
 * matching one id.
 */
package com.aldevia.device_manage.repo;

import androidx.lifecycle.LiveData;

import com.aldevia.device_manage.AppExecutors;
import com.aldevia.device_manage.db.AppDataBase;
import com.aldevia.device_manage.db.AppDataBaseHelper;
import com.aldevia.device_manage.db.DeviceTypeDao;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.http.model.BasicApiResponse;
import com.aldevia.device_manage.http.model.BasicListResponse;
import com.aldevia.device_manage.http.model.BasicRestfulResource;
import com.aldevia.device_manage.http.model.PageParam;
import com.aldevia.device_manage.network.converter.DeviceTypeConverter;
import com.aldevia.device_manage.network.converter.EntityConverter;
import com.aldevia.device_manage.network.model.DeviceType;
import com.aldevia.device_manage.network.netutils.RetrofitFactory;
import com.aldevia.device_manage.ui.ledger.model.DeviceTypeSer;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;

public class DeviceTypeRepository {

    private final AppDataBase mDataBase;
    private DeviceTypeDao mDeviceTypeDao;
    private static volatile DeviceTypeRepository instance;
    /**
     * Set only by saveNetworkResult when the server returned at least one type; an empty list
     * leaves it false, so the next request fetches again.
     */
    private AtomicBoolean hasDevTypeFetched = new AtomicBoolean(false);

    private DeviceTypeRepository() {
        mDataBase = AppDataBaseHelper.getInstance().getAppDataBase();
        mDeviceTypeDao = mDataBase.deviceTypeDao();
    }

    public static DeviceTypeRepository getInstance() {
        // Creates the instance on first use; its constructor takes the shared database and its DAO
        // once.
        if (instance == null)
            instance = new DeviceTypeRepository();
        return instance;
    }

    public LiveData<ApiResponse<List<DeviceTypeSer>>> getAllDeviceTypes() {
        return new BasicRestfulResource<List<DeviceTypeSer>, BasicListResponse<DeviceType>>(AppExecutors.getInstance()) {

            @Override
            protected Call<BasicApiResponse<BasicListResponse<DeviceType>>> createCall() {
                PageParam param = new PageParam();
                // A limit of 1000 with a new, unset Query asks for up to 1000 types in a single
                // page.
                param.limit = 1000;
                param.query = new PageParam.Query();
                return RetrofitFactory.getInstance().getHttpApi().getDevTypeList(param);
            }

            @Override
            protected LiveData<List<DeviceTypeSer>> loadFromDb() {
                return mDeviceTypeDao.getAllDeviceTypes();
            }

            @Override
            protected void saveNetworkResult(BasicListResponse<DeviceType> item) {
                if (!item.list.isEmpty()) {
                    hasDevTypeFetched.set(true);
                }
                // Deleting and reinserting inside one transaction keeps readers from seeing the
                // table empty mid-refresh, and a failure in either step rolls both back.
                mDataBase.runInTransaction(new Runnable() {
                    @Override
                    public void run() {
                        mDeviceTypeDao.deleteAll();
                        List<DeviceTypeSer> deviceTypes = EntityConverter.getConverter(DeviceTypeConverter.class).convertList(item.list);
                        mDeviceTypeDao.insertAll(deviceTypes);
                    }
                });
            }

            @Override
            protected boolean shouldFetch(List<DeviceTypeSer> data) {
                // Once the flag is set, this returns false whatever data holds, so later calls
                // rely on the stored table.
                return !hasDevTypeFetched.get();
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return true;
            }
        }.asLiveData();
    }

    public LiveData<ApiResponse<List<DeviceTypeSer>>> getDeviceTypeById(final String id) {
        return new BasicRestfulResource<List<DeviceTypeSer>, BasicListResponse<DeviceType>>(AppExecutors.getInstance()) {

            @Override
            protected Call<BasicApiResponse<BasicListResponse<DeviceType>>> createCall() {
                // This is the same full-list request as getAllDeviceTypes; the id only narrows the
                // DAO read, so a fetch here also refreshes every type.
                PageParam param = new PageParam();
                param.limit = 1000;
                param.query = new PageParam.Query();
                return RetrofitFactory.getInstance().getHttpApi().getDevTypeList(param);
            }

            @Override
            protected LiveData<List<DeviceTypeSer>> loadFromDb() {
                return mDeviceTypeDao.getDeviceTypeById(id);
            }

            @Override
            protected void saveNetworkResult(BasicListResponse<DeviceType> item) {
                // This save repeats the one in getAllDeviceTypes and shares its flag, so a fetch
                // through either method stops both from fetching again.
                if (!item.list.isEmpty()) {
                    hasDevTypeFetched.set(true);
                }
                mDataBase.runInTransaction(new Runnable() {
                    @Override
                    public void run() {
                        mDeviceTypeDao.deleteAll();
                        List<DeviceTypeSer> deviceTypes = EntityConverter.getConverter(DeviceTypeConverter.class).convertList(item.list);
                        mDeviceTypeDao.insertAll(deviceTypes);
                    }
                });
            }

            @Override
            protected boolean shouldFetch(List<DeviceTypeSer> data) {
                return !hasDevTypeFetched.get();
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return true;
            }
        }.asLiveData();
    }

}
