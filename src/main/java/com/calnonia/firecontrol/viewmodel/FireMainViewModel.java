/*
 * Supplies the main screen with an alarm overview, a device overview, a paged alarm list and the
 * result of assigning an alarm. Each call fills its own LiveData field through postValue, so
 * observers see only the latest response for that field. Failures show a centered toast built from
 * msg, falling back to message when msg is null or empty. alarmEventAssign is the only call that
 * also posts a value on failure.
 */
package com.calnonia.firecontrol.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.calnonia.firecontrol.api.AlarmEventAssignRequest;
import com.calnonia.firecontrol.api.AlarmListItem;
import com.calnonia.firecontrol.api.AlarmListRequest;
import com.calnonia.firecontrol.api.AlarmListResponse;
import com.calnonia.firecontrol.api.AlarmOverviewRequest;
import com.calnonia.firecontrol.api.AlarmOverviewResponse;
import com.calnonia.firecontrol.api.DeviceOverviewRequest;
import com.calnonia.firecontrol.api.DeviceOverviewResponse;
import com.calnonia.firecontrol.api.FireResponseCallBack;
import com.calnonia.firecontrol.bean.PageListEntity;
import com.calnonia.firecontrol.utils.FireToastUtil;
import com.galnodor.architecture.mvvm.viewmodel.BaseViewModel;
import com.galnodor.http.mvvm.ApiHelper;
import com.galnodor.http.mvvm.BaseResponse;

public class FireMainViewModel extends BaseViewModel {

    public FireMainViewModel(@NonNull Application application) {
        super(application);
    }


    public MutableLiveData<AlarmOverviewResponse> alarmOverview = new MutableLiveData<>();

    public MutableLiveData<DeviceOverviewResponse> devicedOverview = new MutableLiveData<>();

    public MutableLiveData<PageListEntity<AlarmListResponse>> alarmListData = new MutableLiveData<>();

    /**
     * Gets a built item when an assign succeeds and null when it fails, so every observer must
     * handle null.
     */
    public MutableLiveData<AlarmListItem> alarmEventAssignStatus = new MutableLiveData<>();



    /**
     * 查询预警概览
     */
    public void queryAlarmOverview(){
        // The local request has the same name as the field alarmOverview, which is why the
        // callback reaches the field through FireMainViewModel.this.
        AlarmOverviewRequest alarmOverview = new AlarmOverviewRequest();
        ApiHelper.sendRequest(alarmOverview, new FireResponseCallBack<BaseResponse<AlarmOverviewResponse>>(this) {
            @Override
            protected void success(BaseResponse<AlarmOverviewResponse> response) {
                FireMainViewModel.this.alarmOverview.postValue(response.getData());
            }

            @Override
            protected void failure(BaseResponse<AlarmOverviewResponse> response) {
                if(TextUtils.isEmpty(response.getMsg())){
                    FireToastUtil.showCenter(response.getMessage());
                }else{
                    FireToastUtil.showCenter(response.getMsg());
                }
            }
        });
    }

    /**
     * 查询设备概览
     */
    public void queryDeviceOverview(){
        DeviceOverviewRequest deviceRequest = new DeviceOverviewRequest();
        ApiHelper.sendRequest(deviceRequest, new FireResponseCallBack<BaseResponse<DeviceOverviewResponse>>(this) {
            @Override
            protected void success(BaseResponse<DeviceOverviewResponse> response) {
                // The field keeps its spelling devicedOverview; observers must use that name.
                devicedOverview.postValue(response.getData());
            }

            @Override
            protected void failure(BaseResponse<DeviceOverviewResponse> response) {
                if(TextUtils.isEmpty(response.getMsg())){
                    FireToastUtil.showCenter(response.getMessage());
                }else{
                    FireToastUtil.showCenter(response.getMsg());
                }
            }
        });
    }

    /**
     * 查询预警数据列表
     * @param start
     */
    public void getAlarmList(int start){
        AlarmListRequest alarmListRequest = new AlarmListRequest();
        alarmListRequest.setLimit(10);
        // The status filter is a fixed comma-separated string rather than a parameter, so every
        // page asks for the same statuses. The limit stays at 10 and start comes from the caller.
        alarmListRequest.setAlarmStatus("1,2,3");
        alarmListRequest.setStart(start);
        ApiHelper.sendRequest(alarmListRequest, new FireResponseCallBack<BaseResponse<PageListEntity<AlarmListResponse>>>(this) {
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

    /**
     * 事件推送
     */
    public void alarmEventAssign(int alarmId,int deviceType){
        // Sends the alarm id and its system category; the response body is typed Object and is not
        // read.
        AlarmEventAssignRequest fireRequest = new AlarmEventAssignRequest();
        fireRequest.setId(alarmId);
        fireRequest.setSystemCategory(deviceType);
        ApiHelper.sendRequest(fireRequest, new FireResponseCallBack<BaseResponse<Object>>(this) {
            @Override
            protected void success(BaseResponse<Object> response) {
                // Builds the status from the arguments with the constant 2, so the item carries
                // alarmId and deviceType exactly as they were passed in.
                alarmEventAssignStatus.postValue(new AlarmListItem(2,alarmId,deviceType));
            }

            @Override
            protected void failure(BaseResponse<Object> response) {
                if(TextUtils.isEmpty(response.getMsg())){
                    FireToastUtil.showCenter(response.getMessage());
                }else{
                    FireToastUtil.showCenter(response.getMsg());
                }
                // Null is the failure signal; the toast above has already shown the reason.
                alarmEventAssignStatus.postValue(null);
            }
        });
    }
}
