/*
 * Supports the scrap approval screen by fetching a process instance's scrap detail through a
 * switchMap trigger and converting approvals, details and devices into display rows through the
 * repository. It also filters a list of scrap devices in memory by space, profession, subject,
 * type and a search key. That filtering makes no request, so it can be rerun on every change of
 * the filter.
 */
package com.aldevia.device_manage.vm.approval;

import android.text.TextUtils;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.repo.ScrapDeviceRepository;
import com.aldevia.device_manage.ui.approval.model.Approval;
import com.aldevia.device_manage.ui.approval.model.ScrapDevice;
import com.aldevia.device_manage.ui.approval.model.ScrapDeviceDetail;
import com.aldevia.device_manage.ui.approval.model.TitleContentItem;
import com.aldevia.device_manage.ui.ledger.model.DeviceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * @Description: 报废审批支持类
 */
public class ScrapDeviceViewModel extends ViewModel {

    private final ScrapDeviceRepository mRepository = new ScrapDeviceRepository();

    private final MutableLiveData<String> mScrapDevicesTrigger = new MutableLiveData<>();

    /**
     * Each posted process instance id replaces the previous request, so observers see only the
     * newest detail.
     */
    private final LiveData<ApiResponse<ScrapDeviceDetail>> mScrapDevicesResult =
        Transformations.switchMap(mScrapDevicesTrigger, new Function<String, LiveData<ApiResponse<ScrapDeviceDetail>>>() {
            @Override
            public LiveData<ApiResponse<ScrapDeviceDetail>> apply(String procInstId) {
                return mRepository.getScrapDeviceList(procInstId);
            }
        });

    public List<TitleContentItem> approvalConvertToTitleContentItems(Approval approval) {
        return mRepository.approvalConvertToTitleContentItems(approval);
    }

    public List<DeviceInfo> getAllDeviceInfo(ScrapDevice scrapDevice) {
        return mRepository.convertToDeviceInfo(scrapDevice);
    }

    /**
     * A device is kept only when every non-empty id matches it and its name or number contains
     * key; a null or empty id skips that test. For example, spaceId "A" keeps a device whose own
     * space is "A" or whose parent space ids contain "A", so devices in nested spaces also match.
     * An empty key matches every name. A null or empty input list yields a new empty list, never
     * null, and matching devices keep their input order.
     */
    public List<ScrapDevice> getScrapDeviceByKey(String spaceId, String professionId, String subjectId, String typeId, String key,
                                                 List<ScrapDevice> scrapDevices) {
        List<ScrapDevice> filterList = new ArrayList<>();
        if (null != scrapDevices && !scrapDevices.isEmpty()) {
            for (ScrapDevice scrapDevice : scrapDevices) {
                boolean isMatchSpace = TextUtils.isEmpty(spaceId) || (Objects.equals(spaceId, scrapDevice.getSpaceId()) ||
                        scrapDevice.getSpaceParentIds().contains(spaceId));
                boolean isMatchProfession = TextUtils.isEmpty(professionId) || Objects.equals(professionId, scrapDevice.getProfessionId());
                boolean isMatchSubject = TextUtils.isEmpty(subjectId) || Objects.equals(subjectId, scrapDevice.getSubjectId());
                boolean isMatchType = TextUtils.isEmpty(typeId) || Objects.equals(typeId, scrapDevice.getTypeId());
                if (isMatchSpace && isMatchProfession && isMatchSubject && isMatchType
                        && (scrapDevice.getName().contains(key) || scrapDevice.getNo().contains(key))) {
                    filterList.add(scrapDevice);
                }
            }
        }

        return filterList;
    }

    /**
     * Posting switches mScrapDevicesResult to a fresh repository request for this process
     * instance.
     */
    public void getScrapDevices(String procInstId) {
        mScrapDevicesTrigger.postValue(procInstId);
    }

    public LiveData<ApiResponse<ScrapDeviceDetail>> getScrapDevicesResult() {
        return mScrapDevicesResult;
    }

    public List<TitleContentItem> scrapDeviceDetailConvertToTitleContentItems(ScrapDeviceDetail scrapDeviceDetail) {
        return mRepository.scrapDeviceDetailConvertToTitleContentItems(scrapDeviceDetail);
    }
}
