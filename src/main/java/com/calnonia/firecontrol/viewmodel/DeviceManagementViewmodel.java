/*
 * Feeds a device management screen with a paged device list, filtered by project, keyword and
 * category, and with the organization tree. Both callbacks publish with setValue, which must run
 * on the main thread, so they depend on FireResponseCallBack calling them there.
 */
package com.calnonia.firecontrol.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.calnonia.firecontrol.api.DeviceListRequest;
import com.calnonia.firecontrol.api.FireResponseCallBack;
import com.calnonia.firecontrol.api.OrganizationTreeListResponse;
import com.calnonia.firecontrol.api.OrganizationTreeRequest;
import com.calnonia.firecontrol.api.SearchResultResponse;
import com.calnonia.firecontrol.bean.PageListEntity;
import com.calnonia.firecontrol.utils.FireToastUtil;
import com.galnodor.architecture.mvvm.viewmodel.BaseViewModel;
import com.galnodor.http.mvvm.ApiHelper;
import com.galnodor.http.mvvm.BaseResponse;

public class DeviceManagementViewmodel extends BaseViewModel {
    public DeviceManagementViewmodel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<PageListEntity<SearchResultResponse>> deviceList = new MutableLiveData<>();

    /**
     * 分页查询设备法人分类列表
     * @param type 设备分类
     * @param key  搜索关键字
     * @param projectId 项目id
     * @param start 起始位置
     */
    public void queryDeviceList(String projectId,String key, String type, int start){
        // An empty type becomes null, so the request carries no category instead of an empty one.
        // A null type stays null, and any other string is sent as is.
        String deviceCategory = "".equals(type)?null:type;

        DeviceListRequest deviceListRequest = new DeviceListRequest();
        deviceListRequest.setKeyword(key);
        deviceListRequest.setDeviceCategory(deviceCategory);
        // Pages hold ten items, and start is passed through unchanged for the caller to advance.
        deviceListRequest.setLimit(10);
        deviceListRequest.setStart(start);
        deviceListRequest.setProjectId(projectId);
        ApiHelper.sendRequest(deviceListRequest, new FireResponseCallBack<BaseResponse<PageListEntity<SearchResultResponse>>>(this) {
            @Override
            protected void success(BaseResponse<PageListEntity<SearchResultResponse>> response) {
                deviceList.setValue(response.getData());
            }

            @Override
            protected void failure(BaseResponse<PageListEntity<SearchResultResponse>> response) {
                if(TextUtils.isEmpty(response.getMsg())){
                    FireToastUtil.showCenter(response.getMessage());
                }else{
                    FireToastUtil.showCenter(response.getMsg());
                }
            }
        });
    }



    //    项目列表
    public MutableLiveData<OrganizationTreeListResponse> projectListData = new MutableLiveData<>();

    /**
     * The request has no parameters, so each call fetches the whole tree again and replaces
     * projectListData.
     */
    public void getProjectList() {
        OrganizationTreeRequest organizationTreeRequest = new OrganizationTreeRequest();
        ApiHelper.sendRequest(organizationTreeRequest, new FireResponseCallBack<BaseResponse<OrganizationTreeListResponse>>(this) {
            @Override
            protected void success(BaseResponse<OrganizationTreeListResponse> response) {
                projectListData.setValue(response.getData());
            }

            @Override
            protected void failure(BaseResponse<OrganizationTreeListResponse> response) {
                // Failure shows no toast here; it publishes whatever data the failed response
                // carries, and observers receive that as the project list.
                projectListData.setValue(response.getData());
            }
        });
    }
}
