/*
 * Connects the ledger screens to a shared repository for server calls and to local database DAOs
 * for offline data. Each server call uses a trigger pattern: a public method posts a parameter to
 * a MutableLiveData trigger, a Transformations.switchMap field hands that value to a
 * LedgerRepository method, and a getter exposes the resulting LiveData. The switchMap only runs
 * while something observes the result getter, so screens must observe the result before or after
 * posting the trigger. Offline queries return DAO LiveData directly, while deletion and
 * download-record caching run on the disk IO executor. Other helpers convert between server and
 * database device models, build filter option lists and rewrite DeviceInfo attribute rows.
 */
package com.aldevia.device_manage.ui.ledger.vm;

import android.text.TextUtils;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.google.gson.reflect.TypeToken;
import com.aldevia.device_manage.AppExecutors;
import com.aldevia.device_manage.db.AppDataBase;
import com.aldevia.device_manage.db.AppDataBaseHelper;
import com.aldevia.device_manage.db.DeviceAttributeDao;
import com.aldevia.device_manage.db.DeviceDicDao;
import com.aldevia.device_manage.db.DeviceTypeDao;
import com.aldevia.device_manage.db.LedgerDeviceDao;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.http.model.BasicListResponse;
import com.aldevia.device_manage.http.model.PageParam;
import com.aldevia.device_manage.http.model.RestfulEnum;
import com.aldevia.device_manage.network.api.HttpApi;
import com.aldevia.device_manage.network.converter.EntityConverter;
import com.aldevia.device_manage.network.converter.LedgerDeviceFromDbConverter;
import com.aldevia.device_manage.network.converter.LedgerDeviceToDbConverter;
import com.aldevia.device_manage.repo.LedgerRepository;
import com.aldevia.device_manage.ui.ledger.model.DeviceDbAttribute;
import com.aldevia.device_manage.ui.ledger.model.DeviceDic;
import com.aldevia.device_manage.ui.ledger.model.DeviceInfo;
import com.aldevia.device_manage.ui.ledger.model.DeviceTypeSer;
import com.aldevia.device_manage.ui.ledger.model.DownloadItem;
import com.aldevia.device_manage.ui.ledger.model.LedgerDbDevice;
import com.aldevia.device_manage.ui.ledger.model.LedgerDevice;
import com.aldevia.device_manage.ui.ledger.model.OfflineInputParam;
import com.aldevia.device_manage.ui.ledger.model.QueryDevParam;
import com.aldevia.device_manage.ui.task.model.DeviceStatus;
import com.aldevia.device_manage.ui.task.model.Subject;
import com.aldevia.device_manage.utils.CacheHelper;
import com.aldevia.device_manage.utils.JSONUtil;
import com.aldevia.device_manage.widgets.screen.IScreenViewData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class LedgerViewModel extends ViewModel {
    /**
     * Singleton repository shared with other callers; every switchMap below delegates its request
     * to it.
     */
    private final LedgerRepository mLedgerRep = LedgerRepository.getInstance();
    /**
     * Triggers are set with postValue, so callers may post from any thread; if several values are
     * posted before the main thread runs, observers see only the last one.
     */
    private final MutableLiveData<PageParam> mGetLedgerDevicesTrigger = new MutableLiveData<>();
    private final MutableLiveData<QueryDevParam.QueryDevInfo> mGetDevInfoTrigger = new MutableLiveData<>();
    private final MutableLiveData<HttpApi.AssociateDevice> mAssociateDevTrigger = new MutableLiveData<>();
    private final MutableLiveData<LedgerDevice> mUpdateDevTrigger = new MutableLiveData<>();
    private final MutableLiveData<PageParam> mGetDeviceAttrTrigger = new MutableLiveData<>();
    private final MutableLiveData<LedgerDevice.DeviceNameRequest> mGetDevNameTrigger = new MutableLiveData<>();
    private final MutableLiveData<String> mGetDevAttributeByIdTrigger = new MutableLiveData<>();
    private final MutableLiveData<String> mGetAllAttributeTrigger = new MutableLiveData<>();
    private final MutableLiveData<String> mGetDevTypeTrigger = new MutableLiveData<>();
    private final MutableLiveData<String> mGetDeviceDicTrigger = new MutableLiveData<>();
    private final MutableLiveData<List<LedgerDbDevice>> mUploadBatchDevicesTrigger = new MutableLiveData<>();


    // 本地数据库相关
    private final AppDataBase mDataBase = AppDataBaseHelper.getInstance().getAppDataBase();
    /**
     * DAOs taken from the shared database instance, used for the offline queries and writes
     * further down.
     */
    private LedgerDeviceDao mLedgerDevDao = mDataBase.ledgerDeviceDao();
    private DeviceTypeDao mDeviceTypeDao = mDataBase.deviceTypeDao();
    private DeviceAttributeDao mDeviceAttributesDao = mDataBase.deviceAttributeDao();
    private DeviceDicDao mDeviceDicDao = mDataBase.deviceDicDao();
    /**
     *
     * 获取台账设备
     */
    private final LiveData<ApiResponse<BasicListResponse<LedgerDevice>>> mLegerDevicesResult =
            Transformations.switchMap(mGetLedgerDevicesTrigger, new Function<PageParam, LiveData<ApiResponse<BasicListResponse<LedgerDevice>>>>() {
                @Override
                public LiveData<ApiResponse<BasicListResponse<LedgerDevice>>> apply(PageParam input) {
                    // switchMap drops the previous source when a new PageParam arrives, so only
                    // the response for the latest request reaches observers.
                    return mLedgerRep.getLedgerDevList(input);
                }
            });

    public LiveData<ApiResponse<BasicListResponse<LedgerDevice>>> ledgerDevicesResult() {
        return mLegerDevicesResult;
    }
    /**
     * The response arrives through ledgerDevicesResult, not as a return value.
     */
    public void getLedgerDevices(PageParam param) {
        mGetLedgerDevicesTrigger.postValue(param);
    }

    /**
     * The keys "all", "status_has_done" and "status_not_yet" are the values the filter methods
     * below switch on; any key other than the first two takes their default branch.
     */
    public List<IScreenViewData> getAssociateStatus() {
        List<IScreenViewData> orderStatus = new ArrayList<>();
        orderStatus.add(new Subject("all", "全部"));
        orderStatus.add(new Subject("status_has_done", "已关联"));
        orderStatus.add(new Subject("status_not_yet", "未关联"));
        return orderStatus;
    }

    /**
     * The third constructor argument is true for the first three statuses and false for the
     * fourth.
     */
    public List<IScreenViewData> getDeviceStatus() {
        List<IScreenViewData> list = new ArrayList<>();
        list.add(new DeviceStatus("正常", RestfulEnum.DeviceStatus.NORMAL, true));
        list.add(new DeviceStatus("故障", RestfulEnum.DeviceStatus.BREAKDOWN, true));
        list.add(new DeviceStatus("报停", RestfulEnum.DeviceStatus.GONNA_STOP, true));
        list.add(new DeviceStatus("报废", RestfulEnum.DeviceStatus.GONNA_USELESS, false));
        return list;
    }



    /**
     *
     * 获取台账设备信息
     */
    private final LiveData<ApiResponse<LedgerDevice>> mGetDevInfoResult =
            Transformations.switchMap(mGetDevInfoTrigger, new Function<QueryDevParam.QueryDevInfo, LiveData<ApiResponse<LedgerDevice>>>() {
                @Override
                public LiveData<ApiResponse<LedgerDevice>> apply(QueryDevParam.QueryDevInfo input) {
                    return mLedgerRep.getDeviceInfo(input);
                }
            });

    public LiveData<ApiResponse<LedgerDevice>> getLedgerInfoResult() {
        return mGetDevInfoResult;
    }

    public void getLedgerInfo(QueryDevParam.QueryDevInfo param) {
        mGetDevInfoTrigger.postValue(param);
    }

    /*
    * 判断二维码是否被其他设备关联 -Server
    * */
    public LedgerDevice hasQrCodeLinkedWithDevice(String qrCode, List<LedgerDevice> devices) {
        // Starts with an empty LedgerDevice, so with a null or empty list, or no match, the caller
        // gets an empty object rather than null. The loop does not break, so if several devices
        // share the code the last match wins; TextUtils.equals also treats two nulls as equal.
        LedgerDevice ledgerDevice = new LedgerDevice();
        if(devices != null && !devices.isEmpty()){
            for (LedgerDevice dev : devices) {
                if (TextUtils.equals(qrCode, dev.dqId)) {
                    ledgerDevice = dev;
                }
            }
        }
        return ledgerDevice;
    }

    public LiveData<LedgerDbDevice> getDeviceFromDbById(String deviceId) {
        return mLedgerDevDao.getDeviceLiveDataByDeviceId(deviceId);
    }

    /**
     * Database lookup by QR code id, returned as LiveData that re-emits when the matching row
     * changes.
     */
    public LiveData<LedgerDbDevice> getDeviceByDqId(String dqId) {
        return mLedgerDevDao.getDeviceLiveDataByDqId(dqId);
    }

    /*
    * 判断二维码是否被其他设备关联 - Db
    * */
    public LedgerDevice hasQrCodeLinkedWithDbDevice(String qrCode, List<LedgerDbDevice> devices) {
        // Unlike the server variant, a null or empty list yields null here; a non-empty list is
        // converted to server models and, if nothing matches, yields an empty device.
        if(devices != null && !devices.isEmpty()){
            List<LedgerDevice> ledgerDevices = EntityConverter.getConverter(LedgerDeviceFromDbConverter.class)
                    .convertList(devices);
            return hasQrCodeLinkedWithDevice(qrCode, ledgerDevices);
        }else {
            return null;
        }
    }

    /**
     * Pure delegation to the repository's conversion; no trigger or LiveData is involved.
     */
    public LedgerDevice getNewDev(LedgerDevice tempDevice, DeviceTypeSer device, boolean isNewDevice) {
        return mLedgerRep.convertToNewDev(tempDevice, device, isNewDevice);
    }

    public LedgerDevice getLedgerDev(LedgerDevice ledgerDev, List<DeviceInfo> deviceInfos, boolean isNewDevice) {
        return mLedgerRep.convertToLedgerDevice(ledgerDev, deviceInfos, isNewDevice);
    }

    public List<DeviceInfo> getAllDeviceInfo(LedgerDevice ledgerDev) {
        return mLedgerRep.convertToDeviceInfo(ledgerDev);
    }

    /**
     * Rewrites rows in place, found by exact attribute name through getDevInfoPos, and returns the
     * same list. Except for device status, each named row must exist: a missing name gives
     * position -1 and get(-1) throws.
     */
    public List<DeviceInfo> updateNewDevInfo(List<DeviceInfo> deviceInfos, LedgerDevice tempDevice) {
        //设备分类
        deviceInfos.get(getDevInfoPos(deviceInfos, "设备分类")).attrValue = tempDevice.deviceTypeName;
        // Category row carries both the display name and the type id from the new device.
        deviceInfos.get(getDevInfoPos(deviceInfos, "设备分类")).attrId = tempDevice.dtId;

        //设备名称
        deviceInfos.get(getDevInfoPos(deviceInfos, "设备名称")).attrValue = tempDevice.baseInfo.deviceName;
        //设备状态
        if (getDevInfoPos(deviceInfos, "设备状态") != -1) {
            // Status row is optional; the numeric status is turned into a string by appending "".
            deviceInfos.get(getDevInfoPos(deviceInfos, "设备状态")).attrValue = tempDevice.deviceStatus + "";
        }
        //品牌 型号
        deviceInfos.get(getDevInfoPos(deviceInfos, "品牌")).attrValue = null;
        // Brand and model are cleared so values from a previous type are not carried over.
        deviceInfos.get(getDevInfoPos(deviceInfos, "型号")).attrValue = null;
        //编码类型
        deviceInfos.get(getDevInfoPos(deviceInfos, "编码类型")).attrValue =
                tempDevice.baseInfo.numType == RestfulEnum.NumType.ONE_BIT_FOR_CODE ? "一位一码" : "一类一码";
        //数量（个）
        deviceInfos.get(getDevInfoPos(deviceInfos, "数量（个）")).editable =
                tempDevice.baseInfo.numType != RestfulEnum.NumType.ONE_BIT_FOR_CODE;
        // One-bit-per-code devices get a fixed, non-editable quantity of "1"; any other code type
        // gets an editable "0", e.g. one-class-per-code starts at 0 for the user to fill in.
        deviceInfos.get(getDevInfoPos(deviceInfos, "数量（个）")).attrValue =
                tempDevice.baseInfo.numType == RestfulEnum.NumType.ONE_BIT_FOR_CODE ? "1" : "0";
        //启用日期
        deviceInfos.get(getDevInfoPos(deviceInfos, "启用日期")).attrValue = null;
        //质保到期日期
        deviceInfos.get(getDevInfoPos(deviceInfos, "质保到期日期")).attrValue = null;


        return deviceInfos;
    }


    /**
     * Returns a field initialised further down; all field initialisers run during construction, so
     * the getter never sees it unset.
     */
    public LiveData<ApiResponse<String>> getUpdateDevResult() {
        return mUpdateDevResult;
    }

    /**
     * The result switchMap chooses between create and update based on the device id.
     */
    public void updateDev(LedgerDevice data) {
        mUpdateDevTrigger.postValue(data);
    }

    public LiveData<ApiResponse<List<DeviceDic>>> getDevDicResult() {
        return mGetDevDicResult;
    }

    /**
     * Result is delivered through getDevDicResult.
     */
    public void getDeviceDicByTitle(String title) {
        mGetDeviceDicTrigger.postValue(title);
    }


    /**
     *
     * 获取设备类型
     */
    private final LiveData<ApiResponse<List<DeviceTypeSer>>> mDeviceTypeListResult =
            Transformations.switchMap(mGetDevTypeTrigger, new Function<String, LiveData<ApiResponse<List<DeviceTypeSer>>>>() {
                @Override
                public LiveData<ApiResponse<List<DeviceTypeSer>>> apply(String input) {
                    // The posted string is passed to the repository as the lookup id for device
                    // types.
                    return mLedgerRep.getDeviceTypeById(input);
                }
            });

    public LiveData<ApiResponse<List<DeviceTypeSer>>> getDeviceTypesResult() {
        return mDeviceTypeListResult;
    }

    /**
     * Offline counterpart reading device types from the local table instead of the server.
     */
    public LiveData<List<DeviceTypeSer>> getDeviceTypesBySysId(String input) {
        return mDeviceTypeDao.getDeviceTypeById(input);
    }

    /**
     * Posts a system id to the device type trigger; results arrive through getDeviceTypesResult.
     */
    public void getDeviceById(String sysId) {
        mGetDevTypeTrigger.postValue(sysId);
    }

    /**
     * 获取设备属性信息
     * */
    private final LiveData<ApiResponse<BasicListResponse<LedgerDevice.DeviceAttribute>>> mGetDevicesAttrResult =
            Transformations.switchMap(mGetDeviceAttrTrigger, new Function<PageParam, LiveData<ApiResponse<BasicListResponse<LedgerDevice.DeviceAttribute>>>> () {
                @Override
                public LiveData<ApiResponse<BasicListResponse<LedgerDevice.DeviceAttribute>>> apply(PageParam param) {
                    return mLedgerRep.getDeviceAttribute(param);
                }
            });

    public LiveData<ApiResponse<BasicListResponse<LedgerDevice.DeviceAttribute>>> getDeviceAttrs() {
        return mGetDevicesAttrResult;
    }

    /**
     * Builds a single query whose where conditions are combined with AND, limited to 100 rows,
     * e.g. two entries in the map both have to hold for a row to be returned.
     */
    public void getDeviceAttr(Map<String, PageParam.Where> where) {
        PageParam param = new PageParam();
        PageParam.Query query = new PageParam.Query();
        query.where = where;
        query.logic = RestfulEnum.Logic.AND;
        param.limit = 100;
        param.query = query;
        mGetDeviceAttrTrigger.postValue(param);
    }

    /**
     * Linear scan returning the first row whose attrName equals attr exactly, or -1 when none
     * matches or the list is empty; Objects.equals lets a null attr match a row with a null name.
     */
    public int getDevInfoPos(List<DeviceInfo> deviceInfos, String attr) {
        int pos = -1;
        for (int i = 0; i < deviceInfos.size(); i++) {
            if (Objects.equals(attr, deviceInfos.get(i).attrName)) {
                pos = i;
                break;
            }
        }

        return pos;
    }

    /**
     * Fixed labels of the downloadable data groups, in display order.
     */
    public List<DownloadItem> getDownloadItem() {
        List<DownloadItem> list = new ArrayList<>();
        list.add(new DownloadItem("项目信息"));
        list.add(new DownloadItem("专业系统设备分类"));
        list.add(new DownloadItem("参数库"));
        list.add(new DownloadItem("设备台账"));
        return list;
    }
    public void getDevName(String projectId, String typeName) {
        // Project id and type name are wrapped in one request object because the trigger carries a
        // single value.
        LedgerDevice.DeviceNameRequest nameRequest = new LedgerDevice.DeviceNameRequest(projectId, typeName);
        mGetDevNameTrigger.postValue(nameRequest);
    }
    private final LiveData<ApiResponse<LedgerDevice.DeviceNameResponse>> mGetDevNameResult =
            Transformations.switchMap(mGetDevNameTrigger, new Function<LedgerDevice.DeviceNameRequest, LiveData<ApiResponse<LedgerDevice.DeviceNameResponse>>>() {
                @Override
                public LiveData<ApiResponse<LedgerDevice.DeviceNameResponse>> apply(LedgerDevice.DeviceNameRequest input) {
                    return mLedgerRep.getDeviceName(input);
                }
            });

    public LiveData<ApiResponse<LedgerDevice.DeviceNameResponse>> getDevNameResult(){
        return mGetDevNameResult;
    }

    public void getAttributeByDtId(String dtId) {
        mGetDevAttributeByIdTrigger.postValue(dtId);
    }

    private final LiveData<ApiResponse<List<LedgerDevice.DeviceAttribute>>> mGetTypeAttributeResult =
            Transformations.switchMap(mGetDevAttributeByIdTrigger, new Function<String, LiveData<ApiResponse<List<LedgerDevice.DeviceAttribute>>>>() {
                @Override
                public LiveData<ApiResponse<List<LedgerDevice.DeviceAttribute>>> apply(String dtId) {
                    return mLedgerRep.getDevAttributeByDtId(dtId);
                }
            });

    public LiveData<ApiResponse<List<LedgerDevice.DeviceAttribute>>> getTypeAttributes() {
        return mGetTypeAttributeResult;
    }

    public void getAllAttributes() {
        // Posts null because the all-attributes request needs no parameter; switchMap still
        // applies its function for a null value, so each call issues a fresh request.
        mGetAllAttributeTrigger.postValue(null);
    }

    private final LiveData<ApiResponse<List<DeviceDbAttribute>>> mGetAllAttributeResult =
            Transformations.switchMap(mGetAllAttributeTrigger, new Function<String, LiveData<ApiResponse<List<DeviceDbAttribute>>>>() {
                @Override
                public LiveData<ApiResponse<List<DeviceDbAttribute>>> apply(String input) {
                    return mLedgerRep.getAllDevAttributes();
                }
            });

    public void associateDev(HttpApi.AssociateDevice device) {
        // Result is delivered through getAssociateDevResult.
        this.mAssociateDevTrigger.postValue(device);
    }

    /**
     *
     * 关联台账
     */
    private final LiveData<ApiResponse<Object>> mAssociateDevResult =
            Transformations.switchMap(mAssociateDevTrigger, new Function<HttpApi.AssociateDevice, LiveData<ApiResponse<Object>>>() {
                @Override
                public LiveData<ApiResponse<Object>> apply(HttpApi.AssociateDevice input) {
                    return mLedgerRep.associateDev(input);
                }
            });

    public LiveData<ApiResponse<Object>> getAssociateDevResult() {
        return mAssociateDevResult;
    }

    private final LiveData<ApiResponse<String>> mUpdateDevResult =
            Transformations.switchMap(mUpdateDevTrigger, new Function<LedgerDevice, LiveData<ApiResponse<String>>>() {
                @Override
                public LiveData<ApiResponse<String>> apply(LedgerDevice input) {
                    // A null or empty id means the device has not been created on the server yet,
                    // so it is created; otherwise the existing record is updated.
                    if(TextUtils.isEmpty(input.id)){
                        return mLedgerRep.createNewDev(input);
                    }else {
                        return mLedgerRep.updateDevInfo(input);
                    }
                }
            });

    private final LiveData<ApiResponse<List<DeviceDic>>> mGetDevDicResult =
            Transformations.switchMap(mGetDeviceDicTrigger, new Function<String, LiveData<ApiResponse<List<DeviceDic>>>>() {
                @Override
                public LiveData<ApiResponse<List<DeviceDic>>> apply(String input) {
                    // The posted title is passed on unchanged as the dictionary filter.
                    return mLedgerRep.getDeviceDic(input);
                }
            });

    /**
     * Saves a server-model device into the local table and returns the DAO's result, or -1 when
     * conversion yields null.
     */
    public long addOrUpdateDevice(LedgerDevice candidate) {
        LedgerDeviceToDbConverter converter = EntityConverter.getConverter(LedgerDeviceToDbConverter.class);
        LedgerDbDevice dbDevice = converter.convert(candidate);
        if (dbDevice == null) {
            return -1;
        }
        // Creation time is overwritten on every save, so it records the latest local change.
        dbDevice.setCreateTime(new Date());
        // Equal dqId and preDqId, including both null, means a new local record and an insert;
        // otherwise the row is updated, passing both the current and previous QR ids plus number,
        // status and time.
        if (TextUtils.equals(dbDevice.getDqId(), dbDevice.getPreDqId())) {
            // 新增设备
            return mLedgerDevDao.insertSingle(dbDevice);
        } else {
            // 已存在设备（修改）
            return mLedgerDevDao.updateSingle(dbDevice.getDqId(), dbDevice.getPreDqId(), dbDevice.getDqNo(),
                    dbDevice.getStatus(), dbDevice.getCreateTime());
        }
    }

    public LiveData<ApiResponse<List<DeviceDbAttribute>>> getAllAttributesResult() {
        return mGetAllAttributeResult;
    }

    public LiveData<List<LedgerDbDevice>> getDevicesByProjectId(String projectId) {
        // Returns devices of the project that are waiting to be recorded, as decided by the DAO
        // query.
        return mLedgerDevDao.getWaitingRecordingDevices(projectId);
    }

    public LiveData<Integer> getDevicesSize(String projectId) {
        return mLedgerDevDao.getOfficeDeviceSize(projectId);
    }

    public LiveData<List<DeviceDic>> getOfflineDeviceDictionary(String title) {
        return mDeviceDicDao.getDeviceDicByTitle(title);
    }

    public LiveData<DeviceTypeSer> getOfflineDeviceTypeById(String dtId) {
        return mDeviceTypeDao.getSingleTypeById(dtId);
    }

    public void deleteDeviceByDqId(String dqId) {
        // Runs on the disk executor, so the call returns immediately with no completion signal;
        // LiveData queries on the same table pick up the deletion when it lands.
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                mLedgerDevDao.deleteDevById(dqId);
            }
        });
    }

    public LiveData<List<LedgerDbDevice>> filterDeviceByConditions(String majorId, String deviceType, String status, String keyword) {
        // Status keys come from getAssociateStatus: "all" ignores QR binding, "status_has_done"
        // keeps devices with a QR code, and any other value keeps devices without one. A null
        // status throws, since a switch on a null String does.
        switch (status) {
            case "all":
                return mLedgerDevDao.filterDeviceBySpaceIdLikeName(majorId, deviceType, keyword);

            case "status_has_done":
                return mLedgerDevDao.filterDeviceWithQrCodeBySpaceIdLikeName(majorId, deviceType, keyword);

            default:
                return mLedgerDevDao.filterDeviceWithoutQrCodeBySpaceIdLikeName(majorId, deviceType, keyword);
        }
    }

    public LiveData<List<LedgerDbDevice>> filterDeviceByAssociateStatus(String projectId, String status) {
        // Same status keys as above, scoped to a whole project rather than major, type and
        // keyword.
        switch (status) {
            case "all":
                return mLedgerDevDao.getAllAssociateDevices(projectId);

            case "status_has_done":
                return mLedgerDevDao.getHasAssociateDevices(projectId);

            default:
                return mLedgerDevDao.getCanAssociateDevices(projectId);
        }
    }

    public LiveData<List<LedgerDbDevice>> filterDeviceByDeviceStatus(String deviceStatus, String enable,
                                                                     String status, List<Integer> deviceStatusType, String keyword) {
        // Same three-way split by QR binding, combined with device status, enable flag, keyword
        // and the list of status types.
        switch (status) {
            case "all":
                return mLedgerDevDao.filterDeviceQrByDeviceStatus(deviceStatus, enable, keyword, deviceStatusType);

            case "status_has_done":
                return mLedgerDevDao.filterDeviceWithQrByDeviceStatus(deviceStatus, enable,  keyword, deviceStatusType);

            default:
                return mLedgerDevDao.filterDeviceWithOutQrByDeviceStatus(deviceStatus, enable, keyword, deviceStatusType);
        }
    }

    public LiveData<List<LedgerDbDevice>> getSameSpaceDevices(String spaceId, String dqId) {
        // The DAO receives the current device's dqId alongside the space id.
        return mLedgerDevDao.getSameSpaceDevices(spaceId, dqId);
    }

    public void cacheDownloadVersion(String itemType, String info) {
        // Read-modify-write of a JSON map stored under one cache key: an empty cache starts a new
        // map, and the entry for itemType is overwritten, e.g. two calls for the same item keep
        // only the second info.
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                String json = CacheHelper.getInstance().getCache().getAsString("DOWNLOAD_RECORD");
                Map<String, String> cacheMap;
                if (TextUtils.isEmpty(json)) {
                    cacheMap = new HashMap<>();
                } else {
                    // TypeToken keeps the generic Map<String, String> type so the JSON parses back
                    // into string values.
                    Type type = new TypeToken<Map<String, String>>(){}.getType();
                    cacheMap = JSONUtil.fromJson(json, type);
                }
                cacheMap.put(itemType, info);
                json = JSONUtil.toJson(cacheMap);
                CacheHelper.getInstance().getCache().put("DOWNLOAD_RECORD", json);
            }
        });
    }

    public LiveData<List<LedgerDbDevice>> getCanAssociateDevices(String projectId) {
        return mLedgerDevDao.getCanAssociateDevices(projectId);
    }

    public LiveData<List<LedgerDbDevice>> getOfflineLedgerDevices(String projectId) {
        return mLedgerDevDao.getDeviceByProject(projectId);
    }

    public LiveData<List<DeviceDbAttribute>> getOfflineDeviceAttributes() {
        return mDeviceAttributesDao.getAllAttributes();
    }

    public void uploadBatchDevices(List<LedgerDbDevice> batchDevices) {
        mUploadBatchDevicesTrigger.postValue(batchDevices);
    }

    /**
     * Same trigger pattern as the others, written as a lambda; the whole batch is handed to the
     * repository in one call.
     */
    private final LiveData<ApiResponse<OfflineInputParam.BatchUploadStatus>> mUploadBatchDevicesResult =
            Transformations.switchMap(mUploadBatchDevicesTrigger,
                    input -> mLedgerRep.batchUploadOfflineDevices(input));

    public LiveData<ApiResponse<OfflineInputParam.BatchUploadStatus>> uploadBatchDevicesResult() {
        return mUploadBatchDevicesResult;
    }

    /**
     * Splits msg on commas and puts the title and then each piece on its own line, without a
     * trailing newline, e.g. title "T" and msg "a,b" give "T\na\nb". A msg without a comma is
     * returned unchanged and the title is dropped; a null msg throws.
     */
    public String getShowErrorMsg(String title, String msg) {
        if (msg.contains(",")) {
            // String.split drops trailing empty pieces, so "a,b," yields two lines, not three.
            String[] contents = msg.split(",");
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(title).append("\n");
            for (int i = 0; i < contents.length; i++) {
                if (i == contents.length - 1) {
                    stringBuilder.append(contents[i]);
                } else {
                    stringBuilder.append(contents[i]).append("\n");
                }
            }
            return stringBuilder.toString();
        }
        return msg;
    }
}
