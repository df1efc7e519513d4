/*
 * Loads the devices of one scrap record into a ScrapDeviceDetail, and turns scrap and approval
 * models into row lists for detail screens. getScrapDeviceList keeps the server result only in a
 * field of its anonymous BasicRestfulResource and writes nothing to a database. The three
 * converter methods each build a new list in a fixed order of header and content rows, with no
 * network or shared state.
 */
package com.aldevia.device_manage.repo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.aldevia.device_manage.AppExecutors;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.http.model.BasicApiResponse;
import com.aldevia.device_manage.http.model.BasicRestfulResource;
import com.aldevia.device_manage.http.model.ConvenientLiveData;
import com.aldevia.device_manage.http.model.PageParam;
import com.aldevia.device_manage.http.model.RestfulEnum;
import com.aldevia.device_manage.network.converter.EntityConverter;
import com.aldevia.device_manage.network.converter.ScrapDeviceConverter;
import com.aldevia.device_manage.network.model.response.ScrapListResponse;
import com.aldevia.device_manage.network.netutils.RetrofitFactory;
import com.aldevia.device_manage.ui.approval.model.Approval;
import com.aldevia.device_manage.ui.approval.model.ScrapDevice;
import com.aldevia.device_manage.ui.approval.model.ScrapDeviceDetail;
import com.aldevia.device_manage.ui.approval.model.TitleContentItem;
import com.aldevia.device_manage.ui.ledger.model.DeviceInfo;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class ScrapDeviceRepository {


    /**
     * scrapRecordId is sent as the dsr_id filter; the devices and remark in the response become
     * one ScrapDeviceDetail.
     */
    public LiveData<ApiResponse<ScrapDeviceDetail>> getScrapDeviceList(final @Nullable String scrapRecordId) {
        return new BasicRestfulResource<ScrapDeviceDetail, ScrapListResponse>(AppExecutors.getInstance()) {

            // Holds null until saveNetworkResult runs; loadFromDb wraps the value held at the
            // moment it is called.
            ScrapDeviceDetail result;

            @NonNull
            @NotNull
            @Override
            protected LiveData<ScrapDeviceDetail> loadFromDb() {
                return new ConvenientLiveData<>(result);
            }

            @Override
            protected boolean shouldFetch(@Nullable @org.jetbrains.annotations.Nullable ScrapDeviceDetail data) {
                // Always true, so each call of getScrapDeviceList sends a request.
                return true;
            }

            @NonNull
            @NotNull
            @Override
            protected Call<BasicApiResponse<ScrapListResponse>> createCall() {
                // One page from offset 0 with at most 1000 devices; any further devices of the
                // record are not requested.
                PageParam pageParam = new PageParam();
                pageParam.offset = 0;
                pageParam.limit = 1000;

                // The where map holds a single equality condition, dsr_id equal to scrapRecordId,
                // under AND logic.
                PageParam.Query query = new PageParam.Query();
                pageParam.query = query;
                query.logic = RestfulEnum.Logic.AND;
                query.where = new HashMap<>();
                pageParam.query.where.put("dsr_id", new PageParam.Equal<>(scrapRecordId));

                return RetrofitFactory.getInstance().getHttpApi().getScrapDevices(pageParam);
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                // Returns false, matching PermissionRepository, whose result also lives only in
                // memory.
                return false;
            }

            @Override
            protected void saveNetworkResult(@NonNull @NotNull ScrapListResponse item) {
                // Starts from an empty list, so a response without a list still yields a
                // ScrapDeviceDetail with an empty device list instead of a null one.
                List<ScrapDevice> scrapDevices = new ArrayList<>();

                if (item.list != null) {
                    scrapDevices = EntityConverter.getConverter(ScrapDeviceConverter.class).convertList(item.list);
                }

                // Builds a new detail on every save from the response remark and the converted
                // devices; loadFromDb then wraps this object.
                result = new ScrapDeviceDetail(item.remark, scrapDevices);
            }
        }.asLiveData();
    }


    /**
     * Produces three rows in fixed order. A TYPE_HEADER row comes first, then a row with the fixed
     * value "查看" and type 2, then a row with the detail's scrap reason and type 4.
     */
    public List<TitleContentItem> scrapDeviceDetailConvertToTitleContentItems(ScrapDeviceDetail scrapDeviceDetail) {
        List<TitleContentItem> titleContentItemList = new ArrayList<>();

        titleContentItemList.add(new TitleContentItem("报废信息", "", TitleContentItem.TYPE_HEADER));
        titleContentItemList.add(new TitleContentItem("报废设备", "查看", 2));
        titleContentItemList.add(new TitleContentItem("报废原因", scrapDeviceDetail.getScrapReason(), 4));

        return titleContentItemList;
    }


    /**
     * Builds one TYPE_HEADER row followed by six TYPE_NORMAL rows. Their values are read straight
     * from the Approval getters, and the list order follows the add calls.
     */
    public List<TitleContentItem> approvalConvertToTitleContentItems(Approval approval) {
        List<TitleContentItem> titleContentItemList = new ArrayList<>();

        titleContentItemList.add(new TitleContentItem("基本信息", "", TitleContentItem.TYPE_HEADER));
        titleContentItemList.add(new TitleContentItem("审批标题",approval.getTitle(), TitleContentItem.TYPE_NORMAL));
        titleContentItemList.add(new TitleContentItem("审批类型", approval.getTypeName(), TitleContentItem.TYPE_NORMAL));
        titleContentItemList.add(new TitleContentItem("项目", approval.getProjectName(), TitleContentItem.TYPE_NORMAL));
        titleContentItemList.add(new TitleContentItem("发起人", approval.getCreateByName(), TitleContentItem.TYPE_NORMAL));
        titleContentItemList.add(new TitleContentItem("发起时间", approval.getCreateTime(), TitleContentItem.TYPE_NORMAL));
        titleContentItemList.add(new TitleContentItem("状态", approval.getStatusName(), TitleContentItem.TYPE_NORMAL));

        return titleContentItemList;
    }

    /**
     * Returns rows whose fourth argument marks headers. Two header rows, with true, split the
     * basic fields from the classification fields. Only the number, type and space rows pass an id
     * from the device; the other fixed rows pass an empty id.
     */
    public List<DeviceInfo> convertToDeviceInfo(ScrapDevice item) {
        List<DeviceInfo> deviceInfoList = new ArrayList<>();

        DeviceInfo deviceInfo;
        deviceInfo = new DeviceInfo("", "基本信息", "", true);
        deviceInfoList.add(deviceInfo);
        deviceInfo = new DeviceInfo(item.getId(), "设备编号", item.getNo(), false);
        deviceInfoList.add(deviceInfo);
        deviceInfo = new DeviceInfo(item.getTypeId(), "设备分类", item.getTypeName(), false);
        deviceInfoList.add(deviceInfo);
        deviceInfo = new DeviceInfo(item.getSpaceId(), "空间位置", item.getSpaceName(), false);
        deviceInfoList.add(deviceInfo);
        deviceInfo = new DeviceInfo("", "所属网格", item.getGrid(), false);
        deviceInfoList.add(deviceInfo);
        deviceInfo = new DeviceInfo("", "位置补充描述", item.getSpaceDesc(), false);
        deviceInfoList.add(deviceInfo);
        deviceInfo = new DeviceInfo("", "设备名称", item.getName(), false);
        deviceInfoList.add(deviceInfo);
        deviceInfo = new DeviceInfo("", "分类信息", "", true);
        deviceInfoList.add(deviceInfo);
        deviceInfo = new DeviceInfo("", "品牌", item.getBrand(), false);
        deviceInfoList.add(deviceInfo);
        deviceInfo = new DeviceInfo("", "型号", item.getModel(), false);
        deviceInfoList.add(deviceInfo);
        deviceInfo = new DeviceInfo("", "数量（个）", String.valueOf(item.getNum()), false);
        deviceInfoList.add(deviceInfo);

        deviceInfo = new DeviceInfo("", "编码类型", item.getNumberTypeName(), false);
        // Only the code-type row carries tipsContent, a two-line explanation separated by a
        // newline.
        deviceInfo.tipsContent = "一位一码：一个设备编码对应一个设备\n一类一码：一个设备编码对应一类设备";
        deviceInfoList.add(deviceInfo);

        deviceInfo = new DeviceInfo("", "启用日期", item.getStartDate(), false);
        deviceInfoList.add(deviceInfo);
        deviceInfo = new DeviceInfo("", "质保到期日期", item.getQualityEndDate(), false);
        deviceInfoList.add(deviceInfo);

        // Custom attributes are appended after all fixed rows, one non-header row each with the
        // attribute's own id; a null or empty attribute list adds nothing.
        if (item.getDeviceAttributes() != null && !item.getDeviceAttributes().isEmpty()) {
            for (ScrapDevice.DeviceAttribute deviceAttribute : item.getDeviceAttributes()) {
                deviceInfo = new DeviceInfo(deviceAttribute.getId(), deviceAttribute.getName(), deviceAttribute.getValue(), false);
                deviceInfoList.add(deviceInfo);
            }
        }

        return deviceInfoList;
    }


}
