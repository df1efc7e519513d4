/*
 * Serves device-ledger data to the screens by pairing HttpApi calls through Retrofit with tables
 * in the local app database. Each public fetch method builds one BasicRestfulResource subclass
 * that supplies the request, a local load, a rule for when to fetch, whether a failed fetch falls
 * back to local data, and a save step, then returns its asLiveData(). The single instance shares
 * the database, four DAOs and two flags that stop repeat fetches of the dictionary and the device
 * types. Devices entered offline and kept in CacheHelper are merged into fetched device lists, and
 * stored offline devices are uploaded in batches. The class also turns a LedgerDevice into
 * labelled DeviceInfo form rows and back again, and the two directions match rows by their label
 * text.
 */
package com.aldevia.device_manage.repo;

import android.text.InputType;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.aldevia.device_manage.AppExecutors;
import com.aldevia.device_manage.db.AppDataBase;
import com.aldevia.device_manage.db.AppDataBaseHelper;
import com.aldevia.device_manage.db.DeviceAttributeDao;
import com.aldevia.device_manage.db.DeviceDicDao;
import com.aldevia.device_manage.db.DeviceTypeDao;
import com.aldevia.device_manage.db.LedgerDeviceDao;
import com.aldevia.device_manage.http.model.AbsentLiveData;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.http.model.BasicApiResponse;
import com.aldevia.device_manage.http.model.BasicListResponse;
import com.aldevia.device_manage.http.model.BasicRestfulResource;
import com.aldevia.device_manage.http.model.ConvenientLiveData;
import com.aldevia.device_manage.http.model.PageParam;
import com.aldevia.device_manage.http.model.RestfulEnum;
import com.aldevia.device_manage.network.api.HttpApi;
import com.aldevia.device_manage.network.converter.DeviceAttributeToDbConverter;
import com.aldevia.device_manage.network.converter.DeviceTypeConverter;
import com.aldevia.device_manage.network.converter.EntityConverter;
import com.aldevia.device_manage.network.converter.LedgerDbDeviceToRequestParamConverter;
import com.aldevia.device_manage.network.converter.LedgerDeviceFromDbConverter;
import com.aldevia.device_manage.network.converter.LedgerDeviceToDbConverter;
import com.aldevia.device_manage.network.model.DeviceType;
import com.aldevia.device_manage.network.netutils.RetrofitFactory;
import com.aldevia.device_manage.ui.ledger.model.DeviceDbAttribute;
import com.aldevia.device_manage.ui.ledger.model.DeviceDic;
import com.aldevia.device_manage.ui.ledger.model.DeviceDictionary;
import com.aldevia.device_manage.ui.ledger.model.DeviceInfo;
import com.aldevia.device_manage.ui.ledger.model.DeviceTypeSer;
import com.aldevia.device_manage.ui.ledger.model.LedgerDbDevice;
import com.aldevia.device_manage.ui.ledger.model.LedgerDevice;
import com.aldevia.device_manage.ui.ledger.model.OfflineInputParam;
import com.aldevia.device_manage.ui.ledger.model.QueryDevParam;
import com.aldevia.device_manage.ui.power.model.PowerTaskThreadLocal;
import com.aldevia.device_manage.utils.CacheHelper;
import com.aldevia.device_manage.utils.CommonUtil;
import com.aldevia.device_manage.utils.JSONUtil;
import com.aldevia.device_manage.utils.LedgerInputCheckUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;

/**
 * Fields declared inside each anonymous resource, such as mResponse, belong to that one call only,
 * while the DAOs and fetch flags below are shared by every caller of the single instance.
 */
public class LedgerRepository {
    /**
     * Set on the first getInstance call and returned unchanged after that.
     */
    private static volatile LedgerRepository instance;
    private final AppDataBase mDataBase;
    private DeviceTypeDao mDeviceTypeDao;
    private DeviceDicDao mDeviceDicDao;
    private LedgerDeviceDao mLedgerDevDao;
    private DeviceAttributeDao mDeviceAttributeDao;
    /**
     * Set only after a non-empty dictionary reply and never cleared here, so from then on
     * getDeviceDic reads the database alone for the life of the instance.
     */
    private AtomicBoolean hasDicFetched;
    /**
     * Same rule for device types: once a non-empty type list arrives, getDeviceTypeById stops
     * asking the server.
     */
    private AtomicBoolean hasDevTypeFetched;

    /**
     * Takes the shared database from AppDataBaseHelper and keeps one DAO per table; every
     * transaction below runs on this same mDataBase.
     */
    private LedgerRepository() {
        mDataBase = AppDataBaseHelper.getInstance().getAppDataBase();
        mDeviceTypeDao = mDataBase.deviceTypeDao();
        mDeviceDicDao = mDataBase.deviceDicDao();
        mLedgerDevDao = mDataBase.ledgerDeviceDao();
        mDeviceAttributeDao = mDataBase.deviceAttributeDao();
        hasDicFetched = new AtomicBoolean(false);
        hasDevTypeFetched = new AtomicBoolean(false);
    }

    /**
     * Creates the repository on first use; later calls return the same object, so all callers
     * share its fetch flags.
     */
    public static LedgerRepository getInstance() {
        if (instance == null) {
            instance = new LedgerRepository();
        }
        return instance;
    }

    /**
     * Turns a count into display text, with zero meaning no value: 0 gives null and 7 gives "7".
     * convertToDeviceInfo uses it for the quantity row of devices that are not ONE_BIT_FOR_CODE.
     */
    private String getNum(int num) {
        if (num == 0) {
            return null;
        } else {
            return String.valueOf(num);
        }
    }

    /**
     * Reads the dictionary entries for one title from the database and goes to the server only
     * until one non-empty reply has been stored; a failed fetch still falls back to the stored
     * rows.
     */
    public LiveData<ApiResponse<List<DeviceDic>>> getDeviceDic(final String title) {
        return new BasicRestfulResource<List<DeviceDic>, Map<String, List<DeviceDictionary>>>(AppExecutors.getInstance()) {

            @Override
            protected Call<BasicApiResponse<Map<String, List<DeviceDictionary>>>> createCall() {
                return RetrofitFactory.getInstance().getHttpApi().getDeviceDic();
            }

            @Override
            protected LiveData<List<DeviceDic>> loadFromDb() {
                return mDeviceDicDao.getDeviceDicByTitle(title);
            }

            @Override
            protected boolean shouldFetch(List<DeviceDic> data) {
                // The stored data passed in is not looked at; the decision rests only on the
                // shared flag, so every call fetches until a non-empty dictionary has arrived.
                return !hasDicFetched.get();
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return true;
            }

            @Override
            protected void saveNetworkResult(final Map<String, List<DeviceDictionary>> item) {
                // An empty map leaves the flag false, so the next call tries again, and it also
                // leaves the map held by PowerTaskThreadLocal as it was.
                if (!item.isEmpty()) {
                    hasDicFetched.set(true);
                    PowerTaskThreadLocal.setLocalDicMap(item);
                }
                // Each map entry becomes one DeviceDic built from its key and its list, so a reply
                // with four keys gives four rows; insertAll runs inside one transaction, so the
                // rows are written as a single unit.
                mDataBase.runInTransaction(new Runnable() {
                    @Override
                    public void run() {
                        List<DeviceDic> dicList = new ArrayList<>();
                        for (Map.Entry<String, List<DeviceDictionary>> entry : item.entrySet()) {
                            dicList.add(new DeviceDic(entry.getKey(), entry.getValue()));
                        }
                        mDeviceDicDao.insertAll(dicList);
                    }
                });
            }
        }.asLiveData();
    }

    /**
     * Loads one device by dqId, or by deviceId when dqId is empty. It always asks the server and
     * falls back to the stored copy if the request fails.
     */
    public LiveData<ApiResponse<LedgerDevice>> getDeviceInfo(final QueryDevParam.QueryDevInfo queryInfo) {
        return new BasicRestfulResource<LedgerDevice, LedgerDevice>(AppExecutors.getInstance()) {
            @Override
            protected Call<BasicApiResponse<LedgerDevice>> createCall() {
                return RetrofitFactory.getInstance().getHttpApi().getDeviceInfo(queryInfo);
            }

            @Override
            protected LiveData<LedgerDevice> loadFromDb() {
                // The DAO returns the row itself rather than LiveData, so the lookup runs when
                // loadFromDb is called and its result is wrapped once in ConvenientLiveData; a
                // missing row gives a LiveData holding null.
                LedgerDbDevice device;
                if (!TextUtils.isEmpty(queryInfo.dqId)) {
                    device = mLedgerDevDao.getDeviceByDqId(queryInfo.dqId);
                } else {
                    device = mLedgerDevDao.getDeviceByDeviceId(queryInfo.deviceId);
                }

                LedgerDevice dev = null;
                if (device != null) {
                    dev = EntityConverter.getConverter(LedgerDeviceFromDbConverter.class).convert(device);
                }
                return new ConvenientLiveData<>(dev);
            }

            @Override
            protected boolean shouldFetch(LedgerDevice data) {
                return true;
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return true;
            }

            @Override
            protected void saveNetworkResult(final LedgerDevice item) {
                // The server copy is converted to its table form and written with insertSingle, so
                // a later loadFromDb lookup by dqId or deviceId finds it.
                LedgerDbDevice device = EntityConverter.getConverter(LedgerDeviceToDbConverter.class).convert(item);
                mLedgerDevDao.insertSingle(device);
                // A lookup by the code's number (a typed code) reads the stored device back by the
                // code's id, the key the other lookups use.
                if (TextUtils.isEmpty(queryInfo.dqId) && TextUtils.isEmpty(queryInfo.deviceId)) {
                    queryInfo.dqId = item.dqId;
                }
            }
        }.asLiveData();
    }

    /**
     * Whatever the id, the request asks for the whole type list, up to 1000 entries with an empty
     * query; the id only filters what loadFromDb reads back from the stored table.
     */
    public LiveData<ApiResponse<List<DeviceTypeSer>>> getDeviceTypeById(final String id) {
        return new BasicRestfulResource<List<DeviceTypeSer>, BasicListResponse<DeviceType>>(AppExecutors.getInstance()) {
            @Override
            protected Call<BasicApiResponse<BasicListResponse<DeviceType>>> createCall() {
                PageParam pageParam = new PageParam();
                pageParam.limit = 1000;
                pageParam.query = new PageParam.Query();
                return RetrofitFactory.getInstance().getHttpApi().getDevTypeList(pageParam);
            }

            @Override
            protected LiveData<List<DeviceTypeSer>> loadFromDb() {
                return mDeviceTypeDao.getDeviceTypeById(id);
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return true;
            }

            @Override
            protected boolean shouldFetch(List<DeviceTypeSer> data) {
                return !hasDevTypeFetched.get();
            }

            @Override
            protected void saveNetworkResult(final BasicListResponse<DeviceType> item) {
                // As with the dictionary, an empty list leaves the flag false, so fetching
                // continues on later calls.
                if (!item.list.isEmpty()) {
                    hasDevTypeFetched.set(true);
                }
                // deleteAll followed by insertAll in one transaction replaces the type table as a
                // whole, so types dropped by the server vanish locally; an empty list still clears
                // the table.
                mDataBase.runInTransaction(new Runnable() {
                    @Override
                    public void run() {
                        mDeviceTypeDao.deleteAll();
                        List<DeviceTypeSer> serList = EntityConverter.getConverter(DeviceTypeConverter.class).convertList(item.list);
                        mDeviceTypeDao.insertAll(serList);
                    }
                });
            }
        }.asLiveData();
    }

    /**
     * Builds the ordered rows of the device form from a LedgerDevice, one DeviceInfo per field
     * with an id, a label and a shown value. The labels used here must stay identical to those
     * convertToLedgerDevice looks up, since that method finds each row by label and not by
     * position.
     */
    public List<DeviceInfo> convertToDeviceInfo(LedgerDevice device) {
        // Without base info, the device number, project name and status rows are left out and most
        // other rows show empty text, so the list is shorter than for a device with base info.
        boolean noBaseInfo = device.baseInfo == null;
        List<DeviceInfo> infoList = new ArrayList<>();
        infoList.add(new DeviceInfo("", "基本信息", "", true, false, false, false));

        if (!noBaseInfo) {
            infoList.add(new DeviceInfo(device.id, "设备编号", device.deviceNo, false, false, false, false));
        }
        String deviceType = noBaseInfo ? "" : device.deviceTypeName;
        infoList.add(new DeviceInfo(device.dtId, "设备分类", deviceType, false, true, false, true));
        if (!noBaseInfo) {
            infoList.add(new DeviceInfo(device.projectId, "项目名称", device.projectName, false, false, false, false));
        }
        // This row always shows the fixed text "一批次", whatever the device holds.
        infoList.add(new DeviceInfo("", "项目批次", "一批次", false, false, false, false));
        String starId = device.baseInfo == null ? "" : device.baseInfo.spaceId;
        String spaceName = noBaseInfo || device.baseInfo == null ? "" : device.baseInfo.spaceName;
        infoList.add(new DeviceInfo(starId, "空间位置", spaceName, false, true, false, true));

        starId = device.baseInfo == null ? "" : device.baseInfo.gridId;
        spaceName = noBaseInfo || device.baseInfo == null ? "" : device.baseInfo.gridName;
        infoList.add(new DeviceInfo(starId, "网格位置", spaceName, false, false, false, true));

        String spaceDci = noBaseInfo ? "" : device.baseInfo.spaceDesc;
        infoList.add(new DeviceInfo("", "位置补充描述", spaceDci, false, false, true, false));

        String devName = noBaseInfo ? "" : device.baseInfo.deviceName;
        infoList.add(new DeviceInfo("", "设备名称", devName, false, true, true, false));
        if (!noBaseInfo) {
            // getDeviceStatus turns codes 1 to 4 into text; any other code shows as an empty
            // value.
            String devStatus = getDeviceStatus(device.deviceStatus);
            infoList.add(new DeviceInfo("", "设备状态", devStatus, false, false, false, false));
        }
        infoList.add(new DeviceInfo("", "参数信息", "", true, false, false, false));

        String brand = noBaseInfo ? "" : device.baseInfo.brand;
        infoList.add(new DeviceInfo("", "品牌", brand, false, false, true, false));

        String model = noBaseInfo ? "" : device.baseInfo.model;
        infoList.add(new DeviceInfo("", "型号", model, false, false, true, false));

        // ONE_BIT_FOR_CODE shows as "一位一码"; every other numType, including ONE_CLASS_FOR_CODE,
        // shows as "一类一码". convertToLedgerDevice maps these same two strings back.
        String numType = noBaseInfo ? "" : (device.baseInfo.numType == RestfulEnum.NumType.ONE_BIT_FOR_CODE ? "一位一码" : "一类一码");
        // For the code-type row, the sixth constructor argument is true when there is no base info
        // or the type is ONE_CLASS_FOR_CODE, and false for ONE_BIT_FOR_CODE.
        boolean isNumTypeLength = noBaseInfo ? noBaseInfo : (device.baseInfo.numType == RestfulEnum.NumType.ONE_CLASS_FOR_CODE);
        DeviceInfo codeTypeInfo = new DeviceInfo("", "编码类型", numType, false, false, isNumTypeLength, false);
        codeTypeInfo.tipsContent = "一位一码：一个设备编码对应一个设备\n一类一码：一个设备编码对应一类设备";
        infoList.add(codeTypeInfo);

        // ONE_BIT_FOR_CODE devices always show a quantity of "1"; other types show deviceNum
        // through getNum, so 0 shows as null and 4 shows as "4".
        String num = noBaseInfo ? "" :
                (device.baseInfo.numType == RestfulEnum.NumType.ONE_BIT_FOR_CODE ? "1" : getNum(device.baseInfo.deviceNum));
        DeviceInfo info = new DeviceInfo("", "数量（个）", num, false, true, noBaseInfo, false);
        // The quantity can be edited only when the type is not ONE_BIT_FOR_CODE; with no base
        // info, the editable value set by the constructor is kept.
        if (device.baseInfo != null) {
            info.editable = device.baseInfo.numType != RestfulEnum.NumType.ONE_BIT_FOR_CODE;
        }
        // Asks for numeric input, which matches the Integer.parseInt that convertToLedgerDevice
        // applies to this row.
        info.inputType = InputType.TYPE_CLASS_NUMBER;
        infoList.add(info);

        // Stored dates pass through formatToShowDate for display; convertToLedgerDevice applies
        // formatToSubmitDate to turn the shown text back.
        String startDt = noBaseInfo ? "" : LedgerInputCheckUtil.formatToShowDate(device.baseInfo.startDt);
        infoList.add(new DeviceInfo("", "启用日期", startDt, false, true, false, true));

        String qualityEndDt = noBaseInfo ? "" : LedgerInputCheckUtil.formatToShowDate(device.baseInfo.qualityEndDt);
        infoList.add(new DeviceInfo("", "质保到期日期", qualityEndDt, false, true, false, true));
        return infoList;
    }

    /**
     * Starts a device of a newly chosen type from an existing one. Identity and project fields are
     * copied, the type name and id come from deviceTypeSer, and a fresh base info replaces the old
     * one. Only the space fields and a generated name carry over from srs.baseInfo, while brand,
     * model, dates and count start unset.
     */
    public LedgerDevice convertToNewDev(LedgerDevice srs, DeviceTypeSer deviceTypeSer, boolean isOffline) {
        LedgerDevice device = new LedgerDevice();
        device.id = srs.id;
        device.projectId = srs.projectId;
        device.projectName = srs.projectName;
        device.deviceNo = srs.deviceNo;
        device.dqId = srs.dqId;
        device.deviceTypeName = deviceTypeSer.getDevTypeName();
        device.dtId = deviceTypeSer.getId();
        LedgerDevice.DeviceBaseInfo baseInfo = new LedgerDevice.DeviceBaseInfo();
        // A numType of 1 gives ONE_BIT_FOR_CODE; any other value, such as 0 or 2, gives
        // ONE_CLASS_FOR_CODE.
        baseInfo.numType = deviceTypeSer.getNumType() == 1 ? RestfulEnum.NumType.ONE_BIT_FOR_CODE : RestfulEnum.NumType.ONE_CLASS_FOR_CODE;
        if (srs.baseInfo != null) {
            baseInfo.spaceName = srs.baseInfo.spaceName;
            baseInfo.spaceId = srs.baseInfo.spaceId;
            // The name is the type name followed by the output of CommonUtil.randomCode(6), and it
            // is set only when srs has base info.
            baseInfo.deviceName = deviceTypeSer.getDevTypeName() + CommonUtil.randomCode(6);
        }
        device.baseInfo = baseInfo;
        return device;
    }

    /**
     * Scans the rows in order and returns the index of the first one whose attrName equals title,
     * or -1 when none does. Objects.equals lets a null attrName fail the match without throwing.
     */
    private int getDevInfoPos(List<DeviceInfo> deviceInfos, String title) {
        for (int i = 0; i < deviceInfos.size(); i++) {
            if (Objects.equals(title, deviceInfos.get(i).attrName)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Reverse of convertToDeviceInfo: reads each form row back by its label into a LedgerDevice.
     * Every label looked up must be present in infoList, because each index goes straight into
     * get, and an index of -1 from getDevInfoPos would throw there. An empty list returns null.
     */
    public LedgerDevice convertToLedgerDevice(LedgerDevice srs, List<DeviceInfo> infoList, boolean isNewDev) {
        if (infoList.size() == 0) {
            return null;
        }
        LedgerDevice device;
        LedgerDevice.DeviceBaseInfo baseInfo;
        // For a new device both objects start blank, so fields without a row, such as id, project
        // and dqId, stay unset. Otherwise srs is deep-copied by a Gson round trip, so edits never
        // reach the caller's object, and baseInfo is the copy's own.
        if (isNewDev) {
            device = new LedgerDevice();
            baseInfo = new LedgerDevice.DeviceBaseInfo();
        } else {
            Gson gson = new Gson();
            device = gson.fromJson(gson.toJson(srs), LedgerDevice.class);
            baseInfo = device.baseInfo;
        }
        // Each getDevInfoPos call scans the list again, so every field costs one linear search;
        // ids come from attrId and shown text from attrValue.
        device.dtId = infoList.get(getDevInfoPos(infoList, "设备分类")).attrId;
        device.deviceTypeName = infoList.get(getDevInfoPos(infoList, "设备分类")).attrValue;
        baseInfo.spaceId = infoList.get(getDevInfoPos(infoList, "空间位置")).attrId;
        baseInfo.spaceName = infoList.get(getDevInfoPos(infoList, "空间位置")).attrValue;
        baseInfo.gridId = infoList.get(getDevInfoPos(infoList, "网格位置")).attrId;
        baseInfo.gridName = infoList.get(getDevInfoPos(infoList, "网格位置")).attrValue;
        baseInfo.spaceDesc = infoList.get(getDevInfoPos(infoList, "位置补充描述")).attrValue;
        baseInfo.deviceName = infoList.get(getDevInfoPos(infoList, "设备名称")).attrValue;
        baseInfo.brand = infoList.get(getDevInfoPos(infoList, "品牌")).attrValue;
        baseInfo.model = infoList.get(getDevInfoPos(infoList, "型号")).attrValue;
        // The code-type row's value must not be null here. Only the exact text "一位一码" selects
        // ONE_BIT_FOR_CODE; any other text, including an empty string, selects ONE_CLASS_FOR_CODE.
        if (infoList.get(getDevInfoPos(infoList, "编码类型")).attrValue.equals("一位一码")) {
            baseInfo.numType = RestfulEnum.NumType.ONE_BIT_FOR_CODE;
        } else {
            baseInfo.numType = RestfulEnum.NumType.ONE_CLASS_FOR_CODE;
        }
        String value = infoList.get(getDevInfoPos(infoList, "数量（个）")).attrValue;
        // A null or empty quantity becomes 0 and "12" becomes 12; any text that is not a whole
        // number makes parseInt throw NumberFormatException.
        baseInfo.deviceNum = TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
        baseInfo.startDt = LedgerInputCheckUtil.formatToSubmitDate(infoList.get(getDevInfoPos(infoList, "启用日期")).attrValue);
        baseInfo.qualityEndDt = LedgerInputCheckUtil.formatToSubmitDate(infoList.get(getDevInfoPos(infoList, "质保到期日期")).attrValue);
        // A copied device already carries its baseInfo through the copy, so only a new device
        // needs it attached.
        if (isNewDev) {
            device.baseInfo = baseInfo;
        }
        return device;
    }


    /**
     * Returns "" for any code outside 1 to 4, for example 0 or 5.
     */
    private String getDeviceStatus(int code) {
        switch (code) {
            case 1:
                return "正常";
            case 2:
                return "故障";
            case 3:
                return "报停";
            case 4:
                return "报废";
        }
        return "";
    }

    /**
     * Fetches one page of ledger devices and hands the server page to the caller. It also writes
     * the page into the local table, merged with devices entered offline. Nothing local is offered
     * on failure, because isFetchFailedLoadDb returns false.
     */
    public LiveData<ApiResponse<BasicListResponse<LedgerDevice>>> getLedgerDevList(PageParam param) {
        return new BasicRestfulResource<BasicListResponse<LedgerDevice>, BasicListResponse<LedgerDevice>>(AppExecutors.getInstance()) {

            // Holds the latest server page from saveNetworkResult until loadFromDb hands it out.
            BasicListResponse<LedgerDevice> mResponse;

            @Override
            protected Call<BasicApiResponse<BasicListResponse<LedgerDevice>>> createCall() {
                // Writes to the caller's own PageParam, so after this call the caller's limit
                // reads 1000.
                param.limit = 1000;
                return RetrofitFactory.getInstance().getHttpApi().getLedgerDevList(param);
            }

            @Override
            protected LiveData<BasicListResponse<LedgerDevice>> loadFromDb() {
                // Hands the stored page out once and clears the field, so a later load without a
                // new save gives a LiveData holding null.
                ConvenientLiveData<BasicListResponse<LedgerDevice>> liveData = new ConvenientLiveData<>(mResponse);
                mResponse = null;
                return liveData;
            }

            @Override
            protected boolean shouldFetch(BasicListResponse<LedgerDevice> data) {
                return true;
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return false;
            }

            @Override
            protected void saveNetworkResult(final BasicListResponse<LedgerDevice> item) {
                mResponse = item;
                mDataBase.runInTransaction(new Runnable() {
                    @Override
                    public void run() {
                        // A missing or empty list writes nothing and keeps the stored devices as
                        // they were.
                        if (item.list != null && !item.list.isEmpty()) {
                            // The project filter comes from query.where, so param.query and its
                            // where map must not be null, and a project_id entry must be a
                            // PageParam.Equal for the cast to succeed.
                            PageParam.Equal equal = (PageParam.Equal) param.query.where.get("project_id");
                            // Only the first page, where offset is 0, clears the project's stored
                            // devices, so later pages add to what the first page wrote instead of
                            // wiping it. Without a project_id filter, nothing is deleted.
                            if (equal != null && param.offset == 0) {
                                mLedgerDevDao.deleteTargetProjectDevices((String) equal.$eq);
                            }
                            List<LedgerDbDevice> deviceList = EntityConverter.getConverter(LedgerDeviceToDbConverter.class).convertList(item.list);
                            Map<String, LedgerDbDevice> cachedById = new HashMap<>();
                            Map<String, LedgerDbDevice> cachedByDqId = new HashMap<>();
                            // The cached text is a JSON map from project id to the devices entered
                            // offline for that project; only the list for this page's project is
                            // used.
                            String cacheDeviceJson = CacheHelper.getInstance().getCache().getAsString("offline_input_device");
                            if (!TextUtils.isEmpty(cacheDeviceJson)) {
                                Map<String, List<LedgerDbDevice>> listMap = JSONUtil.fromJson(cacheDeviceJson, new TypeToken<Map<String, List<LedgerDbDevice>>>() {
                                }.getType());
                                if (equal != null && listMap != null && listMap.containsKey(equal.$eq) &&
                                        listMap.get(equal.$eq) != null && !listMap.get(equal.$eq).isEmpty()) {
                                    for (LedgerDbDevice cacheDbDevice : listMap.get(equal.$eq)) {
                                        // Cached entries without an id are matched by dqId through
                                        // cachedByDqId. Entries with an id are matched by id through cachedById.
                                        if (TextUtils.isEmpty(cacheDbDevice.getId())) {
                                            cachedByDqId.put(cacheDbDevice.getDqId(), cacheDbDevice);
                                        } else if (TextUtils.isEmpty(cacheDbDevice.getDqId())) {
                                            cachedById.put(cacheDbDevice.getId(), cacheDbDevice);
                                        } else {
                                            cachedById.put(cacheDbDevice.getId(), cacheDbDevice);
                                        }
                                    }
                                }
                            }
                            // Each server device is swapped for its offline cached copy when one
                            // matches, checking dqId first and id second, and the stored list
                            // keeps the page's size and order. Example: the server sends devices
                            // with ids 1 and 2 and the cache holds an entry with id 2, so the
                            // table gets the server's device 1 and the cached entry for 2.
                            List<LedgerDbDevice> newDbDeviceList = new ArrayList<>(deviceList.size());
                            for (LedgerDbDevice newDbDevice : deviceList) {
                                LedgerDbDevice cacheDbDevice;
                                if (cachedByDqId.containsKey(newDbDevice.getDqId())) {
                                    cacheDbDevice = cachedByDqId.get(newDbDevice.getDqId());
                                } else if (cachedById.containsKey(newDbDevice.getId())) {
                                    cacheDbDevice = cachedById.get(newDbDevice.getId());
                                } else {
                                    cacheDbDevice = newDbDevice;
                                }
                                newDbDeviceList.add(cacheDbDevice);
                            }
                            mLedgerDevDao.insertAll(newDbDeviceList);
                        }
                    }
                });
            }
        }.asLiveData();
    }

    /**
     * Sends stored offline devices to the server in one request. It then updates the local table
     * from the per-device replies and reports success and failure counts.
     */
    public LiveData<ApiResponse<OfflineInputParam.BatchUploadStatus>> batchUploadOfflineDevices(final List<LedgerDbDevice> deviceList) {
        return new BasicRestfulResource<OfflineInputParam.BatchUploadStatus, List<OfflineInputParam.BatchUploadResponse>>(AppExecutors.getInstance()) {

            // The same status object is counted into by saveNetworkResult and wrapped by
            // loadFromDb, so the returned LiveData carries the counts from this upload.
            OfflineInputParam.BatchUploadStatus mStatus = new OfflineInputParam.BatchUploadStatus();

            @Override
            protected Call<BasicApiResponse<List<OfflineInputParam.BatchUploadResponse>>> createCall() {
                // Each LedgerDbDevice is converted to its request form, and the list is sent as
                // block.data.
                List newLedgerDevices = EntityConverter.getConverter(
                        LedgerDbDeviceToRequestParamConverter.class).convertList(deviceList);
                OfflineInputParam.BatchRequestOutBlock block = new OfflineInputParam.BatchRequestOutBlock();
                block.data = newLedgerDevices;
                return RetrofitFactory.getInstance().getHttpApi().batchUpload(block);
            }

            @Override
            protected LiveData<OfflineInputParam.BatchUploadStatus> loadFromDb() {
                return new ConvenientLiveData<>(mStatus);
            }

            @Override
            protected boolean shouldFetch(OfflineInputParam.BatchUploadStatus data) {
                return true;
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return false;
            }

            @Override
            protected void saveNetworkResult(List<OfflineInputParam.BatchUploadResponse> data) {
                final List<String> needDeletedDeviceDqIds = new ArrayList<>();
                final List<LedgerDbDevice> updateFailedList = new ArrayList<>();
                // An empty reply list leaves both the table and the counters untouched.
                if (!data.isEmpty()) {
                    Map<String, OfflineInputParam.BatchUploadResponse> uploadResponseMap = new HashMap<>(data.size());
                    for (OfflineInputParam.BatchUploadResponse response : data) {
                        // Replies with neither deviceId nor dqId are dropped. The rest are keyed
                        // by dqId, so a later reply with the same dqId replaces an earlier one,
                        // and each reply with success equal to 1 queues its dqId for deletion.
                        if (TextUtils.isEmpty(response.deviceId) && TextUtils.isEmpty(response.dqId)) {
                            continue;
                        }
                        uploadResponseMap.put(response.dqId, response);
                        if (response.success == 1) {
                            needDeletedDeviceDqIds.add(response.dqId);
                        }
                    }
                    // Only sent devices whose dqId has a reply are touched; a device with no reply
                    // keeps its row and is counted in neither total. Example: three devices with
                    // replies of 1, 0 and 1 give successCount 2 and failedCount 1, one row updated
                    // to status 3 with its resultMsg, and two rows deleted.
                    for (LedgerDbDevice updateDevice : deviceList) {
                        if (uploadResponseMap.containsKey(updateDevice.getDqId())) {
                            OfflineInputParam.BatchUploadResponse uploadResponse = uploadResponseMap.get(updateDevice.getDqId());
                            if (uploadResponse == null) {
                                return;
                            }
                            // 2: uploaded, 3: upload failed
                            updateDevice.setStatus(uploadResponse.success == 1 ? 2 : 3);
                            if (uploadResponse.success != 1) {
                                updateFailedList.add(updateDevice);
                                mStatus.failedCount += 1;
                                updateDevice.setErrorMsg(uploadResponse.resultMsg);
                            } else {
                                mStatus.successCount += 1;
                            }
                        }
                    }
                    // Failed rows get their new status and error message, and succeeded rows are
                    // removed by dqId, both inside one transaction.
                    mDataBase.runInTransaction(new Runnable() {
                        @Override
                        public void run() {
                            if (!updateFailedList.isEmpty()) {
                                for (LedgerDbDevice device : updateFailedList) {
                                    mLedgerDevDao.updateOfflineDevice(device.getStatus(), device.getErrorMsg(), device.getDqId());
                                }
                            }
                            mLedgerDevDao.deleteDevices(needDeletedDeviceDqIds);
                        }
                    });
                }
            }
        }.asLiveData();
    }

    /**
     * Passes a page of device attributes from the server straight to the caller; nothing is
     * written to the database.
     */
    public LiveData<ApiResponse<BasicListResponse<LedgerDevice.DeviceAttribute>>> getDeviceAttribute(PageParam param) {
        return new BasicRestfulResource<BasicListResponse<LedgerDevice.DeviceAttribute>, BasicListResponse<LedgerDevice.DeviceAttribute>>(AppExecutors.getInstance()) {

            BasicListResponse<LedgerDevice.DeviceAttribute> mResponse;

            @Override
            protected Call<BasicApiResponse<BasicListResponse<LedgerDevice.DeviceAttribute>>> createCall() {
                return RetrofitFactory.getInstance().getHttpApi().getDeviceAttribute(param);
            }

            @Override
            protected LiveData<BasicListResponse<LedgerDevice.DeviceAttribute>> loadFromDb() {
                // Hands the saved page out once and then clears it, the same pattern as
                // getLedgerDevList.
                ConvenientLiveData<BasicListResponse<LedgerDevice.DeviceAttribute>> appDataBaseLiveData = new ConvenientLiveData<>(mResponse);
                mResponse = null;
                return appDataBaseLiveData;
            }

            @Override
            protected boolean shouldFetch(BasicListResponse<LedgerDevice.DeviceAttribute> data) {
                return true;
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return false;
            }

            @Override
            protected void saveNetworkResult(BasicListResponse<LedgerDevice.DeviceAttribute> item) {
                mResponse = item;
            }
        }.asLiveData();
    }

    /**
     * Calls the device-type endpoint for dtId and keeps only the deviceAttributes list of the
     * returned LedgerDevice.
     */
    public LiveData<ApiResponse<List<LedgerDevice.DeviceAttribute>>> getDevAttributeByDtId(final String dtId) {
        return new BasicRestfulResource<List<LedgerDevice.DeviceAttribute>, LedgerDevice>(AppExecutors.getInstance()) {

            List<LedgerDevice.DeviceAttribute> mResponse;

            @Override
            protected Call<BasicApiResponse<LedgerDevice>> createCall() {
                return RetrofitFactory.getInstance().getHttpApi().getDeviceTypeById(dtId);
            }

            @Override
            protected LiveData<List<LedgerDevice.DeviceAttribute>> loadFromDb() {
                // Until a reply has been saved this gives AbsentLiveData; afterwards it gives the
                // saved list, which is not cleared, so repeat loads show the same list.
                LiveData<List<LedgerDevice.DeviceAttribute>> liveData = AbsentLiveData.create();
                if (mResponse != null) {
                    liveData = new ConvenientLiveData<>(mResponse);
                }
                return liveData;
            }

            @Override
            protected boolean shouldFetch(List<LedgerDevice.DeviceAttribute> data) {
                return true;
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return false;
            }

            @Override
            protected void saveNetworkResult(LedgerDevice item) {
                mResponse = item.deviceAttributes;
            }
        }.asLiveData();
    }

    /**
     * Keeps the whole attribute table in step with the server: every call fetches, and if the
     * fetch fails the stored rows are offered instead.
     */
    public LiveData<ApiResponse<List<DeviceDbAttribute>>> getAllDevAttributes() {
        return new BasicRestfulResource<List<DeviceDbAttribute>, List<LedgerDevice.DeviceAttribute>>(AppExecutors.getInstance()) {

            @Override
            protected Call<BasicApiResponse<List<LedgerDevice.DeviceAttribute>>> createCall() {
                return RetrofitFactory.getInstance().getHttpApi().getAllAttribute();
            }

            @Override
            protected LiveData<List<DeviceDbAttribute>> loadFromDb() {
                return mDeviceAttributeDao.getAllAttributes();
            }

            @Override
            protected boolean shouldFetch(List<DeviceDbAttribute> data) {
                return true;
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return true;
            }

            @Override
            protected void saveNetworkResult(final List<LedgerDevice.DeviceAttribute> item) {
                // Clearing and refilling happen in one transaction, so this step never leaves the
                // table half filled; an empty reply clears it.
                mDataBase.runInTransaction(new Runnable() {
                    @Override
                    public void run() {
                        mDeviceAttributeDao.deleteAll();
                        List<DeviceDbAttribute> list = EntityConverter.getConverter(
                                DeviceAttributeToDbConverter.class).convertList(item);
                        mDeviceAttributeDao.insertAll(list);
                    }
                });
            }
        }.asLiveData();
    }

    /**
     * Looks up a device name on the server and passes the reply through without storing it; the
     * held reply is handed out once and then cleared.
     */
    public LiveData<ApiResponse<LedgerDevice.DeviceNameResponse>> getDeviceName(final LedgerDevice.DeviceNameRequest request) {
        return new BasicRestfulResource<LedgerDevice.DeviceNameResponse, LedgerDevice.DeviceNameResponse>(AppExecutors.getInstance()) {

            LedgerDevice.DeviceNameResponse mResponse;

            @Override
            protected Call<BasicApiResponse<LedgerDevice.DeviceNameResponse>> createCall() {
                return RetrofitFactory.getInstance().getHttpApi().getDeviceName(request);
            }

            @Override
            protected LiveData<LedgerDevice.DeviceNameResponse> loadFromDb() {
                ConvenientLiveData<LedgerDevice.DeviceNameResponse> liveData = new ConvenientLiveData<>(mResponse);
                mResponse = null;
                return liveData;
            }

            @Override
            protected boolean shouldFetch(LedgerDevice.DeviceNameResponse data) {
                return true;
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return false;
            }

            @Override
            protected void saveNetworkResult(LedgerDevice.DeviceNameResponse item) {
                mResponse = item;
            }
        }.asLiveData();
    }

    /**
     * Posts the device to the server and yields only the deviceId from the reply; before a reply
     * is saved, loadFromDb wraps null.
     */
    public LiveData<ApiResponse<String>> createNewDev(LedgerDevice dev) {
        return new BasicRestfulResource<String, QueryDevParam.NewDev>(AppExecutors.getInstance()) {
            String mDevId;

            @Override
            protected Call<BasicApiResponse<QueryDevParam.NewDev>> createCall() {
                HttpApi api = RetrofitFactory.getInstance().getHttpApi();
                return api.createNewDev(dev);
            }

            @Override
            protected LiveData<String> loadFromDb() {
                return new ConvenientLiveData<>(mDevId);
            }

            @Override
            protected boolean shouldFetch(String data) {
                return true;
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return false;
            }

            @Override
            protected void saveNetworkResult(QueryDevParam.NewDev item) {
                mDevId = item.deviceId;
            }
        }.asLiveData();
    }

    /**
     * Sends the association request and keeps nothing from the reply body; loadFromDb gives
     * AbsentLiveData and saveNetworkResult does nothing.
     */
    public LiveData<ApiResponse<Object>> associateDev(HttpApi.AssociateDevice associateDevice) {
        return new BasicRestfulResource<Object, Object>(AppExecutors.getInstance()) {
            @Override
            protected Call<BasicApiResponse<Object>> createCall() {
                HttpApi api = RetrofitFactory.getInstance().getHttpApi();
                return api.associateDev(associateDevice);
            }

            @Override
            protected LiveData<Object> loadFromDb() {
                return AbsentLiveData.create();
            }

            @Override
            protected boolean shouldFetch(Object data) {
                return true;
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return false;
            }

            @Override
            protected void saveNetworkResult(Object item) {

            }
        }.asLiveData();
    }

    /**
     * Sends dev.id as the target alongside the full device as the body, and yields the deviceId
     * from the reply, or null before it is saved.
     */
    public LiveData<ApiResponse<String>> updateDevInfo(LedgerDevice dev) {
        return new BasicRestfulResource<String, QueryDevParam.NewDev>(AppExecutors.getInstance()) {

            String mDevId;

            @Override
            protected Call<BasicApiResponse<QueryDevParam.NewDev>> createCall() {
                HttpApi api = RetrofitFactory.getInstance().getHttpApi();
                return api.updateDevInfo(dev.id, dev);
            }

            @Override
            protected LiveData<String> loadFromDb() {
                return new ConvenientLiveData<>(mDevId);
            }

            @Override
            protected boolean shouldFetch(String data) {
                return true;
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return false;
            }

            @Override
            protected void saveNetworkResult(QueryDevParam.NewDev item) {
                mDevId = item.deviceId;
            }
        }.asLiveData();
    }
}
