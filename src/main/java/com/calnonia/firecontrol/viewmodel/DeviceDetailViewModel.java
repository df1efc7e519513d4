/*
 * Backs a device detail screen. Each public method builds one request object and sends it through
 * ApiHelper with a FireResponseCallBack bound to this view model. On success, the method posts the
 * response data into the LiveData field declared just above it. Paged lists are requested ten
 * items at a time from a start the caller supplies. Every failure path shows a centered toast
 * using the response's msg, or its message when msg is null or empty, and only alarmEventAssign
 * also reports failure through its LiveData. The methods share no state apart from these fields,
 * so they can be called in any order.
 */
package com.calnonia.firecontrol.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.calnonia.firecontrol.api.AlarmEventAssignRequest;
import com.calnonia.firecontrol.api.AlarmEventRequest;
import com.calnonia.firecontrol.api.AlarmListItem;
import com.calnonia.firecontrol.api.AlarmListResponse;
import com.calnonia.firecontrol.api.AlarmTypeRequest;
import com.calnonia.firecontrol.api.DeleteDeviceRequest;
import com.calnonia.firecontrol.api.DeviceDetailRequest;
import com.calnonia.firecontrol.api.DeviceDetailResponse;
import com.calnonia.firecontrol.api.FireResponseCallBack;
import com.calnonia.firecontrol.api.HangingDeviceListRequest;
import com.calnonia.firecontrol.api.HangingHostListRequest;
import com.calnonia.firecontrol.api.SearchResultResponse;
import com.calnonia.firecontrol.api.SimpleFireResponse;
import com.calnonia.firecontrol.bean.AlarmTypeResponse;
import com.calnonia.firecontrol.bean.PageListEntity;
import com.calnonia.firecontrol.utils.FireToastUtil;
import com.galnodor.architecture.mvvm.viewmodel.BaseViewModel;
import com.galnodor.http.mvvm.ApiHelper;
import com.galnodor.http.mvvm.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class DeviceDetailViewModel extends BaseViewModel {
    public DeviceDetailViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Holds the latest detail returned by queryAllTypeDeviceDetail. Because it is written with
     * postValue, the callback may write it from any thread, and if several posts arrive before the
     * main thread runs, observers see only the last one.
     */
    public MutableLiveData<DeviceDetailResponse> allTypeDeviceDetail = new MutableLiveData<>();

    /**
     * The type goes into the request constructor and the id is set afterwards, so one method
     * serves every device category, and every result lands in allTypeDeviceDetail.
     */
    public void queryAllTypeDeviceDetail(int type, String id){
        DeviceDetailRequest request = new DeviceDetailRequest(type);
        request.setId(id);
        ApiHelper.sendRequest(request, new FireResponseCallBack<BaseResponse<DeviceDetailResponse>>(this) {
            @Override
            protected void success(BaseResponse<DeviceDetailResponse> response) {
                allTypeDeviceDetail.postValue(response.getData());
            }

            @Override
            protected void failure(BaseResponse<DeviceDetailResponse> response) {
                // TextUtils.isEmpty is true for null as well as an empty string, so getMessage is
                // used whenever msg is missing; every failure handler below repeats the same
                // choice.
                if(TextUtils.isEmpty(response.getMsg())){
                    FireToastUtil.showCenter(response.getMessage());
                }else{
                    FireToastUtil.showCenter(response.getMsg());
                }
            }
        });

    }

    /**
     * Receives the server's reply to deleteDevice. It is left unchanged when the delete fails, so
     * observers cannot wait on it for a failure signal.
     */
    public MutableLiveData<SimpleFireResponse> delStatus = new MutableLiveData<>();

    /**
     * 删除设备接口
     * @param deviceCategory 设备分类
     * @param id id
     * @param projectId id
     */
    public void deleteDevice(int deviceCategory,String id,String projectId){
        // The category goes into the constructor, while ids and project are set as fields.
        DeleteDeviceRequest request = new DeleteDeviceRequest(deviceCategory);
        // The request takes a list of ids, so the single id is wrapped in a one-element list.
        ArrayList<String> idlist = new ArrayList<>();
        idlist.add(id);
        request.setIdList(idlist);
        request.setProjectId(projectId);
        ApiHelper.sendRequest(request, new FireResponseCallBack<BaseResponse<SimpleFireResponse>>(this) {
            @Override
            protected void success(BaseResponse<SimpleFireResponse> response) {
                delStatus.postValue(response.getData());
            }

            @Override
            protected void failure(BaseResponse<SimpleFireResponse> response) {
                if(TextUtils.isEmpty(response.getMsg())){
                    FireToastUtil.showCenter(response.getMessage());
                }else{
                    FireToastUtil.showCenter(response.getMsg());
                }
            }
        });
    }

    //挂载的主机
    public MutableLiveData<PageListEntity<SearchResultResponse>> hangingHostList = new MutableLiveData<>();


    /**
     * Asks for one page of hosts under the gateway with the given id. The page size is fixed at 10
     * and start is passed through unchanged, so the caller advances it to load further pages.
     */
    public void getHangingHostList(String id,int start){
        HangingHostListRequest hangingDeviceListRequest = new HangingHostListRequest();
        hangingDeviceListRequest.setLimit(10);
        hangingDeviceListRequest.setGatewayId(id);
        hangingDeviceListRequest.setStart(start);
        ApiHelper.sendRequest(hangingDeviceListRequest, new FireResponseCallBack<BaseResponse<PageListEntity<SearchResultResponse>>>(this) {
            @Override
            protected void success(BaseResponse<PageListEntity<SearchResultResponse>> response) {
                hangingHostList.postValue(response.getData());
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

    //挂载的设备
    public MutableLiveData<PageListEntity<SearchResultResponse>> hangingDeviceList = new MutableLiveData<>();

    /**
     * Uses the same paging as getHangingHostList, but sends the id as the host id and publishes to
     * hangingDeviceList, so the two lists never overwrite each other.
     */
    public void getHangingDeviceList(String id,int start){
        HangingDeviceListRequest hangingDeviceListRequest = new HangingDeviceListRequest();
        hangingDeviceListRequest.setLimit(10);
        hangingDeviceListRequest.setHostId(id);
        hangingDeviceListRequest.setStart(start);
        ApiHelper.sendRequest(hangingDeviceListRequest, new FireResponseCallBack<BaseResponse<PageListEntity<SearchResultResponse>>>(this) {
            @Override
            protected void success(BaseResponse<PageListEntity<SearchResultResponse>> response) {
                hangingDeviceList.postValue(response.getData());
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

    //设备事件
    public MutableLiveData<List<AlarmTypeResponse>> alarmTypeData = new MutableLiveData<>();

    //获取预警类型
    public void getAlarmType(String projectID){
        // Loads the alarm types of a project into alarmTypeData in one unpaged response.
        AlarmTypeRequest alarmTypeRequest = new AlarmTypeRequest();
        alarmTypeRequest.setProjectId(projectID);
        ApiHelper.sendRequest(alarmTypeRequest, new FireResponseCallBack<BaseResponse<List<AlarmTypeResponse>>>(this) {
            @Override
            protected void success(BaseResponse<List<AlarmTypeResponse>> response) {
                alarmTypeData.postValue(response.getData());
            }

            @Override
            protected void failure(BaseResponse<List<AlarmTypeResponse>> response) {
                if(TextUtils.isEmpty(response.getMsg())){
                    FireToastUtil.showCenter(response.getMessage());
                }else{
                    FireToastUtil.showCenter(response.getMsg());
                }
            }
        });
    }

    //预警数据列表
    public MutableLiveData<PageListEntity<AlarmListResponse>> alarmListData = new MutableLiveData<>();

    //获取预警数据列表
    public void getAlarmEvent(int start,String alarmStartTime,String alarmEndTime,
                              String ids,int firstCategory,String projectID,String alarmStatus){
        // Each argument maps to one request field: ids becomes the source category, firstCategory
        // the device category, projectID is sent as the device id, and alarmStatus is passed
        // through. The limit is fixed at 10 like the other paged calls here.
        AlarmEventRequest alarmEventRequest = new AlarmEventRequest();
        alarmEventRequest.setLimit(10);
        alarmEventRequest.setStart(start);
        alarmEventRequest.setAlarmStartQueryTime(alarmStartTime);
        alarmEventRequest.setAlarmEndQueryTime(alarmEndTime);
        alarmEventRequest.setSourceCategory(ids);
        alarmEventRequest.setDeviceCategory(firstCategory);
        alarmEventRequest.setDeviceId(projectID);
        alarmEventRequest.setAlarmStatus(alarmStatus);
        ApiHelper.sendRequest(alarmEventRequest, new FireResponseCallBack<BaseResponse<PageListEntity<AlarmListResponse>>>(this) {
            @Override
            protected void success(BaseResponse<PageListEntity<AlarmListResponse>> response) {
                alarmListData.postValue(response.getData());
            }

            @Override
            protected void failure(BaseResponse<PageListEntity<AlarmListResponse>> response) {
                if(TextUtils.isEmpty(response.getMsg())){
                    FireToastUtil.showCenter(response.getMessage());
                }else{
                    FireToastUtil.showCenter(response.getMsg());
                }
            }
        });
    }

    //事件推送
    public MutableLiveData<AlarmListItem> alarmEventAssignStatus = new MutableLiveData<>();
    /**
     * Assigns the alarm given by alarmId. Observers of alarmEventAssignStatus receive an item
     * built from this call's own arguments on success, and null on failure.
     */
    public void alarmEventAssign(int alarmId,int deviceType){
        AlarmEventAssignRequest fireRequest = new AlarmEventAssignRequest();
        fireRequest.setId(alarmId);
        fireRequest.setSystemCategory(deviceType);
        ApiHelper.sendRequest(fireRequest, new FireResponseCallBack<BaseResponse<Object>>(this) {
            @Override
            protected void success(BaseResponse<Object> response) {
                // The item is made from alarmId and deviceType with the constant 2 rather than
                // from the response body, which is typed Object and never read.
                alarmEventAssignStatus.postValue(new AlarmListItem(2,alarmId,deviceType));
            }

            @Override
            protected void failure(BaseResponse<Object> response) {
                if(TextUtils.isEmpty(response.getMsg())){
                    FireToastUtil.showCenter(response.getMessage());
                }else{
                    FireToastUtil.showCenter(response.getMsg());
                }
                // Posting null after the toast lets an observer recognise a failed assign; no
                // other failure handler in this class publishes anything.
                alarmEventAssignStatus.postValue(null);
            }
        });
    }
}
